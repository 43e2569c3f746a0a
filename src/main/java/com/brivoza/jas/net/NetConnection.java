package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.util.Statics;
import com.brivoza.jas.JASProperty;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.proxy.UserHistInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

/**
 * NetConnection defines a user session on the JAS server.
 */
public class NetConnection implements NetConstants {
	
	/** The E1 logger. */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(NetConnection.class);

	/** The Constant EVENT_LOGOUT. */
	public static final String EVENT_LOGOUT = "EVENT_LOGOUT";

	/** The Constant DEFAULT. */
	public static final int DEFAULT = -3;

	/** The Constant SYNC. */
	public static final int SYNC = -1;

	/** The Constant ASYNC. */
	public static final int ASYNC = -2;

	/**
	 * Security status codes, numbered 0 to 9 in the order listed. Zero means the credentials were
	 * accepted.
	 */
	public static final int eSecValid = 0;
	public static final int eSecUnknownUser = 1;
	public static final int eSecInvalidPassword = 2;
	public static final int eSecAlterFailed = 3;
	public static final int eSecInvalidVersion = 4;
	public static final int eSecUserDisabled = 5;
	public static final int eSecPwdUsed = 6;
	public static final int eSecIncompatibleSecMode = 7;	
	public static final int eSecPasswordExpired = 8;
	public static final int eSecPasswordAboutExpired = 9;

	/** The session id variable key. */
	public static String SESSION_ID = "SESSIONID";
	
	/** The sync. */
	private boolean sync = false; // only call synchronously

	/** The session id. */
	private long sessionID = -1;

	/** The servlet proxy. */
	private JASServiceDispatcher iServletProxy;

	/** The user names and password. */
	private String username, longusername, password;

	/** The environment and role. */
	private String environment, role;

	/** The token. */
	private SecurityToken token = null;
	
	/** The vars. */
	private Hashtable vars = new Hashtable();

	/** The preference. */
	private UserPreference preference = null;
	
	/** The action listeners. */
	private Vector actionListeners = new Vector();
	
	/** The login result. */
	private LoginResponse loginResult;
	
	/** The cached connections. */
	private static Hashtable cachedConnections = null;
	
	/** The cache connection flag. */
	private static boolean cacheConnectionFlag = false;
	
	/** The connection reference. */
	private int connectionReference;

	static {
		cacheConnectionFlag = JASProperty.getProperty("WEB DEVELOPMENT", 
						"ReuseNetConnection", false);
		// The cache map exists only when ReuseNetConnection is set. The flag is read once, when
		// the class loads, so changing the property later has no effect on a running server. Every
		// cache access below is guarded by the same flag.
		if (cacheConnectionFlag)
			cachedConnections = new Hashtable();
	}

	/**
	 * Instantiates a new net connection.
	 *
	 * @param proxy the proxy
	 */
	public NetConnection(JASServiceDispatcher proxy) {
		iServletProxy = proxy;
	}

	/**
	 * Put var.
	 *
	 * @param name the name
	 * @param value the value
	 */
	public void putVar(Object name, Object value) {
		// A null name is ignored. A null value removes the entry, because a Hashtable cannot hold
		// null.
		if (name == null)
			return;
		if (value == null)
			vars.remove(name);
		else
			vars.put(name, value);
	}

	/**
	 * Gets the var.
	 *
	 * @param name the name
	 * @return the var
	 */
	public Object getVar(Object name) {
		// A null name returns null instead of throwing from the Hashtable lookup.
		if (name == null)
			return null;
		return vars.get(name);
	}

	/**
	 * Adds the listener.
	 *
	 * @param al the al
	 */
	public void addListener(ActionListener al) {
		// The same listener is never added twice, so it is notified once per event.
		if (!actionListeners.contains(al))
			actionListeners.addElement(al);
	}

	/**
	 * Removes the listener.
	 *
	 * @param al the al
	 */
	public void removeListener(ActionListener al) {
		actionListeners.removeElement(al);
	}

	/**
	 * Gets the session id.
	 *
	 * @return the session id
	 */
	public long getSessionID() {
		return sessionID;
	}

	/**
	 * Gets the username.
	 *
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	
	/**
	 * Gets the long username.
	 *
	 * @return the long username
	 */
	public String getLongUsername() {
		return longusername;
	}
	

