package com.brivoza.database.jdb;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.database.services.bootstrap.JDBBootstrap;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.SimpleObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.Session;

import java.util.Properties;

/**
 * Database access for a signed-on session: each table is looked up through the object lookup
 * service, and reached with the database login the session holds for its data source.
 */
public final class JDBSystem
{
	/**
	 * There are only static methods, so no instance is made.
	 */
	private JDBSystem()
	{
	}

	public static JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService)
		throws JDBException
	{
		// Same as the three-argument connect with no spec map.
		return connect(session, objectLookupService, null);
	}

	/**
	 * @param specMap the specs of the tables: a column of a table whose spec has a prefix is named
	 *        by the prefix and the field alias, any other by the alias; null for none
	 */
	public static JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService,
		SpecMap specMap) throws JDBException
	{
		// Only a session made by signing on holds a database login per data source. Any other
		// session is rejected before the handle is built.
		if (!(session instanceof JDBSignonSession))
		{
			throw new JDBException(JDBErrorCode.SESSION_NOT_SIGNED_ON);
		}
		final JDBSignonSession signonSession = (JDBSignonSession) session;
		// The signon passed is null because getDatabaseSignon is overridden. Each data source's
		// login comes from the session when that source is reached.
		return new JDBCondensedAccessHandle(objectLookupService, null, specMap)
		{
			protected DatabaseSignon getDatabaseSignon(DatabaseDataSource dataSource) throws JDBException
			{
				return signonSession.getDatabaseSignon(dataSource);
			}
		};
	}

	/**
	 * Database access to the tables of the bootstrap data source (the object configuration and
	 * data source master tables), whose place the object configuration cannot tell.
	 */
	public static JDBDatabaseAccess getPhysicalConnection(Session session) throws JDBException
	{
		// The object configuration tables are read from the bootstrap data source, since the
		// object configuration cannot locate its own tables.
		return connect(session, new SimpleObjectLookupService(JDBBootstrap.getPhysicalOCMDatabaseDataSource()));
	}

	/**
	 * Database access with the object lookup service given, or when it is null, the one of the
	 * session's object configuration.
	 */
	public static JDBDatabaseAccess getLogicalConnection(Session session, ObjectLookupService objectLookupService)
		throws JDBException
	{
		// When the service is null, the loader is run again on every call.
		return connect(session, objectLookupService != null ? objectLookupService : findObjectLookupService(session));
	}

	/**
	 * Database access for the spec tables, found as getLogicalConnection finds tables.
	 */
	public static JDBDatabaseAccess getSpecConnection(Session session, ObjectLookupService objectLookupService)
		throws JDBException
	{
		return getLogicalConnection(session, objectLookupService);
	}

	/**
	 * The object lookup service of the session's object configuration.
	 */
	static ObjectLookupService findObjectLookupService(Session session) throws JDBException
	{
		// The loader finds the session under the key "session".
		Properties props = new Properties();
		props.put("session", session);
		try
		{
			return ObjectLookupServiceLoader.findService(props);
		}
		catch (ServiceException e)
		{
			// Callers see only JDBException. The service failure is kept as its cause.
			throw new JDBException(JDBErrorCode.OBJECT_LOOKUP_SERVICE_CREATE_FAILED, e);
		}
	}
}
