package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A table, business view or handle that a file I/O event rule works on.
 */
public interface DSOFileIO extends DataStructObject {

	/**
	 * What a file I/O object is. The label (toString) is the XML value.
	 */
	enum FileIOType {
		/**
		 * The constant names are the XML labels, so renaming one changes what is read and written.
		 */
		TABLE,
		BSVW,
		HANDLE;

		/**
		 * @throws IllegalArgumentException when no type has the label
		 */
		public static FileIOType getEnumFromLabel(String label) {
			// valueOf matches the constant name exactly and is case-sensitive. A null label throws
			// NullPointerException, not IllegalArgumentException.
			return valueOf(label);
		}
	}

	NID getName();

	void setName(NID name);

	DSOFileIO.FileIOType getType();

	void setType(DSOFileIO.FileIOType type);
}
