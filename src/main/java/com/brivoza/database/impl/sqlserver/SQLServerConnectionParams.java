/*
 * Derives the pool key, connection properties and JDBC URL for a SQL Server data source from its
 * server, instance, port and physical database. The constructor refuses a data source whose server
 * or physical database is blank. The pool key and the URL build the host part in the same way, so
 * connections share a pool only when host, instance, port, physical database and user all match.
 * Encryption in the URL follows JDBConnectionManager.isUseTLS.
 */
package com.brivoza.database.impl.sqlserver;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.physical.JDBConnectionParams;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.util.Properties;

/**
 * Connects to a SQL Server data source (SQL Server, MSDE, SSE): the server (with its instance,
 * if any) and port, and the physical database as the database name.
 */
public class SQLServerConnectionParams implements JDBConnectionParams
{
	private DatabaseDataSource mDataSource;

	public SQLServerConnectionParams(DatabaseDataSource dataSource) throws JDBException
	{
		mDataSource = dataSource;
		if (dataSource.getServer() == null || dataSource.getServer().trim().length() == 0)
		{
			throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "server");
		}
		if (dataSource.getPhysicalDatabase() == null || dataSource.getPhysicalDatabase().trim().length() == 0)
		{
			throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "physical database");
		}
	}

	/**
	 * One key, "<server>[\<instance>][:<port>]_<physical database>_<user>".
	 */
	public String[] getConnectionPoolKey(String user, String password) throws JDBException
	{
		String server = mDataSource.getServer().trim();
		String instance = mDataSource.getDatabaseInstance();
		// Server "db1", instance "SQLEXP", port 1433, database "data1" and user "u" give the key
		// "db1\SQLEXP:1433_data1_u". The password is not part of it.
		if (instance != null && instance.trim().length() > 0)
		{
			server += "\\" + instance.trim();
		}
		// A port of 0 or less is left out of the host part.
		if (mDataSource.getServerPort() > 0)
		{
			server += ":" + mDataSource.getServerPort();
		}
		return new String[] {server + "_" + mDataSource.getPhysicalDatabase().trim() + "_" + user};
	}

	public Properties getConnectionProperties(String user, String password)
	{
		Properties properties = new Properties();
		// User and password are passed as properties, so neither appears in the connect string.
		properties.put("user", user);
		properties.put("password", password);
		// The physical database is passed as the databasename property rather than in the URL.
		properties.put("databasename", mDataSource.getPhysicalDatabase().trim());
		return properties;
	}

	public String getConnectString() throws JDBException
	{
		StringBuilder sb = new StringBuilder(60);
		sb.append("jdbc:sqlserver://").append(mDataSource.getServer().trim());
		String instance = mDataSource.getDatabaseInstance();
		if (instance != null && instance.trim().length() > 0)
		{
			sb.append('\\').append(instance.trim());
		}
		if (mDataSource.getServerPort() > 0)
		{
			sb.append(':').append(mDataSource.getServerPort());
		}
		// With TLS, encryption is on and the server certificate must be trusted; without it,
		// encryption is turned off.
		sb.append(JDBConnectionManager.isUseTLS() ? ";encrypt=true;trustServerCertificate=false" : ";encrypt=false");
		return sb.toString();
	}
}
