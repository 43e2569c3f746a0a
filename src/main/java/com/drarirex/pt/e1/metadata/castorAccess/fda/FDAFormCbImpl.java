/*
 * Wraps a generated FDAForm behind IFDAForm and uses MarshallingUtility to write it to a Writer or
 * read it from a Reader. Every accessor reads or writes the single theForm field. The object
 * passed to the constructor or parsed by unmarshal is the one that setters change and that
 * getCastorObject returns. Most setters reject null with IllegalArgumentException. The business
 * view name, GUI style flag and the two guide sizes are stored as null when given null, zero or
 * their default. The record key is the form name followed by three zero elements.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAForm;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Optional;

public class FDAFormCbImpl implements IFDAForm, IMarshaler, ICastorWrapper
{
	
	/**
	 * Guide height and width treated as defaults: the matching setter stores null instead of a
	 * value equal to one of these.
	 */
	private static final UnsignedShort defaultFormGuideHeight = new UnsignedShort(0x258);
	private static final UnsignedShort defaultFormGuideWidth = new UnsignedShort(0x320);
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAFormCbImpl.class.getName());
	
	/**
	 * Generated object behind every accessor; the constructor taking an FDAForm keeps the
	 * reference as given.
	 */
	private FDAForm theForm;

	public FDAFormCbImpl()
	{
		this(new FDAForm());
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDAFormCbImpl called", null, null, null);
	}
	
	/**
	 * This constructor does not chain to another one, so theForm is set only by unmarshal.
	 */
	public FDAFormCbImpl(Reader reader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "FDAFormCbImpl(Reader) called", null, null, null);
		unmarshal(reader);
	}

	public FDAFormCbImpl(FDAForm theF)
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "new FDAFormCbImpl(FDAForm)", null, null, null);
		// The caller's object is held directly, so setter calls on this wrapper change it too.
		theForm = theF;
	}

	public void marshal(Writer writer) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Begin marshal", null, null, null);
		
		// Writes theForm as the setters left it, including fields they set to null.
		MarshallingUtility.marshalObject(theForm, writer);
		
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "End marshal", null, null, null);
	}

	private void unmarshal(Reader reader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Begin unmarshal", null, null, null);
		
		// The null check runs before MarshallingUtility is called, so a null reader is logged as
		// severe and rejected with IllegalArgumentException instead of being passed on.
		if (reader == null)
		{
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
			throw new IllegalArgumentException("Input reader should not be null");
		}
		theForm = (FDAForm) MarshallingUtility.unmarshalObject(reader, FDAForm.class);
		
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "Existing unmarshal", null, null, null);
	}
	
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("IFDAForm", this);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject()
	{
		return theForm;
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.FDASPEC;
	}

	/* (non-Javadoc)
	 * @see IFDARecord#getRecordType()
	 */
	public FDARecordTypes getRecordType()
	{
		return IFDARecord.FDARecordTypes.DR_FORM;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDARecord#getKeyInfo()
	 */
	public IFDARecordKey getKeyInfo()
	{
		// Only the form name varies; the other three key elements are fixed zeros, so the keys of
		// two forms differ only by name.
		return new IFDARecordKey()
		{
			public NID getKeyElement1()
			{
				return getFormName();
			}

			public UnsignedInt getKeyElement2()
			{
				return UnsignedInt.ZERO_VALUE;
			}

			public UnsignedShort getKeyElement3()
			{
				return UnsignedShort.ZERO_VALUE;
			}

			public UnsignedInt getKeyElement4()
			{
				return UnsignedInt.ZERO_VALUE;
			}
		};
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getFormName()
	 */
	public NID getFormName()
	{
		return NID.createNIDNoThrow(theForm.getFormName());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setFormName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setFormName(NID newFormName)
	{
		if (null != newFormName)
			theForm.setFormName(newFormName.toString());
		else
			throw new IllegalArgumentException("Form name should not be null");
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getBusinessViewName()
	 */
	public NID getBusinessViewName()
	{
		return NID.createNIDNoThrow(theForm.getBusinessViewName());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setBusinessViewName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setBusinessViewName(NID newBusinessViewName)
	{
		// Null clears the business view name, unlike the form name, which must be present.
		if (null != newBusinessViewName)
			theForm.setBusinessViewName(newBusinessViewName.toString());
		else
			theForm.setBusinessViewName(null);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getFormType()
	 */
	public FormTypes getFormType()
	{
		// The type is kept as the enum's string form written by setFormType, and getEnumFromLabel
		// maps it back.
		return FormTypes.getEnumFromLabel(theForm.getFormType().toString());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setFormType(com.drarirex.pt.e1.base.metadata.fda.IFDAForm.FormTypes)
	 */
	public void setFormType(FormTypes newFormType)
	{
		if (null != newFormType)
			theForm.setFormType(newFormType.toString());
		else
			throw new IllegalArgumentException("Form type should not be null");	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getWidth()
	 */
	public UnsignedInt getWidth()
	{
		return new UnsignedInt(theForm.getWidth());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setWidth(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setWidth(UnsignedInt newWidth)
	{
		// Width, height, form title id, next object id and CG style are all required: their
		// setters store toLong and reject null.
		if (null != newWidth)
			theForm.setWidth(newWidth.toLong());
		else
			throw new IllegalArgumentException("Width should not be null");
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getHeight()
	 */
	public UnsignedInt getHeight()
	{
		return new UnsignedInt(theForm.getHeight());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setHeight(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setHeight(UnsignedInt newHeight)
	{
		if (null != newHeight)
			theForm.setHeight(newHeight.toLong());
		else
			throw new IllegalArgumentException("Height should not be null");
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getGUIStyleFlag()
	 */
	public UnsignedInt getGUIStyleFlag()
	{
		// An absent GUI style flag reads as zero, the value that its setter stores as null.
		return new UnsignedInt(Optional.ofNullable(theForm.getGUIStyleFlag()).orElse((long) 0));
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setGUIStyleFlag(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setGUIStyleFlag(UnsignedInt newGuiStyleFlag)
	{
		theForm.setGUIStyleFlag(DataTypeUtilities.unsignedIntToLong(newGuiStyleFlag));
		// For example, setting 0 leaves the field null, and getGUIStyleFlag still returns 0.
		if (0l == theForm.getGUIStyleFlag())
			theForm.setGUIStyleFlag(null);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getFormTitleId()
	 */
	public UnsignedInt getFormTitleId()
	{
		return new UnsignedInt(theForm.getFormTitleId());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setFormTitleId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setFormTitleId(UnsignedInt newFormTitleId)
	{
		if (null != newFormTitleId)
			theForm.setFormTitleId(newFormTitleId.toLong());
		else
			throw new IllegalArgumentException("Form Title Id should not be null");
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getNextObjectId()
	 */
	public UnsignedInt getNextObjectId()
	{
		return new UnsignedInt(theForm.getNextObjectId());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setNextObjectId(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setNextObjectId(UnsignedInt newNextObjectId)
	{
		if (null != newNextObjectId)
			theForm.setNextObjectId(newNextObjectId.toLong());
		else
			throw new IllegalArgumentException("Next Object Id should not be null");
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getFormGuideHeight()
	 */
	public UnsignedShort getFormGuideHeight()
	{
		return new UnsignedShort(theForm.getFormGuideHeight());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setFormGuideHeight(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
	 */
	public void setFormGuideHeight(UnsignedShort newFormGuideHeight)
	{
		// The height is written first and cleared when it equals defaultFormGuideHeight, so the
		// default is stored as null.
		theForm.setFormGuideHeight(newFormGuideHeight.toInt());
		if (defaultFormGuideHeight.equals(newFormGuideHeight))
			theForm.setFormGuideHeight(null);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getFormGuideWidth()
	 */
	public UnsignedShort getFormGuideWidth()
	{
		return new UnsignedShort(theForm.getFormGuideWidth());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setFormGuideWidth(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
	 */
	public void setFormGuideWidth(UnsignedShort newFormGuideWidth)
	{
		theForm.setFormGuideWidth(newFormGuideWidth.toInt());
		// Same rule as for the guide height, using defaultFormGuideWidth.
		if (defaultFormGuideWidth.equals(newFormGuideWidth))
			theForm.setFormGuideWidth(null);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#getCgStyle()
	 */
	public UnsignedInt getCgStyle()
	{
		// The generated field is named CGStyle, while the interface methods use CgStyle.
		return new UnsignedInt(theForm.getCGStyle());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.fda.IFDAForm#setCgStyle(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setCgStyle(UnsignedInt newCgStyle)
	{
		if (null != newCgStyle)
			theForm.setCGStyle(newCgStyle.toLong());
		else
			throw new IllegalArgumentException("CGStyle should not be null");
	}
}
