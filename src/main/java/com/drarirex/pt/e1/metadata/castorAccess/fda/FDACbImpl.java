/*
 * Keeps one FDA spec as a generated Castor object and pairs it with an IFDARecord wrapper for the
 * single record it holds. The Reader constructor unmarshals the XML and then picks a wrapper class
 * by finding which child of the Castor record is set. setFDARecord goes the other way: it takes
 * the wrapper's Castor object and builds a new FDARecord with just that child set. marshal writes
 * the whole Castor tree back as XML, so the record is written only if it was attached by reading
 * or by setFDARecord.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDA;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAApplication;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABIControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDABitmapStrip;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDADSTemplateExtension;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAEditControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAGridControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAHyperItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubFormProxy;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment;

import java.io.Reader;
import java.io.Writer;

/**
 * Wraps a castor object. This is the top level object for the call tree. Therefore, the unmarshal creates the castor
 * object.
 *
 */
public class FDACbImpl implements IFDA, IMarshaler {

    /**
     * Assigned in the static block below, after the control wrapper class has been loaded, rather
     * than at its declaration.
     */
    private static final E1Logger sE1Logger;

    /**
     * The wrapped castor FDA object.
     */
    private FDA castorObject = null;

    /**
     * Wrapper handed out by getFDARecord; it stays null after the no-argument constructor until
     * setFDARecord is called.
     */
    private IFDARecord recordCbImpl = null;

    /**
     * Lets generic spec code create an FDA from a Reader, or get a builder for a new one, through
     * the ICastorSpecTypeFactory interface without naming this class.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {

        public IMetaDataObject createMetadataObject(Reader inReader) throws SerializationException {
            // Uses the Reader constructor, so the returned object already has its record wrapped.
            return new FDACbImpl(inReader);
        }

        public Builder createMetadataBuilder() {
            // A new builder on every call; no state is shared between builders.
            return new FDABuilderCbImpl();
        }
    };

    static {
        // Makes sure the control wrapper class is loaded before any FDA is used.
        FDAControlCbImpl.loadThisClass();
        // Static initializers run in textual order, so myFactory above is already assigned when
        // this line runs.
        sE1Logger = JdeLog.getE1Logger(FDACbImpl.class.getName());
    }

    /** Creates a new instance of FDACbImpl */
    public FDACbImpl() {
        // Starts an empty FDA with no record; getFDARecord returns null until setFDARecord is
        // called.
        castorObject = new FDA();
    }

    public FDACbImpl(Reader inReader) throws SerializationException {
        // Must come first, because the next line reads the castorObject that unmarshal fills in.
        unmarshal(inReader);
        // Expects the unmarshaled FDA to carry a record; the wrapper class is chosen from
        // whichever record child is present.
        recordCbImpl = wrapFDARecordCbImpl(castorObject.getFDARecord());
    }

