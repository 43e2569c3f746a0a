package com.brivoza.system.net;

/**
 * A connection could not be set up, or its port negotiation failed.
 */
public class JdeNetConnectFailedException extends JdeNetException {

	public JdeNetConnectFailedException(String message) {
		super(message);
	}
}
