package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IFDAText;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * The Castor implementation of the IFDAText abstraction: one text of an application (and
 * optionally one of its forms) in one language.
 */
public class FDATextCbImpl implements IFDAText, IMarshaler {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATextCbImpl.class.getName());

	/**
	 * Factory that lets the metadata layer build this type from serialized text or start a builder
	 * for it.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
		// Each call reads a new FDAText from the reader. A SerializationException from
		// unmarshalling is passed on to the caller.
		public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException {
			return new FDATextCbImpl(reader);
		}

		// A new builder is returned on every call.
		public Builder createMetadataBuilder() {
			return new FDATextBuilderCbImpl();
		}
	};

	/**
	 * Language value of a fresh Castor object, so the setter can tell when a caller passes the
	 * default back in.
	 */
	private static final String default_language = new FDAText().getLanguage();

	private FDAText castorObject;

	public FDATextCbImpl() {
		castorObject = new FDAText();
	}

	public FDATextCbImpl(Reader reader) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "Entering FDATextCbImpl unmarshal", null, null, null);
		}
		castorObject = (FDAText) MarshallingUtility.unmarshalObject(reader, FDAText.class);
	}

	public void marshal(Writer writer) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "begin FDATextCbImpl marshal", null, null, null);
		}
		MarshallingUtility.marshalObject(castorObject, writer);
	}

	/**
	 * Gets the name of the application the text belongs to.
	 */
	public NID getApplicationName() {
		return NID.createNIDNoThrow(castorObject.getApplication());
	}

	public void setApplicationName(NID value) {
		// A null value throws NullPointerException.
		castorObject.setApplication(value.toString());
	}

	/**
	 * Gets the name of the form the text belongs to, or null for an application-wide text.
	 */
	public NID getFormName() {
		return null == castorObject.getForm() ? null : NID.createNIDNoThrow(castorObject.getForm());
	}

	public void setFormName(NID value) {
		// A null form name clears the form, which makes the text application-wide.
		castorObject.setForm(null == value ? null : value.toString());
	}

	public UnsignedInt getTextID() {
		return new UnsignedInt(castorObject.getTextID());
	}

	public void setTextID(UnsignedInt value) {
		// Stored as a long, so the whole unsigned range fits. A null value throws
		// NullPointerException.
		castorObject.setTextID(value.toLong());
	}

	public Language getTextLanguage() {
		return new Language(castorObject.getLanguage());
	}

	/**
	 * The default (base) language and an empty one are stored as null, so they are left out of
	 * the XML.
	 */
	public void setTextLanguage(Language value) {
		// Null is checked first, so value.toString() is never called on null. Both the default
		// language and "" end up as a null field.
		if (null == value || default_language.equals(value.toString()) || 0 == value.toString().length()) {
			castorObject.setLanguage(null);
		} else {
			castorObject.setLanguage(value.toString());
		}
	}

	/**
	 * @return the system code, or null when none is stored
	 */
	public SystemCode getSystemCode() {
		return null == castorObject.getSystemCode() ? null : new SystemCode(castorObject.getSystemCode());
	}

	public void setSystemCode(SystemCode value) {
		// An empty code is stored as null. For example, setting a SystemCode whose string is ""
		// makes getSystemCode return null, not an empty code.
		if (null == value || 0 == value.toString().length()) {
			castorObject.setSystemCode(null);
		} else {
			castorObject.setSystemCode(value.toString());
		}
	}

	public String getText() {
		return castorObject.getValue();
	}

	public void setText(String value) {
		// The text is stored as given, including null.
		castorObject.setValue(value);
	}

	public JdeSpecType getSpecType() {
		return JdeSpecType.FDATEXT;
	}

	public String getID() {
		return TypeUtils.getObjectID(this);
	}

	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDAText", this);
	}
}
