package com.brivoza.system.net;

/**
 * The other side closed the connection.
 */
public class JdeNetConnectionClosedException extends JdeNetException {

	public JdeNetConnectionClosedException(String message) {
		super(message);
	}
}
