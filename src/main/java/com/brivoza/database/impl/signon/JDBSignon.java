/*
 * Turns a login, given either as a user name and password or as a security token, into a Session
 * by asking a shared security server and wrapping its response. A static initializer fetches the
 * security server and the StandAlone flag once per class load. It records the first failure
 * instead of throwing, so the password and extended signons report that failure later through
 * checkStaticBlockException. Each signon path builds a UserHistInfo from the environment, role and
 * local host name, makes one security server call, rejects a null response and then builds a
 * JDBSignonSession. The token and password paths share createJDBSession for that last step.
 * signoff hands the session's login context back to the same server.
 */
package com.brivoza.database.impl.signon;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.jas.Errors;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;
import com.brivoza.system.security.proxy.UserHistInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
public class JDBSignon

{

	private static E1Logger sE1Logger = JdeLog.getE1Logger( JDBSignon.class );

	/**
	 * Set by the static initializer; it stays null if getInstance threw or returned null, and in
	 * that case sStaticBlockException is set.
	 */
	private static SecurityServer sSecurityServer = null;

	/**
	 * Read from the OWWEB section, key StandAlone, defaulting to false. It also stays false when
	 * the security server lookup fails, because the config read is then skipped.
	 */
	private static boolean sIsStandAlone       = false;

	/**
	 * Holds only the first failure from class initialization; nothing in this class clears it.
	 */
	private static JDBException sStaticBlockException = null;

	static
	{

		try
		{
			try
			{
				sSecurityServer = SecurityServerInstance.getInstance();

				if ( null == sSecurityServer )
				{
					throw new JDBException( JDBErrorCode.SECURITY_ERROR );
				}
			}
			catch ( SecurityServerException se )
			{
				throw new JDBException( JDBErrorCode.SECURITY_ERROR, se );
			}

			// Only reached when a security server was found, so a config failure leaves
			// sSecurityServer set while still recording an exception.
			JDBConfig config = JDBConfig.getInstance();

			sIsStandAlone = config.getBooleanConfigValue( "OWWEB", "StandAlone", false );
		}
		catch ( JDBException e )
		{
			// Recording instead of rethrowing lets the class load, so the failure can be reported
			// as a checked exception at signon time.
			recordStaticBlockException( e );
		}
	}

	private JDBSignon()
	{
	}

	private static void recordStaticBlockException( JDBException e )
	{
		// Later calls are ignored, so the earliest cause is the one reported.
		if ( sStaticBlockException == null )
		{
			sStaticBlockException = e;
		}
	}

	static void checkStaticBlockException()
	throws JDBException
	{
		if ( sStaticBlockException != null )
		{
			// Wrapped as SIGNON_INFO_NOT_FOUND with the original failure as cause, and thrown
			// again on every call because the field is never reset.
			throw new JDBException( JDBErrorCode.SIGNON_INFO_NOT_FOUND, sStaticBlockException );
		}
	}

	public static Session signon( UserLoginInfo loginInfo )
	throws JDBException
	{
		Session session = null;
		// usingToken picks the overload. For example, a token login goes to signon(token,
		// environment, role) and then to the four-argument token overload with a null UserEnv, and
		// its password fields are never read.
		if ( loginInfo.usingToken() )
		{
			session = signon( loginInfo.getToken(), loginInfo.getEnvironment(), loginInfo.getRole() );
		}
		else
		{
			session = signon( loginInfo.getUser(), loginInfo.getPassword(),  loginInfo.getEnvironment(), loginInfo.getRole() );
		}
		return session;
	}

