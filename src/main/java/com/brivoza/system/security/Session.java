package com.brivoza.system.security;

import com.brivoza.system.kernel.UserEnv;

/**
 * A user's signed-on session: who signed on, to which environment and role, with which token.
 */
public interface Session {

	String getUser();

	String getEnvironment();

	String getRole();

	/**
	 * The token handed out at sign-on, kept so later requests can present it instead of the
	 * password.
	 */
	SecurityToken getToken();

	UserEnv getUserEnv();

	/**
	 * Ends the session with the security server.
	 */
	void signoff();
}
