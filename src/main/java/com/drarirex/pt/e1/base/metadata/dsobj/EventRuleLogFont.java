package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A font given as a literal of an event rule.
 */
public interface EventRuleLogFont {

	/**
	 * The color of the font, held as an unsigned int.
	 */
	UnsignedInt getColorRef();

	void setColorRef(UnsignedInt colorRef);

	/**
	 * The font has no setter here.
	 */
	IJdeLogFont getLogFont();

	short getPointSize();

	void setPointSize(short pointSize);
}
