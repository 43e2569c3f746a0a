package com.drarirex.pt.e1.base.metadata.types;

/**
 * An 8-bit unsigned value (0 .. 255) held in a short.
 */
public class UnsignedByte {

	public static final short MAX_VALUE = 0xFF;

	private final short value;

	/**
	 * @throws IllegalArgumentException when the value is outside the unsigned 8-bit range
	 */
	public UnsignedByte(short value) {
		// Bounds are inclusive: 0 and 255 pass, 256 and -1 throw.
		if (value < 0 || value > MAX_VALUE) {
			throw new IllegalArgumentException("Value out of range for an unsigned byte: " + value);
		}
		this.value = value;
	}

	public short toShort() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof UnsignedByte && ((UnsignedByte) o).value == value;
	}

	public int hashCode() {
		// The value itself is the hash, distinct for each of the 256 values.
		return value;
	}

	public String toString() {
		return Short.toString(value);
	}
}
