/*
 * Wraps one executed select and turns each JDBC row into a JDBFieldMap of converted values. The
 * constructor settles the field list and reads the first row. Each fetchNext converts the current
 * row and then advances, so mHasRow always tells whether a row is waiting. close runs on an
 * explicit call, after the last row or after a read error. It closes the result set and statement
 * and then calls SQLPhysicalConnection.resultSetClosed so the connection is released. Every public
 * method is synchronized because they share the cursor and the two flags.
 */
package com.brivoza.database.impl.sql;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a select, read one ahead so hasMoreRows can answer. Reading the last row, or
 * closing, gives the connection back.
 */
class SQLResultSet implements JDBResultSet
{
	private final SQLPhysicalConnection mPhysical;
	private final PreparedStatement mStatement;
	private final ResultSet mResultSet;
	private final JDBField[] mFields;
	/**
	 * True while a row has been read from mResultSet but not yet returned.
	 */
	private boolean mHasRow;
	private boolean mClosed = false;

	/**
	 * @param prefix what the columns of the table have before their aliases
	 */
	SQLResultSet(SQLPhysicalConnection physical, PreparedStatement statement, ResultSet resultSet, JDBField[] fields,
		JDBTable table, String prefix) throws SQLException
	{
		mPhysical = physical;
		mStatement = statement;
		mResultSet = resultSet;
		if (fields == null || fields.length == 0)
		{
			// Every column: the fields are named by the columns, without the prefix of the table.
			ResultSetMetaData metaData = resultSet.getMetaData();
			fields = new JDBField[metaData.getColumnCount()];
			for (int i = 0; i < fields.length; i++)
			{
				// Labels are upper-cased before the prefix test. With prefix "AB", label "ABAN8"
				// becomes field "AN8" and label "X" stays "X". An empty prefix matches every label
				// and keeps it whole.
				String column = metaData.getColumnLabel(i + 1).toUpperCase();
				fields[i] = new JDBField(table, column.startsWith(prefix.toUpperCase()) ? column.substring(prefix.length()) : column);
			}
		}
		mFields = fields;
		// Reading the first row here means a select with no rows is known to be empty before any
		// fetchNext.
		mHasRow = resultSet.next();
	}

	public synchronized boolean hasMoreRows() throws JDBException
	{
		if (!mHasRow)
		{
			// No row is left to read (a select that matched none): give the connection back.
			close();
		}
		// After close, mHasRow can still be true, so the closed flag is checked as well.
		return mHasRow && !mClosed;
	}

	public synchronized JDBFieldMap fetchNext() throws JDBException
	{
		if (!hasMoreRows())
		{
			return null;
		}
		try
		{
			ResultSetMetaData metaData = mResultSet.getMetaData();
			// Values are read by column position, so the i-th field gets the i-th column of the
			// select.
			Object[] values = new Object[mFields.length];
			for (int i = 0; i < values.length; i++)
			{
				values[i] = getValue(metaData, i + 1);
			}
			// The cursor advances before the row is returned, and the last row closes everything
			// at once.
			mHasRow = mResultSet.next();
			if (!mHasRow)
			{
				close();
			}
			return new JDBFieldMap(mFields, values);
		}
		catch (SQLException e)
		{
			// The failure is mapped before closing. If close then throws, that exception is the
			// one thrown instead.
			JDBException failure = mPhysical.toJDBException(e, null);
			close();
			throw failure;
		}
	}

	public synchronized JDBFieldMap[] fetchNext(int count) throws JDBException
	{
		List<JDBFieldMap> rows = new ArrayList<JDBFieldMap>();
		// A negative count reads every remaining row; a count of zero returns an empty array.
		while ((count < 0 || rows.size() < count) && hasMoreRows())
		{
			rows.add(fetchNext());
		}
		return rows.toArray(new JDBFieldMap[rows.size()]);
	}

	public synchronized void close() throws JDBException
	{
		if (mClosed)
		{
			return;
		}
		mClosed = true;
		try
		{
			mResultSet.close();
			mStatement.close();
		}
		catch (SQLException e)
		{
			throw mPhysical.toJDBException(e, null);
		}
		finally
		{
			// This runs even when closing the result set or statement fails, so the connection is
			// still released.
			mPhysical.resultSetClosed(this);
		}
	}

	private Object getValue(ResultSetMetaData metaData, int column) throws SQLException
	{
		switch (metaData.getColumnType(column))
		{
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			case Types.NCHAR:
			case Types.NVARCHAR:
			case Types.LONGNVARCHAR:
			case Types.CLOB:
			case Types.NCLOB:
				return mResultSet.getString(column);
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
			case Types.BIGINT:
				// getLong gives 0 for SQL NULL, so wasNull tells a real 0 apart from null.
				long whole = mResultSet.getLong(column);
				return mResultSet.wasNull() ? null : Long.valueOf(whole);
			case Types.NUMERIC:
			case Types.DECIMAL:
				BigDecimal number = mResultSet.getBigDecimal(column);
				// Declared without decimals: a whole number.
				if (number != null && metaData.getScale(column) == 0 && metaData.getPrecision(column) > 0
					&& metaData.getPrecision(column) < 19)
				{
					// A precision below 19 digits always fits a long. A NUMERIC(8,0) value of
					// 12345 becomes Long 12345, while NUMERIC(20,0) stays a BigDecimal.
					return Long.valueOf(number.longValue());
				}
				return number;
			case Types.DATE:
				return mResultSet.getDate(column);
			case Types.TIMESTAMP:
			case Types.TIMESTAMP_WITH_TIMEZONE:
				return mResultSet.getTimestamp(column);
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			case Types.BLOB:
				return mResultSet.getBytes(column);
			default:
				// Any other type comes back as the driver's default Java object.
				return mResultSet.getObject(column);
		}
	}
}
