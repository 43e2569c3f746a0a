package oracle.ucp.jdbc;

import oracle.ucp.admin.UniversalConnectionPoolManagerImpl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the vendor's universal connection pool (not used here). Its pools open their
 * connections through DriverManager with the URL, user and password they are given, up to the
 * maximum pool size, and reuse the connections their users close; a purge closes them all.
 */
public class PoolDataSourceFactory
{
	public static PoolDataSource getPoolDataSource()
	{
		return new Pool();
	}

	public static class Pool implements PoolDataSource, JDBCConnectionPoolStatistics
	{
		private String mUrl;
		private final Properties mProperties = new Properties();
		private int mMaxPoolSize = Integer.MAX_VALUE;
		private final List<Connection> mAvailable = new ArrayList<Connection>();
		private final List<Connection> mBorrowed = new ArrayList<Connection>();

		/**
		 * Ignored: UCP creates connections with the named factory class, while this pool always
		 * uses DriverManager.
		 */
		public void setConnectionFactoryClassName(String className)
		{
		}

		/**
		 * Ignored, as are the initial size and the timeouts: unlike UCP, this pool opens no
		 * connections ahead of need and closes none for being idle.
		 */
		public void setMinPoolSize(int size)
		{
		}

		public void setMaxPoolSize(int size)
		{
			mMaxPoolSize = size;
		}

		public void setInitialPoolSize(int size)
		{
		}

		public void setConnectionWaitTimeout(int seconds)
		{
		}

		public void setInactiveConnectionTimeout(int seconds)
		{
		}

		public void setTimeoutCheckInterval(int seconds)
		{
		}

		public void setURL(String url)
		{
			mUrl = url;
		}

		public void setUser(String user)
		{
			mProperties.put("user", user);
		}

		public void setPassword(String password)
		{
			mProperties.put("password", password);
		}

		public void setConnectionPoolName(String name)
		{
			UniversalConnectionPoolManagerImpl.getUniversalConnectionPoolManager().register(name, this);
		}

		public void setFastConnectionFailoverEnabled(boolean enabled)
		{
		}

		public void setONSConfiguration(String configuration)
		{
		}

		public synchronized Connection getConnection() throws SQLException
		{
			Connection physical = mAvailable.isEmpty() ? null : mAvailable.remove(mAvailable.size() - 1);
			if (physical == null)
			{
				// UCP would wait here up to the connection wait timeout for a connection to come
				// back, but this stub throws at once.
				if (mBorrowed.size() >= mMaxPoolSize)
				{
					throw new SQLException("Pool " + mUrl + " has lent all its " + mMaxPoolSize + " connections");
				}
				physical = DriverManager.getConnection(mUrl, mProperties);
			}
			mBorrowed.add(physical);
			final Connection borrowed = physical;
			// Closing the connection a user was lent gives it back to the pool.
			return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
				new Class[] {Connection.class}, new InvocationHandler()
				{
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
					{
						if (method.getName().equals("close") && method.getParameterCount() == 0)
						{
							giveBack(borrowed);
							return null;
						}
						try
						{
							return method.invoke(borrowed, args);
						}
						catch (java.lang.reflect.InvocationTargetException e)
						{
							throw e.getCause();
						}
					}
				});
		}

		private synchronized void giveBack(Connection connection)
		{
			if (mBorrowed.remove(connection))
			{
				mAvailable.add(connection);
			}
		}

		public synchronized void purge()
		{
			for (Connection connection : mAvailable)
			{
				try
				{
					connection.close();
				}
				catch (SQLException e)
				{
				}
			}
			mAvailable.clear();
		}

		public JDBCConnectionPoolStatistics getStatistics()
		{
			return this;
		}

		public synchronized int getTotalConnectionsCount()
		{
			return mAvailable.size() + mBorrowed.size();
		}

		public synchronized int getBorrowedConnectionsCount()
		{
			return mBorrowed.size();
		}

		public synchronized int getAvailableConnectionsCount()
		{
			return mAvailable.size();
		}
	}
}
