package com.brivoza.jas.net;

/**
 * Request codes of the web client's calls to the JAS server.
 */
public interface NetConstants {

	/** Table I/O: closes the template's open fetch. */
	int TABLE_CLOSE = 2;

	/** Table I/O: selects the rows of the template and returns the first page of them. */
	int TABLE_OPEN = 3;

	/** Table I/O: returns the next page of an open fetch. */
	int TABLE_NEXT_PAGE = 4;

	/**
	 * Table I/O: inserts the template's update columns, leaving out those whose value is null.
	 */
	int TABLE_INSERT = 5;

	/**
	 * Table I/O: sets the template's update columns on the rows matching its where conditions.
	 */
	int TABLE_UPDATE = 6;

	/**
	 * Table I/O: deletes the rows matching the template's where conditions.
	 */
	int TABLE_DELETE = 7;

	/** Table I/O: selects the first row of the template. */
	int TABLE_FETCH_SINGLE = 8;

	/** Table I/O: selects up to the given number of rows of the template, in one page. */
	int TABLE_SELECT = 9;

	/** Sort direction of a template's order-by column: ascending; any other value sorts descending. */
	int ORDER_ASCENDING = 128;
}
