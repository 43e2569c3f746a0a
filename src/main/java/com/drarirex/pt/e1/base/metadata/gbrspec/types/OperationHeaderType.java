package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * Type of an operation of an expression.
 */
public class OperationHeaderType extends AbstractStringValue {

	/**
	 * This class adds no check of its own to the wrapped value.
	 */
	public OperationHeaderType(String value) {
		super(value);
	}
}
