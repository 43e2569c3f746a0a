package com.brivoza.database.impl.physical;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.BaseCacheStatistics;
import com.brivoza.base.util.CacheStatistics;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The pools of physical connections, one per pool key (data source and user). A connection is
 * checked out to one user at a time and checked in again when that user closes it. The pool
 * grows by [JDBj-CONNECTION POOL] initialConnection connections at first, then by poolGrowth,
 * up to maxConnection per key. A timer closes connections left unused for connectionTimeout
 * milliseconds every cleanPoolInterval milliseconds, keeping minConnection per key.
 */
public class JDBConnectionPool extends TimerTask
{
	private static final String POOL_SECTION = "JDBj-CONNECTION POOL";

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBConnectionPool.class);

	private static JDBConnectionPool sInstance = null;

	/** Connections ready for use by pool key, the most recently used first. */
	private final Map<String, LinkedList<PoolEntry>> mAvailable = new HashMap<String, LinkedList<PoolEntry>>();
	/** Connections in use, with the time they were checked out. */
	private final Map<JDBPooledConnection, PoolEntry> mCheckedOut = new IdentityHashMap<JDBPooledConnection, PoolEntry>();
	/** Open connections by pool key, available or in use. */
	private final Map<String, Integer> mProduced = new HashMap<String, Integer>();
	private final PoolStatistics mStatistics = new PoolStatistics();
	private final Timer mTimer;

	private int mMinConnections = 5;
	private int mMaxConnections = 50;
	private int mInitialConnections = 5;
	private int mPoolGrowth = 1;
	private long mConnectionTimeout = 300000L;
	private long mCleanPoolInterval = 100000L;

	/**
	 * A connection with its pool key and the time it entered the list that holds it.
	 */
	private static class PoolEntry
	{
		final String mKey;
		final JDBPooledConnection mConnection;
		final long mSince;

		PoolEntry(String key, JDBPooledConnection connection)
		{
			mKey = key;
			mConnection = connection;
			// For an available entry this is the check-in time; for a checked-out one, the
			// checkout time.
			mSince = System.currentTimeMillis();
		}
	}

	private class PoolStatistics extends BaseCacheStatistics
	{
		PoolStatistics()
		{
			super("JDBj Connection Pool");
		}

		public int getNumberOfEntries()
		{
			// The counts are guarded by the pool's own lock, not this object's.
			synchronized (JDBConnectionPool.this)
			{
				int count = 0;
				for (Integer produced : mProduced.values())
				{
					count += produced;
				}
				return count;
			}
		}
	}

	private JDBConnectionPool()
	{
		JDBConfig config = JDBConfig.getInstance();
		try
		{
			mMinConnections = config.getIntConfigValue(POOL_SECTION, "minConnection", mMinConnections);
			mMaxConnections = config.getIntConfigValue(POOL_SECTION, "maxConnection", mMaxConnections);
			mInitialConnections = config.getIntConfigValue(POOL_SECTION, "initialConnection", mInitialConnections);
			mPoolGrowth = config.getIntConfigValue(POOL_SECTION, "poolGrowth", mPoolGrowth);
			// Read as an int, so a timeout beyond Integer.MAX_VALUE milliseconds (about 24.8 days)
			// cannot be set.
			mConnectionTimeout = config.getIntConfigValue(POOL_SECTION, "connectionTimeout", (int) mConnectionTimeout);
			mCleanPoolInterval = config.getIntConfigValue(POOL_SECTION, "cleanPoolInterval", (int) mCleanPoolInterval);
		}
		catch (JDBException e)
		{
			// Settings read before the failing one keep their configured values; the rest keep the
			// defaults.
			sE1Logger.warn(23, "Connection pool settings could not be read, using the defaults", null, null, e);
		}
		// A daemon thread, so the cleaner never keeps the JVM alive.
		mTimer = new Timer("JDBj connection pool cleaner", true);
		// Timer.schedule rejects a period of 0 or less, so such an interval turns the cleaner off.
		if (mCleanPoolInterval > 0)
		{
			// A TimerTask can be scheduled only once; the singleton makes this the only call.
			mTimer.schedule(this, mCleanPoolInterval, mCleanPoolInterval);
		}
	}

	public static synchronized JDBConnectionPool getInstance()
	{
		if (sInstance == null)
		{
			sInstance = new JDBConnectionPool();
		}
		return sInstance;
	}

	/**
	 * Takes a connection of the pool out for use.
	 *
	 * @return the connection, null when the pool has none ready
	 */
	public synchronized JDBPooledConnection checkOut(String[] poolKey)
	{
		LinkedList<PoolEntry> available = mAvailable.get(poolKey[0]);
		while (available != null && !available.isEmpty())
		{
			// Taking the most recently used leaves the idle ones at the end, where cleanPool
			// looks.
			JDBPooledConnection connection = available.removeFirst().mConnection;
			if (isUsable(connection))
			{
				mStatistics.markHit();
				addToCheckedoutList(poolKey, connection);
				return connection;
			}
			// A closed connection is dropped from the count and the next one is tried.
			discard(poolKey[0], connection);
		}
		mStatistics.markMiss();
		// The caller then opens new connections, getCountOfNewConnectionsNeeded saying how many.
		return null;
	}

	/**
	 * Puts a connection back into its pool for the next user.
	 *
	 * @throws JDBException when the connection is in the pool already
	 */
	public synchronized void checkIn(String[] poolKey, JDBPooledConnection connection) throws JDBException
	{
		// A second check-in throws before any state changes.
		if (connection.getConnectionCheckedInStatus())
		{
			throw new JDBException(JDBErrorCode.CONNECTION_ALREADY_CHECKED_IN, connection.getPoolKey());
		}
		mCheckedOut.remove(connection);
		if (!isUsable(connection))
		{
			discard(poolKey[0], connection);
			return;
		}
		connection.setConnectionCheckedInStatus(true);
		LinkedList<PoolEntry> available = mAvailable.get(poolKey[0]);
		if (available == null)
		{
			available = new LinkedList<PoolEntry>();
			mAvailable.put(poolKey[0], available);
		}
		// A new entry, so idle time counts from this check-in, not from when the connection was
		// made.
		available.addFirst(new PoolEntry(poolKey[0], connection));
	}

	/**
	 * Records that a connection made for a user is in use.
	 */
	public synchronized void addToCheckedoutList(String[] poolKey, JDBPooledConnection connection)
	{
		connection.setConnectionCheckedInStatus(false);
		mCheckedOut.put(connection, new PoolEntry(poolKey[0], connection));
	}

	/**
	 * How many connections to make when the pool of the key has none ready: the initial number
	 * for a new pool, the growth after that, never beyond the maximum (0 when it is reached).
	 */
	public synchronized int getCountOfNewConnectionsNeeded(String poolKey)
	{
		int produced = getProduced(poolKey);
		// With initial 5, growth 1 and maximum 50: 0 produced gives 5, 48 give 1, 50 give 0. A
		// configured 0 still means 1.
		int wanted = produced == 0 ? Math.max(1, mInitialConnections) : Math.max(1, mPoolGrowth);
		return Math.max(0, Math.min(wanted, mMaxConnections - produced));
	}

	public synchronized void incrementProducedConnections(int count, String poolKey)
	{
		// checkOut never counts; whoever opens connections must call this.
		mProduced.put(poolKey, getProduced(poolKey) + count);
	}

	/**
	 * The cleaner timer's work.
	 */
	public void run()
	{
		cleanPool();
	}

	/**
	 * Closes the connections that have not been used for the connection timeout, keeping the
	 * minimum number of connections of each pool.
	 */
	public synchronized void cleanPool()
	{
		long oldest = System.currentTimeMillis() - mConnectionTimeout;
		for (String key : mAvailable.keySet())
		{
			LinkedList<PoolEntry> available = mAvailable.get(key);
			// The least recently used are at the end.
			while (!available.isEmpty() && available.getLast().mSince < oldest && getProduced(key) > mMinConnections)
			{
				// The count includes connections in use, so they count toward the minimum kept.
				discard(key, available.removeLast().mConnection);
			}
		}
	}

	/**
	 * Closes every connection of the pool that is not in use.
	 */
	public synchronized void cleanPool(String poolKey)
	{
		// Connections in use are left alone; checking one in makes the list again.
		LinkedList<PoolEntry> available = mAvailable.remove(poolKey);
		if (available != null)
		{
			for (PoolEntry entry : available)
			{
				discard(poolKey, entry.mConnection);
			}
		}
	}

	/**
	 * Closes the connections that have been in use for longer than the connection timeout, which
	 * their users have failed to give back.
	 */
	public synchronized void cleanCheckedoutPool()
	{
		long oldest = System.currentTimeMillis() - mConnectionTimeout;
		for (Iterator<PoolEntry> iter = mCheckedOut.values().iterator(); iter.hasNext();)
		{
			PoolEntry entry = iter.next();
			if (entry.mSince < oldest)
			{
				// Removing through the iterator keeps the loop over mCheckedOut valid.
				iter.remove();
				sE1Logger.warn(23, "Closing connection held since " + new java.util.Date(entry.mSince) + " of pool "
					+ entry.mConnection.getPoolKey(), null, null, null);
				discard(entry.mKey, entry.mConnection);
			}
		}
	}

	/**
	 * Closes the cached prepared statements of the connections that are not in use.
	 */
	public synchronized void cleanPreparedStatementCache()
	{
		for (String key : mAvailable.keySet())
		{
			cleanPreparedStatementCache(key);
		}
	}

	public synchronized void cleanPreparedStatementCache(String poolKey)
	{
		LinkedList<PoolEntry> available = mAvailable.get(poolKey);
		if (available != null)
		{
			for (PoolEntry entry : available)
			{
				try
				{
					// A failure is logged and the other connections are still purged.
					entry.mConnection.purgePreparedStatements();
				}
				catch (SQLException e)
				{
					sE1Logger.warn(23, "Could not close the prepared statements of a connection of pool "
						+ entry.mConnection.getPoolKey(), null, null, e);
				}
			}
		}
	}

	public CacheStatistics getConnectionPoolStatistics()
	{
		return mStatistics;
	}

	public void stopTimer()
	{
		// The instance is kept after this, so the pool then runs without a cleaner.
		mTimer.cancel();
	}

	private int getProduced(String poolKey)
	{
		Integer produced = mProduced.get(poolKey);
		return produced == null ? 0 : produced;
	}

	private static boolean isUsable(JDBPooledConnection connection)
	{
		try
		{
			return !connection.isClosed();
		}
		catch (SQLException e)
		{
			// A connection whose state cannot be read counts as closed and is discarded.
			return false;
		}
	}

	/**
	 * Really closes the connection, which then no longer counts for its pool.
	 */
	private void discard(String poolKey, JDBPooledConnection connection)
	{
		// Kept at 0 or above when a connection that was never counted is discarded.
		mProduced.put(poolKey, Math.max(0, getProduced(poolKey) - 1));
		try
		{
			connection.deActivate();
		}
		catch (SQLException e)
		{
			sE1Logger.warn(23, "Could not close a connection of pool " + connection.getPoolKey(), null, null, e);
		}
	}
}
