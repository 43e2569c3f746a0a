package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAApplication;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Provides an encapsulation of an IFDAApplication object.  This interface includes automatically generated classes.
 */
public class FDAApplicationCbImpl implements IFDAApplication, IMarshaler, ICastorWrapper
{
    // initialize the logger
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAApplicationCbImpl.class.getName());
    /**
     * Value the text id is compared against in setTextId; matching it drops the element from the
     * XML.
     */
    private static final UnsignedInt defaultTextId = new UnsignedInt(2000L);

    private FDAApplication theApplication;

    /**
     * Creates an FDAApplicationCbImpl with default field values.
     */
    public FDAApplicationCbImpl()
    {
        // Delegates to the wrapping constructor so a fresh generated object backs the instance;
        // the debug log runs after it.
        this(new FDAApplication());

        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "FDAApplicationCbImpl called", null, null, null);
        }
    }

    /**
     * Creates an FDAApplicationCbImpl from an input stream.
     */
    public FDAApplicationCbImpl(Reader pFDAApplicationXML)
        throws SerializationException
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "FDAApplicationCbImpl(Reader) called", null, null, null);
        }

        unmarshal(pFDAApplicationXML);
    }

    /**
     * Creates an FDAApplicationCbImpl from an input castor object.
     */
    public FDAApplicationCbImpl(FDAApplication pFDAApplication)
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "new FDAApplicationCbImpl(FDAApplication)", null, null, null);
        }

        theApplication = pFDAApplication;
    }

    /**
     * Marshal this object out as XML to the supplied Writer.
     */
    @Override
	public void marshal(Writer pOutputStream) throws SerializationException
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "Begin marshal", null, null, null);
        }

        MarshallingUtility.marshalObject(theApplication, pOutputStream);

        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "End marshal", null, null, null);
        }
    }

    /**
     * Populate this object from the supplied XML Reader.
     */
    private void unmarshal(Reader pInputXML) throws SerializationException
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "Begin unmarshal", null, null, null);
        }

        // Checked here so a null Reader fails with IllegalArgumentException before reaching the
        // marshalling utility.
        if (pInputXML == null)
        {
            sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);

            throw new IllegalArgumentException("Input reader should not be null");
        }

        // Replaces the backing object entirely; the constructor taking a Reader relies on this to
        // initialise the field.
        theApplication = (FDAApplication)MarshallingUtility.unmarshalObject(pInputXML, FDAApplication.class);

        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "Existing unmarshal", null, null, null);
        }
    }

    /**
     * Convenience, reflection-based debugging method.
     */
    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDAApplication", this);
    }

    /**
     * Returns the underlying (Castor) object associated with this wrapper.
     */
    @Override
    public Object getCastorObject()
    {
        return theApplication;
    }

    /**
     * Returns the specType for this object.
     *
     * @return JdeSpecType.FDASPEC
     */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.FDASPEC;
    }

    /**
     * Returns the recordtype for this object.
     *
     * @return IFDARecord.FDARecordTypes.DR_APPLICATION
     */
    @Override
    public IFDARecord.FDARecordTypes getRecordType()
    {
        return IFDARecord.FDARecordTypes.DR_APPLICATION;
    }

    /**
     * Returns the KeyInfo that represents the keys of this object.
     */
    @Override
    public IFDARecordKey getKeyInfo()
    {
        // define and return an IFDARecordKey that returns empty values when queried.
        IFDARecordKey emptyKey = new IFDARecordKey() {

            @Override
            public NID getKeyElement1()
            {
                return null;
            }

            @Override
            public UnsignedInt getKeyElement2()
            {
                return UnsignedInt.ZERO_VALUE;
            }

            @Override
            public UnsignedShort getKeyElement3()
            {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4()
            {
                return UnsignedInt.ZERO_VALUE;
            }
        };

        return emptyKey;
    }

    /**
     * Returns the TextId of the preface text.
     */
    @Override
    public UnsignedInt getTextId()
    {
        // Wraps the stored long directly; unlike the control getters there is no fallback when the
        // value is absent.
        return new UnsignedInt(theApplication.getTextId());
    }

    /**
     * Sets the TextId of the preface text.
     */
    @Override
    public void setTextId(UnsignedInt pTextId)
    {
        // Calls toLong before any check, so a null argument throws NullPointerException.
        theApplication.setTextId(pTextId.toLong());

        // Reference comparison: only the defaultTextId instance itself triggers removal, not
        // another UnsignedInt with the same value.
        if (pTextId == defaultTextId)
        {
            theApplication.setTextId(null);
        }
    }

    /**
     * Returns the next TextId that should be used when adding text information.
     */
    @Override
    public UnsignedInt getNextTextId()
    {
        return new UnsignedInt(theApplication.getNextTextId());
    }

    /**
     * Sets the next TextId that should be used when adding text information.
     */
    @Override
    public void setNextTextId(UnsignedInt pNextTextId)
    {
        if (null != pNextTextId)
        {
            // Required field; null is rejected rather than removing the element.
            theApplication.setNextTextId(pNextTextId.toLong());
        }
        else
        {
            // throw illegal argument exception
            throw new IllegalArgumentException("NextTextId should not be null");
        }
    }

    /**
     * Returns the processing option template name.
     */
    @Override
    public NID getProcessingOptionTemplate()
    {
        return NID.createNIDNoThrow(theApplication.getProcessingOptionTemplate());
    }

    /**
     * Sets the processing option template name.
     */
    @Override
    public void setProcessingOptionTemplate(NID pProcessingOptionTemplate)
    {
        // PoT is optional
        if (null != pProcessingOptionTemplate)
        {
            // Optional field: null removes the element from the XML.
            theApplication.setProcessingOptionTemplate(pProcessingOptionTemplate.toString());
        }
        else
        {
            // set the corresponding XML to NULL, which will remove the element
            theApplication.setProcessingOptionTemplate(null);
        }
    }
}
