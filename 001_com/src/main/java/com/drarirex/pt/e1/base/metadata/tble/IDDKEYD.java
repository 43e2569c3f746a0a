package com.drarirex.pt.e1.base.metadata.tble;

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
			return valueOf(label);
		}
	}
}
