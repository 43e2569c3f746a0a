package com.drarirex.pt.e1.base.metadata.rda.types;

/**
 * How a report value is totaled. The labels are the XML values of the spec schema's TotalType.
 */
public enum RDATotalType {
	/**
	 * The constant names are the schema labels, so renaming one breaks parsing of stored specs.
	 */
	SUM,
	AVG,
	MIN,
	MAX,
	CNT;

	/**
	 * @throws IllegalArgumentException when no total type has the label
	 */
	public static RDATotalType getEnumFromLabel(String label) {
		return valueOf(label);
	}
}
