package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBTable;

/**
 * The operations of the database access on one connection to one data source. The connection
 * goes back to its pool on close(); a result set from select closes its physical access when it
 * is closed or read to the end.
 */
public interface JDBPhysicalAccess
{
	/**
	 * All calls on one access share its single connection, so a select result and later changes
	 * run on the same connection until close().
	 */
	JDBResultSet select(JDBDatabaseObject object, JDBField[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException;

	JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort,
		JDBCompositeGroupBy groupBy) throws JDBException;

	long count(JDBDatabaseObject object, JDBSelection selection) throws JDBException;

	long insert(JDBDatabaseObject object, JDBFieldMap values) throws JDBException;

	long update(JDBDatabaseObject object, JDBSelection selection, JDBFieldMap values) throws JDBException;

	long delete(JDBDatabaseObject object, JDBSelection selection) throws JDBException;

	boolean doesTableExist(JDBTable table) throws JDBException;

	void close() throws JDBException;
}
