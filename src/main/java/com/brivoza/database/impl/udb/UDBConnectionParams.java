package com.brivoza.database.impl.udb;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.physical.JDBConnectionParams;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.util.Properties;

/**
 * Builds the connect URL and property list for a DB2 connection from one data source. The data
 * source must name a database, or construction fails.
 */
public class UDBConnectionParams implements JDBConnectionParams
{
	private DatabaseDataSource mDataSource;
        private String mConnectURL  = null;
      
    public static final String DRIVER_SECTION = "JDBj-JDBC DRIVERS";
    public static final String UDB_DSN                 	 = "UDB";
    public static final String UDB_TYPE_2_JDBC_DRIVER_CLASS 	= "COM.ibm.db2.jdbc.app.DB2Driver";
    public static final String UDB_TYPE_4_JDBC_DRIVER_CLASS		= "com.ibm.db2.jcc.DB2Driver";
    public static final String UDB_SECTION = "JDBj-UDB";
    public static final String UDB_PROGRESSIVE_STREAMING = "progressiveStreaming";
    public static final String DISABLE = "disable";
    public static final String USE_TLS_PROPERTY = "sslConnection=true;";
    public static final String PROGRESSIVE_STREAMING_PROPERTY = "progressiveStreaming=2;";
    
    
        /**
		 * Construct a UDBConnectionParams object with
		 * the given datasource parameters
		 *
		 * @param dataSource The datasource object containing 
		 * the required dataSource parameters.
		 */
	public UDBConnectionParams(DatabaseDataSource dataSource) throws JDBException
	{
		this.mDataSource = dataSource;
		// Validate early so that a data source with no database fails here rather than later when
		// the URL is built.
		this.checkValidity();
	}

	/**
	 *	Get the key for the connection pool
	 *
	 * @return ConnectionPoolKey The key to uniquely identify
	 * the connection pool.
	 */
	public String[] getConnectionPoolKey(String userId, String password) throws JDBException
	{
	    // The key is "<server>:<port>/<database>_<userId>", e.g. server "S1", port 50000, database
	    // "JDEDATA" and user "JDE" give "S1:50000/JDEDATA_JDE". The password is not part of the key.
	    StringBuffer sb = new StringBuffer(50);
	    sb.append(mDataSource.getServer());
	    sb.append(":" + mDataSource.getServerPort() + "/");
	    sb.append(mDataSource.getDatabase());
	    sb.append("_");
	    sb.append(userId);
	    // Always a one-element array.
	    String[] key =  {sb.toString()};
		return key;
	}

        /**
	 *	Get the connection parameters as a single property list
	 *
	 * @return connectionProperties The combined properties.
	 */
	public Properties getConnectionProperties(String user, String password)
	{
		Properties connectionProperties = new Properties();
		connectionProperties.put("user", user);
		connectionProperties.put("password", password);
		// Driver patch settings
		connectionProperties.put("Patch1", "4096");
		connectionProperties.put("Patch2", "9");
		return connectionProperties;
	}

	/**
	 * get the connect string
	 *
	 * @return connectString The DB2 connect string
	 */
	public String getConnectString() throws JDBException
	{
		JDBConfig sysConfig = null;
		
		sysConfig = JDBConfig.getInstance();
		
		// The configured driver class decides the URL form. The class names are compared
		// case-insensitively.
		String driverClass = sysConfig.getConfigValue(DRIVER_SECTION, UDB_DSN);
		if (driverClass.equalsIgnoreCase(UDB_TYPE_2_JDBC_DRIVER_CLASS))
		{
		    // The URL is built once and cached, so later changes to the config or the TLS setting
		    // do not alter it for this object.
		    if (mConnectURL == null)
		    {
			StringBuffer sb = new StringBuffer(40);
			// Type 2 form has no host or port, e.g. "jdbc:db2:JDEDATA".
			sb.append("jdbc:db2:");
			sb.append(mDataSource.getDatabase());
			mConnectURL = sb.toString();
		    }
		    
		}
		else if (driverClass.equalsIgnoreCase(UDB_TYPE_4_JDBC_DRIVER_CLASS))
		{
		    if (mConnectURL == null)
		    {
			StringBuffer sb = new StringBuffer(50);
			sb.append("jdbc:db2://");
			sb.append(mDataSource.getServer());
			sb.append(":" + mDataSource.getServerPort() + "/");
			sb.append(mDataSource.getDatabase());
			boolean useTLS = JDBConnectionManager.isUseTLS();
			// The default is "disable", so progressive streaming is switched off unless the config
			// names another value. The match is case-sensitive.
			String progressiveStreaming = sysConfig.getConfigValue(UDB_SECTION, UDB_PROGRESSIVE_STREAMING, DISABLE);
			boolean disableProgressiveStreaming = false;
			if ((null != progressiveStreaming) && (progressiveStreaming.equals("disable"))) {
				disableProgressiveStreaming = true;
			}
			// The ":" separates the database from the property list and is added only when at
			// least one property follows. With both properties set, the URL ends
			// ":sslConnection=true;progressiveStreaming=2;".
			if (useTLS || disableProgressiveStreaming) {
				sb.append(":");
			}
			if (useTLS) {
			   sb.append(USE_TLS_PROPERTY);
			}
		        if (disableProgressiveStreaming) {
		           sb.append(PROGRESSIVE_STREAMING_PROPERTY);
		        }
			mConnectURL = sb.toString();
		    }
		}
		return mConnectURL;
	}

	/**
		 * Ensure that the parameters passed
		 * into the constructor are valid.
		 * @throws JDBException.
		 */
	private void checkValidity() throws JDBException
	{
		// Null is checked first so that the length test below cannot dereference null. Both cases
		// raise the same error.
		if(mDataSource.getDatabase() == null)
		{
			throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "database");
		}
		if(mDataSource.getDatabase().length() == 0)
		{
			throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "database");
		}
	}

}
