package com.brivoza.database.services.packagelookup;

/**
 * The package deployment status of an enterprise server.
 */
public enum ServerDeploymentStatus
{
	/** The server has no status record. */
	UNDEFINED,
	/** A package is being deployed: the server's package is not available. */
	UNAVAILABLE,
	PRODUCTION,
	PRE_DEPLOYMENT;

	/**
	 * The number of the status, 0 to 3 in the order above.
	 */
	public short toShort()
	{
		// The number follows declaration order, so reordering or inserting a constant changes the
		// numbers already stored.
		return (short) ordinal();
	}
}
