/*
 * Wraps a generated GBRCOMEvent record: a connection point GUID, a variable ID and a list of DSOBJ
 * parameters. Both constructors run initialize, which builds an AggregateCollection of
 * DSOCOMEventParameterCbImpl over the record's DSOBJ list and adds one wrapper for each entry
 * already present. A missing variable ID reads as 0, and setting the default stores null instead.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCOMEvent;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOCOMEventParameterCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

public class GBRCOMEventCbImpl extends GBRRecordCbImpl implements IGBRCOMEvent {
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

        @Override
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRCOMEventCbImpl();
        }

        @Override
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase sourceObject) {
            return new GBRCOMEventCbImpl(sourceObject);
        }

        @Override
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRCOMEventBuilderCbImpl();
        }
    };

    /**
     * Default taken from a freshly built record, with a missing value counted as 0.
     */
    private static final long default_variableId = Optional.ofNullable(new GBRCOMEvent().getVariableId()).orElse(0l);

    private GBRCOMEvent thisCastorObj;

    private AggregateCollection aggregateParams;

    protected GBRCOMEventCbImpl() {
        this.thisCastorObj = new GBRCOMEvent();
        initialize();
    }

    private GBRCOMEventCbImpl(GBRRecordBase castorRecordSpec) {
        this.thisCastorObj = (GBRCOMEvent) castorRecordSpec;
        initialize();
    }

    private void initialize() {
        ArrayList wrapperList = new ArrayList<>();

        // Unlike GBRBFCbImpl, the collection is rebuilt on each call with no null check.
        aggregateParams = new AggregateCollection(
            DSOCOMEventParameterCbImpl.class,
            wrapperList,
            thisCastorObj.getDSOBJ()
        );

        // iterator() is called directly on getDSOBJ, so that list must not be null here; each
        // entry is passed through wrapInDSOBJ before being wrapped as a parameter.
        for (Iterator iterator = thisCastorObj.getDSOBJ().iterator(); iterator.hasNext(); ) {
            DSOCOMEventParameterCbImpl ero = new DSOCOMEventParameterCbImpl(DataStructObjectCbFactory.wrapInDSOBJ(iterator.next()));
            getCOMEventParams().add(ero);
        }
    }

    @Override
    public Collection getCOMEventParams() {
        return aggregateParams;
    }

    @Override
    public JdeGuidString getConnectionPointId() {
        // A new JdeGuidString is built from the stored string on every call.
        return new JdeGuidString(thisCastorObj.getConnectionPointId());
    }

    @Override
    public UnsignedInt getVariableId() {
        // A record without a variable ID reports 0.
        return new UnsignedInt( Optional.ofNullable(thisCastorObj.getVariableId()).orElse(0l));
    }

    @Override
    public void setConnectionPointId(JdeGuidString id) {
        // A null id throws NullPointerException.
        thisCastorObj.setConnectionPointId(id.toString());
    }

    @Override
    public void setVariableId(UnsignedInt id) {
        // Written first, then cleared when equal to the default; for example, with a default of 0,
        // setVariableId(0) leaves null stored, and getVariableId still reports 0.
        thisCastorObj.setVariableId(id.toLong());
        // The default value is not stored explicitly.
        if (default_variableId == id.toLong() ) {
            thisCastorObj.setVariableId( (Long)null);
        }
    }

    @Override
    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.COMEVENT;
    }

    @Override
    protected GBRRecordBase getRecordBase() {
        return thisCastorObj;
    }
}
