package com.brivoza.database.services.base;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.database.base.JDBField;

/**
 * The data dictionary spec of a column of a system table: its alias, length and type code
 * (1 character, 2 string, 9 number, 11 date, 15 integer, 17 binary, 55 time stamp).
 */
public class JDBDataDictionarySpec implements DDInfo
{
	private final JDBField mField;
	private final int mLength;
	private final int mTypeCode;

	/**
	 * The length and type code are kept as given. They are not checked against the codes listed
	 * above.
	 */
	public JDBDataDictionarySpec(JDBField field, int length, int typeCode)
	{
		mField = field;
		mLength = length;
		mTypeCode = typeCode;
	}

	public String getAlias()
	{
		return mField.getAlias();
	}

	/**
	 * The data dictionary item of a system table column is its alias.
	 */
	public Object getDDict()
	{
		return mField.getAlias();
	}
}
