/*
 * Adapts a generated RDAColumnCriterion object to the IRDAColumnCriterion interface, reading and
 * writing its section ID, column ID and criteria header directly on that object, so the object
 * returned by getCastorObject reflects every setter call. IDs are UnsignedInt on the interface
 * side and long on the generated side, and each getter builds a fresh UnsignedInt. The constructor
 * makes sure a CREHEADER exists and caches a CriteriaHeaderCbImpl around it, and setCriteriaSpec
 * swaps both together. getKeyInfo builds a key from the current section and column IDs, with the
 * last two elements fixed at zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDAColumnCriterion;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDAColumnCriterionCbImpl implements IRDAColumnCriterion, ICastorWrapper {
    /**
     * Logger instance.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAColumnCriterionCbImpl.class.getName());

    /**
     * The generated object that every accessor reads and writes. It must be non-null, because the
     * constructor dereferences it at once.
     */
    private RDAColumnCriterion thisRDAColumnCriterion;
    /**
     * Wrapper around the CREHEADER stored in thisRDAColumnCriterion. It is kept on that same
     * header, so edits made through getCriteriaSpec land in the generated object.
     */
    private ICriteriaHeader creHeaderObj;

    /**
     * Constructor.
     */
    public RDAColumnCriterionCbImpl() {
        this(new RDAColumnCriterion());
    }

    /**
     * Constructor.
     *
     * @param columnCriterion
     *            Castor generated JAXB object
     */
    public RDAColumnCriterionCbImpl(RDAColumnCriterion columnCriterion) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDAColumnCriterionCbImpl(RDAColumnCriterion)", null, null, null);
        }
        thisRDAColumnCriterion = columnCriterion;

        // A missing header is filled with an empty CREHEADER, so getCriteriaSpec never returns
        // null and header edits have an object to write into.
        if (null == thisRDAColumnCriterion.getCREHEADER()) {
            thisRDAColumnCriterion.setCREHEADER(new CREHEADER());
        }
        creHeaderObj = new CriteriaHeaderCbImpl(thisRDAColumnCriterion.getCREHEADER());

    }

    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDAColumnCriterion.getSectionID());
    }

    @Override
    public void setSectionID(UnsignedInt ui) {
        thisRDAColumnCriterion.setSectionID(ui.toLong());
    }

    @Override
    public UnsignedInt getColumnID() {
        return new UnsignedInt(thisRDAColumnCriterion.getColumnID());
    }

    @Override
    public void setColumnID(UnsignedInt ui) {
        thisRDAColumnCriterion.setColumnID(ui.toLong());
    }

    @Override
    public ICriteriaHeader getCriteriaSpec() {
        return creHeaderObj;
    }

    /**
     * This takes the concrete CriteriaHeaderCbImpl rather than ICriteriaHeader because it needs
     * getCastorObject to reach the underlying CREHEADER.
     */
    public void setCriteriaSpec(CriteriaHeaderCbImpl spec) {
        if (null == spec) {
            throw new IllegalArgumentException("CriteriaHeader Object cannot be null");
        }
        // The generated header and the cached wrapper are replaced together, so both refer to
        // spec's CREHEADER. Updating only one would let edits made through getCriteriaSpec miss
        // the stored object.
        thisRDAColumnCriterion.setCREHEADER((CREHEADER) spec.getCastorObject());
        creHeaderObj = spec;

    }

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDACOLUMNCRIT;
    }

    @Override
    public IRDARecordKey getKeyInfo() {
        // Key elements are read on each call rather than captured. A key obtained before
        // setSectionID or setColumnID therefore reports the new values afterwards.
        return new IRDARecordKey() {

            @Override
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            @Override
            public UnsignedInt getKeyElement2() {
                return getColumnID();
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
    return thisRDAColumnCriterion;
  }

  @Override
  public String toString() {
    return ReflectionBasedToStringHelper.toString("IRDAColumnCriterion", this);
  }
}
