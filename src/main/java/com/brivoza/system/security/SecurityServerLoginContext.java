package com.brivoza.system.security;

import java.util.Hashtable;

/**
 * What a security server knows of one sign-on: the user and password it was given, the token it
 * handed out, and under "SecurityHandle" the handle of the server session that later requests of
 * the same sign-on (sign-off, password change) go to.
 */
public class SecurityServerLoginContext {

	private final String user;
	private final String password;
	private final SecurityToken token;
	private final Hashtable loggedInInfo;
	private final String longUser;

	public SecurityServerLoginContext(String user, String password, SecurityToken token) {
		// Starts with an empty, writable table and no long user name, so getLongUser returns null
		// for contexts built this way.
		this(user, password, token, new Hashtable(), null);
	}

	public SecurityServerLoginContext(String user, String password, SecurityToken token, Hashtable loggedInInfo,
			String longUser) {
		this.user = user;
		this.password = password;
		this.token = token;
		// The table is kept by reference, so later changes by the caller or through
		// getLoggedinInfo show through here.
		this.loggedInInfo = loggedInInfo;
		this.longUser = longUser;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public String getLongUser() {
		return longUser;
	}

	public Hashtable getLoggedinInfo() {
		return loggedInInfo;
	}

	public SecurityToken getSecurityToken() {
		return token;
	}
}
