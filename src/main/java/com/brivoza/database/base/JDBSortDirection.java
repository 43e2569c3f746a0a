/*
 * The two directions a JDBSortField can order rows in by its field.
 */
package com.brivoza.database.base;

public enum JDBSortDirection
{
	ASCENDING,
	DESCENDING
}
