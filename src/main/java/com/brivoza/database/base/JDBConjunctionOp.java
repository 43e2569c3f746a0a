package com.brivoza.database.base;

/**
 * How selections are joined.
 */
public enum JDBConjunctionOp
{
	/**
	 * The conjunction stored with a composite's first selection is never used.
	 */
	AND,
	OR
}
