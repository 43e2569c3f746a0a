package com.brivoza.database.base;

/**
 * Reads and writes the rows of tables. Each table is looked up in its own data source; values
 * are passed to the database as parameters.
 *
 * A null selection applies an operation to every row; a null sort leaves the order to the
 * database.
 */
public interface JDBDatabaseAccess
{
	JDBResultSet select(JDBDatabaseObject object, JDBField[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException;

	/**
	 * In JDBCondensedAccessHandle each alias becomes a field without a table.
	 */
	JDBResultSet select(JDBDatabaseObject object, String[] aliases, JDBSelection selection, JDBSort sort)
		throws JDBException;

	/**
	 * Selects from two joined tables, which must be in the same data source
	 * (CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED otherwise).
	 */
	JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException;

	/**
	 * A null groupBy groups nothing; the four-argument selectJoin passes null.
	 */
	JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort,
		JDBCompositeGroupBy groupBy) throws JDBException;

	/**
	 * The first row of the select, null when there is none.
	 */
	JDBFieldMap selectSingleRow(JDBDatabaseObject object, JDBField[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException;

	JDBFieldMap selectSingleRow(JDBDatabaseObject object, String[] aliases, JDBSelection selection, JDBSort sort)
		throws JDBException;

	/**
	 * A null selection counts every row of the object.
	 */
	long count(JDBDatabaseObject object, JDBSelection selection) throws JDBException;

	/**
	 * @return the number of rows inserted
	 */
	long insert(JDBDatabaseObject object, JDBFieldMap values) throws JDBException;

	/**
	 * @return the number of rows updated
	 */
	long update(JDBDatabaseObject object, JDBSelection selection, JDBFieldMap values) throws JDBException;

	/**
	 * @return the number of rows deleted
	 */
	long delete(JDBDatabaseObject object, JDBSelection selection) throws JDBException;

	boolean doesTableExist(JDBTable table) throws JDBException;

	/**
	 * The value applies to this access only and takes the place of the system-wide setting.
	 */
	void setProperty(JDBPropertyName name, Object value) throws JDBException;

	/**
	 * Closes the open result sets and gives the connections back.
	 */
	void close() throws JDBException;
}
