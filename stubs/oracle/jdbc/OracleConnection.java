package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the Oracle JDBC driver's connection type (the vendor's driver is not used here):
 * the statement cache settings that the connection manager turns on for Oracle data sources.
 */
public interface OracleConnection extends Connection
{
	void setStatementCacheSize(int size) throws SQLException;

	void setImplicitCachingEnabled(boolean enabled) throws SQLException;
}
