package com.drarirex.pt.e1.base.metadata.dataAccess;

/**
 * The values of the key columns of a spec table, as far as they are set, in key order.
 */
public interface JDESpecKey
{
	/**
	 * The number of columns of the key.
	 */
	int getColumnCount();

	/**
	 * The number of leading columns that have a value.
	 */
	int getKeyValueCount();

	/**
	 * The aliases of the key's columns, in key order.
	 */
	String[] getColumnAliases();

	/**
	 * Columns are counted from 0, in the order of getColumnAliases.
	 */
	boolean containsValue(int column);

	/**
	 * Only the first getKeyValueCount columns are meant to hold values.
	 */
	Object getValue(int column);
}
