/*
 * Wraps a generated map-override record and exposes its IDs, flags and data-dictionary overrides
 * through unsigned types. The constructor makes sure the record has an overrides child and wraps
 * that same child, so edits made through the override wrapper land in the wrapped record. Section,
 * object and sequence IDs form the record key, and getCastorObject hands back the wrapped record
 * itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMapOverride;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Optional;

/**
 * @see IRDAMapOverride
 */
public class RDAMapOverrideCbImpl implements IRDAMapOverride, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAMapOverrideCbImpl.class.getName());

    // This is the cached Castor generated object that we are wrapping.
    private RDAMapOverride thisRDAMapOverride;
    /**
     * Wraps the same DdOverrides instance held by thisRDAMapOverride; setOverride replaces both
     * together so they never point at different objects.
     */
    private IDdOverrides ddoverride;

    /**
     * Goes through the wrapping constructor so a fresh record also gets an empty overrides child
     * and its wrapper.
     */
    public RDAMapOverrideCbImpl() {
        this(new RDAMapOverride());
    }

    public RDAMapOverrideCbImpl(RDAMapOverride thisRDAMapOverride) {

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDAMapOverrideCbImpl(RDAMapOverride)", null, null, null);
        }
        this.thisRDAMapOverride = thisRDAMapOverride;
        // Creating the child here means getOverride never returns a wrapper around null, even for
        // records that had no overrides.
        if ( null == this.thisRDAMapOverride.getDdOverrides() ) {
            this.thisRDAMapOverride.setDdOverrides(new DdOverrides());
        }
        // Wraps the child now held by the record, so the wrapper and the record share one
        // overrides object from the start.
        this.ddoverride = new DdOverridesCbImpl(thisRDAMapOverride.getDdOverrides());
      
    }

    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDAMapOverride.getSectionID());
    }

    public void setSectionID(UnsignedInt ui) {
        thisRDAMapOverride.setSectionID(ui.toLong());
    }

    public UnsignedInt getObjectID() {
        return new UnsignedInt(thisRDAMapOverride.getObjectID());
    }

    public void setObjectID(UnsignedInt ui) {
        thisRDAMapOverride.setObjectID(ui.toLong());
    }

    public UnsignedInt getSequenceID() {
        return new UnsignedInt(thisRDAMapOverride.getSequenceID());
    }

    public void setSequenceID(UnsignedInt ui) {
        thisRDAMapOverride.setSequenceID(ui.toLong());
    }

    public IDdOverrides getOverride() {
        return ddoverride;
    }

    public void setOverride(DdOverridesCbImpl ddoverride) {
        
        // A null wrapper is refused before anything changes, so the record keeps its existing
        // overrides.
        if ( ddoverride == null ) {                        
            throw new IllegalArgumentException("IDdOverrides Object cannot be null");
        }
        // The record takes the wrapper's own generated object, not a copy, so later edits through
        // the wrapper show up in the record.
        thisRDAMapOverride.setDdOverrides((DdOverrides)ddoverride.getCastorObject());
        this.ddoverride = ddoverride;    
    }

    public UnsignedInt getOverrideFlags() {
        // Missing flags are read as zero, matching setOverrideFlags, which stores zero as absent.
        return new UnsignedInt(Optional.ofNullable(thisRDAMapOverride.getOverrideFlags()).orElse(0L));
    }

    public void setOverrideFlags(UnsignedInt ui) {
        thisRDAMapOverride.setOverrideFlags(ui.toLong());
        // Zero is stored as null, so a zero flag value is left out of the record; for example
        // setOverrideFlags(0) followed by getOverrideFlags() gives 0 read back from null.
        if(0 == ui.toLong()) {
            thisRDAMapOverride.setOverrideFlags(null);
        }
    }

    // ================================================================================
    //     IRDARecord method
    // ================================================================================

    public RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDAMAPOVERRIDE;
    }

    public IRDARecordKey getKeyInfo() {
        // Each key getter reads the record when it is called, so the returned key tracks later ID
        // changes rather than holding a snapshot.
        return new IRDARecordKey() {

            public UnsignedInt getKeyElement1() {
                return RDAMapOverrideCbImpl.this.getSectionID();
            }

            public UnsignedInt getKeyElement2() {
                return RDAMapOverrideCbImpl.this.getObjectID();
            }

            public UnsignedShort getKeyElement3() {
                // The third key element is always zero for map overrides; the key is section ID,
                // object ID, 0, sequence ID.
                return UnsignedShort.ZERO_VALUE;
            }

            public UnsignedInt getKeyElement4() {
                return RDAMapOverrideCbImpl.this.getSequenceID();
            }
        };
    }

    //================================================================================
    //   ICastorWrapper methods
    //================================================================================

    public Object getCastorObject() {
        // Returns the wrapped record itself, so changes to it bypass this wrapper's null and zero
        // handling.
        return thisRDAMapOverride;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDAMapOverride", this);
    }
}
