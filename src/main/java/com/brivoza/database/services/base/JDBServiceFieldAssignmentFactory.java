package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;

/**
 * Makes the row that stores an object under its key.
 */
public interface JDBServiceFieldAssignmentFactory
{
	/**
	 * Returns the row that writes the value under this key for the lookup service.
	 */
	JDBFieldAssignment newFieldAssignment(JDBServiceKey key, Object value) throws JDBException;
}
