package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * Data string of a special value.
 */
public class SpecialValueData extends AbstractStringValue {

	/**
	 * The data string is passed to the base class unchanged.
	 */
	public SpecialValueData(String value) {
		super(value);
	}
}