	/**
	 * Gets the environment.
	 *
	 * @return the environment
	 */
	public String getEnvironment() {
		return environment;
	}

	/**
	 * Gets the role.
	 *
	 * @return the role
	 */
	public String getRole() {
		return role;
	}

	/**
	 * Gets the password.
	 *
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Gets the token.
	 *
	 * @return the token
	 */
	public SecurityToken getToken() {
		return token; 
	}

	/**
	 * Gets the servlet proxy.
	 *
	 * @return the servlet proxy
	 */
	public JASServiceDispatcher getJASServiceDispatcher() {
		return iServletProxy;
	}
	
	/**
	 * Increment Connection Reference.
	 */
	private void incrementConnectionReference() {
		connectionReference++;
	}
	
	/**
	 * Get connection key
	 * 
	 * @param username
	 * @param password
	 * @param role
	 * @param environment
	 * @return the SHA-1 digest of the key as a string
	 */
	private static String getConnectionKey(String username, String password, String role, String environment ) throws JASServiceException {
		// The key is password + '_' + USER_ROLE_ENVIRONMENT, and only the part after the password
		// is upper-cased. For example, user "jde", role "*ALL" and environment "dv" give
		// "<password>_JDE_*ALL_DV", which is then digested with SHA-1.
		String key = username+'_'+role+'_'+environment;
		key = password + '_' + key.toUpperCase();
		byte[] buff = key.getBytes();
		byte[] pwds = null;
		try{
			MessageDigest sha = MessageDigest.getInstance("SHA-1"); 
			sha.update(buff);
			pwds = sha.digest();
			
			// The digest bytes are turned into a String with the platform default charset. That
			// string is used only as a map key, never shown to anyone.
			return new String(pwds);
		} catch ( Exception x )
		{
			throw new JASServiceException(x.toString());
		}
	}

	/**
	 * Gets the release level.
	 *
	 * @return the release level
	 * @throws JASServiceException the JAS service exception
	 */
	public Object getReleaseLevel() throws JASServiceException {
		return callJAS("com.brivoza.jas.JDESignon", "getReleaseLevel",
				new Object[] {});
	}

