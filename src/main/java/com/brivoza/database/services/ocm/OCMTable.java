/*
 * Reads object configuration rows from F986101 through the base lookup service. SelectionFactory
 * narrows the query by user or role and environment, and also by object name and type when the
 * OCMKey has them. For each row, DataFactory builds a DataSourceInformation and KeyFactory builds
 * the OCMKey it is stored under. The cache given to the constructor is passed on to the base
 * service.
 */
package com.brivoza.database.services.ocm;

import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceKeyFactory;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F986101;
import com.brivoza.services.objectlookup.ObjectType;

/**
 * The object configuration table (F986101): by OCMKey, the data source information of an object
 * for a user or role in an environment. Primed by user (or role) and environment.
 */
class OCMTable extends JDBBaseLookupService
{
	OCMTable(JDBDatabaseAccess databaseAccess, JDBServiceCache cache)
	{
		super(databaseAccess, "OCM", cache, F986101.getInstance(), SelectionFactory.INSTANCE, null,
			DataFactory.INSTANCE, KeyFactory.INSTANCE, null, false);
	}

	/**
	 * The rows of the key's user or role and environment, and of its object name and type when
	 * it has them.
	 */
	private static class SelectionFactory implements JDBServiceSelectionFactory
	{
		static final SelectionFactory INSTANCE = new SelectionFactory();

		public JDBSelection newSelection(JDBServiceKey key)
		{
			OCMKey ocmKey = (OCMKey) key;
			JDBCompositeSelection selection = new JDBCompositeSelection(
				new JDBFieldComparison(F986101.USER_OR_ROLE_FIELD, JDBComparisonOp.EQ, ocmKey.getUserOrRole()),
				new JDBFieldComparison(F986101.ENVIRONMENT_FIELD, JDBComparisonOp.EQ, ocmKey.getEnvironment()));
			// Name and type conditions are added only when present, so a key with just a user and
			// environment selects all of that user's objects in the environment.
			if (ocmKey.getObjectName() != null)
			{
				selection.addSelection(
					new JDBFieldComparison(F986101.OBJECT_NAME_FIELD, JDBComparisonOp.EQ, ocmKey.getObjectName()));
			}
			if (ocmKey.getObjectType() != null)
			{
				// The type column is compared with the ObjectType's toString form.
				selection.addSelection(new JDBFieldComparison(F986101.OBJECT_TYPE_FIELD, JDBComparisonOp.EQ,
					ocmKey.getObjectType().toString()));
			}
			return selection;
		}
	}

	private static class DataFactory implements JDBServiceDataFactory
	{
		static final DataFactory INSTANCE = new DataFactory();

		public JDBField[] getFields()
		{
			return F986101.FIELDS;
		}

		public Class getType()
		{
			return DataSourceInformation.class;
		}

		public Object newObject(JDBFieldMap row)
		{
			// Only the secondary source turns blank into null. The other fields are only trimmed,
			// so a blank primary becomes "" rather than null.
			String secondary = row.getString(F986101.SECONDARY_DATASOURCE_FIELD);
			return new DataSourceInformation(trim(row.getString(F986101.PRIMARY_DATASOURCE_FIELD)),
				Statics.isNullOrBlank(secondary) ? null : secondary.trim(), trim(row.getString(F986101.QBE_STATUS_FIELD)),
				trim(row.getString(F986101.PORT_NUMBER_FIELD)));
		}
	}

	private static class KeyFactory implements JDBServiceKeyFactory
	{
		static final KeyFactory INSTANCE = new KeyFactory();

		public JDBServiceKey newKey(JDBFieldMap row)
		{
			// The override is always null because the row has no override column. The key's
			// setters trim the row's strings.
			return new OCMKey(row.getString(F986101.USER_OR_ROLE_FIELD), row.getString(F986101.ENVIRONMENT_FIELD),
				row.getString(F986101.OBJECT_NAME_FIELD), ObjectType.getInstance(row.getString(F986101.OBJECT_TYPE_FIELD)),
				null);
		}
	}

	/**
	 * Null passes through unchanged, and any other value has its surrounding whitespace removed.
	 */
	private static String trim(String value)
	{
		return value == null ? null : value.trim();
	}
}
