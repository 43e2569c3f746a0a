package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * Raised when a data structure object is asked for a value its data type does not hold.
 */
public class IllegalCallException extends Exception {

	/**
	 * This is a checked exception, so callers of the typed literal accessors must handle it.
	 */
	private static final long serialVersionUID = 1L;

	public IllegalCallException(String message) {
		super(message);
	}
}
