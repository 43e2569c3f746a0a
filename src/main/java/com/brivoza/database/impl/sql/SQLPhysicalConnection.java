/*
 * Executes each database request as one prepared statement on a single pooled connection. A fresh
 * SQLStatementBuilder produces the SQL and its ordered values, and prepare binds those values.
 * Counts and updates close their statement before returning. A select instead hands its statement
 * and result set to an SQLResultSet, which keeps the connection in use until it closes and calls
 * resultSetClosed. SQL failures are mapped to JDBException codes by SQL state in toJDBException,
 * which SQLResultSet also uses.
 */
package com.brivoza.database.impl.sql;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.physical.JDBPooledConnection;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;

import java.math.BigDecimal;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.List;

/**
 * Runs the requests of the database access as SQL on one pooled connection to one data source.
 */
public class SQLPhysicalConnection implements JDBPhysicalAccess
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(SQLPhysicalConnection.class);

	private final JDBCondensedAccessHandle mHandle;
	private final JDBPooledConnection mConnection;
	private final DatabaseDataSource mDataSource;
	/**
	 * Set on the first close, so a second call (for example one from resultSetClosed after an
	 * explicit close) does nothing.
	 */
	private boolean mClosed = false;

	public SQLPhysicalConnection(JDBCondensedAccessHandle handle, JDBPooledConnection connection,
		DatabaseDataSource dataSource, DatabaseSignon signon, ObjectLookupService objectLookupService)
	{
		mHandle = handle;
		mConnection = connection;
		mDataSource = dataSource;
	}

	public JDBResultSet select(JDBDatabaseObject object, JDBField[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException
	{
		SQLStatementBuilder builder = newBuilder().select(object, fields, selection, sort);
		// The object is passed so that a select of every column can name its fields without the
		// table's column prefix.
		return executeQuery(builder, fields, object, object.getName());
	}

	public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort,
		JDBCompositeGroupBy groupBy) throws JDBException
	{
		SQLStatementBuilder builder = newBuilder().selectJoin(join, fields, selection, sort, groupBy);
		// A join has no single object, so the result set gets no table and an empty prefix. The
		// two names are joined only for the error message.
		return executeQuery(builder, fields, null, join.getLeftTable() + ", " + join.getRightTable());
	}

	public long count(JDBDatabaseObject object, JDBSelection selection) throws JDBException
	{
		SQLStatementBuilder builder = newBuilder().count(object, selection);
		try
		{
			// A count only reads, so its statement is read-only whatever the connection property
			// says.
			PreparedStatement statement = prepare(builder, ResultSet.CONCUR_READ_ONLY);
			ResultSet resultSet = statement.executeQuery();
			try
			{
				// A COUNT(*) without GROUP BY yields exactly one row, so the result of next is not
				// checked.
				resultSet.next();
				return resultSet.getLong(1);
			}
			finally
			{
				resultSet.close();
				statement.close();
			}
		}
		catch (SQLException e)
		{
			throw toJDBException(e, object.getName());
		}
	}

	public long insert(JDBDatabaseObject object, JDBFieldMap values) throws JDBException
	{
		return executeUpdate(newBuilder().insert(object, values), object.getName());
	}

	public long update(JDBDatabaseObject object, JDBSelection selection, JDBFieldMap values) throws JDBException
	{
		return executeUpdate(newBuilder().update(object, selection, values), object.getName());
	}

	public long delete(JDBDatabaseObject object, JDBSelection selection) throws JDBException
	{
		return executeUpdate(newBuilder().delete(object, selection), object.getName());
	}

	public boolean doesTableExist(JDBTable table) throws JDBException
	{
		try
		{
			DatabaseMetaData metaData = mConnection.getMetaData();
			// A null or blank owner becomes null, which getTables takes as "do not narrow by
			// schema".
			String owner = mDataSource.getOwner() == null || mDataSource.getOwner().trim().length() == 0 ? null
				: SQLStatementBuilder.storedCase(metaData, mDataSource.getOwner().trim());
			// Names are put in the case the database stores them first, because getTables matches
			// them as stored. For example, "abc" is searched as "ABC" on a database that stores
			// upper case.
			ResultSet tables = metaData.getTables(null, owner,
				SQLStatementBuilder.storedCase(metaData, table.getName().trim()), new String[] {"TABLE", "VIEW"});
			try
			{
				// Returns true as soon as one table or view matches; the rows themselves are not
				// read.
				return tables.next();
			}
			finally
			{
				tables.close();
			}
		}
		catch (SQLException e)
		{
			throw toJDBException(e, table.getName());
		}
	}

	/**
	 * Gives the connection back to its pool.
	 */
	public synchronized void close() throws JDBException
	{
		if (!mClosed)
		{
			// The flag is set before closing, so a close that fails is not retried by a later
			// call.
			mClosed = true;
			try
			{
				mConnection.close();
			}
			catch (SQLException e)
			{
				throw toJDBException(e, null);
			}
		}
	}

	/**
	 * Called when an SQLResultSet closes. It tells the handle first and then releases the
	 * connection, so one select holds the connection for as long as its rows are read.
	 */
	void resultSetClosed(JDBResultSet resultSet) throws JDBException
	{
		mHandle.resultSetClosed(resultSet);
		close();
	}

	private SQLStatementBuilder newBuilder() throws JDBException
	{
		try
		{
			// A new builder is made for each request, because a builder accumulates SQL and values
			// and cannot be reused.
			return new SQLStatementBuilder(mDataSource.getOwner(), mConnection.getMetaData(), mHandle);
		}
		catch (SQLException e)
		{
			throw toJDBException(e, mDataSource.getName());
		}
	}

	private JDBResultSet executeQuery(SQLStatementBuilder builder, JDBField[] fields, JDBDatabaseObject object,
		String objectNames) throws JDBException
	{
		// Only an explicit Boolean.TRUE for RESULT_SET_UPDATABLE asks for an updatable cursor. An
		// unset or any other value gives a read-only one.
		boolean updatable = Boolean.TRUE.equals(mHandle.getConnectionProperty(JDBPropertyName.RESULT_SET_UPDATABLE).get());
		try
		{
			PreparedStatement statement = prepare(builder, updatable ? ResultSet.CONCUR_UPDATABLE : ResultSet.CONCUR_READ_ONLY);
			// The statement is not closed here: from now on the SQLResultSet owns it and closes it
			// together with its result set.
			return new SQLResultSet(this, statement, statement.executeQuery(), fields,
				object instanceof JDBTable ? (JDBTable) object : null, object == null ? "" : mHandle.getColumnPrefix(object));
		}
		catch (SQLException e)
		{
			throw toJDBException(e, objectNames);
		}
	}

	private long executeUpdate(SQLStatementBuilder builder, String objectName) throws JDBException
	{
		try
		{
			PreparedStatement statement = prepare(builder, ResultSet.CONCUR_READ_ONLY);
			try
			{
				// The count of rows the statement touched, widened to long.
				return statement.executeUpdate();
			}
			finally
			{
				statement.close();
			}
		}
		catch (SQLException e)
		{
			throw toJDBException(e, objectName);
		}
	}

	private PreparedStatement prepare(SQLStatementBuilder builder, int concurrency) throws SQLException
	{
		String sql = builder.getSql();
		// The SQL and its values are logged only at debug level. The check keeps the message
		// string from being built otherwise.
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(23, "SQL on " + mDataSource.getName() + ": " + sql + " " + builder.getParameters(), null,
				null, null);
		}
		// Forward-only, because rows are read once and in order, as SQLResultSet does.
		PreparedStatement statement = mConnection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, concurrency);
		List<Object> parameters = builder.getParameters();
		for (int i = 0; i < parameters.size(); i++)
		{
			// JDBC parameter indexes start at 1, so the value at list position 0 goes to index 1.
			bind(statement, i + 1, parameters.get(i));
		}
		return statement;
	}

	/**
	 * Binds a value. Dates and times go as timestamps (dates as dates), binary values as bytes,
	 * anything else as its text, which the database converts to the type of the column.
	 */
	private static void bind(PreparedStatement statement, int index, Object value) throws SQLException
	{
		if (value == null)
		{
			statement.setNull(index, Types.VARCHAR);
		}
		else if (value instanceof byte[])
		{
			statement.setBytes(index, (byte[]) value);
		}
		else if (value instanceof java.sql.Date)
		{
			// java.sql.Date is tested before java.util.Date, its superclass; otherwise dates would
			// be bound as timestamps.
			statement.setDate(index, (java.sql.Date) value);
		}
		else if (value instanceof java.util.Date)
		{
			statement.setTimestamp(index, new Timestamp(((java.util.Date) value).getTime()));
		}
		else if (value instanceof Calendar)
		{
			statement.setTimestamp(index, new Timestamp(((Calendar) value).getTimeInMillis()));
		}
		else if (value instanceof BigDecimal)
		{
			// toPlainString avoids exponent notation: a value written as 1E+3 is sent as "1000".
			statement.setString(index, ((BigDecimal) value).toPlainString());
		}
		else
		{
			statement.setString(index, value.toString());
		}
	}

	/**
	 * A missing table or column gets its own error code, by the SQL state of the failure.
	 */
	JDBException toJDBException(SQLException e, String objectName)
	{
		// A null SQL state becomes empty, which matches none of the codes below and so gives
		// SQL_EXCEPTION_OCCURRED.
		String state = e.getSQLState() == null ? "" : e.getSQLState();
		// Different databases report an unknown table or object with different states, so all
		// three are checked.
		if (state.equals("42P01") || state.equals("42S02") || state.equals("42704"))
		{
			return new JDBException(JDBErrorCode.TABLE_NOT_FOUND, e, objectName, mDataSource.getName());
		}
		// These are unknown-column states. The driver's message is passed along because it names
		// the column.
		if (state.equals("42703") || state.equals("42S22"))
		{
			return new JDBException(JDBErrorCode.FIELD_NOT_FOUND, e, objectName, e.getMessage());
		}
		return new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
	}
}
