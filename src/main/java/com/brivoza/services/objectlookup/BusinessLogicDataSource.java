package com.brivoza.services.objectlookup;

/**
 * A server that runs business logic (business functions, reports) for an object.
 */
public interface BusinessLogicDataSource
{
	String getName();

	String getServerHost();

	/**
	 * The port is text, not a number.
	 */
	String getServerPort();
}
