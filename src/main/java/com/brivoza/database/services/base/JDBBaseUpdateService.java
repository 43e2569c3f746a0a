package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;

/**
 * A lookup service that also stores and deletes the objects of its table, keeping its cache in
 * step.
 */
public class JDBBaseUpdateService extends JDBBaseLookupService
{
	private final JDBServiceFieldAssignmentFactory mFieldAssignmentFactory;
	private final JDBServiceSelectionFactory mDeleteSelectionFactory;

	/**
	 * @param fieldAssignmentFactory makes the row that stores an object
	 * @param deleteSelectionFactory selects the rows that a delete of a key removes
	 */
	public JDBBaseUpdateService(JDBDatabaseAccess databaseAccess, String serviceName, JDBServiceCache cache,
		JDBDatabaseObject databaseObject, JDBServiceSelectionFactory selectionFactory,
		JDBServiceSortFactory sortFactory, JDBServiceDataFactory dataFactory, JDBServiceKeyFactory keyFactory,
		JDBServiceSelectionFactory primeSelectionFactory, boolean cacheNotFound,
		JDBServiceFieldAssignmentFactory fieldAssignmentFactory, JDBServiceSelectionFactory deleteSelectionFactory)
	{
		super(databaseAccess, serviceName, cache, databaseObject, selectionFactory, sortFactory, dataFactory,
			keyFactory, primeSelectionFactory, cacheNotFound);
		mFieldAssignmentFactory = fieldAssignmentFactory;
		mDeleteSelectionFactory = deleteSelectionFactory;
	}

	/**
	 * Stores the object under the key.
	 *
	 * @param writeToDatabase write the row of the object: insert it, or update the key's row
	 * @param onlyIfAbsent leave the key's row as it is when it has one
	 * @param keepInCache cache the object unless its row was left as it is; otherwise the key's
	 *        cached object is forgotten, and the next lookup reads the row
	 */
	public void put(JDBServiceKey key, Object value, boolean writeToDatabase, boolean onlyIfAbsent,
		boolean keepInCache) throws JDBException
	{
		boolean rowKept = false;
		if (writeToDatabase)
		{
			JDBFieldAssignment row = mFieldAssignmentFactory.newFieldAssignment(key, value);
			long existing = getDatabaseAccess().count(getDatabaseObject(), getSelectionFactory().newSelection(key));
			if (existing == 0)
			{
				getDatabaseAccess().insert(getDatabaseObject(), row);
			}
			else if (!onlyIfAbsent)
			{
				getDatabaseAccess().update(getDatabaseObject(), getSelectionFactory().newSelection(key), row);
			}
			else
			{
				rowKept = true;
			}
		}
		JDBServiceCache cache = getCache();
		if (cache != null)
		{
			if (keepInCache && !rowKept)
			{
				// The keys it stands for may have cached a not-found answer or shortcut: forget them.
				cache.remove(getCacheRegion(), key);
				cache.put(getCacheRegion(), key, value);
			}
			else
			{
				cache.remove(getCacheRegion(), key);
			}
		}
	}

	/**
	 * Deletes the rows of the key.
	 *
	 * @param keepInCache leave the cache as it is
	 * @param cacheOnly only forget the cached objects of the key, leaving the rows
	 */
	public void delete(JDBServiceKey key, boolean keepInCache, boolean cacheOnly) throws JDBException
	{
		if (!cacheOnly)
		{
			getDatabaseAccess().delete(getDatabaseObject(), mDeleteSelectionFactory.newSelection(key));
		}
		if (!keepInCache && getCache() != null)
		{
			getCache().remove(getCacheRegion(), key);
		}
	}
}
