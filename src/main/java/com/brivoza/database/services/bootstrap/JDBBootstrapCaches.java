package com.brivoza.database.services.bootstrap;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;

/**
 * The caches shared by every user of the system tables: one for the object configuration and
 * data source lookups, one for the serialized specs.
 */
public final class JDBBootstrapCaches
{
	/**
	 * Both caches are made at class load, so every caller gets the same two instances.
	 */
	private static final JDBServiceCache sOCMCache = new JDBServiceCache();
	private static final JDBServiceCache sSpecCache = new JDBServiceCache();

	private JDBBootstrapCaches()
	{
	}

	public static JDBServiceCache getBootstrapOCMCache() throws JDBException
	{
		return sOCMCache;
	}

	public static JDBServiceCache getBootstrapSpecCache() throws JDBException
	{
		return sSpecCache;
	}
}
