package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecTableService;

import java.sql.Types;

/**
 * The processing option texts (POTEXT): one record per template, language and text id. Its
 * records can be copied as JDBj XML.
 */
public class POTEXTDatabaseService extends SpecTableService
{
	/** The primary key: template, language, text id. */
	static final String[] KEY = {"TMPL", "LNGP", "TXTID"};

	/**
	 * One SQL type per field, in getFields order. The 8 entries are the 3 key columns, the object
	 * management columns and the blob, so the lengths match only while OMWFields.ALIASES holds
	 * four aliases.
	 */
	private static final int[] TYPES = {Types.CHAR, Types.CHAR, Types.NUMERIC, Types.CHAR, Types.CHAR,
		Types.NUMERIC, Types.NUMERIC, Types.BLOB};

	/**
	 * All zero, one entry per field; used for both display and file decimals.
	 */
	private static final int[] DECIMALS = new int[TYPES.length];

	public POTEXTDatabaseService()
	{
		super(JdeSpecType.POTEXT, KEY);
	}

	protected Object[] getKeyValues(IMetaDataObject iMDO)
	{
		POTEXTImpl text = (POTEXTImpl) iMDO;
		return new Object[] {text.getTemplateName().toString(), text.getLanguage().toString(),
			Long.valueOf(text.getTextID().toLong())};
	}

	protected String[] getFieldsWithColumnPrefix()
	{
		String[] fields = getFields();
		for (int i = 0; i < fields.length; i++)
		{
			// Gives names such as POTEXT.TMPL.
			fields[i] = getDatabaseObject().getName() + "." + fields[i];
		}
		return fields;
	}

	public int[] getFieldTypes()
	{
		return TYPES.clone();
	}

	public int[] getFieldDisplayDecimals()
	{
		return DECIMALS.clone();
	}

	public int[] getFieldFileDecimals()
	{
		return DECIMALS.clone();
	}
}
