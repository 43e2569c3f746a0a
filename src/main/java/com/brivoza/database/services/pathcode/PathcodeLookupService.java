package com.brivoza.database.services.pathcode;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.serviceobj.F00941;
import com.brivoza.system.security.Session;

/**
 * Finds the path code (the set of objects and specs) of a session's environment.
 */
public final class PathcodeLookupService
{
	private PathcodeLookupService()
	{
	}

	/**
	 * The path code of the session's environment, from the environment table (F00941). Without a
	 * database access, one of the session's is opened for the look-up.
	 */
	public static String getPathcode(Session session, JDBDatabaseAccess databaseAccess) throws JDBException
	{
		// With a null databaseAccess this method opens a logical connection and owns it; a
		// connection passed in stays the caller's.
		JDBDatabaseAccess access = databaseAccess != null ? databaseAccess : JDBSystem.getLogicalConnection(session, null);
		JDBFieldMap row;
		try
		{
			row = access.selectSingleRow(F00941.getInstance(), new JDBField[] {F00941.PATHCODE_FIELD},
				new JDBFieldComparison(F00941.ENVIRONMENT_FIELD, JDBComparisonOp.EQ, session.getEnvironment()), null);
		}
		finally
		{
			// Only a connection opened here is closed, and it is closed even when the select
			// throws.
			if (databaseAccess == null)
			{
				access.close();
			}
		}
		// No matching row and a null path code both report the environment as not found.
		if (row == null || row.getString(F00941.PATHCODE_FIELD) == null)
		{
			throw new JDBException(JDBErrorCode.ENVIRONMENT_NOT_FOUND, session.getEnvironment());
		}
		return row.getString(F00941.PATHCODE_FIELD).trim();
	}
}
