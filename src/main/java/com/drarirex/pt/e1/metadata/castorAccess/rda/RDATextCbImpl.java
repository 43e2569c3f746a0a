package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.rda.IRDAText;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * The Castor implementation of the IRDAText abstraction.
 */
public class RDATextCbImpl implements IRDAText, IMarshaler {

	/******************** static members ****************************************/
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDATextCbImpl.class.getName());

	/**
	 * Factory that lets the metadata layer build this type from serialized text or start a builder
	 * for it, without naming the class directly.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
		public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException {
			return new RDATextCbImpl(reader);
		}

		public Builder createMetadataBuilder() {
			return new RDATextBuilderCbImpl();
		}
	};

	/**
	 * Language value of a freshly created Castor object, read once so the setter can tell when a
	 * caller passes the default back in.
	 */
	private static final String default_language = new RDAText().getLanguage().toString();

	/******************** private members ****************************************/
	
	private RDAText castorObject;


	public RDATextCbImpl() {
		super();
		castorObject = new RDAText();
	}

	/**
	 * Leaves castorObject unset until unmarshal assigns it, so if unmarshal throws, no instance is
	 * returned.
	 */
	public RDATextCbImpl(Reader reader) throws SerializationException {
		super();
		unmarshal(reader);
	}


    private void unmarshal(Reader reader) throws SerializationException {

		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Entering RDATextCbImpl unmarshal",
							null,
							null,
							null);		
		}
	    		
		// Replaces the whole Castor object; every getter below reads from this result.
		castorObject = (RDAText)MarshallingUtility.unmarshalObject(reader, RDAText.class);
		
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Existing RDATextCbImpl unmarshal",
							null,
							null,
							null);		
		}	    	
	} 
	 

    /**
     * marshals to the writer object..
     */
    public void marshal(Writer writer) throws SerializationException {

		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25, "begin RDATextCbImpl marshal",
							null,
							null,
							null);		
		}

		MarshallingUtility.marshalObject(castorObject, writer);
		
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25, "end RDATextCbImpl marshal",
							null,
							null,
							null);		
		}
    }

	// getters and setters
	/**
	 * Gets the name of the report specification file that contains the Report_ID. 
	 */
	public NID getReportName() { 
		// Uses the no-throw NID factory so a malformed report name stored in the file does not
		// fail the getter.
		return NID.createNIDNoThrow(castorObject.getReport()); 
	}


	/**
	 * Sets the name of the report specification file that contains the Report_ID. 
	 */
	public void setReportName(NID value) { 
		// A null value throws here, unlike the language and system code setters, which accept
		// null.
		castorObject.setReport(value.toString()); 
	}

	/**
	 * Gets the name of the report version specification file that contains the Report_ID. 
	 */
	public NID getVersionName() { 
		return NID.createNIDNoThrow(castorObject.getVersion()); 
	}


	/**
	 * Sets the name of the report version specification file that contains the Report_ID. 
	 */
	public void setVersiontName(NID value) { 
		// Stores to the version field even though the method name has an extra letter; callers
		// must use this spelling.
		castorObject.setVersion(value.toString()); 
	}

	/**
	 * Gets the Text_ID. The identifier to the text. 
	 */
	public UnsignedInt getTextID() { 
		return new UnsignedInt(castorObject.getTextID()); 
	}

	/**
	 * Sets the Text_ID. The identifier to the text. 
	 */
	public void setTextID(UnsignedInt value) { 
		// Stored as a long, matching the Castor field that getTextID wraps back into an
		// UnsignedInt.
		castorObject.setTextID(value.toLong()); 
	}


	/**
	 * Gets the language to be retrieved. 
	 */
	public Language getTextLanguage() { 
		// An absent language is reported as the default language rather than as null.
		if(null == castorObject.getLanguage()) {
			return(Language.DEFAULT_LANG);
		}
		else {
			return(new Language(castorObject.getLanguage())); 
		}
	}


	/**
	 *	Sets the language to be retrieved. 
	 */
	public void setTextLanguage(Language value) { 
		/*
		 *	If it's null, then set back to null
		 */
		if(null == value) {
			castorObject.setLanguage(null);
		}
		else if(default_language.equals(value.toString()) || 0 == value.toString().length()) {
			castorObject.setLanguage(null);
		}
		else {
			castorObject.setLanguage(value.toString());
		}
	}


	/**
	 * Gets the Internal system code associated with this entry. 
	 */
	public RDATextSystemCode getSystemCode() { 
		// Unlike getTextLanguage, an absent system code is returned as null, so callers must check
		// for it.
		if(null == castorObject.getSystemCode()) {
			return null;
		}
		else {
			return new RDATextSystemCode(castorObject.getSystemCode()); 
		}
	}
	 
	 
	/**
	 * Sets the Internal system code associated with this entry. 
	 */ 
	public void setSystemCode(RDATextSystemCode value) { 
		/*
		 *	If it's null, then set back to null
		 */
		if(null == value) {
			castorObject.setSystemCode(null);
		}
		else if( 0 == value.toString().length()) {
			castorObject.setSystemCode(null);
		}
		else {
			castorObject.setSystemCode(value.toString());
		}
	}


	/**
	 * Gets the value (English Description) within each text. 
	 */
	public String getText() { 
		// Returns the raw Castor value, which may be null when no text was set.
		return castorObject.getValue(); 
	}


	/**
	 * Sets the value (English Description) within each text. 
	 */
	public void setText(String value) { 
		castorObject.setValue(value);
	}


	/**
	 * Returns the specification type for this object.
  	*/
	public JdeSpecType getSpecType() {
		return JdeSpecType.RDATEXT;
	}

	/**
	 * Returns a unique identifier for this metadata component. The value identifies this Java object 
	 * in the context of the current JVM. It is primarily useful during debugging to uniquely identify
	 * an object instance.
	 */
	public String getID() {
		return TypeUtils.getObjectID(this);
	}


	/**
	 * Returns a string representation of the object. In general, the <code>toString</code> method 
	 * returns a string that "textually represents" this object. The result  should be a concise but 
	 * informative representation that is easy for a person to read.
	 */
	public String toString() {
		return ReflectionBasedToStringHelper.toString("IRDAText", this);
	}



}
