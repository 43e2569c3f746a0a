package com.brivoza.system.kernel;

/**
 * A call to an enterprise server kernel failed.
 */
public class CallObjectException extends Exception {

	/**
	 * Only a message is kept; CallObjectSystemException adds an error code.
	 */
	public CallObjectException(String message) {
		super(message);
	}
}
