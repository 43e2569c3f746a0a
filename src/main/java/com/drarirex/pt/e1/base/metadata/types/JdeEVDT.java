package com.drarirex.pt.e1.base.metadata.types;

/**
 * Data types of spec values. The label (toString) is the XML value of the spec schema's EVDT
 * type; toInt gives the type's number.
 */
public enum JdeEVDT {
	UndefinedType("Undefined"),
	CharType("Char"),
	StringType("String"),
	ShortType("Short"),
	UnsignedShortType("Unsigned Short"),
	LongType("Long"),
	UnsignedLongType("Unsigned Long"),
	IDType("ID"),
	ID2Type("ID2"),
	MathNumericType("MathNumeric"),
	JDEDateType("JDEDate"),
	ByteType("Byte"),
	BoolType("Bool"),
	IntType("Int"),
	HandleType("Handle"),
	LongVarcharType("Long Varchar"),
	LongVarBinaryType("Long Var Binary"),
	BinaryType("Binary"),
	VarStringType("Var String"),
	TextType("Text"),
	NIDType("NID"),
	DispatchType("ActiveX/COM dispatch interface"),
	UnsignedIntType("Unsigned int"),
	TimeStampType("Time Stamp"),
	PromoType("Promo"),
	CategoryType("Category"),
	PermissionType("Permission"),
	VarcharType("Varchar"),
	JDEUTimeType("JDE UTime"),
	StructType("Struct"),
	NoType("NoType");

	private final String label;

	JdeEVDT(String label) {
		this.label = label;
	}

	/**
	 * Numbers are ordinals: UndefinedType is 0 and NoType is 30, so inserting a type renumbers
	 * those after it.
	 */
	public int toInt() {
		return ordinal();
	}

	/**
	 * Gives the label, not the constant name, so valueOf(toString()) fails for most types; use
	 * getEnumFromLabel.
	 */
	public String toString() {
		return label;
	}

	/**
	 * @throws IllegalArgumentException when no data type has the label
	 */
	public static JdeEVDT getEnumFromLabel(String label) {
		// Exact, case-sensitive match; a null label matches nothing and throws.
		for (JdeEVDT evdt : values()) {
			if (evdt.label.equals(label)) {
				return evdt;
			}
		}
		throw new IllegalArgumentException("Unknown EVDT label: " + label);
	}
}
