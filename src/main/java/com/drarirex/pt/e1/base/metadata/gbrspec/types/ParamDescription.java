package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * Description of an event rule parameter.
 */
public class ParamDescription extends AbstractStringValue {

	/**
	 * No check is made here beyond what the base class does.
	 */
	public ParamDescription(String value) {
		super(value);
	}
}