	/**
	* Signon with a security token to OneWorld.
	*
	* @param token    the security token for this signon
	* @param environment OneWorld environment to signon to
	* @param role The resulting signon will be associated with <code>role</code>
	* @return a <code>Session</code> object that can be used for further database access
	* @exception JDBException an error occurred authenticating this connection
	* @see com.brivoza.database.impl.config.JDBConfig
	* @see JDBException
	*/
	public static Session signon( SecurityToken token, String environment, String role )
	throws JDBException
	{
		// A null UserEnv means the resulting session gets none set.
		UserEnv userEnv = null;
		return signon( token, environment, role, userEnv );
	}
	public static Session signon( SecurityToken token, String environment, String role, UserEnv userEnv )
	throws JDBException
	{
		SecurityServerResponse response = null;
		Session session = null;

		// The log text is only built when debug is on; userEnv may be null, so a single space is
		// logged in place of the name.
		if ( sE1Logger.isDebug() )
		{
			StringBuffer sb = new StringBuffer( 100 );
			sb.append( "Validating Token -- Signing on user " );
			sb.append( userEnv != null ? userEnv.getUserName() : " " );
			sb.append( " environment " );
			sb.append( environment );
			sb.append( " role " );
			sb.append( role );
			sb.append( "." );

			sE1Logger.debug( 23, sb.toString(), null, null, null );
		}

		try
		{
			// The user name is left empty because only a token is given; getLocalHost can throw
			// UnknownHostException, which is mapped to SECURITY_ERROR below.
			UserHistInfo userHistInfo = new UserHistInfo( "", environment, role, InetAddress.getLocalHost().getHostName() );

			// A non-null response is not yet proof of a valid login; createJDBSession rejects
			// responses whose login is invalid.
			response = sSecurityServer.validateToken( token, userHistInfo );

			if ( null == response )
			{
				throw new JDBException( JDBErrorCode.SECURITY_ERROR );
			}

			session = createJDBSession( environment, role, userEnv, response );
		}
		catch ( SecurityServerException se )
		{
			throw new JDBException( JDBErrorCode.SECURITY_ERROR, se );
		}
		catch ( UnknownHostException uhe )
		{
			throw new JDBException( JDBErrorCode.SECURITY_ERROR, uhe );
		}

		return session;
	}

	/**
	* Signon with a username and password to OneWorld.
	*
	* @param username OneWorld username to signon with
	* @param password OneWorld password for specified <code>username</code>
	* @param environment OneWorld environment to signon to
	* @param role The resulting signon will be associated with <code>role</code>
	* @return a <code>Session</code> object that can be used for further database access
	* @exception JDBException - or derivatives of JDBException
	* @see com.brivoza.database.impl.config.JDBConfig
	* @see JDBException
	*/
	public static Session signon( String username, String password, String environment, String role )
	throws JDBException
	{
		// Fails fast with SIGNON_INFO_NOT_FOUND if class initialization could not reach the
		// security server or the config.
		checkStaticBlockException();

		if ( sE1Logger.isDebug() )
		{
			StringBuffer sb = new StringBuffer( 100 );
			sb.append( "Signing on user " );
			sb.append( username );
			sb.append( " to OneWorld environment " );
			sb.append( environment );
			sb.append( " with role " );
			sb.append( role );
			sb.append( "." );

			sE1Logger.debug( 23, sb.toString(), null, null, null );
		}

		int errorMessageId = -1;
		int status = -1;
		int passwordExpired = 1;
		int passwordAboutExpired = 1;
		SecurityServerResponse response = null;

		// Standalone mode signs on through the security server too; the session then uses the token.
		try
		{
			UserHistInfo userHistInfo = new UserHistInfo( username, environment, role, InetAddress.getLocalHost().getHostName() );

			response = sSecurityServer.login( username, password, userHistInfo );

			if ( null == response )
			{
				throw new JDBException( JDBErrorCode.SECURITY_ERROR );
			}

		}
		catch ( SecurityServerException se )
		{
			throw new JDBException( JDBErrorCode.SECURITY_ERROR, se );
		}
		catch ( UnknownHostException uhe )
		{
			throw new JDBException( JDBErrorCode.SECURITY_ERROR, uhe );
		}
		// No UserEnv is attached on this path; the validity and standalone handling happen in
		// createJDBSession.
		return createJDBSession( environment, role, null, response );
	}

