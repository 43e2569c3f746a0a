package oracle.ucp.jdbc;

/**
 * Stand-in for the vendor's universal connection pool (not used here): the counts of a pool.
 */
public interface JDBCConnectionPoolStatistics
{
	int getTotalConnectionsCount();

	int getBorrowedConnectionsCount();

	int getAvailableConnectionsCount();
}
