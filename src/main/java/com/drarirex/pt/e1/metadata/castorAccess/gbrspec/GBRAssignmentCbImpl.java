/*
 * Wraps a generated GBRASSIGN record behind IGBRAssignment, so callers read and set its value
 * type, text and two data structure objects without touching the generated class. Instances come
 * from the static factory: createGBRRecordCbImpl starts from an empty GBRASSIGN, and
 * wrapGBRRecordCbImpl adopts an existing record and builds wrappers for its to and from objects.
 * The destination and source setters update the record and the cached wrapper fields together, and
 * getRecordBase hands the record to the GBRRecordCbImpl base.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRAssignment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class GBRAssignmentCbImpl extends GBRRecordCbImpl implements IGBRAssignment {
    /**
     * Entry point for this record type: one method builds a fresh assignment, one adopts an
     * existing record, and one supplies the matching builder.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

        @Override
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRAssignmentCbImpl();
        }

        @Override
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase sourceObject) {
            return new GBRAssignmentCbImpl(sourceObject);
        }

        @Override
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRAssignmentBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRAssignmentCbImpl.class.getName());

    private GBRASSIGN thisGBRAssignment;

    private DataStructObject destinationObj;
    private DataStructObject sourceObj;

    /**
     * A fresh record leaves destinationObj and sourceObj null, so getDestinationObject and
     * getSourceObject return null until the matching setter is called.
     */
    protected GBRAssignmentCbImpl() {
        this.thisGBRAssignment = new GBRASSIGN();
    }

    private GBRAssignmentCbImpl(GBRRecordBase castorRecordSpec) {
        // Wrap the contained GBRASSIGN object in this object.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(
                25,
                "new GBRAssignmentCbImpl(GBRASSIGN)",
                null,
                null,
                null
            );
        }
        // The cast throws ClassCastException if the factory is handed a record of another GBR
        // type.
        this.thisGBRAssignment = (GBRASSIGN) castorRecordSpec;

        // Wrap the GBRASSIGN contained objects in their respective wrapper classes, and expose them.
        destinationObj = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisGBRAssignment.getObjTo());
        // Both wrappers are built once, here; the getters return these cached fields and do not
        // read the record again.
        sourceObj = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(thisGBRAssignment.getObjFrom());
    }

    @Override
    public JdeEVDT getEVDTType() {
        // The generated EVDT's string value is mapped back to JdeEVDT by label; a record with no
        // type set throws NullPointerException on value().
        return JdeEVDT.getEnumFromLabel(thisGBRAssignment.getTypeEVDT().value());
    }

    @Override
    public void setEVDTType(JdeEVDT evdtType) {
        // The JdeEVDT's toString form must be a value EVDT.fromValue accepts; a null argument
        // throws NullPointerException.
        thisGBRAssignment.setTypeEVDT(EVDT.fromValue(evdtType.toString()));
    }

    @Override
    public String getTextString() {
        return thisGBRAssignment.getTextString();
    }

    @Override
    public void setTextString(String string) {
        thisGBRAssignment.setTextString(string);
    }

    @Override
    public DataStructObject getDestinationObject() {
        return destinationObj;
    }

    public void setDestinationObject(DataStructObject dstObj) {
        if (dstObj == null) {
            throw new IllegalArgumentException("dstObj cannot be null");
        }
        // The argument must implement ICastorWrapper or the cast throws ClassCastException. The
        // record is updated before the field, so a failed cast leaves both unchanged, and on
        // success getDestinationObject returns the very object passed in.
        thisGBRAssignment.setObjTo(DataStructObjectCbFactory.wrapInDSOBJ(((ICastorWrapper) dstObj).getCastorObject()));
        this.destinationObj = dstObj;
    }

    @Override
    public DataStructObject getSourceObject() {
        return sourceObj;
    }

    public void setSourceObject(DataStructObject srcObj) {
        if (srcObj == null) {
            throw new IllegalArgumentException("srcObj cannot be null");
        }
        // Same order as setDestinationObject: its castor object is wrapped in DSOBJ and stored as
        // objFrom, then the passed wrapper is cached.
        thisGBRAssignment.setObjFrom(DataStructObjectCbFactory.wrapInDSOBJ(((ICastorWrapper) srcObj).getCastorObject()));
        this.sourceObj = srcObj;
    }

    @Override
    public GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.GBRASSIGN;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString(IGBRAssignment.class.getSimpleName(), this);
    }

    @Override
    protected GBRRecordBase getRecordBase() {
        // Gives the base class the underlying generated record.
        return thisGBRAssignment;
    }

}
