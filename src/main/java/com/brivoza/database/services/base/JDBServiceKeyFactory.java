package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBFieldMap;

/**
 * Makes the key of a row, under which the object of a row read by priming is cached.
 */
public interface JDBServiceKeyFactory
{
	/**
	 * The key must equal the one a lookup would build for the same row, or primed objects are
	 * never hit.
	 */
	JDBServiceKey newKey(JDBFieldMap fieldMap);
}
