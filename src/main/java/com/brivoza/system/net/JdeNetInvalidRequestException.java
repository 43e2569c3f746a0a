package com.brivoza.system.net;

/**
 * The server does not handle the message type (reply error code 3).
 */
public class JdeNetInvalidRequestException extends JdeNetException {

	public JdeNetInvalidRequestException(String message) {
		super(message);
	}
}
