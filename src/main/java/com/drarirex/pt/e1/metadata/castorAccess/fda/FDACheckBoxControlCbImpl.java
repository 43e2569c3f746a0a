package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CompareStyleType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDACheckBoxControl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.util.Optional;

/**
 * Wrapper for the FDACheckBoxControl Castor object.
 */
public class FDACheckBoxControlCbImpl extends FDAControlCbImpl implements IFDACheckBoxControl, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDACheckBoxControlCbImpl.class.getName());

    /**
     * Kept for reference; getControlType returns the same value directly.
     */
    private static final IFDAControl.FDAControlTypes defaultControlType = IFDAControl.FDAControlTypes.CHECKBOX;

    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {

        public FDARecordBuilder createMetadataBuilder(IFDARecord inRecord) {
            return new FDACheckBoxControlBuilderCbImpl();
        }
    };

    /**
     * Constructs the base FDA control wrapper for creating new FDA controls.
     */
    public FDACheckBoxControlCbImpl() {
        // Calls the castor-object constructor so the superclass wraps the new empty checkbox
        // object.
        this(new FDACheckBoxControl());

        // the control type is not stored; getControlType() returns the fixed type
        getCheckBoxControl().setControlType(null);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDACheckBoxControlCbImpl called", null, null, null);
        }
    }

    /**
     * Constructs an instance of the specific FDA control wrapper from the given Reader.
     *
     * @param inReader
     * @throws SerializationException
     */
    public FDACheckBoxControlCbImpl(Reader inReader) throws SerializationException {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDACheckBoxControlCbImpl(Reader) called", null, null, null);
        }
        // The superclass unmarshal uses getClassToUnmarshall, which must return the checkbox class
        // for the cast in getCheckBoxControl to succeed.
        unmarshal(inReader);
    }

    /**
     * Constructs an instance of the specific FDA Record wrapper that wraps the given castor object.
     *
     * @param inCheckBoxControl
     *            The FDACheckBoxControl.
     */
    public FDACheckBoxControlCbImpl(FDACheckBoxControl inCheckBoxControl) {
        super(inCheckBoxControl);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new GridControlCbImpl(FDACheckBoxControl)", null, null, null);
        }
    }

    private FDACheckBoxControl getCheckBoxControl() {
        // Cast is valid only while the wrapped object is an FDACheckBoxControl, which all
        // constructors here ensure.
        return (FDACheckBoxControl) getCastorObject();
    }

    /**
     * Returns a String representation of this object.
     *
     * @return The String value of this object.
     */

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IFDACheckBoxControl", this);
    }

    /**
     * Returns the class that will be unmarshalled in the unmarshaling method.
     *
     * @return The Class
     */

    protected Class getClassToUnmarshall() {
        return FDACheckBoxControl.class;
    }

    /**
     * Returns the FDA Control Type for this object only : IFDAControl.FDAControlTypes.CHECKBOX
     *
     * @return The FDAControlTypes
     */
    public FDAControlTypes getControlType() {
        return IFDAControl.FDAControlTypes.CHECKBOX;
    }

    /**
     * The control type of this object is fixed; a different type is only logged.
     */
    public void setControlType(FDAControlTypes inControlType) {

        // Any other type is ignored, and the only effect is a debug log entry, so callers get no
        // error when they try to change it.
        if (inControlType != getControlType()) {
            if (sE1Logger.isDebug()) {
                StringBuffer logBuff = new StringBuffer(286);
                logBuff.append("Control type not changed to ");
                logBuff.append(inControlType);
                logBuff.append(".  This object has the fixed control type: ");
                logBuff.append(getControlType());
                sE1Logger.debug(25, logBuff.toString(), null, null, null);
            }
        }
    }

    /**
     * To determine the value of a 'checked' control.
     */
    public UnsignedInt getControlValue() {
        // A missing value reads as 0, matching the setter that stores 0 as null.
        return new UnsignedInt(Optional.ofNullable(getCheckBoxControl().getControlValue()).orElse(0L));
    }

    /**
     * To set the value of a 'checked' control. A value of 0 is stored as null.
     */
    public void setControlValue(UnsignedInt inControlValue) {
        // A null argument throws NullPointerException here, unlike the compare-style setters,
        // which accept null.
        getCheckBoxControl().setControlValue(inControlValue.toLong());
        // A value of 0 is cleared to null so it is omitted from the marshaled form.
        if (inControlValue.toLong() == 0) {
            getCheckBoxControl().setControlValue(null);
        }
    }

    /**
     * Returns the compare style used for the checked state.
     *
     * @return A CompareStyle
     */
    public CompareStyle getCheckedCompareStyle() {
        if (null != getCheckBoxControl().getCheckedCompareStyle()) {
            // The stored castor enum is converted by its label text, so the labels of CompareStyle
            // and CompareStyleType must match.
            return CompareStyle.getEnumFromLabel(getCheckBoxControl().getCheckedCompareStyle().toString());
        } else {
            return null;
        }
    }

    public void setCheckedCompareStyle(CompareStyle inCheckedCompareStyle) {
        if (null != inCheckedCompareStyle) {
            // fromValue requires the label to exist in CompareStyleType; an unmatched label fails
            // here.
            getCheckBoxControl().setCheckedCompareStyle(
                    CompareStyleType.fromValue(inCheckedCompareStyle.toString()));
        } else {
            getCheckBoxControl().setCheckedCompareStyle(null);
        }
    }

    public CompareStyle getUncheckedCompareStyle() {
        // Returns null when unset, with no default, unlike the numeric getters.
        if (null != getCheckBoxControl().getUncheckedCompareStyle()) {
            return CompareStyle.getEnumFromLabel(getCheckBoxControl().getUncheckedCompareStyle()
                    .toString());
        } else {
            return null;
        }
    }

    public void setUncheckedCompareStyle(CompareStyle inUncheckedCompareStyle) {
        if (null != inUncheckedCompareStyle) {
            getCheckBoxControl().setUncheckedCompareStyle(
                    CompareStyleType.fromValue(inUncheckedCompareStyle.toString()));
        } else {
            getCheckBoxControl().setUncheckedCompareStyle(null);
        }
    }
}
