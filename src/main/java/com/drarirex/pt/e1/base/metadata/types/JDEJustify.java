package com.drarirex.pt.e1.base.metadata.types;

/**
 * Text justification. The labels are the XML values of the spec schema's Justify type.
 */
public enum JDEJustify {
	CENTER,
	LEFT,
	RIGHT;

	/**
	 * @throws IllegalArgumentException when no justification has the label
	 */
	public static JDEJustify getEnumFromLabel(String label) {
		// valueOf matches the constant name exactly, so labels must be upper case.
		return valueOf(label);
	}
}