	/**
	 * Gets the aLL roles.
	 *
	 * @param language the language
	 * @param desc the desc
	 * @param titles the titles
	 * @return the aLL roles
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse getALLRoles(String language, boolean desc,
			boolean titles) throws JASServiceException {

		Hashtable h = new Hashtable();
		h.put("SESSIONID", String.valueOf(sessionID));
		// language and the other strings that are trimmed here must not be null.
		h.put("LANGUAGE", language.trim().toUpperCase());
		h.put("DESC", desc ? "true" : "false");
		Object o = callJAS("com.brivoza.jas.JDESignon", "getAllRoles",
				new Object[] { null, h });

		return getLoginResultError(o);
	}

	/**
	 * Gets the roles for user.
	 *
	 * @param user the user
	 * @param env the env
	 * @param language the language
	 * @param desc the desc
	 * @param inAll the in all
	 * @param useEnviron the use environment flag
	 * @param titles the titles
	 * @return the roles for user
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse getRolesForUser(String user, String env,
			String language, boolean desc, boolean inAll, boolean useEnviron,
			boolean titles) throws JASServiceException {

		return getRolesForUser(user, env, language, null, desc, inAll, useEnviron, titles);
	}

	/**
	 * Gets the roles for user.
	 *
	 * @param user the user
	 * @param env the env
	 * @param language the language
	 * @param desc the desc
	 * @param useEnviron the use environment flag
	 * @param titles the titles
	 * @return the roles for user
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse getRolesForUser(String user, String env,
			String language, boolean desc, boolean useEnviron, boolean titles)
			throws JASServiceException {

		return getRolesForUser(user, env, language, null, desc, true, useEnviron, titles);
	}

	/**
	 * Gets the roles for user.
	 *
	 * @param user the user
	 * @param env the env
	 * @param language the language
	 * @param date the date
	 * @param desc the desc
	 * @param inAll the in all
	 * @param useEnviron the use environment flag
	 * @param titles the titles
	 * @return the roles for user
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse getRolesForUser(String user, String env,
			String language, Calendar date, boolean desc, boolean inAll,
			boolean useEnviron, boolean titles) throws JASServiceException {
		Hashtable h = new Hashtable();
		h.put("SESSIONID", String.valueOf(sessionID));
		h.put("USER", user.toUpperCase());
		h.put("LANGUAGE", language.trim().toUpperCase());
		h.put("ENVIRONMENT", env.trim().toUpperCase());
		// The date is optional. MONTH is Calendar's zero-based month, so January is sent as "0".
		if (date != null) {
			h.put("YEAR", String.valueOf(date.get(Calendar.YEAR)));
			h.put("MONTH", String.valueOf(date.get(Calendar.MONTH)));
			h.put("DAY", String.valueOf(date.get(Calendar.DATE)));
		}
		h.put("DESC", desc ? "true" : "false");
		// Boolean options go to the server as the strings "true" and "false".
		h.put("IN*ALL", inAll ? "true" : "false");
		h.put("USEENVIRON", useEnviron ? "true" : "false");
		Object o = callJAS("com.brivoza.jas.JDESignon", "getRolesForUser",
				new Object[] { null, h });
		return getLoginResultError(o);
	}

	/**
	 * Call login.
	 *
	 * @param sp the sp
	 * @param user the user
	 * @param password the password
	 * @param env the env
	 * @param role the role
	 * @param loginType the login type
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	private Object callLogin(JASServiceDispatcher sp, String user,
			String password, String env, String role, int loginType)
			throws JASServiceException {
		Hashtable h = new Hashtable();
		h.put("USER", user);
		h.put("PASSWORD", password);
		h.put("ENVIRONMENT", env.trim().toUpperCase());
		h.put("ROLE", role.trim().toUpperCase());
		h.put("LOGINTYPE", loginType);
		
		Object result = callJAS("com.brivoza.jas.JDESignon", "jdeSignon",
				new Object[] { null, h });
		return result;

	}

	/**
	 * Call login.
	 *
	 * @param sp the sp
	 * @param uhi the uhi
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	private Object callLogin(JASServiceDispatcher sp, UserHistInfo uhi)
			throws JASServiceException {
		Hashtable h = new Hashtable();
		int loginType = uhi.getLoginType();
		String hostname = uhi.getHostName();
		String user = uhi.getUsername();
		String password = uhi.getPassword();
		String env = uhi.getEnvironment();
		String role = uhi.getRole();
		// Missing user, environment or role values are sent as empty strings, so the trim and
		// upper-case calls below cannot fail on null.
		if (user == null) {
			sE1Logger.debug(7, "NetConnection.callLogin: Could not determine the user",null,null,null);
			user = "";
		}
		if (env == null) {
			sE1Logger.debug(7, "NetConnection.callLogin: Could not determine the environment",null,null,null);
			env = "";
		}
		if (role == null) {
			sE1Logger.debug(7, "NetConnection.callLogin: Could not determine the role",null,null,null);
			role = "";
		}
		// A null or empty host is sent as "UNKNOWN", so REMOTEHOST is always present in the
		// request.
		if (hostname == null || "".equals(hostname)) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(7, "NetConnection.callLogin: Could not determine the remote host, setting it to UNKNOWN for user:" + user + " environment:" + env + " role:" + role,null,null,null);
			}
			hostname = "UNKNOWN";
		}
		h.put("USER", user);
		h.put("PASSWORD", password);
		h.put("ENVIRONMENT", env.trim().toUpperCase());
		h.put("ROLE", role.trim().toUpperCase());
		h.put("LOGINTYPE", loginType);
		h.put("REMOTEHOST", hostname);

		Object result = callJAS("com.brivoza.jas.JDESignon", "jdeSignon",
				new Object[] { null, h });
		return result;
	}

	/**
	 * Call validate.
	 *
	 * @param sp the sp
	 * @param token the token
	 * @param env the env
	 * @param role the role
	 * @param loginType the login type
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	private Object callValidate(JASServiceDispatcher sp, SecurityToken token,
			String env, String role, int loginType) throws JASServiceException {
		Hashtable h = new Hashtable();
		h.put("TOKEN", token);
		h.put("ENVIRONMENT", env.trim().toUpperCase());
		h.put("ROLE", role.trim().toUpperCase());
		h.put("LOGINTYPE", loginType);
		Object result = callJAS("com.brivoza.jas.JDESignon", "jdeSignon",
				new Object[] { null, h });
		return result;
	}

	/**
	 * Call validate.
	 *
	 * @param sp the sp
	 * @param uhi the uhi
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	private Object callValidate(JASServiceDispatcher sp, UserHistInfo uhi)
			throws JASServiceException {
		SecurityToken token = uhi.getToken();
		String env = uhi.getEnvironment();
		String role = uhi.getRole();
		int loginType = uhi.getLoginType();
		String hostname = uhi.getHostName();
		if (env == null) {
			sE1Logger.debug(7, "NetConnection.callValidate: Could not determine the environment",null,null,null);
			env = "";
		}
		if (role == null) {
			sE1Logger.debug(7, "NetConnection.callValidate: Could not determine the role",null,null,null);
			role = "";
		}
		// This applies the same host default as callLogin, but the message is logged without
		// checking whether debug is on.
		if (hostname == null || "".equals(hostname)) {
			sE1Logger.debug(7, "NetConnection.callValidate: Could not determine the remote host, setting it to UNKNOWN for environment:" + env + " role:" + role,null,null,null);
			hostname = "UNKNOWN";
		}
		Hashtable h = new Hashtable();
		h.put("TOKEN", token);
		h.put("ENVIRONMENT", env.trim().toUpperCase());
		h.put("ROLE", role.trim().toUpperCase());
		h.put("LOGINTYPE", loginType);
		h.put("REMOTEHOST", hostname);
		Object result = callJAS("com.brivoza.jas.JDESignon", "jdeSignon",
				new Object[] { null, h });
		return result;
	}

	/**
	 * Gets the login result error.
	 *
	 * @param o the o
	 * @return the login result error
	 * @throws JASServiceException the JAS service exception
	 */
	private static LoginResponse getLoginResultError(Object o)
			throws JASServiceException {
		// Only a LoginResponse passes through. An error response becomes an exception whose
		// message carries the error code and each error's description, and any other reply is
		// reported as "Invalid response".
		if (o instanceof LoginResponse)
			return (LoginResponse) o;
		else if (o instanceof JASErrorResponse) {
			StringBuffer buf = new StringBuffer("Login Response fail: error code=");
			buf.append(((JASErrorResponse)o).getErrorCode());
			ErrorItem[] errors = ((JASErrorResponse)o).getErrors();
			if (errors != null) {
				for (int i = 0; i < errors.length; i++) {
					buf.append(errors[i].getAlphaDescription()).append(" ");
				}
			}
			throw new JASServiceException(buf.toString());
		} else
			throw new JASServiceException("Invalid response");
	}

