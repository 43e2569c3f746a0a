package com.drarirex.pt.e1.base.metadata.types;

/**
 * Direction or comparison of a data structure item mapping. The labels are the XML values of the
 * spec schema's CopyWord type; the number is the position in that list.
 */
public enum COPYWORD {
	EMPTY,
	IN,
	OUT,
	INANDOUT,
	UNDEFINED,
	EQUAL,
	NOTEQUAL,
	LESSTHAN,
	GRTRTHAN,
	LESSOREQ,
	GRTROREQ,
	INLIST,
	NOTINLIST,
	INRANGE,
	NOTINRANGE,
	EQORBLANK,
	LIKE;

	/**
	 * The number is the ordinal, so inserting or reordering constants changes every number after
	 * the change.
	 */
	public int toInt() {
		return ordinal();
	}

	/**
	 * @throws IllegalArgumentException when no copy word has the label
	 */
	public static COPYWORD getEnumFromLabel(String label) {
		return valueOf(label);
	}
}
