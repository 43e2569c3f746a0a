/*
 * Runs each operation on its own pooled connection. The handle first refuses work once it is
 * closed, then looks up the table's data source by trimmed name and gets a JDBPhysicalAccess from
 * the connection manager. count, insert, update, delete and doesTableExist close that access in a
 * finally block. A select closes it only on failure, because the returned result set owns it; the
 * result set is tracked until resultSetClosed or close(). Properties set on the handle override
 * the system-wide ones, and READ_ONLY blocks writes.
 */
package com.brivoza.database.impl.condensed;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.DatabaseSignon;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * The database access handed to callers. For each operation it looks up the data source of the
 * table through the object lookup service, takes a pooled connection to it from the connection
 * manager, and gives the connection back when the operation is done (for a select: when its
 * result set is closed or read to the end).
 */
public class JDBCondensedAccessHandle implements JDBDatabaseAccess
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBCondensedAccessHandle.class);

	private final ObjectLookupService mObjectLookupService;
	private final DatabaseSignon mSignon;
	private final SpecMap mSpecMap;
	/**
	 * Column prefix by trimmed table name. This is a concurrent map because getColumnPrefix is not
	 * synchronized; it stays empty when there is no spec map.
	 */
	private final Map<String, String> mColumnPrefixes = new ConcurrentHashMap<String, String>();
	/**
	 * Values given with setProperty. A key that is present overrides the system-wide value even
	 * when its value is null.
	 */
	private final Map<JDBPropertyName, Object> mProperties = new EnumMap<JDBPropertyName, Object>(JDBPropertyName.class);
	/**
	 * Result sets handed out and not yet reported closed; guarded by this.
	 */
	private final List<JDBResultSet> mOpenResultSets = new ArrayList<JDBResultSet>();
	/**
	 * Once true it is never reset, and getDataSource refuses every later operation.
	 */
	private boolean mClosed = false;

	/**
	 * @param objectLookupService finds the data source of each table
	 * @param signon the database login, for every data source
	 * @param specMap the specs of the tables, which tell the prefix of their columns; null for none
	 */
	public JDBCondensedAccessHandle(ObjectLookupService objectLookupService, DatabaseSignon signon, SpecMap specMap)
	{
		mObjectLookupService = objectLookupService;
		mSignon = signon;
		mSpecMap = specMap;
	}

	/**
	 * The value of the property for this access: the one set on it, else the system-wide one.
	 */
	public synchronized Supplier<Object> getConnectionProperty(JDBPropertyName name)
	{
		// The value is read now. The supplier keeps giving that value even if the property is set
		// again later.
		final Object value = mProperties.containsKey(name) ? mProperties.get(name)
			: JDBSystemProperties.getInstance().get(name);
		return () -> value;
	}

	public synchronized void setProperty(JDBPropertyName name, Object value) throws JDBException
	{
		// Boolean properties need a Boolean, null included in the refusal, and
		// TRANSACTION_ISOLATION needs a String of any text. Every other property accepts any
		// value, null too.
		if (name.isBoolean() ? !(value instanceof Boolean)
			: name == JDBPropertyName.TRANSACTION_ISOLATION && !(value instanceof String))
		{
			throw new JDBException(JDBErrorCode.PROPERTY_NOT_VALID, name, value);
		}
		mProperties.put(name, value);
	}

	private boolean isSet(JDBPropertyName name)
	{
		// Only Boolean.TRUE counts. A null or non-Boolean value reads as false, so READ_ONLY,
		// which has no key, is false until set on the handle.
		return Boolean.TRUE.equals(getConnectionProperty(name).get());
	}

	public JDBResultSet select(JDBDatabaseObject object, String[] aliases, JDBSelection selection, JDBSort sort)
		throws JDBException
	{
		return select(object, toFields(aliases), selection, sort);
	}

	public JDBResultSet select(JDBDatabaseObject object, JDBField[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException
	{
		// This is outside the try, because if no connection is got there is nothing to close.
		JDBPhysicalAccess physical = getPhysicalAccess(getDataSource(object));
		try
		{
			// On success the physical access stays open, because the result set closes it.
			// Tracking lets close() reach result sets the caller never closes.
			return track(physical.select(object, fields, selection, sort));
		}
		catch (JDBException e)
		{
			physical.close();
			throw e;
		}
	}

	public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException
	{
		return selectJoin(join, fields, selection, sort, null);
	}

	public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort,
		JDBCompositeGroupBy groupBy) throws JDBException
	{
		DatabaseDataSource left = getDataSource(join.getLeftTable());
		DatabaseDataSource right = getDataSource(join.getRightTable());
		// Both data sources are looked up first, so a missing one fails before this check. Names
		// are compared trimmed, so "DS " and "DS" count as the same data source.
		if (!left.getName().trim().equals(right.getName().trim()))
		{
			throw new JDBException(JDBErrorCode.CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED, join.getLeftTable(),
				join.getRightTable());
		}
		// One connection, to the left table's data source, serves both tables.
		JDBPhysicalAccess physical = getPhysicalAccess(left);
		try
		{
			return track(physical.selectJoin(join, fields, selection, sort, groupBy));
		}
		catch (JDBException e)
		{
			physical.close();
			throw e;
		}
	}

	public JDBFieldMap selectSingleRow(JDBDatabaseObject object, String[] aliases, JDBSelection selection,
		JDBSort sort) throws JDBException
	{
		return selectSingleRow(object, toFields(aliases), selection, sort);
	}

	public JDBFieldMap selectSingleRow(JDBDatabaseObject object, JDBField[] fields, JDBSelection selection,
		JDBSort sort) throws JDBException
	{
		// The select's result set is tracked, and the finally block gives its connection back even
		// when fetchNext fails. Only the first row is read; the result is null when no row
		// matches.
		JDBResultSet resultSet = select(object, fields, selection, sort);
		try
		{
			return resultSet.fetchNext();
		}
		finally
		{
			resultSet.close();
		}
	}

	public long count(JDBDatabaseObject object, JDBSelection selection) throws JDBException
	{
		JDBPhysicalAccess physical = getPhysicalAccess(getDataSource(object));
		try
		{
			// Here the physical access is closed in finally, whether the count succeeds or throws.
			return physical.count(object, selection);
		}
		finally
		{
			physical.close();
		}
	}

	public long insert(JDBDatabaseObject object, JDBFieldMap values) throws JDBException
	{
		// This check comes before the data source lookup, so a read-only handle refuses the write
		// even for a table with no data source.
		checkWritable("insert");
		JDBPhysicalAccess physical = getPhysicalAccess(getDataSource(object));
		try
		{
			return physical.insert(object, values);
		}
		finally
		{
			physical.close();
		}
	}

	public long update(JDBDatabaseObject object, JDBSelection selection, JDBFieldMap values) throws JDBException
	{
		checkWritable("update");
		JDBPhysicalAccess physical = getPhysicalAccess(getDataSource(object));
		try
		{
			return physical.update(object, selection, values);
		}
		finally
		{
			physical.close();
		}
	}

	public long delete(JDBDatabaseObject object, JDBSelection selection) throws JDBException
	{
		checkWritable("delete");
		JDBPhysicalAccess physical = getPhysicalAccess(getDataSource(object));
		try
		{
			return physical.delete(object, selection);
		}
		finally
		{
			physical.close();
		}
	}

	public boolean doesTableExist(JDBTable table) throws JDBException
	{
		JDBPhysicalAccess physical = getPhysicalAccess(getDataSource(table));
		try
		{
			return physical.doesTableExist(table);
		}
		finally
		{
			physical.close();
		}
	}

	/**
	 * Closes the result sets still open, which gives their connections back.
	 */
	public void close() throws JDBException
	{
		List<JDBResultSet> open;
		synchronized (this)
		{
			// The flag is set, and the list copied and cleared, under the lock. The loop then
			// works on a list no other method changes, and the closes run without holding the
			// lock.
			mClosed = true;
			open = new ArrayList<JDBResultSet>(mOpenResultSets);
			mOpenResultSets.clear();
		}
		JDBException failure = null;
		// Every result set gets a close attempt even after one fails. With three failures, only
		// the third is thrown.
		for (JDBResultSet resultSet : open)
		{
			try
			{
				resultSet.close();
			}
			catch (JDBException e)
			{
				failure = e;
			}
		}
		if (failure != null)
		{
			throw failure;
		}
	}

	private void checkWritable(String operation) throws JDBException
	{
		if (isSet(JDBPropertyName.READ_ONLY))
		{
			throw new JDBException(JDBErrorCode.READ_ONLY_ACCESS, operation);
		}
	}

	private synchronized JDBResultSet track(JDBResultSet resultSet)
	{
		mOpenResultSets.add(resultSet);
		return resultSet;
	}

	/**
	 * Forgets a result set that was closed, so a long-lived access does not keep it.
	 */
	public synchronized void resultSetClosed(JDBResultSet resultSet)
	{
		// Matching is by identity, not equals, and every occurrence is removed. A result set that
		// is not in the list is ignored.
		for (Iterator<JDBResultSet> iter = mOpenResultSets.iterator(); iter.hasNext();)
		{
			if (iter.next() == resultSet)
			{
				iter.remove();
			}
		}
	}

	private DatabaseDataSource getDataSource(JDBDatabaseObject object) throws JDBException
	{
		// Only the closed check holds the lock; the lookup itself runs without it.
		synchronized (this)
		{
			if (mClosed)
			{
				throw new JDBException(JDBErrorCode.CONNECTION_CLOSED);
			}
		}
		try
		{
			// The name is trimmed, so "F9860  " is looked up as "F9860", as an object of type
			// TABLE.
			return mObjectLookupService.getDatabaseDataSource(object.getName().trim(), ObjectType.TABLE);
		}
		catch (DataSourceNotFoundException e)
		{
			// The message argument is the untrimmed name, and the lookup failure is kept as the
			// cause.
			throw new JDBException(JDBErrorCode.DATA_SOURCE_NOT_FOUND, e, object.getName());
		}
	}

	private JDBPhysicalAccess getPhysicalAccess(DatabaseDataSource dataSource) throws JDBException
	{
		// The isDebug check avoids building the message when debug output is off.
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(23, "Getting a connection to data source " + dataSource.getName(), null, null, null);
		}
		// The login comes from getDatabaseSignon, which a subclass can override to give one per
		// data source.
		return JDBConnectionManager.getInstance().getConnection(this, dataSource, getDatabaseSignon(dataSource),
			mObjectLookupService);
	}

	/**
	 * The database login for the data source; a signed-on session has one per data source.
	 */
	protected DatabaseSignon getDatabaseSignon(DatabaseDataSource dataSource) throws JDBException
	{
		// Every data source gets the same login here; dataSource is not used.
		return mSignon;
	}

	/**
	 * What the columns of the table have before their aliases: the prefix of the table's spec in
	 * the spec map; empty without a map, a spec of the table in it or a prefix in the spec.
	 */
	public String getColumnPrefix(JDBDatabaseObject table) throws JDBException
	{
		String name = table.getName().trim();
		// Without a spec map this returns "" at once and caches nothing; otherwise the cache is
		// checked first.
		String prefix = mSpecMap == null ? "" : mColumnPrefixes.get(name);
		if (prefix == null)
		{
			SpecReference reference = new SpecReference(name, SpecType.TABLE);
			try
			{
				// A table with no spec gives null, which becomes "" below. A TABLE spec is cast to
				// TableInfo.
				prefix = mSpecMap.doesSpecExist(reference) ? ((TableInfo) mSpecMap.getSpec(reference)).getPrefix() : null;
			}
			catch (SpecException e)
			{
				throw new JDBException(JDBErrorCode.SPEC_NOT_FOUND, e, reference);
			}
			// A missing prefix is cached as "", so the spec map is asked once per table name for
			// this handle.
			prefix = prefix == null ? "" : prefix.trim();
			mColumnPrefixes.put(name, prefix);
		}
		return prefix;
	}

	private static JDBField[] toFields(String[] aliases)
	{
		// Null aliases give null fields, which are passed on to the physical access.
		if (aliases == null)
		{
			return null;
		}
		JDBField[] fields = new JDBField[aliases.length];
		for (int i = 0; i < aliases.length; i++)
		{
			// Each field has no table and instance 0, so it matches a column of any table by alias
			// alone.
			fields[i] = new JDBField(aliases[i]);
		}
		return fields;
	}
}
