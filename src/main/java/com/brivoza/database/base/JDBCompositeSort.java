/*
 * Keeps sort fields in a list, and the field added first sorts first; toString shows that list.
 */
package com.brivoza.database.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts by several fields, the first added first.
 */
public class JDBCompositeSort implements JDBSort
{
	private final List<JDBSortField> mSortFields = new ArrayList<JDBSortField>();

	public JDBCompositeSort()
	{
	}

	public JDBCompositeSort(JDBSortField sortField)
	{
		mSortFields.add(sortField);
	}

	public void addSort(JDBSortField sortField) throws JDBException
	{
		// Rejects a null sort field, or one without a field, with INVALID_FIELD; the constructor
		// adds its field without this check.
		if (sortField == null || sortField.getField() == null)
		{
			throw new JDBException(JDBErrorCode.INVALID_FIELD, sortField);
		}
		mSortFields.add(sortField);
	}

	public JDBSortField[] getSortFields()
	{
		// A new array on each call, in the order the fields were added.
		return mSortFields.toArray(new JDBSortField[mSortFields.size()]);
	}

	public String toString()
	{
		return mSortFields.toString();
	}
}