	/**
	 * Creates the net connection token.
	 *
	 * @param sp the sp
	 * @param token the token
	 * @param env the env
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public static Object createNetConnectionToken(JASServiceDispatcher sp,
			SecurityToken token, String env) throws JASServiceException {
		return createNetConnectionToken(sp, token, env, "*ALL");
	}

	/**
	 * Creates the net connection token.
	 *
	 * @param sp the sp
	 * @param token the token
	 * @param env the env
	 * @param role the role
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public static Object createNetConnectionToken(JASServiceDispatcher sp,
			SecurityToken token, String env, String role)
			throws JASServiceException {
		return createNetConnectionToken(sp, token, env, role, 0);
	}

	/**
	 * Creates the net connection token.
	 *
	 * @param sp the sp
	 * @param token the token
	 * @param env the env
	 * @param role the role
	 * @param loginType the login type
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public static Object createNetConnectionToken(JASServiceDispatcher sp,
			SecurityToken token, String env, String role, int loginType)
			throws JASServiceException {
		NetConnection connection = new NetConnection(sp);
		LoginResponse lr = connection
				.validateToken(token, env, role, loginType);
		// The caller gets a NetConnection on success and the LoginResponse on failure, so it has
		// to check the type of the result.
		if (getSID(lr) != null)
			return connection;
		else
			return lr; // assume it is a LoginResponse object
	}

	/**
	 * Creates the net connection token.
	 *
	 * @param sp the sp
	 * @param uhi the uhi
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public static Object createNetConnectionToken(JASServiceDispatcher sp,
			UserHistInfo uhi) throws JASServiceException {
		NetConnection connection = new NetConnection(sp);
		LoginResponse lr = connection.validateToken(uhi);
		if (getSID(lr) != null)
			return connection;
		else
			return lr; // assume it is a LoginResponse object
	}

	/**
	 * Validate token.
	 *
	 * @param token the token
	 * @param env the env
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse validateToken(SecurityToken token, String env)
			throws JASServiceException {
		// With no role given, "*ALL" and login type 0 are used.
		return validateToken(token, env, "*ALL", 0);
	}

	/**
	 * Validate token.
	 *
	 * @param token the token
	 * @param env the env
	 * @param role the role
	 * @param loginType the login type
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse validateToken(SecurityToken token, String env,
			String role, int loginType) throws JASServiceException {
		Object resp = callValidate(iServletProxy, token, env, role, loginType);
		LoginResponse lr = getLoginResultError(resp);
		return setLoginResponse(lr);
	}

	/**
	 * Validate token.
	 *
	 * @param uhi the uhi
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse validateToken(UserHistInfo uhi)
			throws JASServiceException {
		LoginResponse lr = null;
		Object resp = callValidate(iServletProxy, uhi);
		lr = getLoginResultError(resp);
		return setLoginResponse(lr);
	}
	
	/**
	 * Creates the net connection.
	 *
	 * @param sp the sp
	 * @param user the user
	 * @param password the password
	 * @param env the env
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public static Object createNetConnection(JASServiceDispatcher sp,
			String user, String password, String env) throws JASServiceException {
		// This overload passes an empty role, while login(user, password, env) defaults the role
		// to "*ALL".
		return createNetConnection(sp, user, password, env, "");
	}

	/**
	 * Creates the net connection.
	 *
	 * @param sp the sp
	 * @param user the user
	 * @param password the password
	 * @param env the env
	 * @param role the role
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public static Object createNetConnection(JASServiceDispatcher sp,
			String user, String password, String env, String role)
			throws JASServiceException {
		return createNetConnection(sp, user, password, env, role, 0);
	}

	/**
	 * Creates the net connection.
	 *
	 * @param sp the sp
	 * @param user the user
	 * @param password the password
	 * @param env the env
	 * @param role the role
	 * @param loginType the login type
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public static Object createNetConnection(JASServiceDispatcher sp,
			String user, String password, String env, String role, int loginType)
			throws JASServiceException {
		String cKey = null;
		// The password is digested once here, and getConnectionKey digests the combined key again.
		// A cache hit returns the existing connection without contacting the server and ignores
		// the sp passed in.
		if (cacheConnectionFlag) {
			// hash the password for the cache key
			byte[] buff = password.getBytes();
			byte[] pwds = null;
			try{
				MessageDigest sha = MessageDigest.getInstance("SHA-1"); 
				sha.update(buff);
				pwds = sha.digest();
			} catch ( Exception x )
			{
				throw new JASServiceException(x.toString());
			}

			cKey = getConnectionKey(user, new String(pwds), role, env);
			NetConnection connection = (NetConnection) cachedConnections.get(cKey);
			if ( connection != null)
			{
				// Each caller that receives a cached connection adds one reference. logout() takes
				// them back one at a time.
				connection.incrementConnectionReference();
				return connection;
			}
		}
		
		NetConnection connection = new NetConnection(sp);
		LoginResponse lr = connection.login(user, password, env, role,
				loginType);
		// Only successful logins, those whose response carries a Sessionid, are cached and
		// counted. A failed attempt leaves the cache untouched and returns the LoginResponse to
		// the caller.
		if (getSID(lr) != null) {
			if (cacheConnectionFlag) {
				cachedConnections.put(cKey, connection);
				connection.incrementConnectionReference();
			}
			return connection;
		} else
			return lr; // assume it is a LoginResponse object
	}

	/**
	 * Creates the net connection.
	 *
	 * @param sp the sp
	 * @param uhi the uhi
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public static Object createNetConnection(JASServiceDispatcher sp,
			UserHistInfo uhi) throws JASServiceException {
		
		String cKey = null;
		LoginResponse lr = null;
		String role = uhi.getRole();
		String password = uhi.getPassword();
		String env = uhi.getEnvironment();
		String user = uhi.getUsername();
		
		if ( cacheConnectionFlag ) {
			// hash the password for the cache key
			byte[] buff = password.getBytes();
			byte[] pwds = null;
			try{
				MessageDigest sha = MessageDigest.getInstance("SHA-1"); 
				sha.update(buff);
				pwds = sha.digest();
			} catch ( Exception x )
			{
				throw new JASServiceException(x.toString());
			}

			// From here on, password holds the digest string, used only to build the key.
			// login(uhi) below still reads the plain password from uhi.
			password = new String(pwds);
			cKey = getConnectionKey(user, password, role, env);
			NetConnection connection = (NetConnection) cachedConnections.get(cKey);
			if ( connection != null)
			{
				connection.incrementConnectionReference();
				return connection;
			}
		}
		
		NetConnection connection = new NetConnection(sp);
		lr = connection.login(uhi);
		if (getSID(lr) != null) {
			if ( cacheConnectionFlag ) {
				cachedConnections.put(cKey, connection);
				connection.incrementConnectionReference();
			}
			return connection;
		} 
		else
			return lr; // assume it is a LoginResponse object
	}

	/**
	 * Login.
	 *
	 * @param user the user
	 * @param password the password
	 * @param env the env
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse login(String user, String password, String env)
			throws JASServiceException {
		return login(user, password, env, "*ALL", 0);
	}

	/**
	 * Login.
	 *
	 * @param user the user
	 * @param password the password
	 * @param env the env
	 * @param role the role
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse login(String user, String password, String env,
			String role) throws JASServiceException {
		return login(user, password, env, role, 0);
	}

	/**
	 * Gets the login response.
	 *
	 * @param response the response
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	private LoginResponse getLoginResponse(Object response) throws JASServiceException{
		final LoginResponse lr = getLoginResultError(response);
		// The server's PASSWORD entry is replaced by its SHA-1 digest before setLoginResponse
		// stores it. So getPassword() returns the digest string, not the typed password. The
		// response must contain a String PASSWORD, or the cast or getBytes throws.
		byte[] buff = ((String) lr.get("PASSWORD")).getBytes();
		byte[] pwds = null;
		try{
			MessageDigest sha = MessageDigest.getInstance("SHA-1"); 
			sha.update(buff);
			pwds = sha.digest();
			lr.put("PASSWORD", new String(pwds));
			return lr;
		} catch ( Exception x )
		{
			throw new JASServiceException(x.toString());
		}
		
	}
	
	/**
	 * Login.
	 *
	 * @param user the user
	 * @param password the password
	 * @param env the env
	 * @param role the role
	 * @param loginType the login type
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse login(String user, String password, String env,
			String role, int loginType) throws JASServiceException {
		Object resp = callLogin(iServletProxy, user, password, env, role,
				loginType);

		return setLoginResponse(getLoginResponse(resp));
	}

	/**
	 * Login.
	 *
	 * @param uhi the uhi
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse login(UserHistInfo uhi) throws JASServiceException {
		Object resp = callLogin(iServletProxy, uhi);
		return setLoginResponse(getLoginResponse(resp));
	}

	/**
	 * Sets the login response.
	 *
	 * @param lr the lr
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	private LoginResponse setLoginResponse(final LoginResponse lr)
			throws JASServiceException {
		// The response is recorded even when it carries no session, so getLoginResult() reflects
		// the latest attempt.
		loginResult = lr;
		Long l = (Long) lr.get("Sessionid");
		// When there is no Sessionid, the response is marked Status -1 with ErrorMsg 340 and
		// returned. The session id, user, role and token fields keep their previous values.
		if (l == null) {
			// return a dummy login response
			lr.put(new String("Status"), new Integer(-1));
			lr.put(new String("ErrorMsg"), new Integer(340));
			return lr;
		}
		// The session id goes both into the vars table under SESSION_ID and into the sessionID
		// field.
		putVar(SESSION_ID, l);
		sessionID = l.longValue();
		username = (String) lr.get("USER");		
		final String s = (String) lr.get("LONGUSER");
		// A missing LONGUSER becomes "", never null.
		longusername = s == null ? "" : s;
		
		password = (String) lr.get("PASSWORD");
		environment = (String) lr.get("ENVIRONMENT");
		role = (String) lr.get("ROLE");
		preference = (UserPreference) lr.get("Preference");
		// The token is set only by the first successful login or validation. Later logins on the
		// same connection keep the original token.
		if (token == null)
			token = (SecurityToken) lr.get("TOKEN");

		return lr;
	}

	/**
	 * Gets the login result.
	 *
	 * @return the login result
	 */
	public LoginResponse getLoginResult() {
		return loginResult;
	}

