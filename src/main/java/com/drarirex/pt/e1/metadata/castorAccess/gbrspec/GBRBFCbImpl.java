/*
 * Wraps a generated GBRBF business function record: function name, data structure template ID,
 * flags and a list of ERPARAM parameters. Both constructors run initialize, which builds an
 * AggregateCollection from ERParamCbImpl.class, a new wrapper list and the record's ERPARAM list,
 * then adds one ERParamCbImpl per ERPARAM already in the record. getParams returns that
 * collection. Flags equal to what a new GBRBF reports are stored as null, so the default stays
 * implicit in the record.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GBRBFCbImpl extends GBRRecordCbImpl implements IGBRBF {
    /**
     * Factory for business function records; the wrapping path adopts an existing GBRBF and the
     * builder path returns GBRBFBuilderCbImpl.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

        @Override
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRBFCbImpl();
        }

        @Override
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase sourceObject) {
            return new GBRBFCbImpl(sourceObject);
        }

        @Override
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRBFBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRBFCbImpl.class.getName());

    /**
     * Whatever a freshly built GBRBF reports as its flags counts as the default; setFlags compares
     * against it.
     */
    private static final long default_flags = new GBRBF().getDwFlags();

    private GBRBF thisGBRBF;

    private AggregateCollection aggregateERParams;

    protected GBRBFCbImpl() {
        this.thisGBRBF = new GBRBF();
        initialize();
    }

    private GBRBFCbImpl(GBRRecordBase castorRecordSpec) {
        // Wrap the contained GBRBF object in this object.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(
                25,
                "new GBRBFCbImpl(GBRBF)",
                null,
                null,
                null
            );
        }
        this.thisGBRBF = (GBRBF) castorRecordSpec;
        initialize();
    }

    private void initialize() {
        ERPARAM cEprm;
        List cListOfERParams;
        // Raw list handed to the AggregateCollection as its wrapper store.
        ArrayList wrapperList = new ArrayList<>();

        // Wrap the GBRBF contained objects in their respective wrapper classes, and expose them.
        if (null == aggregateERParams) {
            // The collection is created only while the field is still null; initialize runs only
            // from the constructors, so each instance gets one collection.
            aggregateERParams = new AggregateCollection(
                ERParamCbImpl.class,
                wrapperList,
                thisGBRBF.getERPARAM()
            );
        }

        // Wrap each of the contained ERPARAM objects in ERParamCbImpl objects, and expose them.
        cListOfERParams = thisGBRBF.getERPARAM();
        // A record with no ERPARAM list gets no wrappers, leaving the collection empty.
        if (cListOfERParams != null) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(
                    25,
                    "populating erparams in wrapper classes",
                    null,
                    null,
                    null
                );
            }
            // Each ERPARAM becomes an ERParamCbImpl added through getParams, so a record with
            // three parameters yields three wrappers in aggregateERParams.
            for (Iterator iterT = cListOfERParams.iterator(); iterT.hasNext(); ) {
                cEprm = (ERPARAM) iterT.next();
                ERParamCbImpl ero = new ERParamCbImpl(cEprm);
                getParams().add(ero);
            }
        }
    }

    @Override
    public FunctionName getFunctionName() {
        // A new FunctionName is built from the stored string on every call.
        return new FunctionName(thisGBRBF.getSzFuncName());
    }

    @Override
    public void setFunctionName(FunctionName name) {
        thisGBRBF.setSzFuncName(name.toString());
    }

    @Override
    public NID getTmplName() {
        // A missing template name returns null instead of a NID; a present one goes through
        // createNIDNoThrow.
        if (null == thisGBRBF.getSzTmplName()) {
            return null;
        }
        return NID.createNIDNoThrow(thisGBRBF.getSzTmplName());
    }

    @Override
    public void setTmplName(NID name) {
        // Null is rejected with IllegalArgumentException, so this setter cannot clear the template
        // name.
        if (null == name) {
            throw new IllegalArgumentException("Business function data structure template ID must be set with a non-null value.");
        }
        thisGBRBF.setSzTmplName(name.toString());
    }

    @Override
    public UnsignedInt getFlags() {
        return new UnsignedInt(thisGBRBF.getDwFlags());
    }

    @Override
    public void setFlags(UnsignedInt value) {
        // The value is written first and replaced by null when it equals default_flags; for
        // example, if a new GBRBF reports 0, setFlags with 0 leaves no flags stored. A null
        // argument throws NullPointerException.
        thisGBRBF.setDwFlags(value.toLong());
        // The default value is not stored explicitly.
        if (default_flags == value.toLong()) {
            thisGBRBF.setDwFlags(null);
        }
    }

    @Override
    public Collection getParams() {
        // Returns the same collection object on every call.
        return aggregateERParams;
    }

    @Override
    public GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.GBRBF;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString(IGBRBF.class.getSimpleName(), this);
    }

    @Override
    protected GBRRecordBase getRecordBase() {
        return thisGBRBF;
    }
}
