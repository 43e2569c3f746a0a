package com.drarirex.pt.e1.base.metadata.dataAccess;

/**
 * Reads the specs of one spec type by key. A key used with a column count restricts the leading
 * columns only, and the records come sorted on the others.
 */
public interface JDESpecAccess extends SpecAccessBase
{
	/**
	 * This counts every record of the spec type.
	 */
	long count() throws JDESpecException;

	long count(JDESpecKey specKey) throws JDESpecException;

	/**
	 * Only the first columnsReq key columns restrict the count; any further key values are
	 * ignored.
	 */
	long count(JDESpecKey specKey, int columnsReq) throws JDESpecException;

	JDESpecResultSet select() throws JDESpecException;

	JDESpecResultSet select(JDESpecKey specKey) throws JDESpecException;

	/**
	 * Only the leading columnsReq columns restrict the select. The records come sorted on the
	 * rest.
	 */
	JDESpecResultSet select(JDESpecKey specKey, int columnsReq) throws JDESpecException;

	/**
	 * The record of the whole key, null when there is none.
	 */
	JDESpecData selectSingle(JDESpecKey specKey) throws JDESpecException;

	/**
	 * The first record of the leading columns, null when there is none.
	 */
	JDESpecData selectSingle(JDESpecKey specKey, int columnCount) throws JDESpecException;
}
