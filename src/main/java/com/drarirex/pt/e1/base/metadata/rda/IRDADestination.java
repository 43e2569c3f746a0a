package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * Where a report section writes its output rows: a table or a flat file.
 */
public interface IRDADestination extends IRDARecord {

	/**
	 * What a report does with the rows it writes to a table; the label is the value stored in the spec.
	 */
	final class RDAOperation extends AbstractStringValue {

		/**
		 * The constructor is private, so getEnumFromLabel is the only way to get an instance.
		 */
		private RDAOperation(String label) {
			super(label);
		}

		/**
		 * Accepts any label and does not check it against a known set. Every call returns a new
		 * instance, so two results for the same label are never the same object and must not be
		 * compared with ==.
		 */
		public static RDAOperation getEnumFromLabel(String label) {
			return new RDAOperation(label);
		}
	}

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt ui);

	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt ui);

	/**
	 * This flag decides which target applies: getFlatFilePath for a flat file, or getTableName and
	 * getOperationID for a table.
	 */
	boolean isFlatFile();

	void setFlatFile(boolean flatFile);

	NID getTableName();

	void setTableName(NID tableName);

	RDAOperation getOperationID();

	void setOperationID(RDAOperation type);

	String getFlatFilePath();

	void setFlatFilePath(String s);
}
