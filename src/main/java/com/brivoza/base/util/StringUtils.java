package com.brivoza.base.util;

/**
 * String helpers shared across the server.
 */
public final class StringUtils {

	private StringUtils() {
	}

	/**
	 * True for "true", "yes", "y", "on" and "1" in any case, with surrounding blanks ignored;
	 * false for anything else, null included.
	 */
	public static boolean stringToBoolean(String value) {
		if (value == null) {
			return false;
		}
		String v = value.trim();
		// Only these five values are true, so "enabled" and "2" are false.
		return v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("y")
				|| v.equalsIgnoreCase("on") || v.equals("1");
	}
}
