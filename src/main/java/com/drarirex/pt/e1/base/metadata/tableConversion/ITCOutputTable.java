package com.drarirex.pt.e1.base.metadata.tableConversion;

/**
 * A table that a table conversion writes.
 */
public interface ITCOutputTable {

	ITCTable getTable();

	/**
	 * Reads the clear-table flag; setClearTable is its setter.
	 */
	boolean clearTable();

	void setClearTable(boolean clear);
}
