package com.brivoza.database.services.spec;

import com.brivoza.base.spec.manifest.SerializedObjectManifest;

import java.util.Date;

/**
 * What the spec map controller knows: its status, since when, and the serialized object manifest
 * the server works with.
 */
public interface SpecMapInfo
{
	/**
	 * Read together with getStateTimestamp to tell how long the controller has been in this
	 * status.
	 */
	SpecMapControlerStatus getStatus();

	/**
	 * When the status was last set.
	 */
	Date getStateTimestamp();

	/**
	 * The manifest of the serialized objects in use, null before the first synchronization.
	 */
	SerializedObjectManifest getSOManifest();
}
