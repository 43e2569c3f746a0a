package com.drarirex.pt.e1.base.metadata.rda.types;

/**
 * What a row or cell of a tabular report section holds. The labels are the XML values of the
 * spec schema's RDAType.
 */
public enum JDERDAType {
	/**
	 * The constant names are the schema labels, so renaming one breaks parsing of stored specs.
	 */
	INCLUSION,
	CALCULATION,
	TEXT,
	UNDERLINE,
	SUM;

	/**
	 * @throws IllegalArgumentException when no type has the label
	 */
	public static JDERDAType getEnumFromLabel(String label) {
		// A null label throws NullPointerException.
		return valueOf(label);
	}
}
