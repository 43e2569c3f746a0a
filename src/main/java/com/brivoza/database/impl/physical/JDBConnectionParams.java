package com.brivoza.database.impl.physical;

import com.brivoza.database.base.JDBException;

import java.util.Properties;

/**
 * What one kind of database needs to connect to a data source: the JDBC URL, the connection
 * properties, and the key of the pool the connections go to.
 */
public interface JDBConnectionParams
{
	/**
	 * The pool key; element 0 identifies the pool, a second element (if any) names the pool
	 * without the password, for display.
	 */
	String[] getConnectionPoolKey(String user, String password) throws JDBException;

	/**
	 * The properties the driver gets when a connection is opened for this user and password.
	 */
	Properties getConnectionProperties(String user, String password);

	/**
	 * Takes no user, so one URL serves every user of the data source.
	 */
	String getConnectString() throws JDBException;
}
