package com.drarirex.pt.e1.base.metadata.manifest;

/**
 * The kind of an object in a package. The labels are the XML values of the spec schema's
 * ObjectType; the numbers are the codes the spec services switch on.
 */
public enum PackageObjectType {
	APPL(1),
	BSFN(2),
	BSVW(3),
	TBLE(4),
	DSTR(5),
	UBE(6),
	NER(7),
	TER(8);

	private final short code;

	PackageObjectType(int code) {
		// The codes run from 1 to 8, so the cast to short never loses bits.
		this.code = (short) code;
	}

	public short toShort() {
		return code;
	}

	/**
	 * @throws IllegalArgumentException when no object type has the label
	 */
	public static PackageObjectType getEnumFromLabel(String label) {
		// The label must match a constant exactly; a null label throws NullPointerException.
		return valueOf(label);
	}
}