	/**
	 * Login as anon.
	 *
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse loginAsAnon() throws JASServiceException {
		Object resp = callJAS("com.brivoza.jas.AnonAccess", 
			"loginAsAnonDefault",
			new Object[] { null });
		return setLoginResponse(getLoginResultError(resp));
	}

	/**
	 * Login as anon.
	 *
	 * @param user
	 *            the user
	 * @param role
	 *            the role
	 * @param parameters
	 *            the parameters
	 * @param values
	 *            the values
	 * @return the login response
	 * @throws JASServiceException
	 *             the JAS service exception
	 */
	public LoginResponse loginAsAnon(String user, String role, String parameters,
			String values) throws JASServiceException {
		Object resp = callJAS("com.brivoza.jas.AnonAccess", 
			"loginAsAnon",
			new Object[] { null, user, role, parameters, values });
		return setLoginResponse(getLoginResultError(resp));
	}

	/**
	 * Gets the sID.
	 *
	 * @param lr the lr
	 * @return the sID
	 */
	public static Long getSID(LoginResponse lr) {
		Long l = (Long) lr.get("Sessionid");
		if (l == null) {
			return null;
		} else {
			return l;
		}
	}

	/**
	 * Logout.
	 *
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse logout() throws JASServiceException {
		if ( cacheConnectionFlag )
		{
		    if (connectionReference > 1)
		    {
		        connectionReference--;
		        return null;
		    }
		    cachedConnections.remove(getConnectionKey(username, password, role, environment ));
		}
		
		// With caching on, a connection shared by several callers signs off only when its last
		// reference logs out. Earlier calls just drop the count and return null. The cache key is
		// rebuilt from the fields that setLoginResponse stored.
		if (sessionID == -1)
			return null;
		fireEvent(EVENT_LOGOUT);
		Hashtable h = new Hashtable();
		h.put("SESSIONID", String.valueOf(sessionID));
		h.put("SIGNOFF", new Boolean(true));
		// sessionID is cleared before the sign-off call. If that call throws, this connection
		// already reads as logged out, and a second logout returns null.
		sessionID = -1;
		Object o = callJAS("com.brivoza.jas.JDESignon", "jdeSignon",
				new Object[] { null, h });
		return getLoginResultError(o);
	}

	/**
	 * Change password.
	 *
	 * @param user the user
	 * @param password the password
	 * @param newPassword the new password
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse changePassword(String user, String password,
			String newPassword) throws JASServiceException {
		if (sessionID == -1)
			return null;
		// Listeners get EVENT_LOGOUT before the password change request is sent, whatever the
		// server answers.
		fireEvent(EVENT_LOGOUT);

		Hashtable h = new Hashtable();
		h.put("SESSIONID", String.valueOf(sessionID));
		h.put("SECALTER", new Boolean(true));
		// If the caller passes the long user name, matched without regard to case, the short name
		// from login is sent instead. Otherwise the given name is trimmed and upper-cased.
		if (getLongUsername() != null && getLongUsername().equalsIgnoreCase(user))
			h.put("USER", getUsername());
		else
			h.put("USER", user.trim().toUpperCase());
		h.put("PASSWORD", password);
		h.put("NEWPASSWORD", newPassword);
		Object o = callJAS("com.brivoza.jas.JDESignon", "jdeSignon",
				new Object[] { null, h });
		return getLoginResultError(o);
	}

	/**
	 * Change password for pwd reset.
	 *
	 * @param user the user
	 * @param token the token
	 * @param newPassword the new password
	 * @return the login response
	 * @throws JASServiceException the JAS service exception
	 */
	public LoginResponse changePasswordForPwdReset(String user, String token,
			String newPassword) throws JASServiceException {
		if (sessionID == -1)
			return null;
		fireEvent(EVENT_LOGOUT);

		Hashtable h = new Hashtable();
		h.put("SESSIONID", String.valueOf(sessionID));
		h.put("SECALTERFORPWDRESET", new Boolean(true));
		if (getLongUsername() != null && getLongUsername().equalsIgnoreCase(user))
			h.put("USER", getUsername());
		else
			h.put("USER", user.trim().toUpperCase());
		h.put("TOKEN", token);
		h.put("NEWPASSWORD", newPassword);
		Object o = callJAS("com.brivoza.jas.JDESignon", "jdeSignon",
				new Object[] { null, h });
		return getLoginResultError(o);
	}

