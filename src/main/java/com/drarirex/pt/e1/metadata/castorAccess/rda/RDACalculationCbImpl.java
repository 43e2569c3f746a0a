package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.rda.IRDACalculation;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOExpressionCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a generated RDACalc object and exposes it through IRDACalculation. Reads and writes go
 * straight through to the wrapped object, except the expression, which is cached as a
 * DSOExpressionCbImpl built around the same DSOBJExpression instance.
 */
public class RDACalculationCbImpl implements IRDACalculation, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACalculationCbImpl.class.getName());

    private static final String RDACALCTYPE_CELL = "CELL";

    private static final String RDACALCTYPE_ROW = "ROW";

    private static final String RDACALCTYPE_REGULAR = "REGULAR";

    private RDACalc thisRDACalc = null;

    /**
     * Cached DSOExpressionCbImpl object returned by getCalculationRecord()
     */
    private DSOExpressionCbImpl dsoExpObj = null;

    /**
     * Define an RDACalculationCbImpl using the type of Calculation defined by the 'recType' parameter (null, 'ROW' or 'CELL').
     */
    public RDACalculationCbImpl(IRDARecord.RDARecordType recType) {
        // Delegates first so the expression is created and cached before the calculation type is
        // set; the switch below only changes the calc type.
        this(new RDACalc());

        // translate RDARecordType into the properly set level calculation field:
        //     'null' == unset == Regular Calculation
        //     String "ROW" = Row Calculation
        //     String "CELL" = Cell Calculation
        switch (recType.toShort()) {
        // Record type short 4 maps to a null calc type, which getRecordType() reads back as
        // RDACALC, so a regular calculation never writes a calc type value.
        case 4:
            thisRDACalc.setCalcType(null);
            break;
        case 13:
            // Uses the literal "ROW" and "CELL" strings; getRecordType() compares
            // case-insensitively against the same constants, so the two stay in step only while
            // these spellings match.
            thisRDACalc.setCalcType("ROW");
            break;
        case 14:
            thisRDACalc.setCalcType("CELL");
            break;
        // Any other record type fails hard with an Error rather than an exception, so callers
        // catching Exception will not see it. A null recType fails earlier with a
        // NullPointerException on toShort().
        default:
            throw new Error("The RDA Record type, " + recType + ", is not supported.");
        }
    }

    /**
     * Required public ctor to be used by the Castor unmarshalling process
     * @param thisRDACalc the Castor object wrapped by this instance
     */
    public RDACalculationCbImpl(RDACalc thisRDACalc) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDACalculationCbImpl(RDACalc)", null, null, null);
        }
        this.thisRDACalc = thisRDACalc;

        // ensure the instance variable is initialized
        if (null == thisRDACalc.getDSOBJExpression()) {
            // A missing expression gets an empty one with an empty header, so
            // getCalculationRecord() never returns null for an unmarshalled record that had no
            // expression element.
            thisRDACalc.setDSOBJExpression(new DSOBJExpression());
            thisRDACalc.getDSOBJExpression().setDSOBJExpressionHeader(new DSOBJExpressionHeader());
        }

        // ...and cache the associated DSOBJExpression object
        // first get a DSOBJType castorObj using the DSOBJExpression object we already have
        DSOBJType type = new DSOBJType();
        // The DSOBJType only carries the existing expression into the wrapper; edits made through
        // the cached wrapper reach thisRDACalc only if DSOExpressionCbImpl keeps that same
        // instance.
        type.setDSOBJExpression(this.thisRDACalc.getDSOBJExpression());
        // and then pass that DSOBJType castorObj into the DSOExpressionCbImpl ctor for that object
        dsoExpObj = new DSOExpressionCbImpl(type);
    }

    //
    // implementation of IRDACalculation's XML property accessors / mutators
    //

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#getSectionID()
     */
    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDACalc.getSectionID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#setSectionID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setSectionID(UnsignedInt ui) {
        this.thisRDACalc.setSectionID(ui.toLong());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#getObjectID()
     */
    @Override
    public UnsignedInt getObjectID() {
        return new UnsignedInt(thisRDACalc.getObjectID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#setObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setObjectID(UnsignedInt ui) {
        this.thisRDACalc.setObjectID(ui.toLong());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#getEventID()
     */
    @Override
    public UnsignedShort getEventID() {
        // An absent optional event ID reads back as zero, matching the setter, which stores zero
        // as null.
        if (thisRDACalc.getEventID() != null) {
            return new UnsignedShort(thisRDACalc.getEventID());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#setEventID(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setEventID(UnsignedShort us) {
        // The value is written and then cleared when it is zero, so zero and "absent" are the same
        // state; for example, setEventID(0) followed by getEventID() returns ZERO_VALUE.
        thisRDACalc.setEventID(us.toInt());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (us.toInt() == 0) {
            thisRDACalc.setEventID(null);
        }
    }

    /* (non-Javadoc)
    * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#getSequenceID()
    */
    @Override
    public UnsignedInt getSequenceID() {
        if (thisRDACalc.getSequenceID() != null) {
            return new UnsignedInt(thisRDACalc.getSequenceID());
        } else {
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#setSequenceID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setSequenceID(UnsignedInt ui) {
        // Same rule as the event ID: a sequence ID of 0 is stored as null and read back as
        // ZERO_VALUE.
        thisRDACalc.setSequenceID(ui.toLong());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (ui.toLong() == 0) {
            thisRDACalc.setSequenceID(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACalculation#getCalculationRecord()
     */
    @Override
    public DSOExpression getCalculationRecord() {
        return dsoExpObj;
    }

    /**
     * Java client-specific setter to set a DSOExpressionCbImpl object to this RDACalc record
     * @param dsoExpObj is a DSOExpressionCbImpl Object which holds the DSOExpression records
     */
    public void setCalculationRecord(DSOExpressionCbImpl dsoExpObj) {

        // ensure parameter passed isn't null
        if (null == dsoExpObj) {
            throw new IllegalArgumentException("Expression Object cannot be null");
        } else {
            // The Castor object is swapped first and the cache second, so getCastorObject() and
            // getCalculationRecord() always describe the same expression. A null argument is
            // rejected before either one changes.
            this.thisRDACalc.setDSOBJExpression((DSOBJExpression) dsoExpObj.getCastorObject());
            // and then cache the new object
            this.dsoExpObj = dsoExpObj;
        }
    }

    //
    // implementation of IRDACalculation's derived / unsupported XML property accessors / mutators
    //

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() {
        // Null and "REGULAR" both mean a regular calculation; the comparisons ignore case, so
        // "row" or "Cell" are accepted too.
        if (null == thisRDACalc.getCalcType()) {
            return IRDARecord.RDARecordType.RDACALC;
        }

        if (thisRDACalc.getCalcType().equalsIgnoreCase(RDACALCTYPE_REGULAR)) {
            return IRDARecord.RDARecordType.RDACALC;
        } else if (thisRDACalc.getCalcType().equalsIgnoreCase(RDACALCTYPE_CELL)) {
            return IRDARecord.RDARecordType.RDACELLCALC;
        } else if (thisRDACalc.getCalcType().equalsIgnoreCase(RDACALCTYPE_ROW)) {
            return IRDARecord.RDARecordType.RDAROWCALC;
        }
        // Any other calc type text, for example from unmarshalled XML, fails with an Error.
        throw new Error("The Calculation type, " + thisRDACalc.getCalcType() + ", is not supported.");
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    @Override
    public IRDARecordKey getKeyInfo() {
        // The key is section, object, event, sequence. Each call reads the live values, so the key
        // follows later setter changes.
        return new IRDARecordKey() {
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
                return getEventID();
            }

            @Override
            public UnsignedInt getKeyElement4() {
                return getSequenceID();
            }
        };
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject() {
        return thisRDACalc;
    }

    /**
     * return a human-readable string representing this Rda Calculation object.
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDACalculation", this);
    }
}
