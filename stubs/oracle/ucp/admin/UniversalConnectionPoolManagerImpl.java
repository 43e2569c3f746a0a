package oracle.ucp.admin;

import oracle.ucp.jdbc.PoolDataSourceFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the vendor's universal connection pool manager (not used here): the pools by
 * name, purging one, and the log level of the pools.
 */
public class UniversalConnectionPoolManagerImpl
{
	private static final UniversalConnectionPoolManagerImpl MANAGER = new UniversalConnectionPoolManagerImpl();

	private final Map<String, PoolDataSourceFactory.Pool> mPools = new HashMap<String, PoolDataSourceFactory.Pool>();

	public static UniversalConnectionPoolManagerImpl getUniversalConnectionPoolManager()
	{
		return MANAGER;
	}

	public synchronized void register(String name, PoolDataSourceFactory.Pool pool)
	{
		mPools.put(name, pool);
	}

	public void setLogLevel(Level level)
	{
		Logger.getLogger("oracle.ucp").setLevel(level);
	}

	/**
	 * Closes the connections of the pool of that name that are not lent out.
	 */
	public synchronized void purgeConnectionPool(String name)
	{
		PoolDataSourceFactory.Pool pool = mPools.get(name);
		if (pool != null)
		{
			pool.purge();
		}
	}
}
