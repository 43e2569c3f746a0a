package com.brivoza.system.security.proxy;

import com.brivoza.system.net.JdeMsg;

/**
 * A security server session: the last message exchanged with it (whose header names the server
 * kernel holding the session) and the server it went to.
 */
public class SecMsgHandle {

	private final JdeMsg jdeMsg;
	private final String host;
	private final int port;

	/**
	 * Follow-up requests are built from this message and sent to this host and port, so the three
	 * travel together.
	 */
	public SecMsgHandle(JdeMsg jdeMsg, String host, int port) {
		this.jdeMsg = jdeMsg;
		this.host = host;
		this.port = port;
	}

	public JdeMsg getJdeMsg() {
		return jdeMsg;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
