package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapStrip;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Optional;

/**
 * Wrapper for the FDABitmapStrip Castor object.
 */
public class FDABitmapStripCbImpl implements IFDABitmapStrip, IMarshaler, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABitmapStripCbImpl.class.getName());

    /**
     * The wrapped Castor object.
     */
    private FDABitmapStrip theBitmapStrip;

    /**
     * Constructs the base FDABitmapStrip wrapper for creating new FDABitmapStrip.
     */
    public FDABitmapStripCbImpl() {
        // The no-argument path starts from an empty castor object, so every field begins unset
        // until a setter is called.
        this(new FDABitmapStrip());
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDABitmapStripCbImpl called", null, null, null);
        }
    }

    /**
     * Constructs an instance of the specific FDABitmapStrip wrapper from the given Reader.
     *
     * @param inReader
     *            The Reader holding the marshaled object.
     * @throws SerializationException
     */

    public FDABitmapStripCbImpl(Reader inReader) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDABitmapStripCbImpl(Reader) called", null, null, null);
        }
        // The castor object is assigned only inside unmarshal, so a failed unmarshal leaves
        // theBitmapStrip null and later accessors would throw.
        unmarshal(inReader);
    }

    /**
     * Constructs an instance of the specific FDABitmapStrip wrapper that wraps the given object.
     *
     * @param inObject
     *            The FDABitmapStrip.
     */
    public FDABitmapStripCbImpl(FDABitmapStrip inObject) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new FDABitmapStripCbImpl(FDABitmapStrip)", null, null, null);
        }
        theBitmapStrip = inObject;
    }

    /**
     * Marshal the Castor object and writes the resulting XML as characters onto the writer.
     *
     * @param inWriter
     *            The marshaled output.
     * @throws SerializationException
     */
    @Override
    public void marshal(Writer inWriter) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Begin marshal", null, null, null);
        }
        MarshallingUtility.marshalObject(theBitmapStrip, inWriter);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "End marshal", null, null, null);
        }
    }

    /**
     * Unmarshal a Castor object from supplied reader.
     *
     * @param inReader
     *            The Reader from which the object is created.
     * @throws SerializationException
     */
    private void unmarshal(Reader inReader) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Begin unmarshal", null, null, null);
        }

        // A null reader is rejected with IllegalArgumentException rather than
        // SerializationException, so callers catching only the checked exception will not see it.
        if (inReader == null) {
            sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
            throw new IllegalArgumentException("Input reader should not be null");
        }
        theBitmapStrip = (FDABitmapStrip) MarshallingUtility.unmarshalObject(inReader, FDABitmapStrip.class);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Existing unmarshal", null, null, null);
        }
    }

    /**
     * Returns the Castor object that this class wraps.
     *
     * @return An Object
     */
    @Override
    public Object getCastorObject() {
        return theBitmapStrip;
    }

    /**
     * Returns a String representation of this object.
     *
     * @return The String value of this object.
     */
    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IFDABitmapStrip", this);
    }

    /**
     * Returns the JdeSpecType for this object.
     *
     * @return The JdeSpecType enumeration.
     */
    public JdeSpecType getSpecType() {
        return JdeSpecType.FDASPEC;
    }

    /**
     * Returns the FDA record type of this object.
     *
     * @return The record type.
     */
    @Override
    public FDARecordTypes getRecordType() {
        // Every bitmap strip reports the same record type regardless of the wrapped data.
        return FDARecordTypes.DR_COMMANDCATEGORY;
    }

    /**
     * Returns the RecordKeyInfo for this bitmap strip.
     *
     * @return An instance of the IFDARecordKey.
     * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey
     */
    @Override
    public IFDARecordKey getKeyInfo() {
        // Only the third key element varies; the others are fixed at null or zero, so two strips
        // with the same id produce equal key contents.
        IFDARecordKey recordKeyInfo = new IFDARecordKey() {
            public NID getKeyElement1() {
                return null;
            }

            public UnsignedInt getKeyElement2() {
                return UnsignedInt.ZERO_VALUE;
            }

            public UnsignedShort getKeyElement3() {
                // Read on each call, so the key reflects the current id, not the id at the time
                // getKeyInfo was called.
                return getBitmapStripId();
            }

            public UnsignedInt getKeyElement4() {
                return UnsignedInt.ZERO_VALUE;
            }
        };

        return recordKeyInfo;
    }

    /**
     * Field Type: com.drarirex.pt.e1.base.metadata.types.UnsignedShort<br>
     * The next two methods deal with the bitmap strip Id; a null Id is stored as 0.
     *
     * @return Returns the bitmap strip Id value.
     */

    public UnsignedShort getBitmapStripId() {
        // A new UnsignedShort is built on every call, so changing the returned value does not
        // alter the stored id.
        return new UnsignedShort(theBitmapStrip.getBitmapStripId());
    }

    public void setBitmapStripId(UnsignedShort inId) {
        if (null != inId) {
            theBitmapStrip.setBitmapStripId(inId.toInt());
        } else {
            // A null id is written as 0, so null and an explicit 0 are indistinguishable
            // afterwards.
            theBitmapStrip.setBitmapStripId(0);
        }
    }

    /**
     * Field Type: IFDABitmapStrip.BMPName<br>
     * The next two methods deal with the bitmap strip file name; a null or empty name is stored as null.
     *
     * @return The BMPName value, or BMPName.EMPTY_STRING if none is set.
     */

    public BMPName getBitmapStripFileName() {
        if (null != theBitmapStrip.getBitmapStripFileName()) {
            return new BMPName(theBitmapStrip.getBitmapStripFileName());
        }
        return BMPName.EMPTY_STRING;
    }

    public void setBitmapStripFileName(BMPName inBitmapStripFileName) {
        // An empty name is treated like null so that the field is left out rather than stored as
        // an empty string.
        if ((null != inBitmapStripFileName) && (inBitmapStripFileName.toString().length() > 0)) {
            theBitmapStrip.setBitmapStripFileName(inBitmapStripFileName.toString());
        } else {
            theBitmapStrip.setBitmapStripFileName(null);
        }
    }

    /**
     * Field Type: short<br>
     * The next two methods deal with the image count; a count of 0 is stored as null.
     *
     * @return The image count, or 0 if none is set.
     */

    public short getImageCount() {
        // A missing count reads as 0, matching the setter that stores 0 as null.
        return Optional.ofNullable(theBitmapStrip.getImageCount()).orElse((short) 0);
    }

    public void setImageCount(short inImageCount) {
        // The value is stored first and then cleared if zero, so a count of 0 always ends up as
        // null and is omitted from the marshaled form.
        theBitmapStrip.setImageCount(inImageCount);
        if (0 == theBitmapStrip.getImageCount()) {
            theBitmapStrip.setImageCount(null);
        }
    }
}
