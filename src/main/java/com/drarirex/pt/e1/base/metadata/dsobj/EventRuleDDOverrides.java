package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * Data dictionary overrides given as a literal of an event rule.
 */
public interface EventRuleDDOverrides {

	/**
	 * Override text of a row, column or column heading.
	 */
	class OverrideText extends AbstractStringValue {
		/**
		 * A separate type so that override texts cannot be passed where other string values are
		 * expected.
		 */
		public OverrideText(String value) {
			super(value);
		}
	}

	OverrideText getColumnTwoDesc();

	void setColumnTwoDesc(OverrideText columnTwoDesc);

	/**
	 * The data dictionary overrides have no setter here.
	 */
	IDdOverrides getDDOverrides();

	/**
	 * The override flags, held as an unsigned int.
	 */
	UnsignedInt getFlags();

	void setFlags(UnsignedInt flags);

	OverrideText getRowColumnOneDesc();

	void setRowColumnOneDesc(OverrideText rowColumnOneDesc);
}
