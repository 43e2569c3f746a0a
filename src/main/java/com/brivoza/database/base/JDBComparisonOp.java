package com.brivoza.database.base;

/**
 * How a field is compared with a value or another field.
 */
public enum JDBComparisonOp
{
	/**
	 * EQ and NE also take a null value, which compares as IS NULL and IS NOT NULL.
	 */
	EQ,
	NE,
	LT,
	LE,
	GT,
	GE,
	/** Pattern match: % matches any text, _ any one character. */
	LIKE
}
