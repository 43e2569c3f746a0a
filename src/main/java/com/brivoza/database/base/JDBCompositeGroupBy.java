/*
 * Collects group-by fields in the order they are added, starting with the one given to the
 * constructor; getGroupByFields builds a new array on each call, so callers may change it freely.
 */
package com.brivoza.database.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the rows of a select by several fields.
 */
public class JDBCompositeGroupBy
{
	private final List<JDBGroupByField> mGroupByFields = new ArrayList<JDBGroupByField>();

	public JDBCompositeGroupBy(JDBGroupByField groupByField)
	{
		mGroupByFields.add(groupByField);
	}

	public void addGroupBy(JDBGroupByField groupByField)
	{
		mGroupByFields.add(groupByField);
	}

	public JDBGroupByField[] getGroupByFields()
	{
		return mGroupByFields.toArray(new JDBGroupByField[mGroupByFields.size()]);
	}
}
