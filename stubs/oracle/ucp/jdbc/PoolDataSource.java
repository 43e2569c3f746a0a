package oracle.ucp.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the vendor's universal connection pool (not used here): the settings the
 * connection manager gives a pool, and borrowing a connection from it.
 */
public interface PoolDataSource
{
	void setConnectionFactoryClassName(String className) throws SQLException;

	void setMinPoolSize(int size) throws SQLException;

	void setMaxPoolSize(int size) throws SQLException;

	void setInitialPoolSize(int size) throws SQLException;

	void setConnectionWaitTimeout(int seconds) throws SQLException;

	void setInactiveConnectionTimeout(int seconds) throws SQLException;

	void setTimeoutCheckInterval(int seconds) throws SQLException;

	void setURL(String url) throws SQLException;

	void setUser(String user) throws SQLException;

	void setPassword(String password) throws SQLException;

	void setConnectionPoolName(String name) throws SQLException;

	void setFastConnectionFailoverEnabled(boolean enabled) throws SQLException;

	void setONSConfiguration(String configuration) throws SQLException;

	Connection getConnection() throws SQLException;

	JDBCConnectionPoolStatistics getStatistics();
}
