package com.brivoza.base.spec.manifest;

import java.io.Serializable;

/**
 * What the serialized (runtime) objects of a path code were last brought in step with: the
 * deployed package and its updates, and who did it when. Stored in the serialized spec table.
 */
public class SerializedObjectManifest implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	private final String mPathCode;
	private SerializedPackageManifest mPackage;
	private SerializedAuditTrack mCreated;
	private SerializedAuditTrack mUpdated;

	public SerializedObjectManifest(String pathCode, SerializedPackageManifest fullPackage,
		SerializedAuditTrack created)
	{
		mPathCode = pathCode;
		mPackage = fullPackage;
		mCreated = created;
		// Created and updated start as the same track; setUpdated replaces the reference, and a
		// track's fields are final, so the creation record is not touched.
		mUpdated = created;
	}

	public String getPathCode()
	{
		return mPathCode;
	}

	public SerializedPackageManifest getPackage()
	{
		return mPackage;
	}

	/**
	 * The last change of the manifest; its creation until it is changed.
	 */
	public SerializedAuditTrack getUpdated()
	{
		return mUpdated;
	}

	public void setUpdated(SerializedAuditTrack updated)
	{
		mUpdated = updated;
	}

	/**
	 * A copy whose package can take updates without changing this manifest.
	 */
	public Object clone()
	{
		try
		{
			SerializedObjectManifest copy = (SerializedObjectManifest) super.clone();
			// Only the package is copied deeply; the path code and tracks are shared, since
			// setUpdated swaps a track rather than changing it.
			copy.mPackage = mPackage.clone();
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof SerializedObjectManifest))
		{
			return false;
		}
		SerializedObjectManifest manifest = (SerializedObjectManifest) other;
		return SerializedAuditTrack.equal(mPathCode, manifest.mPathCode)
			&& SerializedAuditTrack.equal(mPackage, manifest.mPackage)
			&& SerializedAuditTrack.equal(mCreated, manifest.mCreated)
			&& SerializedAuditTrack.equal(mUpdated, manifest.mUpdated);
	}

	public int hashCode()
	{
		// Only the path code is used; equal manifests share it, so this agrees with equals.
		return mPathCode == null ? 0 : mPathCode.hashCode();
	}

	public String toString()
	{
		return "path code " + mPathCode + ", created " + mCreated + ", updated " + mUpdated;
	}
}
