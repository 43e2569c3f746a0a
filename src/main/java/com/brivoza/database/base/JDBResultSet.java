package com.brivoza.database.base;

/**
 * The rows of a select, read in order. The result set holds its database connection until it is
 * closed or its last row has been read.
 */
public interface JDBResultSet
{
	boolean hasMoreRows() throws JDBException;

	/**
	 * The next row, null when there is none.
	 */
	JDBFieldMap fetchNext() throws JDBException;

	/**
	 * The next rows, at most count of them, or all that remain when count is -1; an empty array
	 * when none remain.
	 */
	JDBFieldMap[] fetchNext(int count) throws JDBException;

	/**
	 * Call close when stopping before the last row; otherwise the connection stays taken.
	 */
	void close() throws JDBException;
}
