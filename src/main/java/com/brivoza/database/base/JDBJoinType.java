package com.brivoza.database.base;

/**
 * This is the only join type, so every join is an inner join.
 */
public enum JDBJoinType
{
	/** Rows of both tables that meet the join selections (an inner join). */
	SIMPLE_JOIN
}
