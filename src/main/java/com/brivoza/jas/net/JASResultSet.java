package com.brivoza.jas.net;

import com.brivoza.base.spec.DBRef;

import java.io.Serializable;
import java.util.List;

/**
 * One page of rows selected from a table or business view. Columns are named by their data
 * dictionary aliases. Text columns hold String, numeric columns tagMathNumeric, date columns
 * SqlDate, binary columns byte[], a count Integer.
 */
public class JASResultSet implements Serializable {

	private final String[] mColumns;
	private final List<Object[]> mRows;
	private final long mNextPageID;

	/**
	 * @param nextPageID the id that fetches the next page, 0 when this is the last one
	 */
	public JASResultSet(String[] columns, List<Object[]> rows, long nextPageID) {
		mColumns = columns;
		mRows = rows;
		mNextPageID = nextPageID;
	}

	public int getRows() {
		return mRows.size();
	}

	public long getNextPageID() {
		return mNextPageID;
	}

	public Object getValue(int row, int column) {
		// Row and column indexes start at zero; an index out of range throws from the list or the
		// array.
		return mRows.get(row)[column];
	}

	/**
	 * The value of a column, by its alias; null when the result has no such column.
	 */
	public Object getValue(int row, String column) {
		for (int i = 0; i < mColumns.length; i++) {
			// The requested name is trimmed and matched without regard to case, but the stored
			// names are not trimmed; the first matching column wins.
			if (mColumns[i].equalsIgnoreCase(column.trim())) {
				return getValue(row, i);
			}
		}
		return null;
	}

	public Object getValue(int row, DBRef column) {
		return getValue(row, column.getDict());
	}

	String[] getColumns() {
		return mColumns;
	}

	Object[] getRow(int row) {
		return mRows.get(row);
	}
}
