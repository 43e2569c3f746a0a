/*
 * Holds one signed-on user's identity (user, environment, role, token and login context) and hands
 * out a database login for each data source. The logins are set after construction through
 * setSecurityEntryMap or setStandAloneSignOn. The final standalone flag then decides which of the
 * two getDatabaseSignon reads. signoff hands the session to JDBSignon.signoff and only logs a
 * failure, so callers never get an exception from it.
 */
package com.brivoza.database.impl.signon;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

import java.util.Hashtable;

/**
 * The session of a user signed on through JDBSignon. It holds the database logins the security
 * server gave for the user, by data source (the entry under "" serves every other data source),
 * or, in standalone mode, the one login used for every data source.
 */
public class JDBSignonSession implements Session
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBSignonSession.class);

	private final String mEnvironment;
	private final SecurityToken mToken;
	private final String mUser;
	private final String mRole;
	private final boolean mStandAlone;
	private final SecurityServerLoginContext mLoginContext;
	/**
	 * Maps data source names to SecurityEntry objects. It is never null, because the setter turns
	 * a null map into an empty one.
	 */
	private Hashtable mSecurityEntryMap = new Hashtable();
	private UserEnv mUserEnv;
	/**
	 * Read only when mStandAlone is true. In that mode the entry map plays no part.
	 */
	private DatabaseSignon mStandAloneSignOn;

	public JDBSignonSession(String environment, SecurityToken token, String user, String role, boolean standAlone,
		SecurityServerLoginContext loginContext)
	{
		mEnvironment = environment;
		mToken = token;
		mUser = user;
		mRole = role;
		mStandAlone = standAlone;
		mLoginContext = loginContext;
	}

	public String getUser()
	{
		return mUser;
	}

	public String getEnvironment()
	{
		return mEnvironment;
	}

	public String getRole()
	{
		return mRole;
	}

	public SecurityToken getToken()
	{
		return mToken;
	}

	public UserEnv getUserEnv()
	{
		return mUserEnv;
	}

	public void setUserEnv(UserEnv userEnv)
	{
		mUserEnv = userEnv;
	}

	public void setSecurityEntryMap(Hashtable securityEntryMap)
	{
		// Swapping null for an empty map keeps getDatabaseSignon from failing with a
		// NullPointerException. A missing login then shows up as SIGNON_INFO_NOT_FOUND instead.
		mSecurityEntryMap = securityEntryMap == null ? new Hashtable() : securityEntryMap;
	}

	public void setStandAloneSignOn(DatabaseSignon standAloneSignOn)
	{
		mStandAloneSignOn = standAloneSignOn;
	}

	public SecurityServerLoginContext getLoginContext()
	{
		return mLoginContext;
	}

	/**
	 * The database login for the data source.
	 *
	 * @throws JDBException SIGNON_INFO_NOT_FOUND when the session has none for it
	 */
	public DatabaseSignon getDatabaseSignon(DatabaseDataSource dataSource) throws JDBException
	{
		// In standalone mode the data source name is used only in the error message.
		if (mStandAlone)
		{
			if (mStandAloneSignOn == null)
			{
				throw new JDBException(JDBErrorCode.SIGNON_INFO_NOT_FOUND, dataSource.getName());
			}
			return mStandAloneSignOn;
		}
		// The name is trimmed before the lookup, so a data source name with trailing spaces still
		// finds the entry stored under the bare name.
		SecurityEntry entry = (SecurityEntry) mSecurityEntryMap.get(dataSource.getName().trim());
		if (entry == null)
		{
			// The shared entry is tried only when the exact name has no entry, so a named entry
			// always wins over it.
			entry = (SecurityEntry) mSecurityEntryMap.get("");
		}
		if (entry == null)
		{
			throw new JDBException(JDBErrorCode.SIGNON_INFO_NOT_FOUND, dataSource.getName());
		}
		// A new DatabaseSignon is built on every call from the entry's user and password.
		return new DatabaseSignon(entry.getSecurityUser(), entry.getSecurityPassword());
	}

	public void signoff()
	{
		try
		{
			JDBSignon.signoff(this);
		}
		catch (JDBException e)
		{
			// The failure is logged and swallowed, so signoff returns normally even when signing
			// off did not succeed.
			sE1Logger.warn(23, "Sign off of user " + mUser + " failed", null, null, e);
		}
	}

	public String toString()
	{
		return mUser + "/" + mEnvironment + "/" + mRole;
	}
}
