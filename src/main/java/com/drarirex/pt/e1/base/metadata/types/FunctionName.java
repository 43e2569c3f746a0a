package com.drarirex.pt.e1.base.metadata.types;

/**
 * Name of a business function.
 */
public class FunctionName extends AbstractStringValue {

	/**
	 * Accepts null, which then equals a FunctionName of "".
	 */
	public FunctionName(String value) {
		super(value);
	}
}
