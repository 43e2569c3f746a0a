/*
 * Wraps a generated RDARowCriterion object behind the IRDARowCriterion interface, reading and
 * writing section and row IDs straight through to it. The constructor makes sure the object holds
 * a CREHEADER and wraps that header in a CriteriaHeaderCbImpl, which is kept and returned by
 * getCriteriaSpec. setCriteriaSpec swaps the header on the generated object and the kept wrapper
 * together. getKeyInfo builds a record key from the section and row IDs, and getCastorObject hands
 * back the wrapped generated object.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDARowCriterionCbImpl implements IRDARowCriterion, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDARowCriterionCbImpl.class.getName());

    /**
     * Every accessor reads and writes this object directly and getCastorObject returns it, so
     * changes made through the wrapper show on it at once.
     */
    private RDARowCriterion thisRDARowCriterion;

    /**
     * Wraps the CREHEADER held inside thisRDARowCriterion; it must keep referring to that same
     * header object, which is why setCriteriaSpec updates both.
     */
    private CriteriaHeaderCbImpl creHeaderObj;

    public RDARowCriterionCbImpl() {
        this(new RDARowCriterion());
    }

    public RDARowCriterionCbImpl(RDARowCriterion thisRDARowCriterion) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDARowCriterionCbImpl(RDARowCriterion)", null, null, null);
        }
        this.thisRDARowCriterion = thisRDARowCriterion;
        // A missing header is created and set on the passed-in object before wrapping, so
        // getCriteriaSpec does not hand out a wrapper around null.
        if (null == thisRDARowCriterion.getCREHEADER()) {
            thisRDARowCriterion.setCREHEADER(new CREHEADER());
        }
        this.creHeaderObj = new CriteriaHeaderCbImpl(thisRDARowCriterion.getCREHEADER());
    }

    /*
     * (non-Javadoc)
     * 
     * @see 
     * com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion#getSectionID()
     */
    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDARowCriterion.getSectionID());
    }

    /*
     * (non-Javadoc)
     * 
     * @see 
     * com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion#setSectionID(com
     * .drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setSectionID(UnsignedInt sectionID) {
        thisRDARowCriterion.setSectionID(sectionID.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see 
     * com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion#getRowID()
     */
    @Override
    public UnsignedInt getRowID() {
        return new UnsignedInt(thisRDARowCriterion.getRowID());
    }

    /*
     * (non-Javadoc)
     * 
     * @see 
     * com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion#setRowID(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setRowID(UnsignedInt rowID) {
        thisRDARowCriterion.setRowID(rowID.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see 
     * com.drarirex.pt.e1.base.metadata.rda.IRDARowCriterion#getCriteriaSpec()
     */
    @Override
    public ICriteriaHeader getCriteriaSpec() {
        return this.creHeaderObj;
    }

    public void setCriteriaSpec(CriteriaHeaderCbImpl creHeader) {
        if (null == creHeader) {
            throw new IllegalArgumentException("CriteriaHeader Object cannot be null");
        }
        // The cast requires the wrapper's object to be a CREHEADER; storing it on the generated
        // object before replacing creHeaderObj keeps both pointing at the same header.
        thisRDARowCriterion.setCREHEADER((CREHEADER) creHeader.getCastorObject());
        this.creHeaderObj = creHeader;
    }

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDAROWCRIT;
    }

    @Override
    public IRDARecordKey getKeyInfo() {
        // The key object reads the IDs on each call rather than copying them, so it follows later
        // setters; for example section 3 and row 7 give the key 3, 7, 0, 0.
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
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

    @Override
    public Object getCastorObject() {
        return this.thisRDARowCriterion;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDARowCriterion", this);
    }

}
