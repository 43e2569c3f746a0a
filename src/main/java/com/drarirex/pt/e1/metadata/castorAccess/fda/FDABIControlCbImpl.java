package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDABIControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.util.Optional;

/**
 * <p><b>Description: </b>Business Interface to retrieve FDA B/I control record information</p>
 */
public class FDABIControlCbImpl extends FDAControlCbImpl implements IFDABIControl, ICastorWrapper
{
    /**
     * Factory yielding the builder for this control record type; the record argument is not used.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {

        @Override
        public FDARecordBuilder createMetadataBuilder(IFDARecord pRecord) {
            return new FDABIControlBuilderCbImpl();
        }};

    // initialize the logger
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDABIControlCbImpl.class.getName());

    /**
     * Creates an FDABIControlCbImpl with default field values.
     */
    public FDABIControlCbImpl()
    {
        // Wraps a new generated BI control object; the control type is cleared afterwards because
        // getControlType always reports BI.
        this(new FDABIControl());

        // set the default control type
        getBIControl().setControlType(null);

        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "FDABIControlCbImpl called", null, null, null);
        }
    }

    /**
     * Creates an FDABIControlCbImpl from an input stream.
     */
    public FDABIControlCbImpl(Reader pFDAControlXML)
        throws SerializationException
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "FDABIControlCbImpl(Reader) called", null, null, null);
        }

        // Relies on the superclass unmarshal, which uses getClassToUnmarshall to pick the
        // generated class.
        unmarshal(pFDAControlXML);
    }

    /**
     * Creates an FDABIControlCbImpl from an input castor object.
     */
    public FDABIControlCbImpl(FDABIControl pFDAControl)
    {
        super(pFDAControl);

        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "new GridControlCbImpl(FDABIControl)", null, null, null);
        }
    }

    /**
     * Returns the FDABIControl object.
     */
    private FDABIControl getBIControl()
    {
        // The cast is valid because every constructor stores an FDABIControl, and unmarshal reads
        // that class via getClassToUnmarshall.
        return (FDABIControl)getCastorObject();
    }

    /**
     * Convenience, reflection-based debugging method.
     */
    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDABIControl", this);
    }

    /**
     * Returns the Control objects Castor class.
     */
    @Override
    protected Class getClassToUnmarshall()
    {
        return FDABIControl.class;
    }

    /**
     * Returns the FDAControlType for this control
     */
    @Override
    public IFDAControl.FDAControlTypes getControlType()
    {
        // Fixed for this subclass; the stored control type field is not consulted.
        return IFDAControl.FDAControlTypes.BI;
    }

    /**
     * Sets the control type
     */
    @Override
    public void setControlType(IFDAControl.FDAControlTypes pControlType)
    {
        // this object contains the fixed type.  Trying to set it to a value other than B/I is ignored.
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
     * Returns the TextID for the path text information.
     */
    @Override
    public UnsignedInt getPathTextID()
    {
        // A missing element reads back as 0, mirroring the setter that removes the element for 0.
        return new UnsignedInt(Optional.ofNullable(getBIControl().getPathText()).orElse(0L));
    }

    /**
     * Sets the TextID for the path text information.
     */
    @Override
    public void setPathTextID(UnsignedInt pPathTextID)
    {
        // Calls toLong before checking, so a null argument throws NullPointerException.
        getBIControl().setPathText(pPathTextID.toLong());

        // Zero means no text; the element is removed so a read returns 0 through the null
        // fallback.
        if (pPathTextID.toLong() == 0L)
        {
            getBIControl().setPathText(null);
        }
    }

    /**
     * Returns the TextID for the display title text.
     */
    @Override
    public UnsignedInt getDispTitleTextID()
    {
        return new UnsignedInt(Optional.ofNullable(getBIControl().getDispTitleText()).orElse(0L));
    }

    /**
     * Sets the TextID for the display title text.
     */
    @Override
    public void setDispTitleTextID(UnsignedInt pDispTitleTextID)
    {
        getBIControl().setDispTitleText(pDispTitleTextID.toLong());

        // Same rule as the path text: zero removes the element and reads back as 0.
        if (pDispTitleTextID.toLong() == 0L)
        {
            getBIControl().setDispTitleText(null);
        }
    }
}
