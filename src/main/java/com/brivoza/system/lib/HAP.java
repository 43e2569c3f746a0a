package com.brivoza.system.lib;

/**
 * A host and port pair naming a server to connect to.
 */
public class HAP {

	private final String host;

	private final int port;

	public HAP(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	/**
	 * For host "srv" and port 6068 this gives "srv:6068".
	 */
	public String toString() {
		return host + ":" + port;
	}
}
