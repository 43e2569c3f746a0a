package com.brivoza.system.er.base;

/**
 * Raised by an event rule to stop processing the rest of its event.
 */
public class StopProcessingException extends ERException {

	/**
	 * As a subtype of ERException, it is caught by any handler that catches ERException.
	 */
	public StopProcessingException(String message) {
		super(message);
	}
}
