/*
 * Wraps a castor RDASectionOverride and keeps no copy of its data: each field getter reads the
 * wrapped instance and each setter writes to it. Values are converted between the metadata types
 * (UnsignedInt, UnsignedShort, NID) and the castor object's raw numbers and strings. The four name
 * fields pass null through unchanged in both directions. The row and column section IDs read a
 * stored null as zero and store zero as null. getKeyInfo reads the section ID and event ID at call
 * time, and getCastorObject returns the same storage instance, so changes made on either side show
 * through the wrapper.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASectionOverride;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Cb wrapper implementation of the {@link IRDASectionOverride} interface. This is not a full copy
 * of the object, but rather a wrapper that uses the castor object as storage adding in some
 * logic to make the proper retrieval of data happen.
 * 
 */
public class RDASectionOverrideCbImpl implements IRDASectionOverride, ICastorWrapper {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDASectionOverrideCbImpl.class.getName());
    /**
     * The sole state of the wrapper; it is shared with whoever else holds the castor object,
     * including every caller of getCastorObject.
     */
    private RDASectionOverride thisRDASectionOverride;


    /**
     * Generate a default RDASectionOverride wrapper object. This populates a new object of
     * {@link RDASectionOverride} and then passes that along to the main single argument
     * constructor. No adjustment is done on the object.
     * 
     */
    public RDASectionOverrideCbImpl() {
        this(new RDASectionOverride());
    }


    /**
     * Main constructor of RDASectionOverride wrapper. The <var>thisRDASectionOverride</var> argument
     * represents the underlying castor object that is being used as a storage object.
     * 
     * @param thisRDASectionOverride the castor object to wrap
     */
    public RDASectionOverrideCbImpl(RDASectionOverride thisRDASectionOverride) {
        // The isDebug check avoids the debug call entirely when debug logging is off.
        if (sE1Logger.isDebug()) sE1Logger.debug(25, "new RDASectionOverrideCbImpl(RDASectionOverride)", null, null, null);
        // Stored by reference, not copied, so later changes to the castor object are visible
        // through this wrapper and the other way round.
        this.thisRDASectionOverride = thisRDASectionOverride;
    }


    /**
     * {@inheritDoc}
     */
	@Override
	public UnsignedInt getSectionID() {
		// Each call builds a new UnsignedInt from the stored value, so callers holding an earlier
		// result do not see later setSectionID calls.
		return new UnsignedInt(this.thisRDASectionOverride.getSectionID());
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public void setSectionID(UnsignedInt sectionID) {
		this.thisRDASectionOverride.setSectionID(sectionID.toLong());
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public UnsignedShort getEventID() {
		return new UnsignedShort (this.thisRDASectionOverride.getEventID() );
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setEventID(UnsignedShort eventID) {
		this.thisRDASectionOverride.setEventID(eventID.toInt());
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public NID getRowReportName() {
        // A stored null is returned as null, not as an empty NID; only a present string is handed
        // to NID.createNIDNoThrow.
        if (null == this.thisRDASectionOverride.getRowReport()) {
            return null;
        }
		return NID.createNIDNoThrow(this.thisRDASectionOverride.getRowReport());
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public void setRowReportName(NID rowReportName) {
        // A null argument clears the stored name; otherwise the NID's string form is stored, which
        // getRowReportName later turns back into an NID.
        if (null == rowReportName) {
            this.thisRDASectionOverride.setRowReport(null);
        } else {
            this.thisRDASectionOverride.setRowReport(rowReportName.toString());
        }
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public NID getRowVersionName() {
        if (null == this.thisRDASectionOverride.getRowVersion()) {
            return null;
        }
		return NID.createNIDNoThrow(this.thisRDASectionOverride.getRowVersion());
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public void setRowVersionName(NID rowVersionName) {
        if (null == rowVersionName) {
            this.thisRDASectionOverride.setRowVersion(null);
        } else {
            this.thisRDASectionOverride.setRowVersion(rowVersionName.toString());
        }
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public UnsignedInt getRowSectionID() {
        // A stored null comes back as ZERO_VALUE, so callers cannot tell an absent row section ID
        // from an explicit zero; setRowSectionID keeps the two cases the same.
        if (null != this.thisRDASectionOverride.getRowSectionID())
            return new UnsignedInt( this.thisRDASectionOverride.getRowSectionID() );

        return UnsignedInt.ZERO_VALUE;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setRowSectionID(UnsignedInt rowSectionID) {
        // The value is written first and then replaced by null when it is zero, e.g.
        // setRowSectionID(0) leaves null stored and getRowSectionID returns ZERO_VALUE, while 7
        // stores 7L.
        this.thisRDASectionOverride.setRowSectionID(rowSectionID.toLong());
        if (0l == rowSectionID.toLong())
            this.thisRDASectionOverride.setRowSectionID(null);
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public NID getColReportName() {
        if (null == this.thisRDASectionOverride.getColReport()) {
            return null;
        }
		return NID.createNIDNoThrow(this.thisRDASectionOverride.getColReport());
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setColReportName(NID colReportName) {
        if (null == colReportName) {
            this.thisRDASectionOverride.setColReport(null);
        } else {
            this.thisRDASectionOverride.setColReport(colReportName.toString());
        }
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public NID getColVersionName() {
        if (null == this.thisRDASectionOverride.getColVersion()) {
            return null;
        }
		return NID.createNIDNoThrow(this.thisRDASectionOverride.getColVersion());
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setColVersionName(NID colVersionName) {
        if (null == colVersionName) {
            this.thisRDASectionOverride.setColVersion(null);
        } else {
            this.thisRDASectionOverride.setColVersion(colVersionName.toString());
        }
	}


    /**
     * {@inheritDoc}
     */
	@Override
	public UnsignedInt getColSectionID() {
        if (null != this.thisRDASectionOverride.getColSectionID())
            return new UnsignedInt( this.thisRDASectionOverride.getColSectionID() );

        return UnsignedInt.ZERO_VALUE;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void setColSectionID(UnsignedInt colSectionID) {
        // Same zero-to-null rule as the row section ID, so a zero column section ID is never
        // stored as a number.
        this.thisRDASectionOverride.setColSectionID(colSectionID.toLong());
        if (0l == colSectionID.toLong())
            this.thisRDASectionOverride.setColSectionID(null);
	}


    /**
     * {@inheritDoc}
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDASECTIONOVERRIDE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IRDARecordKey getKeyInfo() {
        // The anonymous key holds no values of its own: elements 1 and 3 call back into this
        // wrapper on every read, and elements 2 and 4 are fixed at zero.
        return new IRDARecordKey() {

            @Override
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            @Override
            public UnsignedInt getKeyElement2() {
                return UnsignedInt.ZERO_VALUE;
            }

            @Override
            public UnsignedShort getKeyElement3() {
                // Because the event ID is part of the key, overrides of section 5 with events 2
                // and 3 give the keys (5,0,2,0) and (5,0,3,0).
                return getEventID();
            }

            @Override
            public UnsignedInt getKeyElement4() {
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Object getCastorObject() {
        // Returns the wrapped instance itself, not a copy, so edits made to it bypass the
        // conversions in this class.
        return this.thisRDASectionOverride;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The label passed in names the interface in the generated text rather than this class.
        return ReflectionBasedToStringHelper.toString("IRDASectionOverride", this);
    }

}
