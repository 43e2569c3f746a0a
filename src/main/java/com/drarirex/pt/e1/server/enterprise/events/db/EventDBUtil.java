package com.drarirex.pt.e1.server.enterprise.events.db;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.impl.signon.JDBSignonSession;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.bootstrap.JDBBootstrapSessionInfo;
import com.drarirex.pt.e1.common.events.EventProcessingException;

/**
 * The database access of the events server: it works as the bootstrap user of jdbj.ini
 * ([JDBj-BOOTSTRAP SESSION]).
 */
public final class EventDBUtil {

	private static JDBSignonSession sSecuritySession = null;

	private EventDBUtil() {
	}

	/**
	 * The session of the bootstrap user, signed on with the security server at the first call
	 * and kept for the later ones.
	 */
	public static synchronized JDBSignonSession getSecuritySession() throws EventProcessingException {
		// The method lock makes concurrent first calls sign on only once, and later calls return
		// the same session.
		if( sSecuritySession == null ) {
			try {
				JDBBootstrapSessionInfo sessionInfo = JDBBootstrapSessionInfo.getInstance();
				sSecuritySession = ( JDBSignonSession ) JDBSignon.signon( sessionInfo.getUser(), sessionInfo.getPassword(),
						sessionInfo.getEnvironment(), sessionInfo.getRole() );
			}
			catch( JDBException e ) {
				// A failed sign-on leaves the field null, so the next call tries again.
				throw new EventProcessingException( "Sign on of the bootstrap user failed", e );
			}
		}
		return sSecuritySession;
	}

	/**
	 * Database access to the bootstrap data source through the bootstrap user's session.
	 */
	public static JDBDatabaseAccess getDefaultDBAccess() throws EventProcessingException {
		try {
			// A sign-on failure passes through unchanged as EventProcessingException. Only a
			// JDBException from opening the connection is wrapped here.
			return JDBSystem.getPhysicalConnection( getSecuritySession() );
		}
		catch( JDBException e ) {
			throw new EventProcessingException( "No database access for the bootstrap user", e );
		}
	}
}
