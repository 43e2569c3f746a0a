package com.brivoza.database.base;

/**
 * Something rows can be read from and written to, such as a table.
 */
public abstract class JDBDatabaseObject
{
	public abstract String getName();

	/**
	 * Objects of the same name are the same object; names are compared without regard to case
	 * or surrounding blanks.
	 */
	public boolean equals(Object other)
	{
		return other instanceof JDBDatabaseObject
			&& ((JDBDatabaseObject) other).getName().trim().equalsIgnoreCase(getName().trim());
	}

	/**
	 * Hashes the same trimmed, upper-cased name that equals compares, so equal objects share a
	 * hash. A null name throws NullPointerException.
	 */
	public int hashCode()
	{
		return getName().trim().toUpperCase().hashCode();
	}

	public String toString()
	{
		return getName();
	}
}
