package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Collection;

/**
 * A file I/O operation on a table, business view or handle, with its parameters.
 */
public interface IGBRFileIOOperation extends IGBRRecord {

	/**
	 * The operations of a file I/O record. The label (toString) is the XML value.
	 */
	enum Operations {
		OPEN,
		CLOSE,
		SELECT,
		FETCH_SINGLE,
		FETCH_NEXT,
		INSERT,
		UPDATE,
		DELETE;

		/**
		 * @throws IllegalArgumentException when no operation has the label
		 */
		public static Operations getEnumFromLabel(String label) {
			// The label must match a constant exactly, such as FETCH_NEXT. Others throw
			// IllegalArgumentException, and null throws NullPointerException.
			return valueOf(label);
		}
	}

	/**
	 * The table, business view or handle has no setter here.
	 */
	DSOFileIO getDsFileIO();

	UnsignedInt getFlagWord();

	void setFlagWord(UnsignedInt flagWord);

	Collection getGBRParams();

	UnsignedInt getIndexId();

	void setIndexId(UnsignedInt indexId);

	Operations getOperation();

	void setOperation(Operations operation);
}
