package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.CompareStyle;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARadioButtonControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CompareStyleType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Optional;

/**
 * This implements IFDARadioButtonControl interface
 */

public class FDARadioButtonControlCbImpl extends FDAControlCbImpl implements IFDARadioButtonControl, ICastorWrapper {
	/**
	 * This is factory member to create the instence of FDARadioButtonControlBuilderCbImpl
	 */
	public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {
		public com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder createMetadataBuilder(IFDARecord parent) {
			return new FDARadioButtonControlBuilderCbImpl();
		}
	}; // end myFactory
	
	/** the default control type for this class */
	private static final IFDAControl.FDAControlTypes defaultControlType = IFDAControl.FDAControlTypes.RADIOBUTTON;
	/** log to write */
	private final static E1Logger sE1Logger = JdeLog.getE1Logger(FDARadioButtonControlCbImpl.class.getName());
	
	/**
	 *  This is constructor
	 */
	public FDARadioButtonControlCbImpl() {
		this(new com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl() );
		// The wrapped castor object never stores a control type, so it is left null;
		// getControlType always reports RADIOBUTTON regardless.
		getRadioButtonControl().setControlType(null);
	    if (sE1Logger.isDebug()) {
	    	sE1Logger.debug(25, "FDARadioButtonControlCbImpl called", null, null, null);
	    }
	} // end FDARadioButtonControlCbImpl()
	
	/**
	 * During unmarshal, this constructor will be called.
	 * @param stream stream to read the FDARadioButtonControlCbImpl object from
	 * @throws SerializationException when unmarshalling throws exceptions
	 * @see FDAControlCbImpl.unmarshal
	 */
	public FDARadioButtonControlCbImpl(java.io.Reader stream) throws SerializationException {
	    if (sE1Logger.isDebug()) {
	    	sE1Logger.debug(25, "FDARadioButtonControlCbImpl(Reader) called", null, null, null);
	    }
	    // This constructor does not call the wrapping constructor, so the castor object is only
	    // set by unmarshal; if it throws, the object is never built.
	    unmarshal(stream);
	} // end FDARadioButtonControlCbImpl(Reader)
	
	/**
	 * A new FDARadioButtonControlCbImpl with the specified control
	 * @param theRadioButtonControl 
	 */
	public FDARadioButtonControlCbImpl(com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl theRadioButtonControl) {
		super(theRadioButtonControl);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new GridControlCbImpl(FDARadioButtonControl)", null, null, null);
		} 
	} // end FDARadioButtonControlCbImpl
	
	/**
	 * Returns castor generated FDARadioButtonControl object
	 * @return castor generated FDARadioButtonControl object
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl getRadioButtonControl() {
		// The cast holds because every constructor supplies a generated FDARadioButtonControl, and
		// getClassToUnmarshall names the same class for unmarshalling.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl) getCastorObject();
	} // end getRadioButtonControl
	
	/**
	 * Generate and return the toString method for FDARadioButtonControlCbImpl
	 * @return String - The toString output, labelled IFDARadioButtonControl
	 * <br>@see com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper
	 */
	 public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDARadioButtonControl", this);
	}  // end toString()

	/** returns the classFileName */
	protected Class getClassToUnmarshall() {
		// Must match the type cast in getRadioButtonControl, or that cast fails after
		// unmarshalling.
		return com.drarirex.pt.e1.metadata.castorAccess.generated.FDARadioButtonControl.class;
	} // end getClassToUnmarshall
	
	/**
	 * Method getControlType
	 * @return FDAControlTypes  the type of the control associated
	 */
	public IFDAControl.FDAControlTypes getControlType() {
					// The type is fixed; the stored castor field is not read.
					return defaultControlType;
	}// end getControlType()
	
	/**
	 * Method setControlType
	 */
	public void setControlType(IFDAControl.FDAControlTypes theNewType) {
		// Any other type is ignored and only logged at debug level; a caller cannot change the
		// type of this control.
		if (theNewType != getControlType()) { 
			if (sE1Logger.isDebug()) {
				StringBuffer sb = new StringBuffer(286);
				sb.append("Control type not changed to ").append(theNewType);
				sb.append(".  This object has the fixed control type: ");
				sb.append(getControlType());
				sE1Logger.debug(25, sb.toString(), null, null, null);
			}
		}
	}// end setControlType()

	/**
	 * Gets the Value for this control
	 * @return UnsignedInt
	 */
	@Override
	public UnsignedInt getControlValue() {
	    // A missing value in the castor object reads as 0, the same value that setControlValue
	    // stores as null.
	    return new UnsignedInt(Optional.ofNullable(getRadioButtonControl().getControlValue()).orElse(0L));
	}

	/**
	 * Sets the Value for this control
	 * @param theValue
	 */
	@Override
	  public void setControlValue(UnsignedInt theValue) {
		    // A null argument throws here, before the castor object is touched.
		    Long newValue = Long.valueOf(theValue.toLong());
		    getRadioButtonControl().setControlValue(newValue);
		    // Zero is stored as null so the element is left out of the marshalled output;
		    // getControlValue reads it back as 0.
		    if (Long.valueOf(theValue.toLong()).longValue() == 0L) {
		      getRadioButtonControl().setControlValue(null);
		    }
	  }
	  
    /**
     * gets the CompareStyle for this control
     * @return CompareStyle
     */
	@Override
	public CompareStyle getCompareStyle() {
	    // An unset compare style is returned as null, not as a default enum value.
	    if (null != getRadioButtonControl().getCompareStyle()) {
		    return CompareStyle.getEnumFromLabel(getRadioButtonControl().getCompareStyle()
			        .toString());
	    } else {
	    	return null;
	    }
	}

	/**
	 * Sets the CompareStyle for this control
	 * @param theCompareStyle
	 */
	@Override
	public void setCompareStyle(CompareStyle theCompareStyle) {
	    if (null != theCompareStyle) {
		    // The CompareStyle label must match a CompareStyleType value, or fromValue fails.
		    getRadioButtonControl().setCompareStyle(CompareStyleType.fromValue(theCompareStyle.toString()));
		    
    	} else {
    		getRadioButtonControl().setCompareStyle(null);
    	}
	}
} // end FDARadioButtonControlCbImpl
