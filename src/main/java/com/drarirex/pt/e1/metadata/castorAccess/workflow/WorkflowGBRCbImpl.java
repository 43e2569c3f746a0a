/*
 * Converts a workflow spec between its XML form and the GBR record list kept by the superclass,
 * where the workflow root wraps a single record of one of seventeen record types. On reading,
 * MarshallingUtility builds a Workflow object, getChoosenGBRRecord picks its one non-null record,
 * and that record becomes the only entry of a new GBRSPEC. On writing, only the first wrapper in
 * getGBRRecords is used: its Castor object is placed into a fresh Workflow by
 * setChoosenGBRRecordBaseInWorkflow and then marshalled. The two dispatch chains list the same
 * types in the same order, so a record read in can be written back out as the same type.
 */
package com.drarirex.pt.e1.metadata.castorAccess.workflow;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRSpecCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSPEC;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Workflow;

import java.io.Reader;
import java.io.Writer;
import java.util.List;

/**
 * WorkflowGBRCbImpl provides support reading from and writing to a workflow/GBR spec file.
 */
public class WorkflowGBRCbImpl extends GBRSpecCbImpl {
    
    /**
     * Outside code uses this factory to create instances, because the Reader constructor is
     * private and the no-argument constructor is package-private.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
        // Passes the stream straight to the private constructor, so parsing failures reach the
        // caller as SerializationException.
        public IMetaDataObject createMetadataObject(final Reader inStream) throws SerializationException {
            return new WorkflowGBRCbImpl(inStream);
        }

        // Returns a new builder on each call, so builders are never shared between callers.
        public Builder createMetadataBuilder() {
            return (new WorkflowGBRBuilderCbImpl());
        }
    };

    
    /**
     * Only the debug traces around marshal and unmarshal use this logger.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(WorkflowGBRCbImpl.class.getName());

    /**
     * WorkflowGBRCbImpl() must not be public.
     * Use myFactory.createMetadataObject() instead.
     */
    WorkflowGBRCbImpl() {
        super();
    }

    /**
     * Constructor (from an input stream)
     * @param inStream where we want to read the object state from.
     * @throws SerializationException
     */
    private WorkflowGBRCbImpl(final Reader inStream) throws SerializationException {
        super(inStream);
    }

    /**
     * @return JdeSpecType
     * @see IMetaDataObject#getSpecType()
     */
    public JdeSpecType getSpecType() {
        // Returns WORKFLOW whichever of the seventeen record types is held.
        return JdeSpecType.WORKFLOW;
    }

