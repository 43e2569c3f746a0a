package com.brivoza.jas.net;

/**
 * A response does not carry the kind of data asked of it.
 */
public class BadResponseDataException extends Exception {

	/**
	 * Only a message is kept; no cause is chained to this exception.
	 */
	public BadResponseDataException(String message) {
		super(message);
	}
}
