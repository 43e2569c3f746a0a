package com.drarirex.pt.e1.base.metadata.fda;

/**
 * How a control's value is compared when it is used as a filter. The labels are the XML values
 * of the spec schema's CompareStyleType.
 */
public enum CompareStyle {
	/**
	 * The constant names are the XML values, so renaming one changes what is read and written.
	 */
	EQ,
	GT,
	GTE,
	LT,
	LTE,
	NOT,
	NE,
	RT_SELECT;

	/**
	 * @throws IllegalArgumentException when no compare style has the label
	 */
	public static CompareStyle getEnumFromLabel(String label) {
		// valueOf is case-sensitive. A null label throws NullPointerException, not
		// IllegalArgumentException.
		return valueOf(label);
	}
}
