package com.brivoza.system.kernel;

/**
 * A batch report could not be submitted, fetched, printed or killed.
 */
public class LaunchUBEException extends Exception {

	public LaunchUBEException(String message) {
		super(message);
	}

	public LaunchUBEException(Throwable cause) {
		super(cause);
	}

	/**
	 * Takes the cause first, the reverse of Exception's (message, cause) order.
	 */
	public LaunchUBEException(Throwable cause, String message) {
		super(message, cause);
	}
}
