package com.brivoza.system.security.proxy;

/**
 * Who signs on, to which environment and role, from which host: the history line the security
 * server records with a request.
 */
public class UserHistInfo {

	private final String username;
	private final String environment;
	private final String role;
	private final String hostName;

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
}
