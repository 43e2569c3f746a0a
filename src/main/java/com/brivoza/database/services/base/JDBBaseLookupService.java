package com.brivoza.database.services.base;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSort;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the objects that the rows of a table make, by key, through a cache. The factories
 * tell how a key selects rows, in what order, and how a row makes an object and its key.
 */
public class JDBBaseLookupService
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBBaseLookupService.class);

	private final JDBDatabaseAccess mDatabaseAccess;
	private final String mServiceName;
	private final JDBServiceCache mCache;
	private final JDBDatabaseObject mDatabaseObject;
	private final JDBServiceSelectionFactory mSelectionFactory;
	private final JDBServiceSortFactory mSortFactory;
	private final JDBServiceDataFactory mDataFactory;
	private final JDBServiceKeyFactory mKeyFactory;
	private final JDBServiceSelectionFactory mPrimeSelectionFactory;
	private final boolean mCacheNotFound;

	/**
	 * @param cache null for none: every lookup reads the table
	 * @param sortFactory null to read the rows in the order the database gives
	 * @param keyFactory the keys of primed rows; null when the service is not primed
	 * @param primeSelectionFactory the selection of a primed key, null for the selection factory
	 * @param cacheNotFound whether a key without a row is remembered, so it is not read again
	 */
	public JDBBaseLookupService(JDBDatabaseAccess databaseAccess, String serviceName, JDBServiceCache cache,
		JDBDatabaseObject databaseObject, JDBServiceSelectionFactory selectionFactory,
		JDBServiceSortFactory sortFactory, JDBServiceDataFactory dataFactory, JDBServiceKeyFactory keyFactory,
		JDBServiceSelectionFactory primeSelectionFactory, boolean cacheNotFound)
	{
		mDatabaseAccess = databaseAccess;
		mServiceName = serviceName;
		mCache = cache;
		mDatabaseObject = databaseObject;
		mSelectionFactory = selectionFactory;
		mSortFactory = sortFactory;
		mDataFactory = dataFactory;
		mKeyFactory = keyFactory;
		mPrimeSelectionFactory = primeSelectionFactory;
		mCacheNotFound = cacheNotFound;
	}

	public JDBDatabaseAccess getDatabaseAccess()
	{
		return mDatabaseAccess;
	}

	public JDBDatabaseObject getDatabaseObject()
	{
		return mDatabaseObject;
	}

	JDBServiceCache getCache()
	{
		return mCache;
	}

	JDBServiceSelectionFactory getSelectionFactory()
	{
		return mSelectionFactory;
	}

	/**
	 * The part of the cache that holds this service's objects: that of its table.
	 */
	String getCacheRegion()
	{
		// "f0101 " and "F0101" share one region, so services of one table share entries whatever
		// case they use.
		return mDatabaseObject.getName().trim().toUpperCase();
	}

	/**
	 * Reads all the rows of the (partial) key into the cache, once, so that the keys it stands
	 * for are answered without reading the table.
	 */
	public void prime(JDBServiceKey key) throws JDBException
	{
		// Priming needs a cache and a key factory. Without them, or for a key that is not primable
		// or already primed, nothing is read.
		if (mCache == null || mKeyFactory == null || !key.isPrimable() || mCache.isPrimed(getCacheRegion(), key))
		{
			return;
		}
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(23, mServiceName + ": priming " + key, null, null, null);
		}
		// Without a prime selection factory, the key selects its rows as a single lookup would.
		JDBServiceSelectionFactory selectionFactory = mPrimeSelectionFactory != null ? mPrimeSelectionFactory
			: mSelectionFactory;
		JDBResultSet resultSet = mDatabaseAccess.select(mDatabaseObject, mDataFactory.getFields(),
			selectionFactory.newSelection(key), getSort(key));
		try
		{
			JDBFieldMap row;
			while ((row = resultSet.fetchNext()) != null)
			{
				Object value = mDataFactory.newObject(row);
				// A row whose object is null is not cached. Once its partial key is primed, that
				// key reads as having no row.
				if (value != null)
				{
					// The first row of a key answers it, as a single lookup would.
					mCache.putIfAbsent(getCacheRegion(), mKeyFactory.newKey(row), value);
				}
			}
		}
		finally
		{
			// The result set is closed even when making an object throws.
			resultSet.close();
		}
		// The key is marked primed only after every row was read. After a failure it is not
		// marked, so lookups still read the table and priming can run again.
		mCache.setPrimed(getCacheRegion(), key);
	}

	/**
	 * The object of the first row of the key, null when there is none.
	 */
	public Object getSingle(JDBServiceKey key) throws JDBException
	{
		return getSingle(key, false);
	}

	/**
	 * @param cacheOnly answer from the cache alone, without reading the table
	 */
	public Object getSingle(JDBServiceKey key, boolean cacheOnly) throws JDBException
	{
		if (mCache != null)
		{
			Object cached = mCache.get(getCacheRegion(), key);
			if (cached != null)
			{
				// NOT_FOUND becomes null. A lookup sequence's shortcut object is returned as it
				// is.
				return cached == JDBServiceCache.NOT_FOUND ? null : cached;
			}
			// A key with nothing cached under a primed partial key has no row, so it is answered
			// without a read.
			if (mCache.isCoveredByPrimed(getCacheRegion(), key))
			{
				return null;
			}
		}
		// With cacheOnly, null means either that the key has no row or that nothing was cached for
		// it.
		if (cacheOnly)
		{
			return null;
		}
		JDBFieldMap row = mDatabaseAccess.selectSingleRow(mDatabaseObject, mDataFactory.getFields(),
			mSelectionFactory.newSelection(key), getSort(key));
		Object value = row == null ? null : mDataFactory.newObject(row);
		// A found object is always cached. A missing row is remembered only when cacheNotFound was
		// set.
		if (mCache != null && (value != null || mCacheNotFound))
		{
			mCache.put(getCacheRegion(), key, value == null ? JDBServiceCache.NOT_FOUND : value);
		}
		return value;
	}

	/**
	 * The objects of all the rows of the key, read from the table.
	 */
	public Object[] get(JDBServiceKey key) throws JDBException
	{
		// This lookup neither reads nor fills the cache.
		JDBResultSet resultSet = mDatabaseAccess.select(mDatabaseObject, mDataFactory.getFields(),
			mSelectionFactory.newSelection(key), getSort(key));
		List<Object> objects = new ArrayList<Object>();
		try
		{
			JDBFieldMap row;
			while ((row = resultSet.fetchNext()) != null)
			{
				Object value = mDataFactory.newObject(row);
				if (value != null)
				{
					objects.add(value);
				}
			}
		}
		finally
		{
			resultSet.close();
		}
		return objects.toArray();
	}

	private JDBSort getSort(JDBServiceKey key)
	{
		return mSortFactory == null ? null : mSortFactory.newSort(key);
	}
}
