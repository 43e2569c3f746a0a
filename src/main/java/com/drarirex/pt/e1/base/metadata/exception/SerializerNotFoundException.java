package com.drarirex.pt.e1.base.metadata.exception;

/**
 * Raised when the serializer asked for is not available.
 */
public class SerializerNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message should name the serializer that was asked for.
	 */
	public SerializerNotFoundException(String message) {
		super(message);
	}
}
