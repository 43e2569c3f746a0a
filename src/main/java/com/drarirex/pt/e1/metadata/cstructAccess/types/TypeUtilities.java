package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * Helpers for reading C struct fields from a ByteBuffer that holds the struct from offset 0.
 */
public final class TypeUtilities {

    private TypeUtilities() {
    }

    /**
     * Moves the buffer's position up to the next multiple of the alignment, as a C compiler pads a
     * field to its alignment within the struct.
     * 
     * @param bb the buffer holding the struct
     * @param byteAlignmentSize the field's alignment in bytes; 1 or less means no padding
     */
    public static void adjustForByteAlignment(final ByteBuffer bb, final int byteAlignmentSize) {
        if (byteAlignmentSize > 1) {
            int remainder = bb.position() % byteAlignmentSize;
            if (remainder != 0) {
                bb.position(bb.position() + byteAlignmentSize - remainder);
            }
        }
    }

    /**
     * @return the int's 32 bits read as an unsigned value
     */
    public static long unsignedIntToLong(final int value) {
        return value & 0xFFFFFFFFL;
    }

    /**
     * @return the low 32 bits of a value in the unsigned 32 bit range
     */
    public static int longToUnsignedInt(final long value) {
        return (int) value;
    }
}
