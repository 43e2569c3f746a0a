package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Provides an encapsulation of an IASVRDetail object.  This interface includes automatically generated classes.
 */
public class ASVRDetailCbImpl implements IASVRDetail, IMarshaler
{
    /**
     * Factory used to build this wrapper either from XML or as a builder; the Reader path always
     * goes through unmarshal, so parse failures surface as SerializationException.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {

        @Override
        public IMetaDataObject createMetadataObject(Reader pReader)
            throws SerializationException
        {
            return new ASVRDetailCbImpl(pReader);
        }

        @Override
        public Builder createMetadataBuilder() {
            return new ASVRDetailBuilderCbImpl();
        }};

    // initialize the logger
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(ASVRDetailCbImpl.class.getName());

    /**
     * Generated Castor object holding all field values; every getter and setter reads or writes it
     * directly, and unmarshal replaces it wholesale.
     */
    private ASVRDetail theASVRDetail;

    // covering the defaults for the XML
    private static final boolean defaultIsEntryPoint    = false;

    /**
     * Creates an ASVRDetailCbImpl with default field values.
     */
    public ASVRDetailCbImpl()
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "ASVRDetailCbImpl called", null, null, null);
        }

        // create a new instance of the automatically generated ASVRDetail
        theASVRDetail = new ASVRDetail();
    }

    /**
     * Creates an ASVRDetailCbImpl from an input stream.
     */
    public ASVRDetailCbImpl(Reader pASVRDetailXML)
    throws SerializationException
{
    if (sE1Logger.isDebug() )
    {
        sE1Logger.debug(25, "ASVRDetailCbImpl(Reader) called", null, null, null);
    }
    unmarshal(pASVRDetailXML);
}

    /**
     * Marshal this object out as XML to the supplied Writer.
     */
    public void marshal(Writer pOutputStream) throws SerializationException
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "Begin marshal", null, null, null);
        }

        MarshallingUtility.marshalObject(theASVRDetail, pOutputStream);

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

        // Replaces the whole backing object, so any values set before this call are discarded.
        theASVRDetail = (ASVRDetail)MarshallingUtility.unmarshalObject(pInputXML, ASVRDetail.class);

        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "Existing unmarshal", null, null, null);
        }
    }

    /**
     * Convenience, reflection-based debugging method.
     */
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IASVRDetail", this);
    }

    @Override
	public JdeSpecType getSpecType() {
        return JdeSpecType.SVRDTL;
	}

    @Override
	public String getID() {
        return TypeUtils.getObjectID(this);
	}

    @Override
	public NID getApplicationName() {
        // Uses the no-throw NID factory so a missing or malformed application name in the XML does
        // not make the getter throw.
        return NID.createNIDNoThrow(theASVRDetail.getApplicationName());
	}

    @Override
	public void setApplicationName(NID pApplicationName) {
        // application name is required.
        if (null != pApplicationName)
        {
            // Stored as the NID's string form; reading it back rebuilds a NID from that string.
            theASVRDetail.setApplicationName(pApplicationName.toString());
        }
        else
        {
            // throw illegal argument exception
            throw new IllegalArgumentException("Application name should not be null");
        }
	}

    @Override
	public NID getFormName() {
        return NID.createNIDNoThrow(theASVRDetail.getFormName());
	}

    @Override
	public void setFormName(NID pFormName) {
        // form name is required.
        if (null != pFormName)
        {
            theASVRDetail.setFormName(pFormName.toString());
        }
        else
        {
            // throw illegal argument exception
            throw new IllegalArgumentException("Form name should not be null");
        }
	}

    @Override
	public boolean getIsEntryPoint() {
        return theASVRDetail.isIsEntryPoint();
	}

    @Override
	public void setIsEntryPoint(boolean pIsEntryPoint) {
        // The value is first written as given and then cleared when false, so the XML only carries
        // the attribute when it is true.
        theASVRDetail.setIsEntryPoint(pIsEntryPoint);

        // If false, remove this from the structure because this is the default value.
        if (!pIsEntryPoint)
        {
            // Clearing to null drops the attribute from marshalled XML, which matches
            // defaultIsEntryPoint; the getter then depends on the generated class treating an
            // absent value as false.
            theASVRDetail.setIsEntryPoint(null);
        }
	}

    @Override
	public NID getFormInterconnectTemplateName() {
        return NID.createNIDNoThrow(theASVRDetail.getFormInterconnectTemplateName());
	}

    @Override
	public void setFormInterconnectTemplateName(NID pFormInterconnectTemplateName) {
        // FID is optional, so no exception needs to be thrown
        if (null != pFormInterconnectTemplateName)
        {
            // Optional field: a null NID clears the element instead of throwing, unlike
            // application and form name.
            theASVRDetail.setFormInterconnectTemplateName(pFormInterconnectTemplateName.toString());
        }
        else
        {
            // this sets the corresponding XML to NULL, which will remove the element
            theASVRDetail.setFormInterconnectTemplateName(null);
        }
	}
}
