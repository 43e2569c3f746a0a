package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDATabPage;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPage;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Optional;

/**
 * The tab page contains all of the controls on a specific tab page of a tab control. This is the implementation.
 * 
 * This also implements all the members defined by the the IFDARecord interface.
 * 
 */
public class FDATabPageCbImpl implements IFDATabPage, IMarshaler, ICastorWrapper {
	/** the tab page associated with this class */
	private FDATabPage theTabPage;
	/** the e1Logger */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATabPageCbImpl.class.getName());
	
	/**
	 * Basic constructor for this class
	 */
	public FDATabPageCbImpl() {
		this(new FDATabPage());
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDATabPageCbImpl called", null, null, null);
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
	 * @see com.drarirex.pt.e1.metadata.castorAccess.fda.FDATabPageCbImpl#unmarshal(java.io.Reader)
	 */
	public FDATabPageCbImpl(java.io.Reader aStream) throws com.drarirex.pt.e1.base.metadata.exception.SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDATabPageCbImpl(Reader) called", null, null, null);
		}
		unmarshal(aStream);
	}

	/**
	 * Creates a FDATabPageCbImpl object wrapping the given castor object
	 * 
	 * @param theTabPage the castor object that represents this tabpage
	 */
	public FDATabPageCbImpl(FDATabPage theTabPage) {
		super();
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new FDATabPageCbImpl(FDATabPage)", null, null, null);
		}
		// The given castor object is stored by reference, not copied.
		this.theTabPage = theTabPage;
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
	    MarshallingUtility.marshalObject(theTabPage, outputStream);
	    if (sE1Logger.isDebug()) {
	      sE1Logger.debug(25, "End marshal", null, null, null);
	    }
	  } // marshal

	  /**
	   * Un-Marshals the FDATabPage invoking Castor Marshalling framework to the 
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
	    
	    // theTabPage stays null until this succeeds; a null stream throws
	    // IllegalArgumentException.
	    theTabPage = (FDATabPage) MarshallingUtility.unmarshalObject(aStream, FDATabPage.class);
	    if (sE1Logger.isDebug()) {
	      sE1Logger.debug(25, "Existing unmarshal", null, null, null);
	    }
	  } // unmarshal
	  
  
	  /**
	   * Generate and return the toString method for this object.
	   * 
	   * @return - The toString output, labelled IFDATabPage
	   *         
	   * @see com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper
	   */
	   public String toString() {
	  	return ReflectionBasedToStringHelper.toString("IFDATabPage", this);
	  }  // toString

		/**
		 * Returns the castor-generated FDATabPage object that underlies this object
		 */
		public Object getCastorObject() {
			return theTabPage;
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
		public IFDARecord.FDARecordTypes getRecordType() {
			return IFDARecord.FDARecordTypes.DR_TABPAGE;
		}

		/**
		 * the key data associated with this object
		 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey
		 */
		public IFDARecordKey getKeyInfo() {
		    // Form name, tab control object id and page number form the key, so changing any of
		    // them changes the key; element 4 is always zero.
		    return new IFDARecordKey() {
		    	public NID getKeyElement1() {
		    		return getFormName();
		    	}
		    	public UnsignedInt getKeyElement2() {
		    		return getTabControlObjectId();
		    	}
				public UnsignedShort getKeyElement3() {
					return getPageNumber();
				}
				public UnsignedInt getKeyElement4() {
					return UnsignedInt.ZERO_VALUE;
				}
		    };
		}

		/**
		 * the form name associated with this record
		 * @return the formname of the tab page
		 */
		public NID getFormName() {
		    return NID.createNIDNoThrow(theTabPage.getFormName());
		}
		
		/**
		 * sets the form name of this object to the given name
		 * @param formName to form name to be set
		 */
		public void setFormName(NID formName) {
			// Key fields reject null because their getters read the stored values with no default.
			if(null != formName) {
		    	theTabPage.setFormName(formName.toString());
			}
		    else
		    {
		    	throw new IllegalArgumentException("Form name should not be null");
		    }
		}
		
		/**
		 * the tab control obj id associated with this record
		 * @return the object id of the tab control
		 */
		public UnsignedInt getTabControlObjectId() {
		    return new UnsignedInt(theTabPage.getTabControlObjectId());
		}
		
		/**
		 * sets the tab control object id of this object to the given id
		 * @param tabControlObjectId the new obj id
		 */
		public void setTabControlObjectId(UnsignedInt tabControlObjectId) {
			if(null != tabControlObjectId) { 
				theTabPage.setTabControlObjectId(tabControlObjectId.toLong());
			} else {
				throw new IllegalArgumentException("TabControl Object Id should not be null");
			}
		}
		
		/**
		 * the page num associated with this object
		 *@return the pagenumber
		 */
		public UnsignedShort getPageNumber() {
			return new UnsignedShort(theTabPage.getPageNumber());
		}
		
		/**
		 * the new page number
		 * @param pageNumber the new page num 
		 */
		public void setPageNumber(UnsignedShort pageNumber) {
			if(null != pageNumber) {
				theTabPage.setPageNumber(pageNumber.toInt());
			}
			else {
				throw new IllegalArgumentException("Page number should not be null");
			}
		}
		/**
		 * gets the titleID for this tab page
		 * @return unsignedInt title id
		 */
		@Override
		public UnsignedInt getTabPageTitleId() {
			return new UnsignedInt(theTabPage.getTabPageTitleId());
		}/**
		 * sets the titleID for this tab page
		 */
		@Override
		public void setTabPageTitleId(UnsignedInt titleId) {
			if(null != titleId) {
				theTabPage.setTabPageTitleId(titleId.toLong());
			}
			else {
				throw new IllegalArgumentException("TabPage Title Id should not be null");
			}
		}
		  @Override
		  public UnsignedInt getObjectId() {
		    return new UnsignedInt(theTabPage.getObjectId());
		  }
		  @Override
		  public void setObjectId(UnsignedInt objectId) {
		    // Unlike the key setters, a null object id is stored as 0 instead of throwing.
		    if (null != objectId) {
		      theTabPage.setObjectId(objectId.toLong());
		    } else {
		      theTabPage.setObjectId(0L);
		      }
		  }
		  
		  @Override
		  public UnsignedInt getFlags() {
			return new UnsignedInt(Optional.ofNullable(theTabPage.getFlags()).orElse(0L));
		  }
		  
		  @Override
		  public void setFlags(UnsignedInt flags) {
			// Zero flags are stored as null so they are omitted when marshalled; getFlags reads a
			// null back as 0.
			theTabPage.setFlags(DataTypeUtilities.unsignedIntToLong(flags));
		    if (0L == theTabPage.getFlags().longValue()) {
		    	theTabPage.setFlags(null);
		    }
		  }
}
