package com.brivoza.services.objectlookup;

import com.brivoza.services.Service;

/**
 * Finds the data source that holds an object (table, business function, report ...), and the
 * data source of a given name.
 */
public interface ObjectLookupService extends Service
{
	/**
	 * The database data source of that name.
	 */
	DatabaseDataSource getDatabaseDataSource(String dataSourceName) throws DataSourceNotFoundException;

	/**
	 * The database data source that holds the object.
	 */
	DatabaseDataSource getDatabaseDataSource(String objectName, ObjectType objectType)
		throws DataSourceNotFoundException;

	/**
	 * The servers that run the object, the primary one first.
	 */
	BusinessLogicDataSource[] getBusinessLogicDataSources(String objectName, ObjectType objectType)
		throws DataSourceNotFoundException;

	/**
	 * From now on, getDatabaseDataSource(objectName, objectType) answers dataSource.
	 */
	void addOverrideDatabaseDataSource(String objectName, ObjectType objectType, DatabaseDataSource dataSource);

	/**
	 * Ends an override.
	 *
	 * @return the data source of the override, null when there was none
	 */
	DatabaseDataSource removeOverrideDatabaseDataSource(String objectName, ObjectType objectType);
}
