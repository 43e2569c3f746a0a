package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBSelection;

/**
 * Makes the selection of the rows of a key.
 */
public interface JDBServiceSelectionFactory
{
	/**
	 * The selection must take only rows whose objects belong under this key.
	 */
	JDBSelection newSelection(JDBServiceKey key);
}
