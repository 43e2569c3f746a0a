package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubForm;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDASubForm;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Optional;

/**
 * This is the implementation of the objects that represent the subForms. 
 */
public class FDASubFormCbImpl implements IFDASubForm, IMarshaler, ICastorWrapper {

	/** the subform associated with this class */
	private FDASubForm theSubForm;
	/** the e1Logger */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDASubFormCbImpl.class.getName());
	
	/**
	 * Basic constructor for this class
	 */
	public FDASubFormCbImpl() {
		this(new FDASubForm());
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDASubFormCbImpl called", null, null, null);
		}
	}
	
	/**
	 * This constructor is used to create an object given a
	 * stream specification. This is done when unmarshalling
	 * the object.
	 * 
	 * @param aStream the Reader to unmarshal this object from
	 * @throws com.drarirex.pt.e1.base.metadata.exception.SerializationException
	 * 
	 * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDASubFormCbImpl#unmarshal(java.io.Reader)
	 */
	public FDASubFormCbImpl(java.io.Reader aStream) throws com.drarirex.pt.e1.base.metadata.exception.SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDASubFormCbImpl(Reader) called", null, null, null);
		}
		// theSubForm stays null until unmarshal succeeds; a null stream throws
		// IllegalArgumentException rather than SerializationException.
		unmarshal(aStream);
	}

	/**
	 * Creates a FDASubFormCbImpl object wrapping the given castor object
	 * 
	 * @param theSubform the castor object that represents this subform
	 */
	public FDASubFormCbImpl(FDASubForm theSubform) {
		super();
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new FDASubFormCbImpl(FDASubForm)", null, null, null);
		}
		// The given castor object is stored by reference, so later setter calls change the
		// caller's object too.
		theSubForm = theSubform;
	}
	
	  /**
	   * Marshals the form invoking Castor Marshalling framework to the output
	   * stream.
	   * 
	   * @param outputStream
	   * @throws SerializationException
	   */
	  public void marshal(java.io.Writer outputStream) throws SerializationException {
	    if (sE1Logger.isDebug()) {
	      sE1Logger.debug(25, "Begin marshal", null, null, null);
	    }
	    MarshallingUtility.marshalObject(theSubForm, outputStream);
	    if (sE1Logger.isDebug()) {
	      sE1Logger.debug(25, "End marshal", null, null, null);
	    }
	  } // marshal

	  /**
	   * Un-Marshals the FDASubForm invoking Castor Marshalling framework to the 
	   * input stream.
	   * 
	   * @param aStream
	   * @throws SerializationException
	   */
	  private void unmarshal(java.io.Reader aStream) throws com.drarirex.pt.e1.base.metadata.exception.SerializationException {
	    if (sE1Logger.isDebug()) {
	      sE1Logger.debug(25, "Begin unmarshal", null, null, null);
	    }
	    
	    // check the stream
	    if (aStream == null) {
	      sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
	      throw new IllegalArgumentException("Input reader should not be null");
	    }
	    
	    // Replaces the wrapped castor object with the one read from the stream.
	    theSubForm = (FDASubForm) MarshallingUtility.unmarshalObject(aStream, FDASubForm.class);
	    if (sE1Logger.isDebug()) {
	      sE1Logger.debug(25, "Existing unmarshal", null, null, null);
	    }
	  } // unmarshal
	
	/**
	 * Generate and return the toString method for this object.
	 * 
	 * @return - The toString output, labelled IFDASubForm
	 *         
	 * @see com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper
	 */
	 public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDASubForm", this);
	}  // toString

	 /**
	  * Returns the castor-generated FDASubForm object that underlies this object
	  * used by MarshallingUtility for marshalling framework
	  * 
	  * @return FDASubForm
	  */
	@Override
	public Object getCastorObject() {
		return theSubForm;
	}

	/**
	 * Gets the <code>JdeSpecType</code> for the metadata. 
	 * @return JdeSpecType
	 */
	public JdeSpecType getSpecType() {
		return JdeSpecType.FDASPEC;
	}

	/**
	 * Gets the record type of the metadata.
	 * @return FDARecordTypes
	 * @ see com.drarirex.pt.e1.base.metadata.fda.IFDARecord
	 */
	@Override
	public IFDARecord.FDARecordTypes getRecordType() {
		return IFDARecord.FDARecordTypes.DR_SUBFORM;
	}

	/**
	 * The key element for this class. see IFDARecord interface for more info
	 * @return the key info
	 */
	@Override
	public IFDARecordKey getKeyInfo() {
	    // The key reads the form name each time it is asked, so a later setFormName changes the
	    // key; the other three elements are always zero for a subform.
	    return new IFDARecordKey() {
	    	public NID getKeyElement1() {
	    		return getFormName();
	    	}
	    	public UnsignedInt getKeyElement2() {
	    		return UnsignedInt.ZERO_VALUE;
	    	}
	    	
	    	public UnsignedShort getKeyElement3() {
	    		return UnsignedShort.ZERO_VALUE;
	    	}

	    	public UnsignedInt getKeyElement4() {
	    		return UnsignedInt.ZERO_VALUE;
	    	}
	    };
	}

	/** the name of the form that contains the subform */
	@Override
	public NID getFormName() {
	    // The NoThrow factory is used so that a missing or malformed stored name does not throw
	    // from a getter.
	    return NID.createNIDNoThrow(theSubForm.getFormName());
	}

	@Override
	public void setFormName(NID formName) {
		// The form name is part of the record key, so null is rejected, unlike the business view
		// and template names, which may be cleared.
		if(null == formName) {
			throw new IllegalArgumentException("formName cannot be null.");
		}
		theSubForm.setFormName(formName.toString());
	}

	/** the caption text id */
	@Override
	public UnsignedInt getCaptionTextID() {
		return new UnsignedInt(Optional.ofNullable(theSubForm.getTextId()).orElse(0L));
	}

	/** sets the textid */
	@Override
	  public void setCaptionTextID(UnsignedInt theId) {
	    // A null argument is passed to DataTypeUtilities; the zero check below then reads the
	    // stored value.
	    theSubForm.setTextId(DataTypeUtilities.unsignedIntToLong(theId));
	    // Zero is stored as null so the text id is left out of the marshalled output;
	    // getCaptionTextID reads it back as 0.
	    if (0L == theSubForm.getTextId().longValue()) {
	      theSubForm.setTextId(null);
	    }
	}

	/** the name of the businessview */
	@Override
	public NID getBusinessViewName() {
		return NID.createNIDNoThrow(theSubForm.getBusinessViewName());
	}

	/** sets the businessview name */
	@Override
	public void setBusinessViewName(NID businessViewName) {
		if (null != businessViewName ) {
			theSubForm.setBusinessViewName(businessViewName.toString());
		} else {
			theSubForm.setBusinessViewName(null);
		}
	}

	/** width */
	@Override
	public UnsignedInt getWidth() {
		// Width, height and the next object id are read without a null guard, so the setters
		// reject null rather than clear them.
		return new UnsignedInt(theSubForm.getWidth());
	}

	/** sets the width */
	@Override
	public void setWidth(UnsignedInt width) {
		if(null != width) {
			theSubForm.setWidth(width.toLong());
		}
		else {
			throw new IllegalArgumentException("Width should not be null");
		}
	}

	/** height */
	@Override
	public UnsignedInt getHeight() {
		return new UnsignedInt(theSubForm.getHeight());
	}

	/** sets the height */
	@Override
	public void setHeight(UnsignedInt height) {
		if(null != height) {
			theSubForm.setHeight(height.toLong());
		}
		else {
			throw new IllegalArgumentException("Height should not be null");
		}
		
	}

	/** the next persistent object id */
	@Override
	public UnsignedInt getNextPersistentObjectId() {
		return new UnsignedInt(theSubForm.getNextPersistentObjectID());
	}

	/** sets the next persistent object id */
	@Override
	public void setNextPersistentObjectId(UnsignedInt next_persistent_id) {
		if(null != next_persistent_id) {
			theSubForm.setNextPersistentObjectID(next_persistent_id.toLong());
		}
		else {
			throw new IllegalArgumentException("Object Id should not be null");
		}
	}

	/** the state as a short unsigned value */
	@Override
	public UnsignedShort getStateFlags() {
		// A missing state flag value reads as 0, the same value that setStateFlags stores as null.
		return new UnsignedShort(Optional.ofNullable(theSubForm.getStateFlags()).orElse(0));
	}

	/** sets the state flags to the given short */
	@Override
	public void setStateFlags(UnsignedShort stateflags) {
		theSubForm.setStateFlags(DataTypeUtilities.unsignedShortToInt(stateflags));
	    // Zero is stored as null, so flags with no bits set are omitted when marshalled.
	    if (0 == theSubForm.getStateFlags().intValue()) {
	    	theSubForm.setStateFlags(null);
	    }
	}

	/** the data sheet template name */
	@Override
	public NID getDSTemplateName() {
		return NID.createNIDNoThrow(theSubForm.getDSTemplateName());
	}

	/** sets the data sheet template name */
	@Override
	public void setDSTemplateName(NID tsTemplateName) {
		if (null != tsTemplateName ) {
			theSubForm.setDSTemplateName(tsTemplateName.toString());
		} else {
			theSubForm.setDSTemplateName(null);
		}
	}
}
