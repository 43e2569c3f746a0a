/*
 * Looks up the business logic data sources of the F98611 table by DataSourceKey. The selection
 * factory of the database data source master table picks the rows, and the data factory turns the
 * name, server and port of the first row into a BaseBusinessLogicDataSource.
 */
package com.brivoza.database.services.ocm;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F98611;
import com.brivoza.services.objectlookup.BaseBusinessLogicDataSource;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;

/**
 * The business logic data sources (servers) of the data source master table (F98611), by
 * DataSourceKey.
 */
class BusinessLogicDataSourceMasterTable extends JDBBaseLookupService
{
	BusinessLogicDataSourceMasterTable(JDBDatabaseAccess databaseAccess, JDBServiceCache cache)
	{
		// There is no sort, key factory or prime selection, so rows come in database order and
		// prime returns at once. Because cacheNotFound is false, a key without a row is not cached
		// and is read again on each lookup.
		super(databaseAccess, "Business logic data source master", cache, F98611.getInstance(),
			DatabaseDataSourceMasterTable.SelectionFactory.INSTANCE, null, DataFactory.INSTANCE, null, null, false);
	}

	private static class DataFactory implements JDBServiceDataFactory
	{
		static final DataFactory INSTANCE = new DataFactory();

		private static final JDBField[] FIELDS = {F98611.DATASOURCE_NAME_FIELD, F98611.SERVER_FIELD,
			F98611.PORT_NUMBER_FIELD};

		public JDBField[] getFields()
		{
			return FIELDS;
		}

		public Class getType()
		{
			return BusinessLogicDataSource.class;
		}

		public Object newObject(JDBFieldMap row)
		{
			// The name and server are trimmed, and the port is passed as read.
			return new BaseBusinessLogicDataSource(row.getString(F98611.DATASOURCE_NAME_FIELD).trim(),
				row.getString(F98611.SERVER_FIELD).trim(), row.getString(F98611.PORT_NUMBER_FIELD));
		}
	}
}
