/*
 * Adapts a JAXB RDAEROverride record to IRDARecord by holding it and reading and writing through
 * it, converting the section id between the record's long and UnsignedInt. The no-argument
 * constructor starts from a new, empty record. getKeyInfo builds its key from the section id, and
 * getCastorObject hands back the wrapped record itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Cb wrapper of an RDAEROverride record: marks a report section whose event rules are
 * overridden by the version. The castor object is the storage; nothing is copied.
 */
public class RDAEROverrideCbImpl implements IRDARecord, ICastorWrapper {
    /**
     * Shared by all instances; used only for the debug trace in the constructor.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAEROverrideCbImpl.class.getName());

    /**
     * Assigned only in the constructor; every getter and setter goes straight to it.
     */
    private RDAEROverride thisRDAEROverride;

    /**
     * Delegates with a fresh RDAEROverride, so a wrapper built this way always has a record to
     * write into.
     */
    public RDAEROverrideCbImpl() {
        this(new RDAEROverride());
    }

    public RDAEROverrideCbImpl(RDAEROverride thisRDAEROverride) {
        // The isDebug check keeps the debug call from running unless debug output is enabled.
        if (sE1Logger.isDebug()) sE1Logger.debug(25, "new RDAEROverrideCbImpl(RDAEROverride)", null, null, null);
        this.thisRDAEROverride = thisRDAEROverride;
    }

    public UnsignedInt getSectionID() {
        // Wraps the stored long in a new UnsignedInt on each call, so callers get a fresh object
        // every time.
        return new UnsignedInt(this.thisRDAEROverride.getSectionID());
    }

    public void setSectionID(UnsignedInt sectionID) {
        // toLong converts back to the long the JAXB field holds; a null sectionID throws
        // NullPointerException here.
        this.thisRDAEROverride.setSectionID(sectionID.toLong());
    }

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDAEROVERRIDE;
    }

    /**
     * The override is keyed by its section alone; the other elements are zero.
     */
    @Override
    public IRDARecordKey getKeyInfo() {
        // The anonymous key calls getSectionID on each request instead of capturing the value, so
        // a later setSectionID changes what an earlier getKeyInfo result reports.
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
        return this.thisRDAEROverride;
    }

    public String toString() {
        // Lists the wrapper's instance fields by reflection under the name IRDAEROverride; the
        // only one is the wrapped record, and the static logger is skipped.
        return ReflectionBasedToStringHelper.toString("IRDAEROverride", this);
    }
}
