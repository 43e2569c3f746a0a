package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

import java.util.Collection;

/**
 * A table of a table conversion, with its properties and the formats it uses.
 */
public interface ITCTable {

	class TableName extends AbstractStringValue {
		public TableName(String value) {
			super(value);
		}
	}

	/**
	 * The kind of a table conversion table; the label is the value stored in the spec.
	 */
	final class TCTableType extends AbstractStringValue {

		/**
		 * The constructor is private, so getEnumFromLabel is the only way to get an instance.
		 */
		private TCTableType(String label) {
			super(label);
		}

		/**
		 * Accepts any label unchecked. Every call returns a new instance, so never compare results
		 * with ==.
		 */
		public static TCTableType getEnumFromLabel(String label) {
			return new TCTableType(label);
		}
	}

	TableName getTableName();

	void setTableName(TableName newValue);

	int getSequence();

	void setSequence(int newValue);

	/**
	 * Returns an array, while formats are changed one at a time through addTCFormatRef and
	 * removeTCFormatRef.
	 */
	ITCFormat[] getTableFormats();

	void addTCFormatRef(ITCFormat tcFormat);

	void removeTCFormatRef(ITCFormat tcFormat);

	TCTableType getTableType();

	void setTableType(TCTableType newValue);

	/**
	 * @return the ITCProperty objects of the table
	 */
	Collection getProperties();
}
