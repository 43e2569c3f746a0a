package com.brivoza.database.jdb;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.system.security.Session;

/**
 * Signs on and connects in one step.
 */
public final class JDB
{
	private JDB()
	{
	}

	/**
	 * Signs the user on and gives database access through the user's object configuration.
	 */
	public static JDBDatabaseAccess connect(UserLoginInfo loginInfo, SpecMap specMap) throws JDBException
	{
		// Signing on comes first, since the object lookup service is found through the session.
		Session session = JDBSignon.signon(loginInfo);
		// The session's object configuration decides which data source holds each table.
		return JDBSystem.connect(session, JDBSystem.findObjectLookupService(session), specMap);
	}
}
