package com.brivoza.system.er.base;

/**
 * An event rule failed to run.
 */
public class ERException extends Exception {

	/**
	 * Only the message is kept; no cause is chained.
	 */
	public ERException(String message) {
		super(message);
	}
}