	/**
	 * Sets the session id.
	 *
	 * @param sid the new session id
	 */
	public void setSessionID(long sid) {
		// The id is set directly, with no server check and no update to the SESSION_ID var.
		sessionID = sid;
	}

	/**
	 * Checks if is logged in.
	 *
	 * @return true, if is logged in
	 * @throws JASServiceException the JAS service exception
	 */
	public boolean isLoggedIn() throws JASServiceException {
		// If there is no local session id, the server is never asked.
		if (!isValidSession())
			return false;

		Object o = callJAS("com.brivoza.jas.ServletProxy", "isSessionValid",
				new Object[] { null });
		return o instanceof Boolean;
	}

	/**
	 * Checks if is valid session.
	 *
	 * @return true, if is valid session
	 */
	public boolean isValidSession() {
		// -1 is the only value meaning that no session exists.
		return sessionID != -1;
	}

	/**
	 * Sets the sync.
	 *
	 * @param v the new sync
	 */
	public void setSync(boolean v) {
		sync = v;
	}

	/**
	 * Gets the sync.
	 *
	 * @return the sync
	 */
	public boolean getSync() {
		return sync;
	}

	/**
	 * Checks if is sync.
	 *
	 * @param v the v
	 * @return true, if is sync
	 */
	public boolean isSync(int v) {
		// ASYNC always means asynchronous and SYNC always means synchronous. Any other value, such
		// as DEFAULT, follows the sync flag. With sync false, DEFAULT gives false.
		return v != ASYNC && (v == SYNC || sync);
	}

