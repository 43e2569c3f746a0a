/*
 * Reads repository report XML into an RDASPEC Castor tree, then finds the one populated child of
 * its RDARecord and wraps it in the matching Cb record wrapper. setRDARecord does the reverse: it
 * takes the Castor object out of a wrapper and sets it on a new RDARecord attached to the root.
 * Two fields hold the state, the Castor root and the record wrapper, and every record change has
 * to update both. Report and version names are kept as plain string attributes on the root and
 * turned into NID values when read. marshal writes the Castor root as it stands at the time of the
 * call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASPEC;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader;
import com.drarirex.pt.e1.metadata.castorAccess.tableConversion.TCHeaderCbImpl;

import java.io.Reader;
import java.io.Writer;

/**
 * This is the entire RDASPEC spec implementation of the metadata's IRDA interface.
 * This is the root element of a repository defined report (RDASPEC).
 *
 * <pre>
 * The Castor model of RDASpec is:
 * attribute   version
 * attribute   report
 * element     RDARecord
 *
 * The RDARecord is a super wrapper implementation.
 *
 * IRDA      Castor object                                    Methods
 * None      RDASPEC.java                                     getReport, getVersion
 * None      RDARecord.java has one of the RDA&lt;element&gt;       getRDARecord
 *           objects set.
 * </pre>
 */
public class RDASpecCbImpl implements IRDA, IMarshaler {
   /**
    * Factory object to build from a Reader.
    */
   public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {

      // Each call parses the reader into a new spec, and any SerializationException from parsing
      // reaches the caller.
      @Override
      public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException {
         return new RDASpecCbImpl(reader);
      }

      @Override
      public Builder createMetadataBuilder() {
         return new RDASpecBuilderCbImpl();
      }
   };

