/*
 * Wraps a generated GBRLink object behind the IGBRLink interface and converts between its raw
 * strings and numbers and the typed values the interface uses (ProductType, NID, UnsignedInt,
 * EventSpecKey). An instance either starts with a fresh GBRLink or, through the Reader constructor
 * or the shared factory, replaces it with one read by MarshallingUtility. Getters and setters all
 * read and write that one wrapped object, and marshal writes it back out. Setters for product
 * type, application ID, event ID and event spec key reject null. Version, form or section, object
 * and cell IDs accept null and store null instead.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrlink;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRLink;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

public class GBRLinkCbImpl implements IGBRLink, IMarshaler
{

    /**
     * Shared factory: createMetadataObject builds an instance by reading a Reader through the
     * unmarshalling constructor, and createMetadataBuilder returns a new GBRLinkBuilderCbImpl.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject( Reader r ) throws SerializationException
        {
            return new GBRLinkCbImpl( r );
        }

        public Builder createMetadataBuilder()
        {
            return new GBRLinkBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog
    .getE1Logger( GBRLinkCbImpl.class.getName() );
    private GBRLink theGBRLink;

    private static long default_ObjectID = 0;
    private static long default_CellID = 0;
    /**
     * Reads the defaults a freshly built GBRLink reports, so setObjectID and setCellID can compare
     * incoming values against them.
     */
    static
    {
        // access default values
        GBRLink gbrLink = new GBRLink();
        default_ObjectID =  gbrLink.getObjectID();
        default_CellID =  gbrLink.getCellID();
    }

    public GBRLinkCbImpl()
    {
        theGBRLink = new GBRLink(); 
    }

    /**
     * The wrapped object is assigned only inside unmarshal, so if reading fails the
     * SerializationException propagates and no instance is created.
     */
    public GBRLinkCbImpl( Reader r ) throws SerializationException
    {
        if ( sE1Logger.isDebug() )
            sE1Logger.debug( 25, "GBRLinkCbImpl(Reader) called", null, null, null );
        unmarshal( r );
    }


    /**
     * Method getSpecType.
     * @return JdeSpecType
     */
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.GBRLINK;
    }

    /**
     * Method getID.
     * @return String
     */
    public String getID()
    {
        return TypeUtils.getObjectID( this );
    }

    /**
     * Method getProductType.
     * @return IGBRLink.ProductType
     */
    public ProductType getProductType()
    {
        // Converts the stored string label back to the enum, so a stored label that
        // getEnumFromLabel does not match cannot be turned into a ProductType.
        return ProductType.getEnumFromLabel( theGBRLink.getProductType().toString() );
    }

    /**
     * Method setProductType.
     * @param type
     */
    public void setProductType( ProductType type )
    {
        if ( type != null )
        {
            theGBRLink.setProductType( type.toString() );
        }
        else
        {
            throw new IllegalArgumentException( "product type should not be null" );
        }
    }

    /**
     * Method getApplicationID.
     * @return NID
     */
    public NID getApplicationID()
    {
        // Builds the NID from the stored string through the NoThrow variant of NID creation.
        return NID.createNIDNoThrow( theGBRLink.getApplicationID() );
    }

    /**
     * Method setApplicationID.
     * @param nid
     */
    public void setApplicationID( NID nid )
    {
        if ( nid != null )
        {
            theGBRLink.setApplicationID( nid.toString() );
        }
        else
        {
            throw new IllegalArgumentException( "application ID should not be null" );
        }
    }

    /**
     * Method getVersionID.
     * @return NID
     */
    public NID getVersionID()
    {
        return NID.createNIDNoThrow( theGBRLink.getVersionID() );
    }

    /**
     * Method setVersionID.
     * @param nid
     */
    public void setVersionID( NID nid )
    {
        if ( nid != null )
        {
            theGBRLink.setVersionID( nid.toString() );
        }
        else
        {
            // Unlike the application ID, a null version ID is allowed and clears the stored value.
            theGBRLink.setVersionID( null );
        }
    }

    /**
     * Method getFormOrSectionID.
     * @return NID
     */
    public NID getFormOrSectionID()
    {
        return NID.createNIDNoThrow( theGBRLink.getFormOrSectionID() );
    }

    /**
     * Method setFormOrSectionID.
     * @param nid
     */
    public void setFormOrSectionID( NID nid )
    {
        if ( nid != null )
        {
            theGBRLink.setFormOrSectionID( nid.toString() );
        }
        else
        {
            theGBRLink.setFormOrSectionID( null );
        }
    }

    /**
     * Method getObjectID.
     * @return UnsignedInt
     */
    public UnsignedInt getObjectID()
    {
        return new UnsignedInt( theGBRLink.getObjectID() );
    }

    /**
     * Method setObjectID.
     * @param ui
     */
    public void setObjectID( UnsignedInt ui )
    {
        // A value equal to the default read in the static block is stored as null, the same as
        // passing null. For example, if default_ObjectID is 0, passing 0 stores null rather than
        // 0.
        if ( ui != null && ui.toLong() != default_ObjectID )
        {
            theGBRLink.setObjectID( ui.toLong() );
        }
        else
        {
            //set the default value of elements that are not required
            theGBRLink.setObjectID( null );
        }
    }

    /**
     * Method getEventID.
     * @return UnsignedInt
     */
    public UnsignedInt getEventID()
    {
        return new UnsignedInt( theGBRLink.getEventID() );
    }

    /**
     * Method setEventID.
     * @param ui
     */
    public void setEventID( UnsignedInt ui )
    {
        if ( ui != null )
        {
            theGBRLink.setEventID( ui.toLong() );
        }
        else
        {
            throw new IllegalArgumentException( "event ID should not be null" );
        }
    }

    /**
     * Method getCellID.
     * @return UnsignedInt
     */
    public UnsignedInt getCellID()
    {
        return new UnsignedInt( theGBRLink.getCellID() );
    }

    /**
     * Method setCellID.
     * @param ui
     */
    public void setCellID( UnsignedInt ui )
    {
        // Same rule as setObjectID: null, or a value equal to default_CellID, stores null instead
        // of the number.
        if ( ui != null && ui.toLong() != default_CellID )
        {
            theGBRLink.setCellID( ui.toLong() );
        }
        else
        {
            //set the default value of elements that are not required
            theGBRLink.setCellID( null );
        }
    }

    /**
     * Method getEventSpecKey.
     * @return EventSpecKey
     */
    public EventSpecKey getEventSpecKey()
    {
        return new EventSpecKey( theGBRLink.getEventSpecKey() );
    }

    /**
     * Method setEventSpecKey.
     * @param key
     */
    public void setEventSpecKey( EventSpecKey key )
    {
        if ( key != null )
        {
            theGBRLink.setEventSpecKey( key.toString() );
        }
        else
        {
            throw new IllegalArgumentException( "event specification key should not be null" );
        }
    }

    /**
     * Method marshal.
     * @param w
     * @throws SerializationException
     */
    public void marshal( Writer w ) throws SerializationException
    {
        // Each debug call is guarded by isDebug so the logger call is skipped when debug logging
        // is off.
        if ( sE1Logger.isDebug() )
            sE1Logger.debug( 25, "Entering marshal", null, null, null );
        MarshallingUtility.marshalObject( theGBRLink, w );
        if ( sE1Logger.isDebug() )
            sE1Logger.debug( 25, "Existing marshal", null, null, null );

    }

    private void unmarshal( Reader r ) throws SerializationException
    {
        if ( sE1Logger.isDebug() )
            sE1Logger.debug( 25, "Entering unmarshal", null, null, null );

        // Replaces the wrapped object with the one read from r, cast to GBRLink because
        // unmarshalObject is given GBRLink.class.
        theGBRLink = (GBRLink) MarshallingUtility.unmarshalObject( r,
                                                                   GBRLink.class );
        if ( sE1Logger.isDebug() )
            sE1Logger.debug( 25, "Existing unmarshal", null, null, null );
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString( "IGBRLink", this );
    }
}
