/*
 * Declares a cell record of a tabular report section. Its section, row and column ids locate the
 * cell, and the rest give its texts, type, display length and decimals, underline, color,
 * justification, display style and font. Each scalar property has a getter and matching setter,
 * while the logical font can only be read.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A cell of a tabular report section, where a row and a column cross.
 */
public interface IRDACell extends IRDARecord {

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt ui);

	UnsignedInt getRowID();

	void setRowID(UnsignedInt ui);

	UnsignedInt getColumnID();

	void setColumnID(UnsignedInt ui);

	/**
	 * The text id and the cell text id are two separate properties, and nothing here links them.
	 */
	UnsignedInt getTextID();

	void setTextID(UnsignedInt ui);

	UnsignedInt getCellTextID();

	void setCellTextID(UnsignedInt ui);

	UnsignedInt getColObjectID();

	void setColObjectID(UnsignedInt ui);

	JDERDAType getType();

	void setType(JDERDAType type);

	UnsignedInt getPropertyFlags();

	void setPropertyFlags(UnsignedInt ui);

	UnsignedShort getUlineThickness();

	void setUlineThickness(UnsignedShort us);

	UnsignedShort getUlineMargin();

	void setUlineMargin(UnsignedShort us);

	UnsignedShort getDispLength();

	void setDispLength(UnsignedShort us);

	UnsignedShort getDispDecimals();

	void setDispDecimals(UnsignedShort us);

	/**
	 * The edit code is a primitive char, so unlike the wrapped properties it can never be null.
	 */
	char getEditCode();

	void setEditCode(char c);

	UnsignedShort getPointSize();

	void setPointSize(UnsignedShort us);

	UnsignedInt getRGBColorRef();

	void setRGBColorRef(UnsignedInt ui);

	JDEJustify getJustify();

	void setJustify(JDEJustify justify);

	UnsignedByte getDisplayStyle();

	void setDisplayStyle(UnsignedByte ub);

	IJdeLogFont getLogFont();
}
