package com.brivoza.base.util;

/**
 * An operation given to Retryer failed, or did not finish within its retries.
 */
public class RetryException extends Exception {

	public RetryException(String message) {
		super(message);
	}

	/**
	 * Wraps the cause, such as the InterruptedException that stopped a Retryer.
	 */
	public RetryException(Throwable cause) {
		super(cause);
	}
}