	public static Session createJDBSession( String environment, String role, UserEnv userEnv, SecurityServerResponse response )
	throws JDBException
	{
		// Defaults isPwdSecurity to false.
		return createJDBSession( environment, role, userEnv, response, false );
	}
	/**
	 * isPwdSecurity only changes what is logged, not which session is built or returned.
	 */
	public static Session createJDBSession( String environment, String role, UserEnv userEnv, SecurityServerResponse response, boolean isPwdSecurity )
	throws JDBException
	{
		JDBSignonSession session = null;
		int errorMessageId = -1;
		int status = -1;
		// A null response is logged at severe level before being rejected.
		if ( response == null )
		{
			StringBuffer errMesgBuff = new StringBuffer( 120 );

			errMesgBuff.append( "SecurityServerResponse object parameter is NULL " );

			sE1Logger.severe( 23, errMesgBuff.toString(), null, null, null );

			throw new JDBException( JDBErrorCode.SECURITY_ERROR );
		}
		boolean loginValid = response.isLoginValid();
		status = response.getStatus();
		errorMessageId = response.getErrorMessageID();
		// An invalid login is logged at severe level with its status, message id and the text
		// Errors.get gives for that id. It is then rejected with a plain SECURITY_ERROR that
		// carries neither number.
		if ( loginValid == false )
		{
			StringBuffer errMesgBuff = new StringBuffer( 120 );

			errMesgBuff.append( "Sign on: valid = " );
			errMesgBuff.append( loginValid );
			if ( isPwdSecurity )
			{
				errMesgBuff.append( "\n Sign on: password about expired = " );
				errMesgBuff.append( response.isPasswordExpired() );
			}
			errMesgBuff.append( "\n Sign on: status = " );
			errMesgBuff.append( status );
			errMesgBuff.append( "\n Sign on: error message ID = " );
			errMesgBuff.append( errorMessageId );

			errMesgBuff.append( " (" + Errors.get( errorMessageId ) + ")" );

			sE1Logger.severe( 23, errMesgBuff.toString(), null, null, null );

			throw new JDBException( JDBErrorCode.SECURITY_ERROR );

		}
		if ( sE1Logger.isDebug() )
		{
			StringBuffer errMesgBuff = new StringBuffer( 150 );

			errMesgBuff.append( "Sign on: valid = " );
			errMesgBuff.append( loginValid );
			errMesgBuff.append( "\n Sign on: status = " );
			errMesgBuff.append( status );
			errMesgBuff.append( "\n Sign on: error message ID = " );
			errMesgBuff.append( errorMessageId );

			errMesgBuff.append( "\n Sign on: user id = " );
			errMesgBuff.append( response.getE1UserID() );
			if ( isPwdSecurity )
			{
				errMesgBuff.append( "\n Sign on with PWD Security" );
			}

			sE1Logger.debug( 23, errMesgBuff.toString(), null, null, null );
		}
		// The session takes the token, user id and login context from the response, plus the
		// class-wide standalone flag.
		session = new JDBSignonSession( environment, response.getToken(),
		                                response.getE1UserID(), role, sIsStandAlone, response.getLoginContext() );
		// loginValid is already true here, so this branch runs whenever the flag is off. Only
		// non-standalone sessions receive the security entry map and the caller's UserEnv.
		if ( !sIsStandAlone && loginValid )
		{
			session.setSecurityEntryMap( response.getSecurityEntryMap() );
			if ( userEnv != null )
			{
				session.setUserEnv( userEnv );
			}
			return session;
		}

		// Standalone mode builds database credentials from the response token.
		if ( sIsStandAlone )
		{
			// The standalone session gets neither the security entry map nor the UserEnv passed
			// in.
			session.setStandAloneSignOn( new DatabaseSignon( response.getToken() ) );

			if ( sE1Logger.isDebug() )
			{
				if ( isPwdSecurity == false )
				{
					sE1Logger.debug( 23, "This is a StandAlone JDBj, OW Security Token will be used for database access", null, null, null );
				}
				else
				{
					StringBuffer errMesgBuff = new StringBuffer( 286 );
					errMesgBuff.append( "This is a StandAlone JDBj, OW signon user id and pwd are used as db user id and pwd" );
					errMesgBuff.append( " | User: " );
					errMesgBuff.append( response.getE1UserID() );
					errMesgBuff.append( ", Environment " );
					errMesgBuff.append( environment );
					errMesgBuff.append( ", Role " );
					errMesgBuff.append( role );
					sE1Logger.debug( 23, errMesgBuff.toString(), null, null, null );
				}
			}
			return session;
		}

		throw new JDBException( JDBErrorCode.SECURITY_ERROR2, new Integer( status ), new Integer( errorMessageId ) );
	}

