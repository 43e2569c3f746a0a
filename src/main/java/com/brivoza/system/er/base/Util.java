package com.brivoza.system.er.base;

/**
 * Helpers for printing event rules.
 */
public final class Util {

	private Util() {
	}

	/**
	 * count copies of c, for indenting a nesting level.
	 */
	public static String createPad(char c, int count) {
		// A count of 0 returns an empty string; a negative count throws from the StringBuilder
		// capacity.
		StringBuilder sb = new StringBuilder(count);
		for (int i = 0; i < count; i++) {
			sb.append(c);
		}
		return sb.toString();
	}
}
