package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeaderOLInfo;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRHeader;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides an encapsulation of an IASVRHeader object.  This interface includes automatically generated classes.
 */
public class ASVRHeaderCbImpl implements IASVRHeader, IMarshaler
{
    /**
     * Factory used to build this wrapper either from XML or as a builder; creating from a Reader
     * parses immediately.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {

        @Override
        public IMetaDataObject createMetadataObject(Reader pReader)
            throws SerializationException
        {
            return new ASVRHeaderCbImpl(pReader);
        }

        @Override
        public Builder createMetadataBuilder() {
            return new ASVRHeaderBuilderCbImpl();
        }};
    /**
     * Store the Application Header OLInfo based on the ApplicationName so that
     * we do not have to look them up each time.
     */
    private static Map olInfoMap = Collections.synchronizedMap(new HashMap());
    // initialize the logger
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(ASVRHeaderCbImpl.class.getName());

    private ASVRHeader theASVRHeader;

    /**
     * Creates an ASVRHeaderCbImpl with default field values.
     */
    public ASVRHeaderCbImpl()
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "ASVRHeaderCbImpl called", null, null, null);
        }

        // create a new instance of the automatically generated ASVRHeader
        theASVRHeader = new ASVRHeader();
    }

    /**
     * Creates an ASVRHeaderCbImpl from an input stream.
     */
    public ASVRHeaderCbImpl(Reader pASVRHeaderXML)
        throws SerializationException
    {
        if (sE1Logger.isDebug() )
        {
            sE1Logger.debug(25, "ASVRHeaderCbImpl(Reader) called", null, null, null);
        }
        unmarshal(pASVRHeaderXML);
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

        MarshallingUtility.marshalObject(theASVRHeader, pOutputStream);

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

        // Replaces the whole backing object, discarding any earlier field values.
        theASVRHeader = (ASVRHeader)MarshallingUtility.unmarshalObject(pInputXML, ASVRHeader.class);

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
        return ReflectionBasedToStringHelper.toString("IASVRHeader", this);
    }

    @Override
	public JdeSpecType getSpecType() {
        return JdeSpecType.SVRHDR;
	}

    @Override
	public String getID() {
        return TypeUtils.getObjectID(this);
	}

    @Override
	public NID getApplicationName() {
        return NID.createNIDNoThrow(theASVRHeader.getApplicationName());
	}

    @Override
	public void setApplicationName(NID pApplicationName) {
        // application name is required.
        if (null != pApplicationName)
        {
            theASVRHeader.setApplicationName(pApplicationName.toString());
        }
        else
        {
            // throw illegal argument exception
            throw new IllegalArgumentException("Application name should not be null");
        }
	}

    @Override
	public IASVRHeaderOLInfo getOLInfo(UserLoginInfo pUserLoginInfo, String pLocaleCode) {
        // Check to see if the Application OLInfo has already been retrieved
        if (olInfoMap.containsKey(getApplicationName().toString()))
        {
            // Cached entries are returned without regard to pUserLoginInfo or pLocaleCode, so the
            // first caller's locale decides the cached text.
            return (IASVRHeaderOLInfo)olInfoMap.get(getApplicationName().toString());
        }
        else
        {
            // Database lookup happens only on a cache miss; the name string is recomputed from the
            // backing object on each call.
            IASVRHeaderOLInfo olInfo = DbAccessFactory.createASVRHeaderOLInfo(getApplicationName().toString(), pUserLoginInfo, pLocaleCode);

            // An OLInfo lacking either the description or the system code is treated as not found
            // and replaced with null.
            if ((null != olInfo)
                && ((null == olInfo.getApplicationDescription())
                    || (null == olInfo.getSystemCode())))
            {
                olInfo = null;
            }

            // A null result is not cached, so a failed or incomplete lookup is tried again.
            if (olInfo != null)
            {
                olInfoMap.put(getApplicationName().toString(), olInfo);
            }

            return olInfo;
        }
	}

    @Override
	public NID getProcessingOptionTemplateName() {
        return NID.createNIDNoThrow(theASVRHeader.getProcessingOptionTemplateName());
	}

    @Override
	public void setProcessingOptionTemplateName(NID pProcessingOptionTemplateName) {
        // PoT is optional, so no exception needs to be thrown
        if (null != pProcessingOptionTemplateName)
        {
            // Optional field: null clears the element rather than throwing.
            theASVRHeader.setProcessingOptionTemplateName(pProcessingOptionTemplateName.toString());
        }
        else
        {
            // set the corresponding XML to NULL, which will remove the element
            theASVRHeader.setProcessingOptionTemplateName(null);
        }
    }
}