	/**
	 * Gets the user preference.
	 *
	 * @return the user preference
	 */
	public UserPreference getUserPreference() {
		return preference;
	}

	/**
	 * Fire event.
	 *
	 * @param desc the desc
	 */
	private void fireEvent(String desc) {
		if (actionListeners.size() == 0)
			return;

		ActionEvent e = new ActionEvent(this, -1, desc);
		// One try block wraps the whole loop. An exception from a listener is printed, and the
		// listeners after it are not called.
		try {
			for (int i = 0; i < actionListeners.size(); i++) {
				((ActionListener) actionListeners.elementAt(i))
						.actionPerformed(e);
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * Decode environment vector.
	 *
	 * @param v the v
	 * @return the string[][]
	 */
	public static String[][] decodeEnvironmentVector(Vector v) {
		// The vector holds flat triples, so every three elements become one row of three strings.
		// For example, six elements give two rows.
		String[][] str = new String[v.size() / 3][];
		for (int i = 0; (i * 3) < v.size(); i++) {
			str[i] = new String[] { (String) v.elementAt(i * 3),
					(String) v.elementAt(i * 3 + 1),
					(String) v.elementAt(i * 3 + 2) };
		}
		return str;
	}

	/**
	 * Call jas.
	 *
	 * @param requests the requests
	 * @return the object[]
	 * @throws JASServiceException the JAS service exception
	 */
	public Object[] callJAS(NetRequestCarrier[] requests)
			throws JASServiceException {
		// Every request carries the current session id, which is -1 before login and after logout.
		return getJASServiceDispatcher().dispatch(getSessionID(), requests);
	}

	/**
	 * Call jas.
	 *
	 * @param className the class name
	 * @param methodName the method name
	 * @param objects the objects
	 * @return the object
	 * @throws JASServiceException the JAS service exception
	 */
	public Object callJAS(String className, String methodName, Object[] objects)
			throws JASServiceException {
		NetRequestCarrier[] nrc = new NetRequestCarrier[] { new NetRequestCarrier(
				className, methodName, objects) };
		Object[] o = callJAS(nrc);
		// A null or empty reply becomes null. Only the first reply is returned, since one request
		// was sent.
		if (o == null || o.length == 0)
			return null;
		else
			return o[0];
	}
	
	/**
	 * Sets user preference for test framework.
	 * @param pref the user preference
	 */
	public void setUserPreferenceForTest(UserPreference pref) {
		
		// The preference is replaced only when the calling method's name starts with the unit-test
		// package prefix. Other callers just get a console message.
		if (Statics.getCallingMethod().startsWith("runtime.test.unit.datatypes.")) {
			preference = pref;
		}
		else {
			System.out.println("Calling method to NetConnection is not a test method, was: " + Statics.getCallingMethod().toString());
		}
	}

	/**
	 * Gets the service dispatcher.
	 * @return the service dispatcher
	 */
	public JASServiceDispatcher getServletProxy() {
		return iServletProxy;
	}
}