    /**
     * Creates the castor FDA object from the given reader.
     *
     * @param inReader
     *            the stream to make castor object from.
     * @throws SerializationException
     */
    private void unmarshal(Reader inReader) throws SerializationException {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Entering FDACbImpl unmarshal", null, null, null);
        // Replaces any earlier castorObject; the cast matches the FDA.class passed as the target
        // type.
        castorObject = (FDA) MarshallingUtility.unmarshalObject(inReader, FDA.class);
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "Existing FDACbImpl unmarshal", null, null, null);
    }

    /**
     * Marshals the castor FDA object as XML onto the given writer.
     *
     * @param inWriter
     *            Location in which to write the returning XML
     * @throws SerializationException
     */
    public void marshal(Writer inWriter) throws SerializationException {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "begin FDACbImpl marshal", null, null, null);
        // Writes the whole FDA, including whichever record child was last attached through
        // setFDARecord or unmarshal.
        MarshallingUtility.marshalObject(castorObject, inWriter);

        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "end FDACbImpl marshal", null, null, null);
    }

    /**
     * Return the IFDARecord implementation wrapped by this FDA.
     */
    public IFDARecord getFDARecord() {
        // Returns the stored wrapper instance itself, the same one passed to setFDARecord or built
        // when reading.
        return recordCbImpl;
    }

    /**
     * Set the record and the castor object's FDARecord to the castor object contained by the input record.
     *
     * @param inRecord
     *            The object which contains castor data.
     */
    public void setFDARecord(IFDARecord inRecord) {
        // The wrapper is kept as given, and the Castor record below is built from its Castor
        // object, so both views describe the same record.
        recordCbImpl = inRecord;
        // Throws ClassCastException if inRecord does not also implement ICastorWrapper.
        FDARecord record = createFDARecord(inRecord);
        // Replaces any earlier record on the FDA, so at most one record is held at a time.
        castorObject.setFDARecord(record);
    }

    /**
     * Return the name of the Application to which this FDA belongs.
     */
    public NID getApplicationName() {
        // Converts the stored application name string into an NID on each call.
        return NID.createNIDNoThrow(castorObject.getApplicationName());
    }

    public void setApplicationName(NID inName) {
        // A null name is rejected, not stored, so this setter cannot clear the name.
        if (null != inName) {
            castorObject.setApplicationName(inName.toString());
        } else {
            // Thrown before the Castor object is touched, so the earlier name is left unchanged.
            throw new IllegalArgumentException(
                    "Application name should not be null");
        }
    }

    /**
     * Return the JdeSpecType for this Object.
     */
    public JdeSpecType getSpecType() {
        // Fixed for every instance, whatever record it holds.
        return JdeSpecType.FDASPEC;
    }

    /**
     * Return the unique object id for this object.
     */
    public String getID() {
        // The ID is worked out by TypeUtils from this object, not kept in a field here.
        return TypeUtils.getObjectID(this);
    }

    /**
     * This private method takes a castor FDARecord and makes an associated FDAxxxCbImpl Object depending on what child
     * type the record is.
     *
     * @param inRecord
     * @return IFDARecord implementation
     */

    private IFDARecord wrapFDARecordCbImpl(FDARecord inRecord) {

        // The checks run in this fixed order and the first child that is set wins; for example, a
        // record with both FDAControl and FDAEditControl set is wrapped as FDAControlCbImpl, and
        // the edit control is ignored.
        if (null != inRecord.getFDAApplication())
            return new FDAApplicationCbImpl(inRecord.getFDAApplication());
        else if (null != inRecord.getFDABitmapStrip())
            return new FDABitmapStripCbImpl(inRecord.getFDABitmapStrip());
        else if (null != inRecord.getFDAControl())
            return new FDAControlCbImpl(inRecord.getFDAControl());
        else if (null != inRecord.getFDADSTemplateExtension())
            return new FDADSTemplateExtensionCbImpl(inRecord.getFDADSTemplateExtension());
        else if (null != inRecord.getFDABitmapControl())
            return new FDABitmapControlCbImpl(inRecord.getFDABitmapControl());
        else if (null != inRecord.getFDAEditControl())
            return new FDAEditControlCbImpl(inRecord.getFDAEditControl());
        else if (null != inRecord.getFDARadioButtonControl())
            return new FDARadioButtonControlCbImpl(inRecord.getFDARadioButtonControl());
        else if (null != inRecord.getFDACheckBoxControl()) {

            return new FDACheckBoxControlCbImpl(inRecord.getFDACheckBoxControl());
        } else if (null != inRecord.getFDAColumn())
            return new FDAColumnCbImpl(inRecord.getFDAColumn());
        else if (null != inRecord.getFDAGridControl())
            return new FDAGridControlCbImpl(inRecord.getFDAGridControl());
        else if (null != inRecord.getFDAHyperButtonControl())
            return new FDAHyperButtonControlCbImpl(inRecord.getFDAHyperButtonControl());
        else if (null != inRecord.getFDASubFormProxy())
            return new FDASubFormProxyCbImpl(inRecord.getFDASubFormProxy());
        else if (null != inRecord.getFDAHyperItem())
            return new FDAHyperitemCbImpl(inRecord.getFDAHyperItem());
        else if (null != inRecord.getFDAPCKey())
            return new FDAPCKeyCbImpl(inRecord.getFDAPCKey());
        else if (null != inRecord.getFDASubForm())
            return new FDASubFormCbImpl(inRecord.getFDASubForm());
        else if (null != inRecord.getFDATabPage())
            return new FDATabPageCbImpl(inRecord.getFDATabPage());
        else if (null != inRecord.getFDATabPageChild())
            return new FDATabPageChildCbImpl(inRecord.getFDATabPageChild());
        else if (null != inRecord.getFDAForm())
            return new FDAFormCbImpl(inRecord.getFDAForm());
        else if (null != inRecord.getFDATextSegment())
            return new FDATextSegmentCbImpl(inRecord.getFDATextSegment());
        else if (null != inRecord.getFDAComObject())
            return new FDAComObjectCbImpl(inRecord.getFDAComObject());
        else if (null != inRecord.getFDABIControl())
            return new FDABIControlCbImpl(inRecord.getFDABIControl());
        else {
            // An Error, not an Exception, so handlers that catch only Exception do not stop it; it
            // is reached only when none of the listed children is set.
            throw new Error("The FDA Record, " + inRecord + " does not have a defined castor object."
                    + "  Possible unsupported record type.");
        }

    }

    /**
     * Creates the appropriate castor object for the FDARecord.
     *
     * @param inFDARecord
     */
    private FDARecord createFDARecord(IFDARecord inFDARecord) {

        // A new record every call, holding exactly one child; no earlier record object is reused.
        FDARecord outFDARecord = new FDARecord();
        // The wrapper's Castor object decides which child slot of the record is filled.
        Object castorObject = ((ICastorWrapper) inFDARecord).getCastorObject();

        // instanceof also matches subclasses, so a Castor class that extends one tested earlier in
        // this chain is taken by that earlier branch.
        if (castorObject instanceof FDAApplication) {
            outFDARecord.setFDAApplication((FDAApplication) castorObject);
        } else if (castorObject instanceof FDABitmapStrip) {
            outFDARecord.setFDABitmapStrip((FDABitmapStrip) castorObject);
        } else if (castorObject instanceof FDAColumn) {
            outFDARecord.setFDAColumn((FDAColumn) castorObject);
        } else if (castorObject instanceof FDAComObject) {
            outFDARecord.setFDAComObject((FDAComObject) castorObject);
        } else if (castorObject instanceof FDAControl) {
            outFDARecord.setFDAControl((FDAControl) castorObject);
        } else if (castorObject instanceof FDADSTemplateExtension) {
            outFDARecord.setFDADSTemplateExtension((FDADSTemplateExtension) castorObject);
        } else if (castorObject instanceof FDABitmapControl) {
            outFDARecord.setFDABitmapControl((FDABitmapControl) castorObject);
        } else if (castorObject instanceof FDAEditControl) {
            outFDARecord.setFDAEditControl((FDAEditControl) castorObject);
        } else if (castorObject instanceof FDARadioButtonControl) {
            outFDARecord.setFDARadioButtonControl((FDARadioButtonControl) castorObject);
        } else if (castorObject instanceof FDACheckBoxControl) {
            outFDARecord.setFDACheckBoxControl((FDACheckBoxControl) castorObject);
        } else if (castorObject instanceof FDAForm) {
            outFDARecord.setFDAForm((FDAForm) castorObject);
        } else if (castorObject instanceof FDAGridControl) {
            outFDARecord.setFDAGridControl((FDAGridControl) castorObject);
        } else if (castorObject instanceof FDAHyperButtonControl) {
            outFDARecord.setFDAHyperButtonControl((FDAHyperButtonControl) castorObject);
        } else if (castorObject instanceof FDAHyperItem) {
            outFDARecord.setFDAHyperItem((FDAHyperItem) castorObject);
        } else if (castorObject instanceof FDAPCKey) {
            outFDARecord.setFDAPCKey((FDAPCKey) castorObject);
        } else if (castorObject instanceof FDASubForm) {
            outFDARecord.setFDASubForm((FDASubForm) castorObject);
        } else if (castorObject instanceof FDASubFormProxy) {
            outFDARecord.setFDASubFormProxy((FDASubFormProxy) castorObject);
        } else if (castorObject instanceof FDATabPage) {
            outFDARecord.setFDATabPage((FDATabPage) castorObject);
        } else if (castorObject instanceof FDATabPageChild) {
            outFDARecord.setFDATabPageChild((FDATabPageChild) castorObject);
        } else if (castorObject instanceof FDATextSegment) {
            outFDARecord.setFDATextSegment((FDATextSegment) castorObject);
        } else if (castorObject instanceof FDABIControl) {
            outFDARecord.setFDABIControl((FDABIControl) castorObject);
        } else {
            // Reached for any Castor class not tested above; the message names its runtime class.
            throw new Error("Need to support for the Castor class : " + castorObject.getClass());
        }
        // The caller attaches this record to the FDA, replacing the previous one.
        return outFDARecord;
    }

}
