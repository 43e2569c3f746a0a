/*
 * Wraps one generated POTEXT object that MarshallingUtility fills from XML or writes back as XML.
 * The getters and setters convert between its plain strings and numbers and the NID, UnsignedInt
 * and Language types. FACTORY lets a caller read an instance from a Reader, or get a builder,
 * without naming this class. The base language is stored as no language, and a missing language
 * reads back as the base language.
 */
package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.POTEXT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * One text of a processing option template in one language (POTEXT), read from and written to its
 * XML form.
 */
public class POTEXTImpl implements IMetaDataObject, IMarshaler
{
	/**
	 * Each createMetadataObject call parses a new instance from the reader, and each
	 * createMetadataBuilder call returns a new POTEXTBuilder.
	 */
	public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
		{
			return new POTEXTImpl(reader);
		}

		public Builder createMetadataBuilder()
		{
			return new POTEXTBuilder();
		}
	};

	/**
	 * Builder of a new processing option text.
	 */
	public static class POTEXTBuilder implements Builder
	{
	}

	/**
	 * Only the constructors assign this field. Every other member reads or changes the wrapped
	 * object in place.
	 */
	private POTEXT mText;

	public POTEXTImpl()
	{
		mText = new POTEXT();
	}

	/**
	 * Throws SerializationException when the reader's content cannot be read as a POTEXT.
	 */
	public POTEXTImpl(Reader reader) throws SerializationException
	{
		mText = (POTEXT) MarshallingUtility.unmarshalObject(reader, POTEXT.class);
	}

	public void marshal(Writer writer) throws SerializationException
	{
		MarshallingUtility.marshalObject(mText, writer);
	}

	public NID getTemplateName()
	{
		return NID.createNIDNoThrow(mText.getTemplateName());
	}

	public void setTemplateName(NID templateName)
	{
		// Rejects null before anything is written, so the stored template name is left unchanged
		// on failure.
		if (templateName == null)
		{
			throw new IllegalArgumentException("templateName cannot be null.");
		}
		mText.setTemplateName(templateName.toString());
	}

	public UnsignedInt getTextID()
	{
		return new UnsignedInt(mText.getTextID());
	}

	public void setTextID(UnsignedInt textID)
	{
		mText.setTextID(textID.toLong());
	}

	/**
	 * @return the language of the text; a text without one is in the base language
	 */
	public Language getLanguage()
	{
		// A stored null means the base language. For example, after
		// setLanguage(Language.DEFAULT_LANG), this returns Language.DEFAULT_LANG rather than null.
		if (mText.getLanguage() == null)
		{
			return Language.DEFAULT_LANG;
		}
		return new Language(mText.getLanguage());
	}

	public void setLanguage(Language language)
	{
		// the base language is left out of the written record
		if (language == null || Language.DEFAULT_LANG.equals(language))
		{
			// Both null and the base language store null, so getLanguage cannot tell them apart
			// and returns the base language for either.
			mText.setLanguage(null);
		}
		else
		{
			mText.setLanguage(language.toString());
		}
	}

	public String getText()
	{
		return mText.getText();
	}

	public void setText(String text)
	{
		mText.setText(text);
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.POTEXT;
	}

	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	public String toString()
	{
		// Prints the wrapped object's fields under the label POTEXT.
		return ReflectionBasedToStringHelper.toString("POTEXT", mText);
	}
}
