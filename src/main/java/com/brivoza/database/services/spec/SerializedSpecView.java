package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBJoinType;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceKeyFactory;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.database.services.serviceobj.F989999;
import com.brivoza.system.lib.JdeUtil;

/**
 * Reads a table or view spec into the spec cache together with the specs it is made of (its
 * cross references), so that building it does not read them one by one.
 */
class SerializedSpecView extends JDBBaseLookupService
{
	/**
	 * Pairs each F989998 row with the F989999 row whose object id equals the referenced id, so one
	 * select returns the stored specs an object is made of.
	 */
	private static final JDBJoin CROSS_REFERENCED_SPECS = new JDBJoin(F989998.getInstance(), F989999.getInstance(),
		JDBJoinType.SIMPLE_JOIN,
		new JDBJoinSelection(CrossRefTable.REFERENCED_ID_FIELD, JDBComparisonOp.EQ, F989999.OBJECT_ID_FIELD));

	/**
	 * The key of a stored row, as a lookup of its spec would make it.
	 */
	private static final JDBServiceKeyFactory KEY_FACTORY = new JDBServiceKeyFactory()
	{
		public JDBServiceKey newKey(JDBFieldMap fieldMap)
		{
			SpecReference reference = new SpecReference(fieldMap.getString(F989999.OBJECT_ID_FIELD).trim());
			String packageName = fieldMap.getString(SerializedSpecDataFactory.PACKAGE_FIELD);
			reference.setPackageName(Statics.isNullOrBlank(packageName) ? "" : packageName.trim());
			String user = fieldMap.getString(F989999.USER_FIELD).trim();
			// A user stored with "_" plus the tool release level maps back to the plain user, so
			// the key matches one built by a lookup.
			String suffix = "_" + JdeUtil.getToolReleaseLevel();
			if (user.endsWith(suffix))
			{
				user = user.substring(0, user.length() - suffix.length());
			}
			return new SerializedSpecKey(reference, user, fieldMap.getString(F989999.LANGUAGE_FIELD), true);
		}
	};

	private final JDBServiceCache mCache;

	SerializedSpecView(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
	{
		super(databaseAccess, "Serialized spec view", serviceCache, F989999.getInstance(),
			SerializedSpecSelectionFactory.INSTANCE, null, SerializedSpecDataFactory.INSTANCE, KEY_FACTORY, null,
			false);
		mCache = serviceCache;
	}

	/**
	 * Reads the spec of the key and, in one select, the specs of the same user and language it is
	 * made of into the cache.
	 */
	public void prime(JDBServiceKey key) throws JDBException
	{
		super.prime(key);
		// Without a cache the cross-referenced specs have nowhere to go, so only the key's own
		// spec is primed.
		if (mCache == null)
		{
			return;
		}
		JDBSelection keySelection = SerializedSpecSelectionFactory.INSTANCE.newSelection(key);
		// Selects rows whose cross-reference object id is this key's reference, limited by the
		// user and language parts of the key's own selection.
		JDBCompositeSelection selection = new JDBCompositeSelection(new JDBFieldComparison(
			CrossRefTable.OBJECT_ID_FIELD, JDBComparisonOp.EQ,
			((SerializedSpecKey) key).getSpecReference().toString()), dropObjectId(keySelection));
		JDBResultSet resultSet = getDatabaseAccess().selectJoin(CROSS_REFERENCED_SPECS,
			SerializedSpecDataFactory.INSTANCE.getFields(), selection, null);
		try
		{
			JDBFieldMap row;
			while ((row = resultSet.fetchNext()) != null)
			{
				SerializedSpecKey rowKey = (SerializedSpecKey) KEY_FACTORY.newKey(row);
				// Only specs the lookup does not already return are primed, so cached entries are
				// not read again.
				if (getSingle(rowKey, true) == null)
				{
					super.prime(rowKey);
				}
			}
		}
		finally
		{
			resultSet.close();
		}
	}

	/**
	 * The user and language part of a spec's key selection (all but its first, object id, part).
	 */
	private static JDBSelection dropObjectId(JDBSelection keySelection)
	{
		// The key selection must be a composite whose first part is the object id; any other shape
		// throws ClassCastException here.
		JDBCompositeSelection composite = (JDBCompositeSelection) keySelection;
		JDBCompositeSelection rest = new JDBCompositeSelection();
		for (int i = 1; i < composite.getSelectionCount(); i++)
		{
			rest.addSelection(composite.getSelection(i));
		}
		return rest;
	}
}
