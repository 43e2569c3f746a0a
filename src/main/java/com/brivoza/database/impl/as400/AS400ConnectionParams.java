/*
 * Builds what is needed to open connections to an AS400 data source: a JDBC URL, driver properties
 * and connection pool keys. The constructor checks the data source's server and physical database,
 * so later calls can rely on both being non-empty. Each property call reads global settings from
 * JDBConnectionManager afresh and combines them with per-source values such as the translate flag,
 * while the URL is built once and cached.
 */
package com.brivoza.database.impl.as400;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.physical.JDBConnectionParams;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.util.Properties;

public class AS400ConnectionParams implements JDBConnectionParams
{
    private DatabaseDataSource mDataSource;
    /**
     * Filled on the first getConnectString call and reused afterwards, so the server and the TLS
     * setting are read only once.
     */
    private String mConnectURL = null;

    public AS400ConnectionParams(DatabaseDataSource databaseDataSource) throws JDBException
    {
        mDataSource = databaseDataSource;
        // Must follow the assignment above, since the check reads server and database from
        // mDataSource; it throws on a null or empty value.
        checkValidity();
    }

    public String[] getConnectionPoolKey(String user, String password) throws JDBException
    {
        // poolKey[1] identifies the server/user pair, poolKey[0] additionally includes the password.
        String[] poolKey = new String[2];
        StringBuffer stringBuffer = new StringBuffer(30);
        stringBuffer.append(mDataSource.getServer());
        stringBuffer.append("_");
        stringBuffer.append(user);

        if (!mDataSource.isTranslateOn())
        {
            // The suffix keeps pools with translation off apart from pools with it on for the same
            // server and user.
            stringBuffer.append("_DNT");
        }

        // Example: server SYS1, user BOB, translation off and password pw give SYS1_BOB_DNT here
        // and SYS1_BOB_DNT_pw in poolKey[0].
        poolKey[1] = stringBuffer.toString();
        stringBuffer.append("_");
        stringBuffer.append(password);
        poolKey[0] = stringBuffer.toString();

        return poolKey;
    }

    public Properties getConnectionProperties(String user, String password)
    {
        Properties properties = new Properties();
        properties.put("user", user);
        properties.put("password", password);
        properties.put("prompt", "false");
        properties.put("naming", "sql");

        // The database name is optional and is left out entirely when no ASP is configured.
        if(JDBConnectionManager.getAS400DatabaseASP() != null)
        {
            properties.put("databasename",JDBConnectionManager.getAS400DatabaseASP());
        }
        if(JDBConnectionManager.isAS400ExtendedDynamicOn())
        {
            properties.put("extended dynamic","true");
        }
        else
        {
            properties.put("extended dynamic","false");
        }

        properties.put("package",JDBConnectionManager.getAS400PackageName());

        // With no global package library set, the data source's physical database serves as the
        // package library.
        if(JDBConnectionManager.getAS400PackageLibraryName() == null)
        {
            properties.put("package library",mDataSource.getPhysicalDatabase());
        }
        else
        {
            properties.put("package library",JDBConnectionManager.getAS400PackageLibraryName());
        }
        properties.put("data compression","true");
        // The driver key is present only when the native driver is enabled; otherwise it is
        // absent.
        if (JDBConnectionManager.isAS400NativeJDBCDriver())
        {
            properties.put("driver", "native");
        }
        if(mDataSource.isTranslateOn())
        {
            properties.put("translate binary","true");
        }
        else
        {
            properties.put("translate binary","false");
        }

        if (JDBConnectionManager.isJDBCTraceOn())
        {
            properties.put("trace", "true");
        }
        else
        {
            properties.put("trace", "false");
        }

        return properties;
    }

    public String getConnectString() throws JDBException
    {
        if (mConnectURL == null)
        {
            StringBuffer stringBuffer = new StringBuffer(25);
            stringBuffer.append("jdbc:as400://");
            stringBuffer.append(mDataSource.getServer());
            if (JDBConnectionManager.isUseTLS()) {
				stringBuffer.append(";secure=true");
			}
            mConnectURL = stringBuffer.toString();
        }
        return mConnectURL;
    }

    /**
     * The server is checked before the database, and each failure throws
     * INVALID_DATASOURCE_PARAMETERS naming the bad field.
     */
    private void checkValidity() throws JDBException
    {
        // Checking for server
        if (this.mDataSource.getServer() == null)
        {
            // Server can not be null or empty.
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "server");
        }
        else if(this.mDataSource.getServer().length() == 0)
        {
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "server");
        }

        // Checking for database name
        if (this.mDataSource.getPhysicalDatabase() == null)
        {
            // Database name can not be null or empty.
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "physical database");
        }
        else if (this.mDataSource.getPhysicalDatabase().length() == 0)
        {
            throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_PARAMETERS, "physical database");
        }
    }
}
