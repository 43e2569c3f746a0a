/*
 * Grid column record of a form spec. It places the column by form name, grid number and sequence
 * number, and carries display settings, a DBREF to its data, sort settings and optional data
 * dictionary overrides. The overrides have a create call and a remove call besides the getter,
 * while the DBREF has a getter only.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A column of a grid control.
 */
public interface IFDAColumn extends IFDARecord {

	/**
	 * Sort direction of a grid column. The labels are the XML values of the spec schema's
	 * SortOrderType.
	 */
	enum SortOrder {
		A,
		D;

		/**
		 * @throws IllegalArgumentException when no direction has the label
		 */
		public static SortOrder getEnumFromLabel(String label) {
			// valueOf matches the constant name exactly, so only "A" and "D" are accepted. A
			// lowercase "a" throws IllegalArgumentException, and null throws NullPointerException.
			return valueOf(label);
		}
	}

	NID getFormName();

	void setFormName(NID name);

	UnsignedInt getGridId();

	void setGridId(UnsignedInt id);

	UnsignedInt getSequenceNumber();

	void setSequenceNumber(UnsignedInt number);

	UnsignedInt getObjectId();

	void setObjectId(UnsignedInt id);

	boolean getOverrideText();

	void setOverrideText(boolean overrideText);

	UnsignedInt getColumnTitleId();

	void setColumnTitleId(UnsignedInt id);

	short getNumberOfTextChar();

	void setNumberOfTextChar(short count);

	UnsignedInt getWindowStyle();

	void setWindowStyle(UnsignedInt style);

	boolean getVisible();

	void setVisible(boolean visible);

	boolean getInputCapable();

	void setInputCapable(boolean inputCapable);

	IDBREF getDbref();

	/**
	 * Unsigned sort position; getSortOrder gives the direction.
	 */
	UnsignedShort getSortSequence();

	void setSortSequence(UnsignedShort sequence);

	SortOrder getSortOrder();

	void setSortOrder(SortOrder order);

	UnsignedInt getCgStyle();

	void setCgStyle(UnsignedInt style);

	UnsignedShort getDisplayStyle();

	void setDisplayStyle(UnsignedShort style);

	UnsignedInt getObjectAssocDesc();

	void setObjectAssocDesc(UnsignedInt id);

	UnsignedInt getValueText();

	void setValueText(UnsignedInt id);

	IDdOverrides getDdOverrides();

	void createDdOverrides();

	void removeDdOverrides();

	UnsignedInt getFlags();

	void setFlags(UnsignedInt flags);

	UnsignedInt getMoreFlags();

	void setMoreFlags(UnsignedInt flags);
}
