package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;

/**
 * A key of a spec table: the aliases of the columns of one index of the table, in index order,
 * and the values set for them.
 */
public class SpecKeyImpl implements JDESpecKey
{
	private final int mIndexNumber;
	private final String[] mAliases;
	private final Object[] mValues;
	private final boolean[] mSet;

	/**
	 * @param indexNumber the number of the table index, 1 for the primary key
	 * @param aliases the columns of the index, in order
	 */
	public SpecKeyImpl(int indexNumber, String[] aliases)
	{
		mIndexNumber = indexNumber;
		mAliases = aliases;
		// Values start null and unset. mSet tells a value set to null from one never set.
		mValues = new Object[aliases.length];
		mSet = new boolean[aliases.length];
	}

	public int getRDBIndexNumber()
	{
		return mIndexNumber;
	}

	public int getColumnCount()
	{
		return mAliases.length;
	}

	public int getKeyValueCount()
	{
		int count = 0;
		// Counts only the leading run of set columns. For example, with columns 0 and 2 set and
		// column 1 unset, the count is 1.
		while (count < mSet.length && mSet[count])
		{
			count++;
		}
		return count;
	}

	public String[] getColumnAliases()
	{
		// Hands out a copy so callers cannot reorder or replace the key's columns.
		return mAliases.clone();
	}

	public boolean containsValue(int column)
	{
		// A column outside 0 to getColumnCount()-1 throws ArrayIndexOutOfBoundsException.
		return mSet[column];
	}

	public Object getValue(int column)
	{
		return mValues[column];
	}

	/**
	 * Sets the value of the column at that position of the key.
	 */
	public void setValue(int column, Object value)
	{
		mValues[column] = value;
		mSet[column] = true;
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder("key ").append(mIndexNumber).append(" {");
		for (int i = 0; i < mAliases.length; i++)
		{
			sb.append(i == 0 ? "" : ", ").append(mAliases[i]).append('=').append(mSet[i] ? mValues[i] : "?");
		}
		return sb.append('}').toString();
	}
}
