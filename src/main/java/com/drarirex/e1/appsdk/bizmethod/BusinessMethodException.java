package com.drarirex.e1.appsdk.bizmethod;

/**
 * A failure a business method reports to its caller.
 */
public class BusinessMethodException extends Exception {
	/**
	 * Carries only a message; no cause can be attached through this constructor.
	 */
	public BusinessMethodException(String pMessage) {
		super(pMessage);
	}
}
