package com.ibm.db2.jcc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the DB2 (UDB) type-4 JDBC driver: PostgreSQL stands in for the DB2 server. It
 * takes the URLs jdbc:db2://host:port/database[:property=value;...] that UDB data sources get,
 * and opens each connection through PostgreSQL's driver on the same host, port and database.
 * sslConnection=true asks for SSL; the other DB2 properties have no PostgreSQL counterpart.
 * Parameters whose text stands for a number or date are left for the server to convert to the
 * column type, as DB2 does.
 */
public class DB2Driver implements Driver
{
	private static final String PREFIX = "jdbc:db2://";

	static
	{
		try
		{
			DriverManager.registerDriver(new DB2Driver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
		{
			return null;
		}
		String rest = url.substring(PREFIX.length());
		int slash = rest.indexOf('/');
		if (slash < 0)
		{
			throw new SQLException("No database in " + url, "08001");
		}
		String hostPort = rest.substring(0, slash);
		String database = rest.substring(slash + 1);
		Properties properties = new Properties();
		int colon = database.indexOf(':');
		if (colon >= 0)
		{
			for (String property : database.substring(colon + 1).split(";"))
			{
				int equals = property.indexOf('=');
				if (equals > 0 && property.substring(0, equals).trim().equals("sslConnection"))
				{
					properties.put("ssl", property.substring(equals + 1).trim());
				}
			}
			database = database.substring(0, colon);
		}
		properties.put("user", info.getProperty("user", ""));
		properties.put("password", info.getProperty("password", ""));
		properties.put("stringtype", "unspecified");
		return new org.postgresql.Driver().connect("jdbc:postgresql://" + hostPort + "/" + database, properties);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 4;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
