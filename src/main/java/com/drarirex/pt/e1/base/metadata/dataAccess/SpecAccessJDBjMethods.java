/*
 * Adds database selections and sorts of the caller's own to the key-based reads of JDESpecAccess.
 * Each count or select may take a spec key, a count of leading key columns, and a JDBSelection, a
 * JDBSort or both. Selects return a JDESpecResultSet that is read with fetchNext and has its own
 * close.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;

/**
 * Reads the specs of one spec type with database selections and sorts of the caller's own.
 */
public interface SpecAccessJDBjMethods extends SpecAccessBase
{
	long count(JDBSelection selection) throws JDESpecException;

	long count(JDESpecKey specKey, JDBSelection selection) throws JDESpecException;

	long count(JDESpecKey specKey, int columnsReq, JDBSelection selection) throws JDESpecException;

	JDESpecResultSet select(JDBSelection selection) throws JDESpecException;

	JDESpecResultSet select(JDBSort jdbSort) throws JDESpecException;

	JDESpecResultSet select(JDBSelection selection, JDBSort jdbSort) throws JDESpecException;

	JDESpecResultSet select(JDESpecKey specKey, JDBSelection selection) throws JDESpecException;

	/**
	 * columnsReq limits the key to its leading columns, as in JDESpecAccess; for example 2 on an
	 * FDASPEC primary key matches on application and record type only.
	 */
	JDESpecResultSet select(JDESpecKey specKey, int columnsReq, JDBSelection selection) throws JDESpecException;

	JDESpecResultSet select(JDESpecKey specKey, JDBSort jdbSort) throws JDESpecException;

	JDESpecResultSet select(JDESpecKey specKey, int columnsReq, JDBSort jdbSort) throws JDESpecException;

	JDESpecResultSet select(JDESpecKey specKey, JDBSelection selection, JDBSort jdbSort) throws JDESpecException;

	JDESpecResultSet select(JDESpecKey specKey, int columnsReq, JDBSelection selection, JDBSort jdbSort)
		throws JDESpecException;
}
