package com.brivoza.database.services.packagelookup;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.serviceobj.F9651;
import com.brivoza.database.services.serviceobj.F96511;
import com.brivoza.system.security.Session;

/**
 * Decides how the package of a session's specs is found.
 */
public final class PackageLookupMethod
{
	private PackageLookupMethod()
	{
	}

	/**
	 * Whether the package is discovered from the enterprise server's records (PackageLookupService):
	 * when the session's database access reaches the server and package tables it reads. Without a
	 * database access, one of the session's is opened for the check.
	 */
	public static boolean useDiscovery(Session session, JDBDatabaseAccess databaseAccess) throws JDBException
	{
		// A connection opened here is closed in the finally block. A caller's access is left open.
		JDBDatabaseAccess access = databaseAccess != null ? databaseAccess : JDBSystem.getLogicalConnection(session, null);
		try
		{
			// Both tables are required. When F9651 is missing, F96511 is not checked.
			return access.doesTableExist(F9651.getInstance()) && access.doesTableExist(F96511.getInstance());
		}
		finally
		{
			if (databaseAccess == null)
			{
				access.close();
			}
		}
	}
}
