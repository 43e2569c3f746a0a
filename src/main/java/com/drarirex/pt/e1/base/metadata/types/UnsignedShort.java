package com.drarirex.pt.e1.base.metadata.types;

/**
 * A 16-bit unsigned value (0 .. 65535) held in an int.
 */
public class UnsignedShort {

	public static final int MAX_VALUE = 0xFFFF;

	/**
	 * One shared instance is enough, as the value never changes after construction.
	 */
	public static final UnsignedShort ZERO_VALUE = new UnsignedShort(0);

	private final int value;

	/**
	 * @throws IllegalArgumentException when the value is outside the unsigned 16-bit range
	 */
	public UnsignedShort(int value) {
		// Inclusive range: 65535 passes, 65536 and negatives throw. Held in an int because a short
		// stops at 32767.
		if (value < 0 || value > MAX_VALUE) {
			throw new IllegalArgumentException("Value out of range for an unsigned short: " + value);
		}
		this.value = value;
	}

	public int toInt() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof UnsignedShort && ((UnsignedShort) o).value == value;
	}

	public int hashCode() {
		return value;
	}

	public String toString() {
		return Integer.toString(value);
	}
}
