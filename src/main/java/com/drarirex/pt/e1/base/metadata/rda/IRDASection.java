/*
 * Exposes one section record of a report: its ID, view, kind, flags, position and size, text and
 * object IDs, font, color and scale. It also links to parent and trigger sections and holds
 * tabular settings such as header lines, row items, level of detail, sign reversal and zero-row
 * printing, plus a wizard template ID. The three nested label classes wrap the text the spec
 * stores for the section kind, sign reversal and zero-row printing.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A section of a report.
 */
public interface IRDASection extends IRDARecord {

	/**
	 * The kind of a report section; the label is the value stored in the spec.
	 */
	final class RDASectionType extends AbstractStringValue {

		/**
		 * The constructor is private, so instances come only from getEnumFromLabel. That method
		 * accepts any label without checking it and builds a new object on each call. Compare
		 * kinds with equals, not ==, because two calls with "A" give distinct but equal objects.
		 */
		private RDASectionType(String label) {
			super(label);
		}

		public static RDASectionType getEnumFromLabel(String label) {
			return new RDASectionType(label);
		}
	}

	/**
	 * Whether a section reverses the sign of its amounts; the label is the value stored in the spec.
	 */
	final class RDARevSign extends AbstractStringValue {

		private RDARevSign(String label) {
			super(label);
		}

		/**
		 * This also returns a fresh instance on each call, and equality rests on class and label
		 * text. An RDARevSign therefore never equals an RDAPrintZeroRows that has the same label.
		 */
		public static RDARevSign getEnumFromLabel(String label) {
			return new RDARevSign(label);
		}
	}

	/**
	 * Whether a section prints rows whose values are all zero; the label is the value stored in the spec.
	 */
	final class RDAPrintZeroRows extends AbstractStringValue {

		private RDAPrintZeroRows(String label) {
			super(label);
		}

		public static RDAPrintZeroRows getEnumFromLabel(String label) {
			return new RDAPrintZeroRows(label);
		}
	}

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt sectionID);

	NID getViewName();

	void setViewName(NID viewName);

	UnsignedInt getSectionPropertyFlags();

	void setSectionPropertyFlags(UnsignedInt sectionPropertyFlags);

	UnsignedInt getTabularPropertyFlags();

	void setTabularPropertyFlags(UnsignedInt tabularPropertyFlags);

	RDASectionType getSectionType();

	void setSectionType(RDASectionType sectionType);

	int getSectionStyleFlags();

	void setSectionStyleFlags(int sectionStyleFlags);

	/**
	 * The left coordinate is UnsignedShort while the top coordinate is UnsignedInt, unlike
	 * IRDARow, where both are UnsignedInt.
	 */
	UnsignedShort getLeftCoordinate();

	void setLeftCoordinate(UnsignedShort leftCoordinate);

	UnsignedInt getTopCoordinate();

	void setTopCoordinate(UnsignedInt topCoordinate);

	UnsignedShort getSectionWidth();

	void setSectionWidth(UnsignedShort width);

	UnsignedShort getSectionHeight();

	void setSectionHeight(UnsignedShort height);

	UnsignedInt getTextID();

	void setTextID(UnsignedInt textID);

	UnsignedInt getSectionObjectID();

	void setSectionObjectID(UnsignedInt objectID);

	UnsignedInt getNextObjectID();

	void setNextObjectID(UnsignedInt nextObjectID);

	IJdeLogFont getLogFont();

	UnsignedShort getPointSize();

	void setPointSize(UnsignedShort pointSize);

	UnsignedInt getRGBColorRef();

	void setRGBColorRef(UnsignedInt RGBColorRef);

	int getScaleFactor();

	void setScaleFactor(int scaleFactor);

	UnsignedInt getParentSectionID();

	void setParentSectionID(UnsignedInt parentSectionID);

	UnsignedInt getTriggerSectionID();

	void setTriggerSectionID(UnsignedInt triggerSectionID);

	UnsignedInt getTriggerObjectID();

	void setTriggerObjectID(UnsignedInt triggerObjectID);

	short getMaxColumnHeaderLines();

	void setMaxColumnHeaderLines(short maxColumnHeaderLines);

	short getNumOfRowItems();

	void setNumOfRowItems(short numOfRowItems);

	UnsignedInt getRowDescColObjectID();

	void setRowDescColObjectID(UnsignedInt rowDescColObjectID);

	UnsignedByte getSpaceStyleFlag();

	void setSpaceStyleFlag(UnsignedByte spaceStyleFlag);

	UnsignedShort getLevelOfDetail();

	void setLevelOfdetail(UnsignedShort levelOfdetail);

	RDARevSign getRevSign();

	void setRevSign(RDARevSign revSign);

	RDAPrintZeroRows getPrintZeroRows();

	void setPrintZeroRows(RDAPrintZeroRows printZeroRows);

	UnsignedInt getWizardTemplateID();

	void setWizardTemplateID(UnsignedInt WizardTemplateID);
}
