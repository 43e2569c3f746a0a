package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * Name of an event rule variable.
 */
public class VarName extends AbstractStringValue {

	/**
	 * This class itself applies no rule to the name.
	 */
	public VarName(String value) {
		super(value);
	}
}
