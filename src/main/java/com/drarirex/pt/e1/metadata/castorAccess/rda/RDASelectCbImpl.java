package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASelect;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * CastorBased (Cb for short) implementation of the interface into RDASelect.
 * <pre>
 * The RDA auto-generated castor object model uses Java primitives. Or in some cases,
 * key word abbreviations (like CREHEADER in RDASelect). The Cb model objects are
 * intended to conform to the metadata API and use the classes found in
 * {@link com.drarirex.pt.e1.base.metadata.types}.
 *
 * This object models the RdaSelect type found in the RDA schema.
 *
 * Except where noted, the implementation filters through to the Castor based model
 * object used to contain that data. The following map from the metadata object method
 * to the different castor type:
 *
 * IRDASelect    Castor object                  Methods
 * None       RDASelect.java                  getSectionID, setSectionID, isSelectionFlag,
 *                                          setSelectionFlag
 * </pre>
 */
public class RDASelectCbImpl implements IRDASelect, ICastorWrapper  {
    /**
     * Shared by every instance of this class; records construction only at debug level.
     */
    private static final E1Logger sE1Logger =
            JdeLog.getE1Logger(RDASelectCbImpl.class.getName());

    // Statics
    private static final boolean default_flag = new RDASelect().isSelectionFlag();

    // Non-Final fields
    private RDASelect thisRDASelect;
    private ICriteriaHeader creHeaderObj;

    /**
     * Starts from an empty castor object; the delegating constructor still guarantees a criteria
     * header exists.
     */
    public RDASelectCbImpl() {
       this(new RDASelect());
    }

    public RDASelectCbImpl(RDASelect thisRDASelect) {

        if (sE1Logger.isDebug 
            ()) {
            sE1Logger.debug(25,
                    "new RDASelectCbImpl(RDASelect)",
                    null, null, null);
        }

       // The castor object is held by reference, so later changes through this wrapper show up in
       // the object the caller passed in.
       this.thisRDASelect = thisRDASelect;

        // Guarantees the wrapped header is never null, so getCriteriaSpec never returns a wrapper
        // around a missing element. A fresh header is attached to the caller's object as a side
        // effect.
        if (null == thisRDASelect.getCREHEADER()) {
            thisRDASelect.setCREHEADER(new CREHEADER());
        }

        // Built after the header is guaranteed, and over the same castor header instance, so edits
        // through it reach the marshalled spec.
        this.creHeaderObj =
            new CriteriaHeaderCbImpl(this.thisRDASelect.getCREHEADER());
    }

    // --- Implementation of IRDASelect methods ---
    @Override
    public UnsignedInt getSectionID() {
        // The section ID is read from the primitive field on every call, so each call returns a
        // new UnsignedInt.
        return new UnsignedInt(this.thisRDASelect.getSectionID());
    }

    @Override
    public void setSectionID(UnsignedInt ui) {
        // The unsigned value is stored widened to a long in the castor field.
        this.thisRDASelect.setSectionID(ui.toLong());
    }

    /**
     * Gets the CriteriaHeader configuration
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASelect#getCriteriaSpec()
     */
    @Override
    public ICriteriaHeader getCriteriaSpec() {
        return this.creHeaderObj;
    }

    /**
     * Sets the Criteria Header object
     * @exception IllegalArgumentException
     *            if the criteria header object is set to null.
     *
     */
    public void setCriteriaSpec(CriteriaHeaderCbImpl creHeaderObj) {
        // Rejecting null keeps the invariant that both the castor header and its wrapper are
        // always present.
        if (null == creHeaderObj) {
            throw new IllegalArgumentException("CriteriaHeader Object cannot be null");
        }

        // The castor side is updated first, then the wrapper, so both refer to the same header
        // object.
        this.thisRDASelect.setCREHEADER((CREHEADER)creHeaderObj.getCastorObject());
        this.creHeaderObj = creHeaderObj;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDASelect#getSelectionFlag()
     */
    @Override
    public boolean getSelectionFlag() {
        // Reads through to the castor field, which reports the generated default when the flag was
        // cleared to null.
        return this.thisRDASelect.isSelectionFlag();
    }

    /**
     * @param selectionFlag the selection flag; the default value is stored as null.
     */
    @Override
    public void setSelectionFlag(boolean selectionFlag) {
        this.thisRDASelect.setSelectionFlag(selectionFlag);
        // A value equal to the generated default is cleared to null, which keeps the default out
        // of the written output. Reads still return the default.
        if (default_flag == selectionFlag) {
            this.thisRDASelect.setSelectionFlag(null);
        }
    }

    // ---- Implementation of IRDARecord methods ----

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDASELECT;
    }

    @Override
    public IRDARecordKey getKeyInfo() {
        return new IRDARecordKey() {
            @Override
            public UnsignedInt getKeyElement1() {
                
                // Only the section ID identifies a select record. The other key elements are fixed
                // at zero.
                return RDASelectCbImpl.this.getSectionID();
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

    // ---- end of Implementation of IRDARecord methods ---
    // --- Implementation of ICastorWrapper methods ---
    @Override
    public Object getCastorObject() {
        // Returns the live castor object, not a copy, so an enclosing record can attach it
        // directly.
        return this.thisRDASelect;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDASelect", this);
    }
}
