package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.ArrayList;
import java.util.List;

/**
 * A member of a data structure template.
 */
public interface IDSTemplateDetail {

	/**
	 * A separate type so that field names cannot be passed where other string values are expected.
	 */
	class FieldName extends AbstractStringValue {
		public FieldName(String value) {
			super(value);
		}
	}

	/**
	 * Whether a member passes data in, out or both ways; the label is the value stored in the
	 * spec. There is one instance per label, numbered in the order the labels are first seen.
	 */
	final class IOType extends AbstractStringValue {

		/**
		 * This registry only grows. Each distinct label seen stays for the life of the class.
		 */
		private static final List<IOType> TYPES = new ArrayList<IOType>();

		/**
		 * The number depends on the order labels are first seen in this running program. It is not
		 * stable between runs, so do not store it.
		 */
		private final int num;

		private IOType(String label, int num) {
			super(label);
			this.num = num;
		}

		/**
		 * Synchronized so that concurrent first sightings of a label yield one instance and
		 * distinct numbers. For example, label A gets 0, then B gets 1, and A again returns the
		 * instance numbered 0.
		 */
		public static synchronized IOType getEnumFromLabel(String label) {
			for (IOType type : TYPES) {
				if (type.toString().equals(label)) {
					return type;
				}
			}
			// The new number equals the registry size before adding, so numbers run 0, 1, 2 with
			// no gaps.
			IOType type = new IOType(label, TYPES.size());
			TYPES.add(type);
			return type;
		}

		/**
		 * The first-seen index of the label.
		 */
		public int toInt() {
			return num;
		}
	}

	UnsignedInt getItemID();

	void setItemID(UnsignedInt anItemID);

	/**
	 * The page and display sequence are short values.
	 */
	short getPageNumber();

	void setPageNumber(short aPageNumber);

	short getDisplaySequence();

	void setDisplaySequence(short aDisplaySequence);

	COPYWORD getCopyWord();

	void setCopyWord(COPYWORD aCopyWord);

	UnsignedInt getDsPromptID();

	void setDsPromptID(UnsignedInt anDsPromptID);

	NID getDDAlias();

	void setDDAlias(NID aDDAlias);

	/**
	 * Whether the member must be given.
	 */
	boolean getRequired();

	void setRequired(boolean aRequired);

	/**
	 * Use the shared IOType instances from getEnumFromLabel.
	 */
	IOType getIOType();

	void setIOType(IOType anIOType);

	FieldName getFieldName();

	void setFieldName(FieldName aFieldName);

	UnsignedInt getDsStyle();

	void setDsStyle(UnsignedInt anDsStyle);

	UnsignedInt getLengthInVersData();

	void setLengthInVersData(UnsignedInt aLengthInVersData);
}
