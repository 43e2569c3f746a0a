package com.brivoza.system.net;

import java.io.InterruptedIOException;

/**
 * No reply arrived within the socket's timeout.
 */
public class JdeNetTimeoutException extends InterruptedIOException {

	/**
	 * This extends InterruptedIOException, not JdeNetException, so a catch of JdeNetException does
	 * not see a timeout.
	 */
	public JdeNetTimeoutException() {
		super("JDENET timeout waiting for a message");
	}
}
