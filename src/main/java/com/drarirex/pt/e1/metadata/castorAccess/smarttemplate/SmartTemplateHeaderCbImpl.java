/*
 * Reads and writes a Smart Template header as XML through MarshallingUtility and exposes its
 * detail records as SmartTemplateDetailCbImpl wrappers. The Reader constructor unmarshals the
 * Castor header, builds the AggregateCollection from the header's Castor detail list, then wraps
 * each Castor detail and adds it to that collection. The no-argument constructor starts from an
 * empty Castor header instead. myFactory lets generic code create an instance from a Reader or
 * obtain a SmartTemplateBuilderCbImpl. The Castor header is the state shared by all accessors,
 * marshal and getCastorObject, and the named mapping flag follows the same default-to-null rule as
 * the detail class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.smarttemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateHeader;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Smart Template Header. This class wrap the Castor object for a Smart Template Header.
 */
public class SmartTemplateHeaderCbImpl
implements ISmartTemplateHeader, IMarshaler {

    /**
     * Factory for this spec type: createMetadataObject unmarshals a header from the reader, and
     * createMetadataBuilder returns a new SmartTemplateBuilderCbImpl.
     */
    public static final ICastorSpecTypeFactory myFactory
     = new ICastorSpecTypeFactory() {

            public IMetaDataObject
            createMetadataObject(Reader reader)
            throws SerializationException {
                return new SmartTemplateHeaderCbImpl(reader);

            }

            public Builder createMetadataBuilder() {
                return new SmartTemplateBuilderCbImpl();

            }

        };
    private static final E1Logger sE1Logger
     = JdeLog.getE1Logger(SmartTemplateHeaderCbImpl.class.getName());
    /**
     * Initial flag value of a fresh Castor header. setDefaultNamedMappingFlag stores null when
     * given this value.
     */
    private static final boolean default_DefaultNamedMappingFlag
     = new SmartTemplateHeader().isDefaultNamedMappingFlag();
    private SmartTemplateHeader theSmartTemplateHeader;
    /**
     * Wrapper view of the header's detail records. It is created once by initAggregateCollection
     * and returned directly by getSmartTemplateDetail.
     */
    private AggregateCollection aggregateDetails;

    public SmartTemplateHeaderCbImpl() {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,
             "new SmartTemplateHeaderCbImpl", null, null, null);

        }
        // Must come before initAggregateCollection, which reads the header's detail list.
        theSmartTemplateHeader = new SmartTemplateHeader();
        initAggregateCollection();

    }

    public SmartTemplateHeaderCbImpl(Reader reader)
    throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,
             "SmartTemplateHeaderCbImpl(Reader) called", null, null, null);

        }

        // Fills both the Castor header and the aggregate collection, so nothing further is needed
        // after construction.
        unmarshal(reader);

    }

    public JdeSpecType getSpecType() {
        return JdeSpecType.SMRTTMPL;

    }

    public String getID() {
        return TypeUtils.getObjectID(this);

    }

    public void setDataStructureTemplateName(NID aDataStructureTemplateName) {
        // A null template name is rejected with an exception instead of clearing the field.
        if (null != aDataStructureTemplateName) {
            theSmartTemplateHeader.setDataStructureTemplateName
             (aDataStructureTemplateName.toString());

        }
        else {

            throw new java.lang.IllegalArgumentException
            ("szDataStructureTemplateName should not be null");

        }

    }

    public NID getDataStructureTemplateName() {

        return NID.createNIDNoThrow(theSmartTemplateHeader
                                    .getDataStructureTemplateName());

    }

    public void setNamedMappingName(NID aNamedMappingName) {
        if (null != aNamedMappingName) {
            theSmartTemplateHeader.setNamedMappingName
             (aNamedMappingName.toString());

        }
        else {

            throw new java.lang.IllegalArgumentException
            ("szNamedMappingName should not be null");

        }

    }

    public NID getNamedMappingName() {

        return NID.createNIDNoThrow(theSmartTemplateHeader
                                    .getNamedMappingName());

    }

    public void setDefaultNamedMappingFlag
    (boolean aDefaultNamedMappingFlag) {
        // A value equal to the Castor default clears the field, and any other value is stored.
        if (default_DefaultNamedMappingFlag != aDefaultNamedMappingFlag) {
            theSmartTemplateHeader.setDefaultNamedMappingFlag
             (aDefaultNamedMappingFlag);

        }
        else {
            theSmartTemplateHeader.setDefaultNamedMappingFlag(null);

        }

    }

    public boolean getDefaultNamedMappingFlag() {
        return theSmartTemplateHeader.isDefaultNamedMappingFlag();

    }

    public Collection getSmartTemplateDetail() {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,
             "entering getSmartTemplateDetail", null, null, null);

        }

        // Returns the live collection, not a copy, so callers add to and remove from this header's
        // details directly.
        return aggregateDetails;

    }

    /**
     * Builds the collection from the wrapper class, an empty list and the Castor header's current
     * detail list. The null check makes a second call keep the existing collection.
     */
    private void initAggregateCollection() {
        /*
         *  Only instantiate once
         */
        if (null == aggregateDetails) {
            ArrayList tempList = new ArrayList();
            aggregateDetails = new AggregateCollection
                               (SmartTemplateDetailCbImpl.class, tempList,
                                theSmartTemplateHeader.getSmartTemplateDetail()

            );

        }

        if (sE1Logger.isDebug()) {
            StringBuffer beforeAdding = new StringBuffer(286);
            beforeAdding.append("returning");
            beforeAdding.append(aggregateDetails.size());
            beforeAdding.append
            (
             "SmartTemplateDetail in getSmartTemplateDetail collection");
            sE1Logger.debug(25, beforeAdding.toString(),
             null, null, null);

        }

    }

    /**
     *  marshals to the writer object..
     */
    public void marshal(Writer writer) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering marshal", null,
             null, null);

        }

        // A null writer is rejected before any marshalling is attempted.
        if (writer == null) {
            sE1Logger.debug(25,
             "Output writer for marshal is null", null, null, null);

            throw new IllegalArgumentException
                  ("output writer should not be null");

        }

        MarshallingUtility.marshalObject
        (theSmartTemplateHeader, writer);

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Exiting marshal", null,
             null, null);

        }

    } /** unmarshalls the castor smart template collection construct the wrapper objects, and assigns it
    * to the AggregateCollection
    * @param reader
    * @throws SerializationException
    */
    private void unmarshal(Reader reader) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering unmarshal", null,
             null, null);

        }
        // Replaces the Castor header with the one read from the reader. Callers cannot reach this
        // private method after construction, so aggregateDetails is still null here.
        theSmartTemplateHeader
         = (SmartTemplateHeader)MarshallingUtility.unmarshalObject
           (reader, SmartTemplateHeader.class);
        /*
         *  initialize the allgreate collection. Make sure it exist in case
         *  there are no entries after unmarshalling.
         */
        initAggregateCollection();
        // With no Castor detail list, the loop is skipped and the collection stays empty.
        if (null != theSmartTemplateHeader.getSmartTemplateDetail()) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25,
                 "Populating SmartTemplateDetail in wrapper classes", null,
                 null, null);

            }

            Iterator theDetailIter
             = theSmartTemplateHeader.getSmartTemplateDetail().iterator();
            // wrap each castor detail

            while (theDetailIter.hasNext()) {
                SmartTemplateDetail castorSmartTemplateDetail
                 = (SmartTemplateDetail)theDetailIter.next();

                // Each wrapper holds the Castor detail itself, so later edits through it change
                // the object that marshal writes out.
                SmartTemplateDetailCbImpl e1smartTemplateDetail
                 = new SmartTemplateDetailCbImpl
                   (castorSmartTemplateDetail);
                // Adds through the accessor, so wrappers enter the aggregate in the same order as
                // the Castor list.
                getSmartTemplateDetail().add(e1smartTemplateDetail);

            }

        }

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Existing unmarshal", null,
             null, null);

        }

    }

    public Object getCastorObject() {
        // Returns the wrapped header itself for the Castor marshalling routines.
        return theSmartTemplateHeader;

    }

    public String toString() {

        return ReflectionBasedToStringHelper.toString
               ("ISmartTemplateHeader", this);

    }

}
