/*
 * Exposes one row record of a tabular report section. It holds the section and row IDs that place
 * the row, what the row holds (JDERDAType), its position and size, underline settings, display
 * length, decimals and edit code. It also holds the text and object IDs the row refers to, its
 * font, color, justification, display style and totaling, and a from and thru pair of object IDs.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A row of a tabular report section.
 */
public interface IRDARow extends IRDARecord {

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);

	UnsignedInt getRowID();

	void setRowID(UnsignedInt rowID);

	/**
	 * JDERDAType.getEnumFromLabel uses Enum.valueOf. A spec label that is not exactly INCLUSION,
	 * CALCULATION, TEXT, UNDERLINE or SUM throws IllegalArgumentException before any value reaches
	 * setType.
	 */
	JDERDAType getType();

	void setType(JDERDAType type);

	UnsignedInt getRowPropertyFlags();

	void setRowPropertyFlags(UnsignedInt rpf);

	UnsignedInt getLeftCoordinate();

	void setLeftCoordinate(UnsignedInt leftCoordinate);

	UnsignedInt getTopCoordinate();

	void setTopCoordinate(UnsignedInt topCoordinate);

	UnsignedShort getRowWidth();

	void setRowWidth(UnsignedShort rowWidth);

	UnsignedShort getRowHeight();

	void setRowHeight(UnsignedShort rowHeight);

	UnsignedShort getUlineThickness();

	void setUlineThickness(UnsignedShort ulineThickness);

	UnsignedShort getUlineMargin();

	void setUlineMargin(UnsignedShort ulineMargin);

	UnsignedShort getDispLength();

	void setDispLength(UnsignedShort dispLength);

	UnsignedShort getDispDecimals();

	void setDispDecimals(UnsignedShort dispDecimals);

	char getEditCode();

	void setEditCode(char editCode);

	int getScaleFactor();

	void setScaleFactor(int scaleFactor);

	UnsignedInt getTextID();

	void setTextID(UnsignedInt textID);

	UnsignedInt getRowTextID();

	void setRowTextID(UnsignedInt rowTextID);

	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt objectID);

	IJdeLogFont getLogFont();

	UnsignedShort getPointSize();

	void setPointSize(UnsignedShort pointSize);

	UnsignedInt getRGBColorRef();

	void setRGBColorRef(UnsignedInt rgbColorRef);

	JDEJustify getJustify();

	void setJustify(JDEJustify justify);

	UnsignedByte getDisplayStyle();

	void setDisplayStyle(UnsignedByte displayStyle);

	/**
	 * RDATotalType.getEnumFromLabel likewise accepts only SUM, AVG, MIN, MAX or CNT. Any other
	 * label, including a lower-case one, throws IllegalArgumentException.
	 */
	RDATotalType getTotalType();

	void setTotalType(RDATotalType totalType);

	UnsignedInt getObjectIDFromRow();

	void setObjectIDFromRow(UnsignedInt objectIDFromRow);

	UnsignedInt getObjectIDThruRow();

	void setObjectIDThruRow(UnsignedInt objectIDThruRow);
}
