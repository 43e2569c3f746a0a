/*
 * Copies the object management columns of one database row into an array, in the order of
 * OMWFields.ALIASES, and prints them as alias=value pairs.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.database.base.JDBFieldMap;
import com.drarirex.pt.e1.base.metadata.dataAccess.OMWData;

/**
 * The object management columns of a spec record (OMWFields.ALIASES), as read.
 */
public class OMWDataImpl implements OMWData
{
	/**
	 * Index i holds the value of OMWFields.ALIASES[i], and the array's length follows that list.
	 */
	private final Object[] mValues = new Object[OMWFields.ALIASES.length];

	public OMWDataImpl(JDBFieldMap fieldMap)
	{
		for (int i = 0; i < mValues.length; i++)
		{
			mValues[i] = fieldMap.getValue(OMWFields.ALIASES[i]);
		}
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder("OMW {");
		for (int i = 0; i < mValues.length; i++)
		{
			sb.append(i == 0 ? "" : ", ").append(OMWFields.ALIASES[i]).append('=').append(mValues[i]);
		}
		return sb.append('}').toString();
	}
}
