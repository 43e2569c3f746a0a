package com.drarirex.pt.e1.base.metadata.types;

/**
 * The kinds of spec (metadata) objects. Each type has a number, used where specs cross into
 * native code, and an array index, used to keep per-type tables.
 */
public enum JdeSpecType {
	UNDEFINED,
	GBRSPEC,
	RDASPEC,
	BUSVIEW,
	SVRHDR,
	SVRDTL,
	WORKFLOW,
	FDASPEC,
	BUSFUNC,
	GBRLINK,
	FDATEXT,
	RDATEXT,
	SMRTTMPL,
	DSTMPL,
	GLBLTBL,
	MANIFEST,
	DDCLMN,
	DDKEYD,
	DDKEYH,
	DDTABL,
	POTEXT;

	public int toInt() {
		return ordinal();
	}

	/**
	 * Same value as toInt; both are ordinals, so reordering changes native numbers and table slots
	 * alike.
	 */
	public int getArrayIndex() {
		return ordinal();
	}

	public static int getNumOfSpecTypes() {
		return values().length;
	}

	/**
	 * @throws IllegalArgumentException when no spec type has the number
	 */
	public static JdeSpecType getEnumFromNum(short num) {
		// Valid numbers are 0 .. 20; the check gives IllegalArgumentException instead of an array
		// index error.
		if (num < 0 || num >= values().length) {
			throw new IllegalArgumentException("Unknown spec type number: " + num);
		}
		return values()[num];
	}
}
