package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;

/**
 * Makes the objects of a lookup service from rows.
 */
public interface JDBServiceDataFactory
{
	/**
	 * The fields to read for each row.
	 */
	JDBField[] getFields();

	/**
	 * The class of the objects made.
	 */
	Class getType();

	/**
	 * The object of the row, or null when the row makes none.
	 */
	Object newObject(JDBFieldMap fieldMap) throws JDBException;
}
