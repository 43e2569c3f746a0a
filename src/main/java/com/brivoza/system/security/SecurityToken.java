package com.brivoza.system.security;

import java.io.Serializable;

/**
 * The token the security server hands out at sign-on; it stands for the signed-on user in later
 * requests.
 */
public class SecurityToken implements Serializable {

	/**
	 * Set once at construction; toString returns the same text as getToken.
	 */
	private final String token;

	public SecurityToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public String toString() {
		return token;
	}
}
