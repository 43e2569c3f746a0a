/*
 * Holds an immutable host name and port pair, which toString prints as "host:port", for example
 * "srv:6017".
 */
package com.brivoza.database.services.packagelookup;

/**
 * An enterprise server, by host name and port.
 */
public class EnterpriseServer
{
	private final String mHostname;
	private final int mPort;

	public EnterpriseServer(String hostname, int port)
	{
		mHostname = hostname;
		mPort = port;
	}

	public String getHostname()
	{
		return mHostname;
	}

	public int getPort()
	{
		return mPort;
	}

	public String toString()
	{
		return mHostname + ":" + mPort;
	}
}
