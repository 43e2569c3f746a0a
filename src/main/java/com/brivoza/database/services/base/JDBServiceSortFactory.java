package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBSort;

/**
 * Makes the order in which the rows of a key are read; the first row answers a single lookup.
 */
public interface JDBServiceSortFactory
{
	/**
	 * The first row in this order answers a single lookup.
	 */
	JDBSort newSort(JDBServiceKey key);
}
