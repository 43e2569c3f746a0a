package com.brivoza.system.security.proxy;

import com.brivoza.system.security.SecurityToken;

/**
 * Who signs on, to which environment and role, from which host: the history line the security
 * server records with a request.
 */
public class UserHistInfo {

	/**
	 * Who, where, role and host are fixed at construction. The credential and login type are set
	 * afterwards and can be changed.
	 */
	private final String username;
	private final String environment;
	private final String role;
	private final String hostName;
	/**
	 * Set after construction, so an instance holds a password, a token, or neither until the
	 * caller sets one.
	 */
	private String password;
	private SecurityToken token;
	/**
	 * Stays 0, the default sign-on kind, until setLoginType is called.
	 */
	private int loginType;

	public UserHistInfo(String username, String environment, String role, String hostName) {
		this.username = username;
		this.environment = environment;
		this.role = role;
		this.hostName = hostName;
	}

	public String getUsername() {
		return username;
	}

	public String getEnvironment() {
		return environment;
	}

	public String getRole() {
		return role;
	}

	public String getHostName() {
		return hostName;
	}

	/**
	 * The password of a sign-on by password; null for one by token.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The token of a sign-on by token; null for one by password.
	 */
	public SecurityToken getToken() {
		return token;
	}

	public void setToken(SecurityToken token) {
		this.token = token;
	}

	/**
	 * The kind of sign-on, as the sign-on service takes it (0 for the default).
	 */
	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
}
