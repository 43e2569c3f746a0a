package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

/**
 * Else-if criteria record; wrapping of existing records comes from GBRCritRecordFactory, which
 * picks the class from the record's type.
 */
public class GBRElseIfCbImpl extends GBRCriteriaCbImpl {
    public static final ICastorGBRRecordFactory myFactory = new GBRCriteriaCbImpl.GBRCritRecordFactory() {
        @Override
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRElseIfCbImpl();
        }
    };

    /**
     * Creates a GBRElseIf.
     */
    protected GBRElseIfCbImpl() {
        // New records are stored with the "Else if" spelling, which the factory also maps back to
        // this class.
        super(SC_ELSE_IF);

    }

    /**
     * Wraps the Castor criteria record passed as an argument.
     *
     * @param parentObj Castor criteria record to be wrapped.
     */
    GBRElseIfCbImpl(GBRRecordBase parentObj) {
        super(parentObj);
    }

    @Override
    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.GRT_ELSEIF;
    }

}