   private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDASpecCbImpl.class.getName());

   /**
    * The Castor root that marshal writes; unmarshal replaces the whole object rather than filling
    * in the existing one.
    */
   private RDASPEC castorObject;

   /**
    * Wrapper over the child record held by castorObject's RDARecord; it is null after the
    * no-argument constructor until setRDARecord is called.
    */
   private IRDARecord recordCbImpl;

   public RDASpecCbImpl() {
      // No RDARecord is set here, so getRDARecord returns null and marshal writes a spec with no
      // record until setRDARecord is used.
      this.castorObject = new RDASPEC();
   }

   public RDASpecCbImpl(Reader reader) throws SerializationException {
      // This must run before the record is wrapped, because wrapRDARecordCbImpl reads the
      // RDARecord from the castorObject set here. The parsed XML therefore needs an RDARecord
      // element.
      unmarshal(reader);

      // Now have to hang the IRDARecord off the entire spec.
      this.recordCbImpl = wrapRDARecordCbImpl(this.castorObject.getRDARecord());
   }

   /*
    * Converts the XML read from the reader into the Castor object model.
    */
   private void unmarshal(Reader reader) throws SerializationException {

      if (sE1Logger.isDebug()) {
         sE1Logger.debug(25, "Entering RDASpecCbImpl unmarshal", null, null, null);
      }

      // MarshallingUtility returns Object, so the result is cast to the root type requested by the
      // class argument.
      this.castorObject = (RDASPEC) MarshallingUtility.unmarshalObject(reader, RDASPEC.class);

      if (sE1Logger.isDebug()) {
         sE1Logger.debug(25, "Existing RDASpecCbImpl unmarshal", null, null, null);
      }
   }

   // Marshal using the same code base as unmarshaling.
   @Override
   public void marshal(Writer writer) throws SerializationException {

      if (sE1Logger.isDebug()) {
         sE1Logger.debug(25, "begin RDASpecCbImpl marshal", null, null, null);
      }

      MarshallingUtility.marshalObject(this.castorObject, writer);

      if (sE1Logger.isDebug()) {
         sE1Logger.debug(25, "end RDASpecCbImpl marshal", null, null, null);
       }

   }

   /**
    * Sets the RDARecord object.
    */
   public void setRDARecord(IRDARecord recordCbImpl) {
      // The wrapper is stored before createRDARecord runs. If the wrapper has a null Castor
      // object, the Error is thrown after recordCbImpl has changed but before castorObject gets
      // the new RDARecord, so the two no longer match.
      this.recordCbImpl = recordCbImpl;
      // A new RDARecord is built on each call, so any child record set on the previous one is
      // dropped, not merged.
      RDARecord record = createRDARecord(recordCbImpl);
      this.castorObject.setRDARecord(record);
   }

   @Override
   public NID getReportName() {
      // The report attribute is kept as a string and converted through the no-throw factory each
      // time this is read.
      return NID.createNIDNoThrow(this.castorObject.getReport());
   }

   /**
    * Sets the attribute for the report name.
    */
   @Override
   public void setReportName(NID nid) {
      // nid is dereferenced, so passing null throws NullPointerException before the attribute
      // changes.
      this.castorObject.setReport(nid.toString());
   }

   @Override
   public NID getVersionName() {
      return NID.createNIDNoThrow(this.castorObject.getVersion());
   }

   /**
    * Sets the attribute for the version name.
    */
   @Override
   public void setVersionName(NID nid) {
      // As with the report name, null nid throws NullPointerException here.
      this.castorObject.setVersion(nid.toString());
   }

   @Override
   public IRDARecord getRDARecord() {
      return this.recordCbImpl;
   }

   @Override
   public JdeSpecType getSpecType() {
      return JdeSpecType.RDASPEC;
   }

   @Override
   public String getID() {
      // The ID comes from TypeUtils applied to this spec.
      return TypeUtils.getObjectID(this);
   }

   /**
    * This method looks at the first element found in the castorObject and returns
    * the correct CB wrapper for the castor object. Remember that the castorObject
    * has an aggregation of object with only one of the objects being set.
    */
   private IRDARecord wrapRDARecordCbImpl(RDARecord record) throws SerializationException {
      // The checks run in a fixed order and the first non-null child wins, which matches a Castor
      // choice where only one child is set. For example, a record with only RDASelect set fails
      // the fifteen checks above it and is wrapped as RDASelectCbImpl.
      if (null != record.getRDACalc()) {
         return new RDACalculationCbImpl(record.getRDACalc());

      } else if (null != record.getRDACell()) {
         return new RDACellCbImpl(record.getRDACell());

      } else if (null != record.getRDACellCriterion()) {
         return new RDACellCriterionCbImpl(record.getRDACellCriterion());

      } else if (null != record.getRDAColumnCriterion()) {
         return new RDAColumnCriterionCbImpl(record.getRDAColumnCriterion());

      } else if (null != record.getRDADest()) {
         return new RDADestinationCbImpl(record.getRDADest());

      } else if (null != record.getRDAEROverride()) {
         return new RDAEROverrideCbImpl(record.getRDAEROverride());

      } else if (null != record.getRDAJoin()) {
         return new RDAJoinCbImpl(record.getRDAJoin());

      } else if (null != record.getRDAMap()) {
         return new RDAMapCbImpl(record.getRDAMap());

      } else if (null != record.getRDAMapOverride()) {
         return new RDAMapOverrideCbImpl(record.getRDAMapOverride());

      } else if (null != record.getRDAObject()) {
         return new RDAObjectCbImpl(record.getRDAObject());

      } else if (null != record.getRDAReport()) {
         return new RDAReportCbImpl(record.getRDAReport());

      } else if (null != record.getRDARow()) {
         return new RDARowCbImpl(record.getRDARow());

      } else if (null != record.getRDARowCriterion()) {
         return new RDARowCriterionCbImpl(record.getRDARowCriterion());

      } else if (null != record.getRDASection()) {
         return new RDASectionCbImpl(record.getRDASection());

      } else if (null != record.getRDASectionOverride()) {
         return new RDASectionOverrideCbImpl(record.getRDASectionOverride());

      } else if (null != record.getRDASelect()) {
         return new RDASelectCbImpl(record.getRDASelect());

      } else if (null != record.getRDASort()) {
         return new RDASortCbImpl(record.getRDASort());
      } else if (null != record.getTCHeader()) {
         // Table conversion headers use a wrapper from another package but live under the same
         // RDARecord choice.
         return new TCHeaderCbImpl(record.getTCHeader());
      } else {
         // An Error, not an exception, is thrown, so handlers that catch only Exception will not
         // stop it. The message uses the record's toString.
         throw new Error("The RDA Record, " + record
               + " does not have a defined castor object.  Possible unsupported record type.");
      }
   }

   /*
    * Given a passed in record, an RDARecord is created and the record's Castor
    * object is set on it.
    */
   private RDARecord createRDARecord(IRDARecord record) {
      RDARecord castorRecord = new RDARecord();

      // The cast requires every IRDARecord passed in to also implement ICastorWrapper; any other
      // implementation fails here with ClassCastException.
      Object castorObject = ((ICastorWrapper) record).getCastorObject();

      if (null == castorObject) {
         throw new Error("The passed in record of type, " + record.getRecordType()
               + ", has a null Castor Object.");
      }

      // This instanceof chain mirrors the branches in wrapRDARecordCbImpl, so a new record type
      // needs a branch in both methods. For example, an RDASortCbImpl returns its RDASort, which
      // matches the RDASort branch and is set with setRDASort.
      if (castorObject instanceof RDACalc) {
         castorRecord.setRDACalc((RDACalc) castorObject);

      } else if (castorObject instanceof RDACell) {
         castorRecord.setRDACell((RDACell) castorObject);

      } else if (castorObject instanceof RDACellCriterion) {
         castorRecord.setRDACellCriterion((RDACellCriterion) castorObject);

      } else if (castorObject instanceof RDAColumnCriterion) {
         castorRecord.setRDAColumnCriterion((RDAColumnCriterion) castorObject);

      } else if (castorObject instanceof RDADest) {
         castorRecord.setRDADest((RDADest) castorObject);

      } else if (castorObject instanceof RDAEROverride) {
         castorRecord.setRDAEROverride((RDAEROverride) castorObject);

      } else if (castorObject instanceof RDAJoin) {
         castorRecord.setRDAJoin((RDAJoin) castorObject);

      } else if (castorObject instanceof RDAMap) {
         castorRecord.setRDAMap((RDAMap) castorObject);

      } else if (castorObject instanceof RDAMapOverride) {
         castorRecord.setRDAMapOverride((RDAMapOverride) castorObject);

      } else if (castorObject instanceof RDAObject) {
         castorRecord.setRDAObject((RDAObject) castorObject);

      } else if (castorObject instanceof RDAReport) {
         castorRecord.setRDAReport((RDAReport) castorObject);

      } else if (castorObject instanceof RDARow) {
         castorRecord.setRDARow((RDARow) castorObject);

      } else if (castorObject instanceof RDARowCriterion) {
         castorRecord.setRDARowCriterion((RDARowCriterion) castorObject);

      } else if (castorObject instanceof RDASection) {
         castorRecord.setRDASection((RDASection) castorObject);

      } else if (castorObject instanceof RDASectionOverride) {
         castorRecord.setRDASectionOverride((RDASectionOverride) castorObject);

      } else if (castorObject instanceof RDASelect) {
         castorRecord.setRDASelect((RDASelect) castorObject);

      } else if (castorObject instanceof RDASort) {
         castorRecord.setRDASort((RDASort) castorObject);

      } else if (castorObject instanceof TCHeader) {
         // TCHeader is the only type in this chain that is not an RDA element, which matches the
         // TCHeaderCbImpl branch when reading.
         castorRecord.setTCHeader((TCHeader) castorObject);

      } else {
         // A Castor object of a type not listed here stops the call with an Error that names the
         // wrapper's record type.
         throw new Error("Need to support record, " + record.getRecordType());
      }

      // Only one child field is set on the returned record, which keeps the single-choice rule
      // that wrapRDARecordCbImpl relies on when the spec is read back.
      return castorRecord;
   }
}
