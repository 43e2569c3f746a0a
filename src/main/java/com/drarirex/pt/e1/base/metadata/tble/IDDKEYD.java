package com.drarirex.pt.e1.base.metadata.tble;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A column of a table index.
 */
public interface IDDKEYD {

	/**
	 * Sort direction. The labels are the XML values of the spec schema's SortOrderType.
	 */
	enum OrderBy {
		A,
		D;

		/**
		 * @throws IllegalArgumentException when no direction has the label
		 */
		public static OrderBy getEnumFromLabel(String label) {
			// valueOf matches the exact constant name, case included. A null label throws
			// NullPointerException.
			return valueOf(label);
		}
	}

	String getTableName();

	void setTableName(NID tableName);

	/**
	 * Returned as long, though it is set from an UnsignedInt.
	 */
	long getIndexIdentifier();

	void setIndexIdentifier(UnsignedInt indexIdentifier);

	String getColumnAlias();

	void setColumnAlias(NID columnAlias);

	/**
	 * @return the 1-based position of the column in its index
	 */
	int getColumnSequence();

	/**
	 * Positions are 1-based, as the getter's comment states.
	 */
	void setColumnSequence(int colSeqNbr);

	OrderBy getOrderBy();

	void setOrderBy(OrderBy orderBy);
}
