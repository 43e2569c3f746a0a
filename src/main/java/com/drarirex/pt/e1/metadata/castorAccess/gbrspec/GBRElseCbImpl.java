/*
 * Wraps a generated GBRElse record; it exposes no fields here, only the Else record type and the
 * underlying record for the base class.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public class GBRElseCbImpl extends GBRRecordCbImpl {
    /**
     * Factory for else records; the builder path returns GBRElseBuilderCbImpl.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

        @Override
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRElseCbImpl();
        }

        @Override
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase sourceObject) {
            return new GBRElseCbImpl(sourceObject);
        }

        @Override
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRElseBuilderCbImpl();
        }
    };

    private GBRElse mCastorObject;

    protected GBRElseCbImpl() {
        this.mCastorObject = new GBRElse();
    }

    private GBRElseCbImpl(GBRRecordBase sourceObject) {
        // The cast throws ClassCastException if the record is not a GBRElse.
        this.mCastorObject = (GBRElse) sourceObject;
    }

    @Override
    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.Else;
    }

    @Override
    protected GBRRecordBase getRecordBase() {
        return this.mCastorObject;
    }

}
