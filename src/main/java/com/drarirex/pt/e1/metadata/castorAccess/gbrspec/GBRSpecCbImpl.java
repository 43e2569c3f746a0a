/*
 * Holds a whole GBR spec as a Castor GBRSPEC object, built empty or unmarshalled from a reader,
 * and exposes its records as GBRRecordCbImpl wrappers through IGBR. Both constructors call
 * initialize, which wraps each Castor record via GBRRecordCbFactory and adds it to an aggregate
 * collection over the Castor record list. marshal writes the Castor object, not the wrappers, so
 * only changes that reach GBRSPEC are written out. myFactory lets generic spec code create this
 * type from a reader or obtain a GBRSpecBuilderCbImpl.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
  * Implementation of a GBRSPEC 
 **/

public class GBRSpecCbImpl implements IGBR, IMarshaler
{
    /**
     * Spec-type factory. createMetadataObject unmarshals through the reader constructor and passes
     * on its SerializationException.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory(){
        public IMetaDataObject createMetadataObject(Reader ip_reader)throws com.drarirex.pt.e1.base.metadata.exception.SerializationException
        {
            return new GBRSpecCbImpl(ip_reader);
        }
        
        public Builder createMetadataBuilder()
        {
            return new GBRSpecBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRSpecCbImpl.class.getName());
    private GBRSPEC castorObject = null;
    /**
     * Built in initialize over an empty wrapper list and the Castor record list. getGBRRecords and
     * getGBRRecordsAsArray both read it.
     */
    private AggregateCollection aggregateGBRRecords;

    /**
     * Default constructor that created an empty iGBR object
     */
    public GBRSpecCbImpl()
    {
        super();
        castorObject = new GBRSPEC();  
        // Must follow the assignment above, since initialize reads the record list from
        // castorObject.
        initialize();
    }
    
    /**
     * Constructor that creates a pre-populated GBRSpecCbImpl object.
     * @param ip_spec_reader - Castor format  of GBR spec XML
     * @throws SerializationException if the GBR spec cannot be deserialized.
     */
    public GBRSpecCbImpl(Reader ip_spec_reader) throws SerializationException
    {
        super();
        // castorObject is set before initialize for the same reason. A failed unmarshal throws
        // before any wrappers are built.
        castorObject = unmarshal(ip_spec_reader);
        initialize();
        
    }
    
    private void initialize()
    {
        // Always true here, since both constructors call initialize once on a new object whose
        // field is still null.
        if(null == aggregateGBRRecords)
        {
            aggregateGBRRecords = new AggregateCollection(GBRRecordCbImpl.class, new ArrayList(), castorObject.getGBRRecord());
            
        }
        List gbrRecordList = castorObject.getGBRRecord();
        // An empty or absent list leaves the aggregate empty. Otherwise each record is wrapped in
        // order, and an unsupported record type ends construction with the factory's Error.
        if(null != gbrRecordList && gbrRecordList.size() > 0)// could be absent in Castor object
        {
            if(sE1Logger.isDebug())
                sE1Logger.debug(25, "populating GBRRecords in wrapper classes", null, null, null);
            Iterator it = gbrRecordList.iterator();
        // populate the GBR RecordCbImpl objects
            while(it.hasNext())
            {
                GBRRecordCbImpl grc = GBRRecordCbFactory.wrapGBRRecordCbImpl((GBRRecordBase)it.next());
                getGBRRecords().add(grc);
            }
        }  
    }
    
    /**
     * The unmarshal method reconstitutes the GBR spec passed it.
     * 
     * @param ip_reader
     */
    protected GBRSPEC unmarshal(Reader ip_reader) throws SerializationException
    {
        if(sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Entering GBRSpecCbImpl unmarshal", null, null, null);
        }
        // Delegates parsing to MarshallingUtility with GBRSPEC as the target class. The result is
        // cast, so the input must describe a GBRSPEC.
        GBRSPEC gException = (GBRSPEC) MarshallingUtility.unmarshalObject(ip_reader, GBRSPEC.class);
        
        if(sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Existing GBRSpecCbImpl unmarshal", null, null, null);
        }
        return gException;
    }
    
   //IMarshaler implementation   
     
    /**
      * Writes the GBR spec to the given writer.
      *
      * @param ip_writer
      * @see <code>IMarshaler</code>
      */
     public void marshal(Writer ip_writer) throws SerializationException
     {
       if(sE1Logger.isDebug())
            sE1Logger.debug(25, "begin GBRSpecCbImpl marshal", null, null, null);
         MarshallingUtility.marshalObject(castorObject, ip_writer);
       if(sE1Logger.isDebug())
            sE1Logger.debug(25, "end GBRSpecCbImpl marshal", null, null, null);
     }
     
    // IGBR implementation
    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBR#getGBRRecords()
     */
    @Override
    public Collection getGBRRecords() {
        return aggregateGBRRecords;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBR#getGBRRecordsAsArray()
     */
    @Override
    public IGBRRecord[] getGBRRecordsAsArray() {
        Collection rec = aggregateGBRRecords;
        // Copies the aggregate into a new IGBRRecord array. The zero-length array serves only as
        // the element-type hint.
        return (IGBRRecord[])rec.toArray(new IGBRRecord[0]);
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBR#getEventSpecKey()
     */
    @Override
    public EventSpecKey getEventSpecKey() {
        return new EventSpecKey(castorObject.getSzEventSpecKey());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBR#setEventSpecKey(EventSpecKey)
     */
    @Override
    public void setEventSpecKey(EventSpecKey ip_eventSpecKey) {
        // A null key throws NullPointerException from toString.
        castorObject.setSzEventSpecKey(ip_eventSpecKey.toString());
    }
    
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.GBRSPEC;
    }

	@Override
	public String getID() {
		// The ID comes from TypeUtils rather than from any field held here.
		return TypeUtils.getObjectID(this);
	}

}
