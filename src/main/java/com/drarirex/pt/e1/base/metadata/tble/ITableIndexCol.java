package com.drarirex.pt.e1.base.metadata.tble;

/**
 * A column of a table spec's index. Index columns compare by position.
 */
public interface ITableIndexCol extends IDDKEYD, Comparable {

	/**
	 * Takes the same OrderBy type as the inherited setOrderBy.
	 */
	void setSortOrder(IDDKEYD.OrderBy sortOrder);
}
