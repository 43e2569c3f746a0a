package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a generated RDACellCriterion and caches a CriteriaHeaderCbImpl around its CREHEADER, so
 * getCriteriaSpec() edits the wrapped header directly.
 */
public class RDACellCriterionCbImpl implements IRDACellCriterion, ICastorWrapper {

    // instantiate local instance of a static E1Logger
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACellCriterionCbImpl.class.getName());

    // wrapped Castor object
    private RDACellCriterion thisRDACellCriterion = null;

    /**
     * Cached CriteriaHeaderCbImpl object returned by getCriteriaSpec()
     */
    private ICriteriaHeader creHeaderObj = null;

    /**
     * default ctor
     * creates a wrapped Castor RDACellCriterion object
     */
    public RDACellCriterionCbImpl() {
        this(new RDACellCriterion());
    }

    /**
     * Castor-required public ctor, used for unmarshalling process
     * @param thisRDACellCriterion - the Castor object wrapped by this instance
     */
    public RDACellCriterionCbImpl(RDACellCriterion thisRDACellCriterion) {
        // log call to new object occurrence, if required
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDACellCriterionCbImpl(RDACellCriterion)", null, null, null);
        }

        // now set relevant instance variables:
        this.thisRDACellCriterion = thisRDACellCriterion;

        // An empty header is created when none is present, so getCriteriaSpec() never returns
        // null, even for a criterion unmarshalled without a header.
        if (null == thisRDACellCriterion.getCREHEADER()) {
            thisRDACellCriterion.setCREHEADER(new CREHEADER());
        }

        // ...and cache the associated CriteriaHeaderCbImpl object
        creHeaderObj = new CriteriaHeaderCbImpl(thisRDACellCriterion.getCREHEADER());
    }

    //
    // implementation of IRDACellCriterion's XML property accessors / mutators
    //

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion#getSectionID()
     */
    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(this.thisRDACellCriterion.getSectionID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion#setSectionID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setSectionID(UnsignedInt ui) {
        this.thisRDACellCriterion.setSectionID(ui.toLong());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion#getRowID()
     */
    @Override
    public UnsignedInt getRowID() {
        return new UnsignedInt(this.thisRDACellCriterion.getRowID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion#setRowID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setRowID(UnsignedInt ui) {
        this.thisRDACellCriterion.setRowID(ui.toLong());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion#getColumnID()
     */
    @Override
    public UnsignedInt getColumnID() {
        return new UnsignedInt(this.thisRDACellCriterion.getColumnID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACellCriterion#setColumnID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setColumnID(UnsignedInt ui) {
        this.thisRDACellCriterion.setColumnID(ui.toLong());
    }

    /**
     * Public getter to get the cached CriteriaHeaderCbImpl object of this RDACellCriterion.
     * @return a CriteriaHeaderCbImpl Object which holds this RDACellCriterion record
     */
    @Override
    public ICriteriaHeader getCriteriaSpec() {
        return creHeaderObj;
    }

    /**
     * Public setter to set a CriteriaHeaderCbImpl object to this RDACellCriterion record.
     * @param creHeaderObj - an object to hold this RDACellCriterion record
     */
    public void setCriteriaSpec(CriteriaHeaderCbImpl creHeaderObj) {

        // ensure parameter passed isn't null
        if (null == creHeaderObj) {
            throw new IllegalArgumentException("CriteriaHeader Object cannot be null");
        } else {
            // The Castor header is set before the cache, so both always refer to the new header; a
            // null argument is rejected before any change.
            this.thisRDACellCriterion.setCREHEADER((CREHEADER) creHeaderObj.getCastorObject());
            // and then cache the new object
            this.creHeaderObj = creHeaderObj;
        }
    }

    //
    // implementation of IRDACellCriterion's derived / unsupported XML property accessors / mutators
    //

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDACELLCRIT;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    @Override
    public IRDARecordKey getKeyInfo() {
        // The key is section, row, a fixed zero, column, the same layout as RDACellCbImpl, so a
        // criterion and its cell share key values.
        return new IRDARecordKey() {
            @Override
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            @Override
            public UnsignedInt getKeyElement2() {
                return getRowID();
            }

            @Override
            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4() {
                return getColumnID();
            }
        };
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject() {
        return this.thisRDACellCriterion;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDACellCriterion", this);
    }
}
