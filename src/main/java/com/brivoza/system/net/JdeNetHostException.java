package com.brivoza.system.net;

/**
 * The host name could not be resolved.
 */
public class JdeNetHostException extends JdeNetException {

	public JdeNetHostException(String message) {
		super(message);
	}
}
