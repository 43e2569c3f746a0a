package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A radio button control of a form.
 */
public interface IFDARadioButtonControl extends IFDAControl {

	/**
	 * Unsigned value of the button, used together with its compare style.
	 */
	UnsignedInt getControlValue();

	void setControlValue(UnsignedInt value);

	CompareStyle getCompareStyle();

	void setCompareStyle(CompareStyle compareStyle);
}
