package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * SpecFieldLPVOID.java
 * 
 * This class represents a C pointer type.
 * 
 */
public class SpecFieldLPVOID {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecFieldLPVOID.class.getName());


    public static int SIZE_BYTES = 0;

    public static int BYTE_ALIGNMENT_SIZE = 0;

    // change the byte alignment for the sizeof() this class when pointer types are present.
    static {
        // The PC client check comes before the 64-bit check, so a PC client always gets 4-byte
        // pointers with alignment 1, even when the 64-bit check would also hold.
        if (Platforms.PC_CLIENT == Platforms.getCurrentPlatform()) {
            SpecFieldLPVOID.SIZE_BYTES = 4; // 32bits
            BYTE_ALIGNMENT_SIZE = 1; // 8bit alignment
        } else if (Platforms.AS400 == Platforms.getCurrentPlatform()) {
            // AS400 pointers take 16 bytes and are aligned to 16.
            SpecFieldLPVOID.SIZE_BYTES = 16; // 128bits
            BYTE_ALIGNMENT_SIZE = SpecFieldLPVOID.SIZE_BYTES; // 128bit alignment
        } else if (Platforms.is64BitPlatform()) {
            SpecFieldLPVOID.SIZE_BYTES = 8; // 64bits
            BYTE_ALIGNMENT_SIZE = SpecFieldLPVOID.SIZE_BYTES; // 64bit alignment
        } else {
            // here ends up 32bit esus and unix
            SpecFieldLPVOID.SIZE_BYTES = 4; // 32bits
            BYTE_ALIGNMENT_SIZE = SpecFieldLPVOID.SIZE_BYTES; // 32bit alignment
        }
    }

    private Buffer valueBuff = null;

    /**
     * Reads the pointer field at the buffer's current position, after aligning it,
     * and advances the buffer past the field.
     * 
     * @param bb
     */
    public SpecFieldLPVOID(final ByteBuffer bb) {
        // Width and alignment are chosen per call, because a 32-bit ESU overrides the static
        // values with 4 bytes and no alignment.
        int bufferByteAlignmentSize = 0;
        int bufferSizeInBytes = 0;

        // a 32bit ESU uses 4 byte pointers without alignment
        // else align to SIZE_BYTES

        if (Platforms.isUsing32BitESU()) {
            bufferByteAlignmentSize = 1;
            bufferSizeInBytes = 4;
        } else {
            bufferByteAlignmentSize = BYTE_ALIGNMENT_SIZE;
            bufferSizeInBytes = SIZE_BYTES;
        }

        // Alignment must happen before the view is taken, because asLongBuffer and asIntBuffer
        // start at bb's current position.
        TypeUtilities.adjustForByteAlignment(bb, bufferByteAlignmentSize);

        // if the pointer field is wider than 4 bytes
        // then we are using long buffers, otherwise ints
        if (bufferSizeInBytes > 4) {
            // here a C pointer is wider than 4 bytes
            this.valueBuff = bb.asLongBuffer();
            // A long view of fewer than two longs keeps its full capacity, and a view with no
            // longs makes getValue throw.
            if (this.valueBuff.capacity() >= 2) {
                // Two longs cover the 16-byte AS400 pointer, but getValue and setValue only ever
                // touch index 0.
                this.valueBuff.limit(2);
            }
        } else {
            // these are the 32 bit environments
            this.valueBuff = bb.asIntBuffer();
            // The limit is set without a capacity check, so fewer than 4 remaining bytes throws
            // IllegalArgumentException here.
            this.valueBuff.limit(1);
        }
        // This advance happens after the view is taken, so the view stays on this field while bb
        // moves on to the next one.
        bb.position(bb.position() + bufferSizeInBytes);
    }

    /**
     * On 32-bit targets the raw int is read as unsigned, so 0xFFFFFFFF comes back as 4294967295,
     * not -1.
     */
    public long getValue() {
        long result = 0;
        // if the constructor chose a long view (pointer wider than 4 bytes)
        // then we are using long buffers, otherwise ints
        if (valueBuff instanceof LongBuffer) {
            // here a C pointer is wider than 4 bytes
            result = ((LongBuffer) valueBuff).get(0);
        } else {
            // these are the 32 bit environments
            // only support unsigned
            result = TypeUtilities.unsignedIntToLong(((IntBuffer) valueBuff).get(0));
        }
        return result;
    }

    /**
     * Writes go into bb's shared memory through the view, so the change is seen in the original
     * struct bytes.
     */
    public void setValue(final long aValue) {
        // if the constructor chose a long view (pointer wider than 4 bytes)
        // then we are using long buffers, otherwise ints
        if (valueBuff instanceof LongBuffer) {
            // here a C pointer is wider than 4 bytes
            ((LongBuffer) valueBuff).put(0, aValue);
        } else {
            // these are the 32 bit environments
            // only support unsigned

            // Test if the incoming value is out of the range of an unsigned 32 bit integer
            if ((aValue > 4294967295L) || (aValue < 0)) {
                // The allowed range is 0 to 4294967295; the value is logged as severe, then
                // rethrown to the caller.
                final IllegalArgumentException iae = new IllegalArgumentException(
                        "value out of range of an unsigned 32 bit integer");
                sE1Logger.severe(25, iae.getMessage(), null, null, iae);
                throw iae;
            }

            ((IntBuffer) valueBuff).put(0, TypeUtilities.longToUnsignedInt(aValue));
        }

        // On the 64-bit and AS400 paths there is no range check, so any long, negative ones
        // included, is stored as-is.
        if (sE1Logger.isDebug()) {
            String sLS = System.getProperty("line.separator");
            StringBuffer debugMsg = new StringBuffer(286);
            debugMsg.append(sLS);
            debugMsg.append("set Value = ");
            debugMsg.append(aValue);
            debugMsg.append(sLS);
            debugMsg.append("buffer value = ");
            debugMsg.append(this);
            sE1Logger.debug(25, debugMsg.toString(), null, null, null);
        }
    }

}
