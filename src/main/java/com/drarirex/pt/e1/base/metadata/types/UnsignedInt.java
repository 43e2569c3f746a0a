package com.drarirex.pt.e1.base.metadata.types;

/**
 * A 32-bit unsigned value (0 .. 4294967295) held in a long.
 */
public class UnsignedInt {

	/**
	 * The L suffix keeps this the positive long 4294967295; without it 0xFFFFFFFF is the int -1.
	 */
	public static final long MAX_VALUE = 0xFFFFFFFFL;

	public static final UnsignedInt ZERO_VALUE = new UnsignedInt(0);

	private final long value;

	/**
	 * @throws IllegalArgumentException when the value is outside the unsigned 32-bit range
	 */
	public UnsignedInt(long value) {
		// Inclusive bounds: 0 and MAX_VALUE pass, negatives throw.
		if (value < 0 || value > MAX_VALUE) {
			throw new IllegalArgumentException("Value out of range for an unsigned int: " + value);
		}
		this.value = value;
	}

	public long toLong() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof UnsignedInt && ((UnsignedInt) o).value == value;
	}

	public int hashCode() {
		return Long.hashCode(value);
	}

	public String toString() {
		return Long.toString(value);
	}
}
