package com.brivoza.system.security;

/**
 * The login a database connection is opened with. A stand-alone sign-on that has only a security
 * token uses the token as the password.
 */
public class DatabaseSignon {

	private final String user;
	private final String password;

	public DatabaseSignon(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public DatabaseSignon(SecurityToken token) {
		// user is always null here, and a null token also gives a null password.
		this(null, token == null ? null : token.getToken());
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
