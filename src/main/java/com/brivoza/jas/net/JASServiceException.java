package com.brivoza.jas.net;

/**
 * A call to the JAS server could not be made or completed.
 */
public class JASServiceException extends Exception {

	/**
	 * Only a message is kept; callers wrap other exceptions by their toString().
	 */
	public JASServiceException(String message) {
		super(message);
	}
}
