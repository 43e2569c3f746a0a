package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Optional;

/**
 * IDSTemplateDetail Castor implementation
 * 
 */
public class DSTemplateDetailCbImpl implements IDSTemplateDetail, ICastorWrapper
{
	private final static E1Logger sE1Logger = JdeLog.getE1Logger(DSTemplateDetailCbImpl.class.getName());

	/**
	 * Default values taken from a newly instantiated Castor object. Attributes set to their default value are
	 * stored as nulls so that they are not marshaled.
	 */
	private final static short default_PageNumber;
	private final static COPYWORD default_CopyWord;
	private final static boolean default_Required;
	private final static IOType default_IOType;

	static
	{
		DSTemplateDetail dtd = new DSTemplateDetail();
		default_PageNumber = dtd.getPageNumber();
		// Needs the Castor default copy word and IO type to be non-null, or class loading fails.
		default_CopyWord = COPYWORD.getEnumFromLabel(dtd.getCopyWord().toString());
		default_Required = dtd.isRequired();
		default_IOType = IOType.getEnumFromLabel(dtd.getIOType().toString());
	}

	private DSTemplateDetail theDSTemplateDetail;

	public DSTemplateDetailCbImpl()
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSTemplateDetailCbImpl called", null, null, null);
		theDSTemplateDetail = new DSTemplateDetail();
	}

	public DSTemplateDetailCbImpl(DSTemplateDetail aDSTemplateDetail)
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "DSTemplateDetailCbImpl(DSTemplateDetail) called", null, null, null);
		// Keeps a reference rather than a copy, so edits show through in the parent template's
		// Castor list.
		theDSTemplateDetail = aDSTemplateDetail;
	}

	public UnsignedInt getItemID()
	{
		return new UnsignedInt(theDSTemplateDetail.getItemID());
	}

	public void setItemID(UnsignedInt anItemID)
	{
		if (anItemID != null)
		{
			theDSTemplateDetail.setItemID(anItemID.toLong());
		}
		else
		{
			throw new IllegalArgumentException("item ID should not be null");
		}
	}

	public short getPageNumber()
	{
		// A stored null reads as 0, not as default_PageNumber. The two only agree when the Castor
		// default is 0.
		return Optional.ofNullable(theDSTemplateDetail.getPageNumber()).orElse((short) 0);
	}

	public void setPageNumber(short aPageNumber)
	{
		// A value equal to the Castor default is stored as null so that the element is left out.
		if (aPageNumber != default_PageNumber)
			theDSTemplateDetail.setPageNumber(aPageNumber);
		else
			theDSTemplateDetail.setPageNumber(null);
	}

	public short getDisplaySequence()
	{
		return theDSTemplateDetail.getDisplaySequence();
	}

	public void setDisplaySequence(short aDisplaySequence)
	{
		theDSTemplateDetail.setDisplaySequence(aDisplaySequence);
	}

	// a default exists for COPYWORD detail, so we need to check for null and return that value
	public com.drarirex.pt.e1.base.metadata.types.COPYWORD getCopyWord()
	{
		if (theDSTemplateDetail.getCopyWord() == null)
		{
			// A missing element reads as the Castor default, which mirrors setCopyWord storing the
			// default as null.
			return default_CopyWord;
		}
		else
		{
			return COPYWORD.getEnumFromLabel(theDSTemplateDetail.getCopyWord().toString());
		}
	}

	public void setCopyWord(com.drarirex.pt.e1.base.metadata.types.COPYWORD aCopyWord)
	{
		// since a default exists for COPYWORD detail, when we marshal we'll need to make sure we don't add the element
		// if this is the default value. If the saved value is specifically not the default, use it.
		if ((aCopyWord != null) && (aCopyWord.toInt() != default_CopyWord.toInt()))
			theDSTemplateDetail.setCopyWord(CopyWord.fromValue(aCopyWord.toString()));
		else
			theDSTemplateDetail.setCopyWord(null);
	}

	public UnsignedInt getDsPromptID()
	{
		if (theDSTemplateDetail.getDsPromptID() != null)
		{
			return new UnsignedInt(theDSTemplateDetail.getDsPromptID());
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}
	}

	public void setDsPromptID(UnsignedInt anDsPromptID)
	{
		// Both null and 0 are stored as null, and the getter maps null back to ZERO_VALUE. For
		// example, setting 0 and then reading gives 0, with no element written.
		if (anDsPromptID == null || anDsPromptID.toLong() == 0)
		{
			// prompt ID is optional, so store our default null
			theDSTemplateDetail.setDsPromptID(null);
		}
		else
		{
			theDSTemplateDetail.setDsPromptID(anDsPromptID.toLong());
		}
	}

	public NID getDDAlias()
	{

		return NID.createNIDNoThrow(theDSTemplateDetail.getDDAlias());

	}

	public void setDDAlias(NID aDDAlias)
	{

		if (aDDAlias != null)
		{
			theDSTemplateDetail.setDDAlias(aDDAlias.toString());
		}
		else
		{
			throw new IllegalArgumentException("dictionary alias should not be null");

		}

	}

	// a default exists for REQUIRED detail, so we need to check for null and return that value
	public boolean getRequired()
	{
		// A stored null reads as false, not as default_Required.
		return Optional.ofNullable(theDSTemplateDetail.isRequired()).orElse(Boolean.valueOf(false)).booleanValue();
	}

	public void setRequired(boolean aRequired)
	{
		// since a default exists for required detail, when we marshal we'll need to make sure we don't add the element
		// if this is the default value. If the saved value is specifically not the default, use it.
		if (aRequired != default_Required)
			theDSTemplateDetail.setRequired(Boolean.valueOf(aRequired));
		else
			theDSTemplateDetail.setRequired(null);
	}

	// a default exists for IO detail, so we need to check for null and return that value
	public IDSTemplateDetail.IOType getIOType()
	{

		if (theDSTemplateDetail.getIOType() == null)
		{
			return default_IOType;
		}
		else
		{
			return IOType.getEnumFromLabel(theDSTemplateDetail.getIOType().toString());
		}

	}

	public void setIOType(IDSTemplateDetail.IOType anIOType)
	{
		// since a default exists for IO type detail, when we marshal we'll need to make sure we don't add the element
		// if this is the default value. If the saved value is specifically not the default, use it.

		if ((anIOType != null) && (anIOType.toInt() != default_IOType.toInt()))
			theDSTemplateDetail.setIOType(anIOType.toString());
		else
			theDSTemplateDetail.setIOType(null);
	}

	public FieldName getFieldName()
	{

		// Wraps whatever is stored, including null when no field name has been set.
		return new IDSTemplateDetail.FieldName(theDSTemplateDetail.getFieldName());

	}

	public void setFieldName(IDSTemplateDetail.FieldName aFieldName)
	{

		if (aFieldName != null)
		{
			theDSTemplateDetail.setFieldName(aFieldName.toString());
		}
		else
		{
			throw new IllegalArgumentException("field name should not be null");
		}
	}

	public UnsignedInt getDsStyle()
	{
		if (theDSTemplateDetail.getDsStyle() != null)
		{
			return new UnsignedInt(theDSTemplateDetail.getDsStyle());
		}
		else
		{
			return UnsignedInt.ZERO_VALUE;
		}
	}

	public void setDsStyle(UnsignedInt anDsStyle)
	{
		// Same rule as the prompt ID: 0 and null both mean no style element.
		if (anDsStyle == null || anDsStyle.toLong() == 0)
		{
			// Style id is optional, so store our default null
			theDSTemplateDetail.setDsStyle(null);
		}
		else
		{
			theDSTemplateDetail.setDsStyle(anDsStyle.toLong());
		}
	}

	public UnsignedInt getLengthInVersData()
	{
		return new UnsignedInt(Optional.ofNullable(theDSTemplateDetail.getLengthInVersData()).orElse(Long.valueOf(0)));
	}

	public void setLengthInVersData(UnsignedInt aLengthInVersData)
	{
		if (aLengthInVersData != null)
			theDSTemplateDetail.setLengthInVersData(aLengthInVersData.toLong());
		else
			throw new IllegalArgumentException("length should not be null");
	}

	/**
	 * Returns the live Castor element, not a copy. Callers that modify it change this wrapper's
	 * state.
	 */
	public Object getCastorObject()
	{
		return this.theDSTemplateDetail;
	}

	public String toString()
	{

		return ReflectionBasedToStringHelper.toString("IDSTemplateDetail", this);
	}
}
