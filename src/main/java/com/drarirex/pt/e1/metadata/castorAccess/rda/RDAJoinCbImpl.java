/*
 * Adapts a generated RDAJoin object to IRDAJoin, exposing section, object and parent object IDs, a
 * parent-derived flag, and child and parent DB references wrapped as DbrefCbImpl. The constructor
 * always creates a child DB ref when it is missing, but wraps a parent DB ref only if one is
 * present. setParentDerived keeps the parent ref in step with the flag: setting it true removes
 * the parent ref, and setting it false creates one when absent. Default and zero values are stored
 * as unset on the generated object, and the getters read them back as the default or zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.rda.IRDAJoin;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDAJoinCbImpl implements IRDAJoin, ICastorWrapper {
    /**
     * Logger instance.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAJoinCbImpl.class.getName());

    /**
     * Static field containing the default values.
     */
    private static final boolean DEFAULT_PARENT_DERIVED;
    static {
        RDAJoin temp = new RDAJoin();
        DEFAULT_PARENT_DERIVED = temp.isParentDerived();
    }

    /**
     * Shared with the two DbrefCbImpl wrappers, whose edits write into the DBRefType objects it
     * holds.
     */
    private RDAJoin mCastorObject;
    /**
     * Never null after construction, because the constructor creates a child ref when one is
     * missing.
     */
    private IDBREF mChildDBRef;
    /**
     * Null whenever the join has no parent DB ref. It is cleared by setParentDerived(true) and
     * created by setParentDerived(false).
     */
    private IDBREF mParentDBRef;

    /**
     * Private inner class that handles the IRDARecordKey interface.
     */
    private final class RDAJoinRecordKey implements IRDARecordKey {
        /**
         * As a non-static inner class, each element calls the enclosing join's current getters, so
         * the key follows later changes to the section and object IDs.
         */
        @Override
        public UnsignedInt getKeyElement1() {
            return getSectionID();
        }

        @Override
        public UnsignedInt getKeyElement2() {
            return getObjectID();
        }

        @Override
        public UnsignedShort getKeyElement3() {
            return UnsignedShort.ZERO_VALUE;
        }

        @Override
        public UnsignedInt getKeyElement4() {
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /**
     * Constructor.
     */
    public RDAJoinCbImpl() {
        this(new RDAJoin());
    }

    /**
     * Constructor.
     *
     * @param join
     *            Castor generated JAXB object
     */
    public RDAJoinCbImpl(RDAJoin join) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDAJoinCbImpl(RDAJoin)", null, null, null);
        }
        mCastorObject = join;

        // A missing child ref is filled with an empty DBRefType, so getChildDBRef never returns
        // null.
        if (null == mCastorObject.getRDAChildDBRef()) {
            DBRefType dbRef = new DBRefType();
            mCastorObject.setRDAChildDBRef(dbRef);
        }

        mChildDBRef = new DbrefCbImpl(mCastorObject.getRDAChildDBRef());

        // Unlike the child, the parent ref is wrapped only if present, so getParentDBRef can
        // return null.
        if (null != mCastorObject.getRDAParentDBRef()) {
            mParentDBRef = new DbrefCbImpl(mCastorObject.getRDAParentDBRef());
        }
    }

    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(mCastorObject.getSectionID());
    }

    @Override
    public void setSectionID(UnsignedInt ui) {
        mCastorObject.setSectionID(ui.toLong());
    }

    @Override
    public UnsignedInt getObjectID() {
        return new UnsignedInt(mCastorObject.getObjectID());
    }

    @Override
    public void setObjectID(UnsignedInt ui) {
        mCastorObject.setObjectID(ui.toLong());
    }

    @Override
    public boolean isParentDerived() {
        return mCastorObject.isParentDerived();
    }

    @Override
    public void setParentDerived(boolean derived) {
        mCastorObject.setParentDerived(derived);
        // Regardless of whether or not the current value is true or false, if it
        // is the default then remove it
        if (DEFAULT_PARENT_DERIVED == derived) {
            mCastorObject.setParentDerived(null);
        }
        if (derived) {
            // If derived is true, then the parent DB ref has to be removed from the JAXB object and the
            // mParentDBRef object to avoid confusion
            mCastorObject.setRDAParentDBRef(null);
            mParentDBRef = null;
        } else {
            // A non-derived join needs a parent DB ref, so create one if missing
            if (null == mParentDBRef) {
                mCastorObject.setRDAParentDBRef(new DBRefType());
                mParentDBRef = new DbrefCbImpl(mCastorObject.getRDAParentDBRef());
            }
        }
    }

    @Override
    public UnsignedInt getParentObjectID() {
        // An absent parent object ID reads as zero.
        if (mCastorObject.getParentObjectID() != null) {
            return new UnsignedInt(mCastorObject.getParentObjectID());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    @Override
    public void setParentObjectID(UnsignedInt ui) {
        mCastorObject.setParentObjectID(ui.toLong());
        // Zero is stored as absent. Setting 0 leaves the field null, and getParentObjectID then
        // returns zero again.
        if (0 == ui.toLong()) {
            mCastorObject.setParentObjectID(null);
        }
    }

    @Override
    public IDBREF getChildDBRef() {
        return mChildDBRef;
    }

    @Override
    public IDBREF getParentDBRef() {
        return mParentDBRef;
    }

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDAJOIN;
    }

    @Override
    public IRDARecordKey getKeyInfo() {
        // A new key object is created on each call, but its elements are read live from this join.
        return new RDAJoinRecordKey();
    }

  @Override
  public Object getCastorObject() {
    return mCastorObject;
  }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDAJoin", this);
    }
}