    /**
     * Method marshal.
     * Write the the object state to a Writable Stream.
     * 
     * @param out - the stream where you want to write the object
     * @throws SerializationException
     * @see IMetaDataObject#marshal(Writer)
     */
    public void marshal (final Writer out) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "begin WorkflowGBRCbImpl marshal", null, null, null);
        }
        
        // Only the first castor wrapper in the list is written.
        final ICastorWrapper castorRecord = (ICastorWrapper)((List)this.getGBRRecords()).get(0);
        
        // The new Workflow receives only the one record set below, so any records after index 0
        // are not written. If getGBRRecords is empty, the get(0) above throws
        // IndexOutOfBoundsException.
        final Workflow  castorObject = new Workflow ();
        
        // The wrapped object must be a GBRRecordBase, or the cast throws ClassCastException. It
        // must also be one of the listed types, or the setter chain throws Error.
        WorkflowGBRCbImpl.setChoosenGBRRecordBaseInWorkflow( (GBRRecordBase)castorRecord.getCastorObject(), castorObject );
        
        // Writes only after the record is set, so the output never holds an empty workflow.
        MarshallingUtility.marshalObject (castorObject, out);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "end WorkflowGBRCbImpl marshal", null, null, null);
        }


    }

    /**
     * Read in the GBR spec from the Reader and return the GBR spec proxy object
     * @param in - the spec file that we want to deserialize
     * @return GBRSPEC
     * @see SpecCbImpl#unmarshal(Reader)
     */
    protected GBRSPEC unmarshal(final Reader in) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Entering WorkflowGBRCbImpl unmarshal", null, null, null);
        }

        // unmarshalObject returns a plain object, so the cast relies on Workflow.class being
        // passed as the target type.
        Workflow workflow = (Workflow)MarshallingUtility.unmarshalObject(in, Workflow.class);
        
        // Builds a new spec that always holds exactly one record, which matches marshal reading
        // index 0.
        GBRSPEC returnObject = new GBRSPEC();
        returnObject.getGBRRecord().add(getChoosenGBRRecord(workflow));
        
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Existing WorkflowGBRCbImpl unmarshal", null, null, null);
        }

        return returnObject;
    }
    

    /**
     * Returns the GBR record that is set in the workflow object.
     *
     */
    private GBRRecordBase getChoosenGBRRecord(Workflow workflow) {
        // The first non-null property in this fixed order wins. For example, if a parsed document
        // filled both GBRElse and GBRBF, GBRElse is returned and GBRBF is silently dropped.
        GBRRecordBase gbrRecord = null;
        
        if (workflow.getGBRSLBF() != null) {
            gbrRecord = workflow.getGBRSLBF();
        } else  if (workflow.getGBRElse() != null) {
            gbrRecord = workflow.getGBRElse();
        } else  if (workflow.getGBREndIf() != null) {
            gbrRecord = workflow.getGBREndIf();
        } else  if (workflow.getGBREndWhile() != null) {
            gbrRecord = workflow.getGBREndWhile();
        } else  if (workflow.getGBREvent() != null) {
            gbrRecord = workflow.getGBREvent();
        } else  if (workflow.getGBRBF() != null) {
            gbrRecord = workflow.getGBRBF();
        } else  if (workflow.getGBRCRIT() != null) {
            gbrRecord = workflow.getGBRCRIT();
        } else  if (workflow.getGBRVAR() != null) {
            gbrRecord = workflow.getGBRVAR();
        } else  if (workflow.getGBROPTIONS() != null) {
            gbrRecord = workflow.getGBROPTIONS();
        } else  if (workflow.getGBRINTERFACEVAR() != null) {
            gbrRecord = workflow.getGBRINTERFACEVAR();
        } else  if (workflow.getGBRINVOKE() != null) {
            gbrRecord = workflow.getGBRINVOKE();
        } else  if (workflow.getGBRCOMMENT() != null) {
            gbrRecord = workflow.getGBRCOMMENT();
        } else  if (workflow.getGBRASSIGN() != null) {
            gbrRecord = workflow.getGBRASSIGN();
        } else  if (workflow.getGBRFI() != null) {
            gbrRecord = workflow.getGBRFI();
        } else  if (workflow.getGBRRI() != null) {
            gbrRecord = workflow.getGBRRI();
        } else  if (workflow.getGBRCOMEvent() != null) {
            gbrRecord = workflow.getGBRCOMEvent();
        } else  if (workflow.getGBRFileIOOp() != null) {
            gbrRecord = workflow.getGBRFileIOOp();
        } else {
            // This throws Error rather than SerializationException, so callers that catch only
            // SerializationException will not handle a workflow that has no recognised record.
            throw new java.lang.Error ("All supported record types in the GBR record Castor object are null!  Need to add support here.");
        }        
        
        return gbrRecord;
    }


    /**
     * Reverses getChoosenGBRRecord by setting exactly one record property on the given workflow,
     * chosen by the record's runtime type. The caller supplies a newly constructed Workflow, so no
     * other property is already set.
     */
    private static void setChoosenGBRRecordBaseInWorkflow(GBRRecordBase gbrRecord, Workflow workflow) {
        if (gbrRecord == null) {
            // A null record is rejected with IllegalArgumentException before any type test. This
            // keeps null from falling through to the Error at the end of the chain.
            throw new java.lang.IllegalArgumentException("gbrRecord cannot be null");
        }

        // Each branch casts to the matched type and calls that type's setter. The branch order
        // follows getChoosenGBRRecord, so the two methods stay easy to check against each other
        // when a record type is added.
        if (gbrRecord != null && gbrRecord instanceof GBRSLBF) {
            workflow.setGBRSLBF ((GBRSLBF)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRElse) {
            workflow.setGBRElse ((GBRElse)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBREndIf) {
            workflow.setGBREndIf ((GBREndIf)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBREndWhile) {
            workflow.setGBREndWhile ((GBREndWhile)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBREvent) {
            workflow.setGBREvent ((GBREvent)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRBF) {
            workflow.setGBRBF ((GBRBF)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRCRIT) {
            workflow.setGBRCRIT ((GBRCRIT)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRVAR) {
            workflow.setGBRVAR ((GBRVAR)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBROPTIONS) {
            workflow.setGBROPTIONS ((GBROPTIONS)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRINTERFACEVAR) {
            workflow.setGBRINTERFACEVAR ((GBRINTERFACEVAR)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRINVOKE) {
            workflow.setGBRINVOKE ((GBRINVOKE)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRCOMMENT) {
            workflow.setGBRCOMMENT ((GBRCOMMENT)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRASSIGN) {
            workflow.setGBRASSIGN ((GBRASSIGN)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRFI) {
            workflow.setGBRFI ((GBRFI)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRRI) {
            workflow.setGBRRI ((GBRRI)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRCOMEvent) {
            workflow.setGBRCOMEvent ((GBRCOMEvent)gbrRecord);
        } else if (gbrRecord != null && gbrRecord instanceof GBRFileIOOp) {
            workflow.setGBRFileIOOp ((GBRFileIOOp)gbrRecord);            
        } else {
            // Any GBRRecordBase subtype missing from this chain ends here. A new record type must
            // be added both here and in getChoosenGBRRecord, or it cannot be marshalled or read
            // back.
            throw new java.lang.Error ("Not a Valid GBRRecordBase Type.");
        }
    }
 
 }