	/**
	* Closes the specified <code>session</code>.
	*
	* @param session <code>Session</code> to close
	* @exception JDBException - or derivatives of JDBException
	* @see com.brivoza.database.impl.config.JDBConfig
	* @see JDBException
	*/
	public static void signoff( Session session )
	throws JDBException
	{
		try
		{
			// A Session of any other class fails this cast. The outer catch turns that, and any
			// other exception including the SECURITY_ERROR thrown below, into ERROR_CODE_NOT_VALID
			// with the original as cause.
			JDBSignonSession sessionImpl = ( JDBSignonSession ) session;

			try
			{
				// Logoff is keyed by the login context stored on the session at signon.
				sSecurityServer.logoff( sessionImpl.getLoginContext() );

				if ( sE1Logger.isDebug() == true )
				{
					sE1Logger.debug( 23, "Client has successfully signed off from Security Server", null, null, null );
				}
			}
			catch ( SecurityServerException se )
			{
				throw new JDBException( JDBErrorCode.SECURITY_ERROR, se );
			}
		}
		catch ( Exception e )
		{
			throw new JDBException( JDBErrorCode.ERROR_CODE_NOT_VALID, e );
		}
	}

	/**
	* Signon with a security token to OneWorld using a SSO(Universal) token.
	*
	* @param token    the security token for this signon
	* @param environment OneWorld environment to signon to
	* @param role The resulting signon will be associated with <code>role</code>
	* @param additionalEntAppTokens  Optional Vector retriveAppEntTokens
	* @return a <code>Session</code> object that can be used for further database access
	* @exception JDBException an error occurred authenticating this connection
	* @see com.brivoza.database.impl.config.JDBConfig
	* @see JDBException
	*/
	public static Session validateSignOnToken( SecurityToken token,
	                                           String environment, String role, Vector additionalEntAppTokens )
	throws JDBException
	{
		SecurityServerResponse response = null;
		Session session = null;

		int errorMessageId = -1;
		int status = -1;

		// Without extra application tokens this behaves exactly like the token signon with no
		// UserEnv.
		if ( null == additionalEntAppTokens )
		{
			try
			{
				session = signon( token, environment, role, null );

				return session;
			}
			catch ( JDBException se )
			{
				throw se;
			}
		}
		else
		{
			try
			{
				UserHistInfo userHistInfo = new UserHistInfo( "", environment, role, InetAddress.getLocalHost().getHostName() );

				// The extra tokens go to the server together with the main token, and the result
				// passes through the same createJDBSession checks as the other paths.
				response = sSecurityServer.validateSignOnToken( token, additionalEntAppTokens, userHistInfo );

				if ( null == response )
				{
					throw new JDBException( JDBErrorCode.SECURITY_ERROR );
				}

				session = createJDBSession( environment, role, null, response );
			}
			catch ( SecurityServerException se )
			{
				throw new JDBException( JDBErrorCode.SECURITY_ERROR, se );
			}
			catch ( UnknownHostException uhe )
			{
				throw new JDBException( JDBErrorCode.SECURITY_ERROR, uhe );
			}
		}

		return session;
	}

