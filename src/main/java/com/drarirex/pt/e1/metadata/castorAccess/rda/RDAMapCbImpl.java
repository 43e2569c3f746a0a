/*
 * Adapts a generated RDAMap object to IRDAMap: section IDs, source and target object IDs, a
 * sequence ID, a derived flag, and source and target locations. The target is either a DB ref or a
 * flat-file sequence, never both through these methods. createTargetDbRef drops the flat file, and
 * setTargetFlatFileSequence drops the DB ref and its wrapper. The source DB ref is optional and is
 * added or removed with createSourceDbRef and removeSourceDbRef, which keep the generated field
 * and the DbrefCbImpl wrapper in step. Default or zero values of the derived flag and source
 * section ID are stored as unset.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.rda.IRDAMap;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Optional;

public class RDAMapCbImpl implements IRDAMap, ICastorWrapper {
    /**
     * Logger instance.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAMapCbImpl.class.getName());

    /**
     * Static field containing the default value.
     */
    private static final boolean default_derived;

    static {
        RDAMap temp = new RDAMap();
        default_derived = temp.isDerived();
    }

    /**
     * The generated object all accessors read and write. It is returned as-is by getCastorObject.
     */
    private RDAMap thisRDAMap;
    /**
     * Null unless the map has a source DB ref. Only the constructor, createSourceDbRef and
     * removeSourceDbRef change it.
     */
    private IDBREF sourceDBRef;
    /**
     * Null while the target is a flat file. It is set whenever a target DB ref exists on the
     * generated object.
     */
    private IDBREF targetDBref;

    /**
     * Constructor.
     */
    public RDAMapCbImpl() {
        // This constructor builds its own object and does not go through the other constructor. It
        // starts with an empty target DB ref wrapped in targetDBref, while sourceDBRef stays null
        // until createSourceDbRef.
        thisRDAMap = new RDAMap();
        thisRDAMap.setRDATargetDBRef(new DBRefType());
        targetDBref = new DbrefCbImpl(thisRDAMap.getRDATargetDBRef());
    }

    /**
     * Constructor.
     *
     * @param map
     *            Castor JAXB generated object
     */
    public RDAMapCbImpl(RDAMap map) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDAMapCbImpl(RDAMap)", null, null, null);
        }
        thisRDAMap = map;

        // If we don't have a target DB ref or a target flat file, create a target DB ref
        if (null == thisRDAMap.getRDATargetDBRef() && null == thisRDAMap.getTargetFlatFile()) {
            // A map with no target at all gets an empty DB ref, so a target always exists after
            // construction.
            thisRDAMap.setRDATargetDBRef(new DBRefType());
        }

        // When the map carries a flat-file target instead, targetDBref stays null and
        // getTargetDBRef returns null.
        if (null != thisRDAMap.getRDATargetDBRef()) {
            targetDBref = new DbrefCbImpl(thisRDAMap.getRDATargetDBRef());
        }
        if (null != thisRDAMap.getRDASourceDBRef()) {
            sourceDBRef = new DbrefCbImpl(thisRDAMap.getRDASourceDBRef());
        }
    }

    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDAMap.getSectionID());
    }

    @Override
    public void setSectionID(UnsignedInt ui) {
        thisRDAMap.setSectionID(ui.toLong());
    }

    @Override
    public UnsignedInt getSourceSectionID() {
        // A missing source section ID reads as zero through the 0L fallback.
        return new UnsignedInt(Optional.ofNullable(thisRDAMap.getSourceSectionID()).orElse(0L));
    }

    @Override
    public void setSourceSectionID(UnsignedInt ui) {
        thisRDAMap.setSourceSectionID(ui.toLong());
        // Zero is stored as absent. Setting 0 leaves the field null, and getSourceSectionID then
        // returns zero.
        if (ui.toLong() == 0L) {
            thisRDAMap.setSourceSectionID(null);
        }
    }

    @Override
    public UnsignedInt getObjectID() {
        // The interface's object ID is the map's target object ID, which is also key element 2.
        return new UnsignedInt(thisRDAMap.getTargetObjectID());
    }

    @Override
    public void setObjectID(UnsignedInt ui) {
        thisRDAMap.setTargetObjectID(ui.toLong());
    }

    @Override
    public UnsignedInt getSourceObjectID() {
        return new UnsignedInt(thisRDAMap.getSourceObjectID());
    }

    @Override
    public void setSourceObjectID(UnsignedInt ui) {
        thisRDAMap.setSourceObjectID(ui.toLong());
    }

    @Override
    public UnsignedInt getSequenceID() {
        return new UnsignedInt(thisRDAMap.getSequenceID());
    }

    @Override
    public void setSequenceID(UnsignedInt ui) {
        thisRDAMap.setSequenceID(ui.toLong());
    }

    @Override
    public boolean isDerived() {
        return thisRDAMap.isDerived();
    }

    @Override
    public void setDerived(boolean derived) {
        thisRDAMap.setDerived(derived);
        // Writing the default flag leaves the field null, so only a non-default derived value
        // stays set on the generated object.
        if (default_derived == derived) {
            thisRDAMap.setDerived(null);
        }
    }

    @Override
    public IDBREF getTargetDBRef() {
        return targetDBref;
    }

    @Override
    public void createTargetDbRef() {
        // Does nothing when a target DB ref already exists. Otherwise it switches the target from
        // flat file to DB ref and discards any flat-file sequence, keeping the two targets
        // exclusive.
        if (null == targetDBref) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25,
                        "Creating RDA Mapping target IDBREF object.  Flat file sequence is now invalid.", null, null,
                        null);
            }
            thisRDAMap.setRDATargetDBRef(new DBRefType());
            thisRDAMap.setTargetFlatFile(null);
            targetDBref = new DbrefCbImpl(thisRDAMap.getRDATargetDBRef());
        }
    }

    @Override
    public UnsignedInt getTargetFlatFileSequence() {
        // With no flat-file target the sequence reads as zero, for example right after
        // createTargetDbRef.
        UnsignedInt sequence = UnsignedInt.ZERO_VALUE;
        RDAMap.TargetFlatFile temp = thisRDAMap.getTargetFlatFile();
        if (null != temp) {
            sequence = new UnsignedInt(temp.getSequence());
        }
        return sequence;
    }

    @Override
    public void setTargetFlatFileSequence(UnsignedInt sequence) {
        RDAMap.TargetFlatFile temp = thisRDAMap.getTargetFlatFile();
        // The first call switches the target to a flat file and discards both the DB ref and its
        // wrapper. Later calls only update the sequence.
        if (null == temp) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25,
                        "Creating RDA Mapping target flat file sequence object.  Target DBREF is now invalid.", null,
                        null, null);
            }
            thisRDAMap.setTargetFlatFile(new RDAMap.TargetFlatFile());
            temp = thisRDAMap.getTargetFlatFile();
            thisRDAMap.setRDATargetDBRef(null);
            targetDBref = null;
        }
        // sequence must be non-null, because toLong is called on it.
        temp.setSequence(sequence.toLong());
    }

    @Override
    public IDBREF getSourceDBRef() {
        return sourceDBRef;
    }

    @Override
    public void createSourceDbRef() {
        // Creating an already present source ref is a no-op, so the existing wrapper and its edits
        // are kept.
        if (null == sourceDBRef) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "Creating IDBREF object.", null, null, null);
            }
            thisRDAMap.setRDASourceDBRef(new DBRefType());
            sourceDBRef = new DbrefCbImpl(thisRDAMap.getRDASourceDBRef());
        }
    }

    @Override
    public void removeSourceDbRef() {
        // Removing an absent source ref is a no-op. Otherwise the generated field and the wrapper
        // are cleared together.
        if (null != sourceDBRef) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "Removing IDBREF object.", null, null, null);
            }
            thisRDAMap.setRDASourceDBRef(null);
            sourceDBRef = null;
        }
    }

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDAMAP;
    }

    @Override
    public IRDARecordKey getKeyInfo() {
        // Element 4 is the sequence ID rather than zero. Two maps with the same section and target
        // object ID give different keys when their sequence IDs differ.
        return new IRDARecordKey() {

            @Override
            public UnsignedInt getKeyElement1() {
                return RDAMapCbImpl.this.getSectionID();
            }

            @Override
            public UnsignedInt getKeyElement2() {
                return RDAMapCbImpl.this.getObjectID();
            }

            @Override
            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4() {
                return RDAMapCbImpl.this.getSequenceID();
            }
        };
    }

  @Override
  public Object getCastorObject() {
    return thisRDAMap;
  }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDAMap", this);
    }
}
