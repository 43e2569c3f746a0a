package com.brivoza.base.spec;

/**
 * The data dictionary spec of a column.
 */
public interface DDInfo
{
	/**
	 * This alias is what TableInfo.getColumns lists each column by.
	 */
	String getAlias();

	/**
	 * The data dictionary item of the column.
	 */
	Object getDDict();
}
