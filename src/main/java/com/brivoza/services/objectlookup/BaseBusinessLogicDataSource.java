/*
 * Immutable holder of a business-logic server's name, host and port, all kept as strings; toString
 * gives "name (host:port)", e.g. "Logic (ent1:6017)".
 */
package com.brivoza.services.objectlookup;

import java.io.Serializable;

public class BaseBusinessLogicDataSource implements BusinessLogicDataSource, Serializable
{
	private final String mName;
	private final String mServerHost;
	private final String mServerPort;

	public BaseBusinessLogicDataSource(String name, String serverHost, String serverPort)
	{
		mName = name;
		mServerHost = serverHost;
		mServerPort = serverPort;
	}

	public String getName()
	{
		return mName;
	}

	public String getServerHost()
	{
		return mServerHost;
	}

	public String getServerPort()
	{
		return mServerPort;
	}

	public String toString()
	{
		return mName + " (" + mServerHost + ":" + mServerPort + ")";
	}
}