	public static Session extendedSignon( String username, String password, String environment, String role )
	throws JDBException
	{
		// Like the password signon, this fails with SIGNON_INFO_NOT_FOUND when class
		// initialization recorded a failure.
		checkStaticBlockException();

		sE1Logger.debug( 23, "Client logging in for extended token", null, null );
		sE1Logger.debug( 23, "using username " + username, null, null );

		SecurityServerResponse response = null;

		try
		{
			UserHistInfo userHistInfo = new UserHistInfo( username, environment, role, InetAddress.getLocalHost().getHostName() );

			// InteropLogin is called in place of login; on this path, failures are logged as
			// warnings before being wrapped as SECURITY_ERROR.
			response = sSecurityServer.InteropLogin( username, password, userHistInfo );
			if ( null == response )
			{
				sE1Logger.warn( 23, "Response from InteropLogin is null", null, null );
				throw new JDBException( JDBErrorCode.SECURITY_ERROR );
			}
		}
		catch ( SecurityServerException se )
		{
			sE1Logger.warn( 23, "InteropLogin threw Exception ", null, se );
			throw new JDBException( JDBErrorCode.SECURITY_ERROR, se );
		}
		catch ( UnknownHostException uhe )
		{
			sE1Logger.warn( 23, "InteropLogin threw Exception ", null, uhe );
			throw new JDBException( JDBErrorCode.SECURITY_ERROR, uhe );
		}
		// A null response was rejected above already, in standalone mode too.
		if ( null == response )
		{
			throw new JDBException( JDBErrorCode.SECURITY_ERROR );
		}
		sE1Logger.debug( 23, "InteropLogin returned response", null, null );
		sE1Logger.debug( 23, "login valid " + response.isLoginValid(), null, null );
		sE1Logger.debug( 23, "passwordAboutExpired " + response.isPasswordAboutExpired(), null, null );
		sE1Logger.debug( 23, "passwordExpired " + response.isPasswordExpired(), null, null );
		sE1Logger.debug( 23, "status " + response.getStatus(), null, null );

		// The error id is logged along with its message text, even when the login turns out to be
		// valid.
		int errorId = response.getErrorMessageID();
		sE1Logger.debug( 23, "errorMessageId " + errorId, null, null );
		sE1Logger.debug( 23, "errorMessage " + Errors.get( errorId ), null, null );

		// Unlike createJDBSession, the session here is built before validity is checked, and it
		// carries the caller's username rather than the user id from the response.
		JDBSignonSession session = new JDBSignonSession( environment, response.getToken(),
		                                                 username, role, sIsStandAlone, response.getLoginContext() );

		if ( response.isLoginValid() )
		{
			if ( !sIsStandAlone )
			{
				session.setSecurityEntryMap( response.getSecurityEntryMap() );
				sE1Logger.debug( 23, "Added securityEntryMap to session", null, null );
			}
			else
			{
				// Standalone sessions on this path get database credentials from the given
				// username and password, not from the response token.
				session.setStandAloneSignOn( new DatabaseSignon( username, password ) );
				sE1Logger.debug( 23, "Added standAloneSignOn to session", null, null );
			}
			return session;
		}
		else
		{
			sE1Logger.warn( 23, "InteropLogin returned invalid login, error code=" + errorId + " (" + Errors.get( errorId ) + ")", null, null );
			// Unlike createJDBSession, an invalid login here throws SECURITY_ERROR2, carrying the
			// status and error message id.
			throw new JDBException( JDBErrorCode.SECURITY_ERROR2, new Integer( response.getStatus() ),
			                        new Integer( response.getErrorMessageID() ) );
		}
	}
}
