package com.brivoza.system.security;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.jas.UserSession;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.kernel.UserEnv;

/**
 * The object configuration context of a web client user: the user, environment, role and token
 * of the user's web session. The database logins come from the security server, by the session's
 * token, the first time one is needed.
 */
public class UserOCMContextSession extends JDBSignonSession
{
	private final UserSession mUserSession;
	private JDBSignonSession mSignon;

	public UserOCMContextSession(UserSession userSession)
	{
		// Environment, token and role come from the web session's net manager, and the user name
		// from the web session itself.
		super(userSession.getNetManager().getEnvironment(), userSession.getNetManager().getToken(),
			userSession.getUserName(), userSession.getNetManager().getRole(), false, null);
		mUserSession = userSession;
	}

	public UserEnv getUserEnv()
	{
		return mUserSession.getUserEnv();
	}

	public synchronized DatabaseSignon getDatabaseSignon(DatabaseDataSource dataSource) throws JDBException
	{
		// The token sign-on is made once and then reused. The method is synchronized so concurrent
		// callers share a single sign-on instead of each making one.
		if (mSignon == null)
		{
			mSignon = (JDBSignonSession) JDBSignon.signon(getToken(), getEnvironment(), getRole());
		}
		return mSignon.getDatabaseSignon(dataSource);
	}

	/**
	 * Ends the token sign-on made for the database logins; the web session itself stays signed on.
	 */
	public synchronized void signoff()
	{
		if (mSignon != null)
		{
			mSignon.signoff();
			// Cleared so that the next getDatabaseSignon signs on again with the token.
			mSignon = null;
		}
	}
}
