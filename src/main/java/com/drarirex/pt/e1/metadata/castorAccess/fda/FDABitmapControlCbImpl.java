package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABitmapControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.util.Optional;

/**
 * <p><b>Description: </b>Business Interface to retrieve FDA Bitmap control record information</p>
 */
public class FDABitmapControlCbImpl extends FDAControlCbImpl implements IFDABitmapControl, ICastorWrapper
{
    /**
     * Factory yielding the builder for bitmap control records; the record argument is not used.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {

        @Override
        public FDARecordBuilder createMetadataBuilder(IFDARecord pRecord) {
            return new FDABitmapControlBuilderCbImpl();
        }};


    // initialize the logger
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABitmapControlCbImpl.class.getName());

    /**
     * Creates an FDABitmapControlCbImpl with default field values.
     */
    public FDABitmapControlCbImpl()
    {
        // Wraps a new generated bitmap control object; the stored control type is cleared because
        // getControlType is fixed to BITMAP.
        this(new FDABitmapControl());

        // set the default control type
        getBitmapControl().setControlType(null);

        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "FDABitmapControlCbImpl called", null, null, null);
        }
    }

    /**
     * Creates an FDABitmapControlCbImpl from an input stream.
     */
    public FDABitmapControlCbImpl(Reader pFDAControlXML)
        throws SerializationException
{
    if (sE1Logger.isDebug() )
    {
        sE1Logger.debug(25, "FDABitmapControlCbImpl(Reader) called", null, null, null);
    }

    unmarshal(pFDAControlXML);
}

    /**
     * Creates an FDABitmapControlCbImpl from an input castor object.
     */
    public FDABitmapControlCbImpl(FDABitmapControl pFDAControl)
    {
        super(pFDAControl);

        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "new GridControlCbImpl(FDABitmapControl)", null, null, null);
        }
    }

    /**
     * Returns the FDABitmapControl object.
     */
    private FDABitmapControl getBitmapControl()
    {
        // The cast holds because every constructor stores an FDABitmapControl, and unmarshal reads
        // that class via getClassToUnmarshall.
        return (FDABitmapControl)getCastorObject();
    }

    /**
     * Convenience, reflection-based debugging method.
     */
    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDABitmapControl", this);
    }

    /**
     * Returns the Control objects Castor class.
     */
    @Override
    protected Class getClassToUnmarshall()
    {
        return FDABitmapControl.class;
    }

    /**
     * Returns the FDAControlType for this control.
     */
    @Override
    public IFDAControl.FDAControlTypes getControlType()
    {
        return IFDAControl.FDAControlTypes.BITMAP;
    }

    /**
     * Sets the control type
     */
    @Override
    public void setControlType(IFDAControl.FDAControlTypes pControlType)
    {
        // this object contains the fixed type.  Trying to set it to a value other than a Bitmap is ignored.
        if (pControlType != getControlType())
        {
            if (sE1Logger.isDebug())
            {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Control type not changed to ");
                sb.append(pControlType);
                sb.append(".  This object has the fixed control type: ");
                sb.append(getControlType());

                sE1Logger.debug(25, sb.toString(), null, null, null);
            }
        }
    }

    /**
     * Returns the TextID for the bitmap file name.
     */
    @Override
    public UnsignedInt getBitmapFileNameID()
    {
        // A missing element reads back as 0, matching the setter that removes the element for 0.
        return new UnsignedInt(Optional.ofNullable(getBitmapControl().getBitmapFileName()).orElse(0L));
    }

    /**
     * Sets the TextID for the bitmap file name.
     */
    @Override
    public void setBitmapFileNameID(UnsignedInt pBitmapFileNameID)
    {
        // Calls toLong first, so a null argument throws NullPointerException.
        getBitmapControl().setBitmapFileName(pBitmapFileNameID.toLong());

        // Zero means no file name text; the element is removed so it reads back as 0.
        if (pBitmapFileNameID.toLong() == 0L)
        {
            getBitmapControl().setBitmapFileName(null);
        }
    }
}
