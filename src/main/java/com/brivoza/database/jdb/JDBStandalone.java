package com.brivoza.database.jdb;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.SimpleObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;

/**
 * Database access without signing on: every table is in one data source, reached with a given
 * database login.
 */
public final class JDBStandalone
{
	/**
	 * There are only static methods, so no instance is made.
	 */
	private JDBStandalone()
	{
	}

	/**
	 * @param specMap the specs of the tables: a column of a table whose spec has a prefix is named
	 *        by the prefix and the field alias, any other by the alias; null for none
	 */
	public static JDBDatabaseAccess connect(String user, String password, DatabaseDataSource dataSource,
		SpecMap specMap) throws JDBException
	{
		// Every table is looked up in the one data source, and reached with this one login.
		return new JDBCondensedAccessHandle(new SimpleObjectLookupService(dataSource), new DatabaseSignon(user, password),
			specMap);
	}

	/**
	 * Closes the pooled connections of the login to the data source that are not in use.
	 */
	public static void removeConnection(DatabaseDataSource dataSource, String user, String password)
		throws JDBException
	{
		// The login is the same one given to connect, so it is the pool of that login that is
		// cleaned.
		JDBConnectionManager.getInstance().cleanConnectionPool(dataSource, user, password);
	}
}
