package com.drarirex.pt.e1.base.metadata.types;

/**
 * Converts metadata value types to the plain values of the XML objects. A null value converts to
 * null, which leaves the XML attribute out.
 */
public final class DataTypeUtilities {

	private DataTypeUtilities() {
	}

	public static String NIDToString(NID nid) {
		return nid == null ? null : nid.toString();
	}

	public static Long unsignedIntToLong(UnsignedInt value) {
		// Boxed so a null input can map to null; a long holds the whole range 0 .. 4294967295.
		return value == null ? null : Long.valueOf(value.toLong());
	}

	public static Integer unsignedShortToInt(UnsignedShort value) {
		return value == null ? null : Integer.valueOf(value.toInt());
	}
}
