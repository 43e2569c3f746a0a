/*
 * Answers every object lookup with one database data source unless an override was added for that
 * object name and type. Overrides live in a map keyed by key(); adding, removing and object lookup
 * synchronize on the service, while the lookup by data source name only compares against the fixed
 * source.
 */
package com.brivoza.services.objectlookup;

import java.util.HashMap;
import java.util.Map;

/**
 * An object lookup service where every database object lives in one data source.
 */
public class SimpleObjectLookupService implements ObjectLookupService
{
	private final DatabaseDataSource mDataSource;
	private final Map<String, DatabaseDataSource> mOverrides = new HashMap<String, DatabaseDataSource>();

	public SimpleObjectLookupService(DatabaseDataSource dataSource)
	{
		mDataSource = dataSource;
	}

	public DatabaseDataSource getDatabaseDataSource(String dataSourceName) throws DataSourceNotFoundException
	{
		// Both names are trimmed and compared ignoring case; a null or different name throws
		// DataSourceNotFoundException.
		if (dataSourceName != null && dataSourceName.trim().equalsIgnoreCase(mDataSource.getName().trim()))
		{
			return mDataSource;
		}
		throw new DataSourceNotFoundException("Data source " + dataSourceName + " not found");
	}

	public synchronized DatabaseDataSource getDatabaseDataSource(String objectName, ObjectType objectType)
	{
		DatabaseDataSource override = mOverrides.get(key(objectName, objectType));
		return override != null ? override : mDataSource;
	}

	public BusinessLogicDataSource[] getBusinessLogicDataSources(String objectName, ObjectType objectType)
		throws DataSourceNotFoundException
	{
		// No business logic servers are known, so this always throws.
		throw new DataSourceNotFoundException("No business logic data source for " + objectType + " " + objectName
			+ " in data source " + mDataSource.getName());
	}

	public synchronized void addOverrideDatabaseDataSource(String objectName, ObjectType objectType,
		DatabaseDataSource dataSource)
	{
		mOverrides.put(key(objectName, objectType), dataSource);
	}

	public synchronized DatabaseDataSource removeOverrideDatabaseDataSource(String objectName, ObjectType objectType)
	{
		return mOverrides.remove(key(objectName, objectType));
	}

	private static String key(String objectName, ObjectType objectType)
	{
		// TABLE with " f0101 " and with "F0101" both map to "TBLE/F0101"; a null name gives
		// "TBLE/".
		return objectType + "/" + (objectName == null ? "" : objectName.trim().toUpperCase());
	}
}
