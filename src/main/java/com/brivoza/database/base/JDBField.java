package com.brivoza.database.base;

/**
 * A column, by its alias (e.g. "OBNM"), optionally of a given table, as in a join.
 */
public class JDBField
{
	/**
	 * The count of all rows, as a selected column.
	 */
	public static final JDBField COUNT_ALL_FIELD = new JDBField("*");

	private final JDBTable mTable;
	private final String mAlias;
	private final int mInstance;

	public JDBField(String alias)
	{
		this(null, alias, 0);
	}

	public JDBField(JDBTable table, String alias)
	{
		this(table, alias, 0);
	}

	/**
	 * @param instance which occurrence of the table the field belongs to when a select uses a
	 *        table more than once; 0 for the first
	 */
	public JDBField(JDBTable table, String alias, int instance)
	{
		mTable = table;
		mAlias = alias;
		mInstance = instance;
	}

	public String getAlias()
	{
		return mAlias;
	}

	/**
	 * The table of the field, null when the field is given by its alias only.
	 */
	public JDBTable getTable()
	{
		return mTable;
	}

	public int getInstance()
	{
		return mInstance;
	}

	/**
	 * Whether this names the same column as the other field: the same alias (case and blanks
	 * ignored), and the same table when both give one.
	 */
	boolean matches(JDBField other)
	{
		// This is a loose match. A field without a table matches the same alias of any table, e.g.
		// OBNM matches F9860.OBNM. The instance is ignored, and a null alias never matches.
		return other != null && mAlias != null && other.mAlias != null
			&& mAlias.trim().equalsIgnoreCase(other.mAlias.trim())
			&& (mTable == null || other.mTable == null || mTable.equals(other.mTable));
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof JDBField))
		{
			return false;
		}
		JDBField field = (JDBField) other;
		// Stricter than matches: either both fields give a table or neither does, and the
		// instances must agree. A field with a null alias is not equal even to itself.
		return matches(field) && (mTable == null) == (field.mTable == null) && mInstance == field.mInstance;
	}

	public int hashCode()
	{
		// Uses the alias only, so fields that are equal always share a hash.
		return mAlias == null ? 0 : mAlias.trim().toUpperCase().hashCode();
	}

	public String toString()
	{
		return mTable == null ? mAlias : mTable.getName() + "." + mAlias;
	}
}
