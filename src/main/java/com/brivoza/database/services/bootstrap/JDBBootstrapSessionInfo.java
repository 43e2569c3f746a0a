/*
 * Reads the user, password, environment and role of the [JDBj-BOOTSTRAP SESSION] section on the
 * first getInstance call and keeps them in one shared instance; later calls return that instance
 * without reading the configuration again.
 */
package com.brivoza.database.services.bootstrap;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;

/**
 * The login that background work signs on with, as [JDBj-BOOTSTRAP SESSION] of jdbj.ini gives it.
 */
public final class JDBBootstrapSessionInfo
{
	static final String BOOTSTRAP_SESSION_SECTION = "JDBj-BOOTSTRAP SESSION";

	private static JDBBootstrapSessionInfo sInstance;

	private final String mUser;
	private final String mPassword;
	private final String mEnvironment;
	private final String mRole;

	private JDBBootstrapSessionInfo() throws JDBException
	{
		JDBConfig config = JDBConfig.getInstance();
		mUser = config.getConfigValue(BOOTSTRAP_SESSION_SECTION, "user");
		mPassword = config.getConfigValue(BOOTSTRAP_SESSION_SECTION, "password");
		mEnvironment = config.getConfigValue(BOOTSTRAP_SESSION_SECTION, "environment");
		mRole = config.getConfigValue(BOOTSTRAP_SESSION_SECTION, "role");
	}

	/**
	 * Synchronized so that concurrent first calls build a single instance; when the constructor
	 * throws, sInstance stays null and the next call tries to read the section again.
	 */
	public static synchronized JDBBootstrapSessionInfo getInstance() throws JDBException
	{
		if (sInstance == null)
		{
			sInstance = new JDBBootstrapSessionInfo();
		}
		return sInstance;
	}

	public String getUser()
	{
		return mUser;
	}

	public String getPassword()
	{
		return mPassword;
	}

	public String getEnvironment()
	{
		return mEnvironment;
	}

	public String getRole()
	{
		return mRole;
	}
}
