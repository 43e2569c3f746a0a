package com.brivoza.database.impl.oracle;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.physical.JDBConnectionParams;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.util.Properties;

/**
 * Connects to an Oracle data source through the thin driver; the database of the data source is
 * a net service name of tnsnames.ora (see OracleTNS) or a connect string.
 */
public class OracleConnectionParams implements JDBConnectionParams
{
	private DatabaseDataSource mDataSource;

	public OracleConnectionParams(DatabaseDataSource dataSource) throws JDBException
	{
		mDataSource = dataSource;
		// Checked here so the later methods can trim the database value without a null check.
		if (dataSource.getDatabase() == null || dataSource.getDatabase().trim().length() == 0)
		{
			throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "database");
		}
	}

	/**
	 * One key, "<database>_<user>".
	 */
	public String[] getConnectionPoolKey(String user, String password) throws JDBException
	{
		// The password is not part of the key, so one user on one database shares a pool key. For
		// example, database "DB1 " and user "app" give "DB1_app".
		return new String[] {mDataSource.getDatabase().trim() + "_" + user};
	}

	public Properties getConnectionProperties(String user, String password)
	{
		Properties properties = new Properties();
		// Only user and password are sent as properties; everything else comes from the URL.
		properties.put("user", user);
		properties.put("password", password);
		return properties;
	}

	public String getConnectString() throws JDBException
	{
		// The untrimmed value is passed; OracleTNS trims it and gives it back when no name
		// matches.
		return "jdbc:oracle:thin:@" + OracleTNS.getTNS(mDataSource.getDatabase());
	}
}
