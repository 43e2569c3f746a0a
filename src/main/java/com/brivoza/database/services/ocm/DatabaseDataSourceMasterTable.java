/*
 * Looks up a database data source by its name and kind in the F98611 master table, and builds the
 * data source from the matching row. The base lookup service runs the query. SelectionFactory
 * turns a DataSourceKey into comparisons on the name and the kind's code. DataFactory reads the
 * listed fields of the row into Properties and hands them to BaseDatabaseDataSource. The cache
 * given to the constructor is passed on to the base service along with both shared factories.
 */
package com.brivoza.database.services.ocm;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F98611;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.MalformedDataSourceException;

import java.util.Properties;

/**
 * The database data sources of the data source master table (F98611), by DataSourceKey.
 */
class DatabaseDataSourceMasterTable extends JDBBaseLookupService
{
	DatabaseDataSourceMasterTable(JDBDatabaseAccess databaseAccess, JDBServiceCache cache)
	{
		super(databaseAccess, "Database data source master", cache, F98611.getInstance(), SelectionFactory.INSTANCE,
			null, DataFactory.INSTANCE, null, null, false);
	}

	/**
	 * The row of the key's data source name and kind; shared by the business logic data sources.
	 */
	static class SelectionFactory implements JDBServiceSelectionFactory
	{
		/**
		 * The factory has no fields, so this one instance can serve every lookup.
		 */
		static final SelectionFactory INSTANCE = new SelectionFactory();

		public JDBSelection newSelection(JDBServiceKey key)
		{
			// Any key that is not a DataSourceKey fails here with ClassCastException.
			DataSourceKey dsKey = (DataSourceKey) key;
			// The kind is compared by its code, not its enum name: a DataSourceKey of DATABASE
			// compares the type column with "D", and BUSINESS_LOGIC compares it with "L".
			return new JDBCompositeSelection(
				new JDBFieldComparison(F98611.DATASOURCE_NAME_FIELD, JDBComparisonOp.EQ, dsKey.getDataSourceName()),
				new JDBFieldComparison(F98611.DATASOURCE_TYPE_FIELD, JDBComparisonOp.EQ,
					dsKey.getDataSourceType().getCode()));
		}
	}

	private static class DataFactory implements JDBServiceDataFactory
	{
		static final DataFactory INSTANCE = new DataFactory();

		/**
		 * FIELDS and PROPERTIES are parallel arrays, so the value of FIELDS[i] becomes property
		 * PROPERTIES[i]. A field added here needs its property at the same index in PROPERTIES, or
		 * values land under the wrong names.
		 */
		private static final JDBField[] FIELDS = {F98611.DATASOURCE_NAME_FIELD, F98611.DATABASE_TYPE_FIELD,
			F98611.SERVER_FIELD, F98611.PORT_NUMBER_FIELD, F98611.DATABASE_NAME_FIELD, F98611.PHYSICAL_DATABASE_FIELD,
			F98611.OWNER_FIELD, F98611.DATABASE_INSTANCE_FIELD, F98611.UNICODE_FLAG_FIELD};

		/**
		 * The data source property of each field.
		 */
		private static final String[] PROPERTIES = {BaseDatabaseDataSource.NAME, BaseDatabaseDataSource.DATABASE_TYPE,
			BaseDatabaseDataSource.SERVER, BaseDatabaseDataSource.SERVER_PORT, BaseDatabaseDataSource.DATABASE,
			BaseDatabaseDataSource.PHYSICAL_DATABASE, BaseDatabaseDataSource.OWNER,
			BaseDatabaseDataSource.DATABASE_INSTANCE, BaseDatabaseDataSource.UNICODE};

		public JDBField[] getFields()
		{
			return FIELDS;
		}

		public Class getType()
		{
			return DatabaseDataSource.class;
		}

		public Object newObject(JDBFieldMap row) throws JDBException
		{
			Properties props = new Properties();
			for (int i = 0; i < FIELDS.length; i++)
			{
				String value = row.getString(FIELDS[i]);
				// Null or blank columns are left out entirely, so the data source sees those
				// properties as unset rather than empty. Kept values are trimmed, so "  SRV1 " is
				// stored as "SRV1".
				if (value != null && value.trim().length() > 0)
				{
					props.setProperty(PROPERTIES[i], value.trim());
				}
			}
			try
			{
				// The constructor may reject the assembled properties with
				// MalformedDataSourceException.
				return new BaseDatabaseDataSource(props);
			}
			catch (MalformedDataSourceException e)
			{
				// The rejection is rethrown as the lookup layer's JDBException with
				// INVALID_DATASOURCE_PARAMETERS, keeping the cause and its message.
				throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, e, e.getMessage());
			}
		}
	}
}
