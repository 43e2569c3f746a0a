/*
 * Wraps one driver prepared statement and forwards every PreparedStatement and Statement call to
 * it. It adds three pieces of state: whether a cache holds the statement, the SQL text it was made
 * from, and the name of its runtime metric. The cached flag decides what close means. Without it,
 * close closes the driver statement; with it, close does nothing, and only deActivate ends the
 * statement and its metric registration. Because a cached statement outlives its users, whatever
 * one user leaves on it, such as bound parameters, batch entries, fetch size or max rows, is still
 * there for the next.
 */
package com.brivoza.database.impl.physical;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * A prepared statement of a pooled connection. A statement kept in the connection's statement
 * cache stays open when its user closes it, so the next user of the same SQL reuses it; it is
 * really closed when the cache lets it go (deActivate).
 */
public class JDBPreparedStatement implements PreparedStatement
{
	/**
	 * The driver statement that every call below reaches; only close (when not cached) and
	 * deActivate close it.
	 */
	private final PreparedStatement mStatement;
	/**
	 * Fixed at construction, so a statement cannot move into or out of the cache later; a
	 * statement made with false is closed by its first close.
	 */
	private final boolean mCached;
	/**
	 * Kept only for callers to read back; it is null until setSqlStatement is called and is never
	 * passed to the driver.
	 */
	private String mSqlStatement;
	/**
	 * Non-null only while a metric registration is waiting to be removed; deActivate clears it, so
	 * a second deActivate does not unregister twice.
	 */
	private String mObjectName;

	/**
	 * Neither argument is checked for null, and the SQL is not recorded here; callers set it
	 * afterwards with setSqlStatement.
	 */
	public JDBPreparedStatement(PreparedStatement statement, boolean cached)
	{
		mStatement = statement;
		mCached = cached;
	}

	/**
	 * Overwrites any earlier value; the text is stored as given, with no check that it matches the
	 * SQL the driver statement was prepared from.
	 */
	public void setSqlStatement(String sqlStatement)
	{
		mSqlStatement = sqlStatement;
	}

	public String getSqlStatement()
	{
		return mSqlStatement;
	}

	/**
	 * The name under which the statement is registered as a runtime metric, null when it is not.
	 */
	public void setObjectName(String objectName)
	{
		mObjectName = objectName;
	}

	/**
	 * Closes the statement unless the statement cache holds it.
	 */
	public void close() throws SQLException
	{
		// When mCached is true, this returns without touching the driver, so isClosed still
		// reports false afterwards and the statement keeps its parameters and settings.
		if (!mCached)
		{
			mStatement.close();
		}
	}

	/**
	 * Really closes the statement, and takes it out of the runtime metrics.
	 */
	public void deActivate() throws SQLException
	{
		// The close comes first. If the driver throws here, the unregister step is skipped and
		// mObjectName stays set, so a later deActivate tries both steps again.
		mStatement.close();
		if (mObjectName != null)
		{
			com.brivoza.mgmt.agent.Server.getServer().unregisterComponent(mObjectName);
			mObjectName = null;
		}
	}

	public ResultSet executeQuery() throws SQLException
	{
		// By the JDBC contract, bound parameters stay in force between executions, so on a reused
		// cached statement any parameter not set again keeps the previous user's value.
		return mStatement.executeQuery();
	}

	public int executeUpdate() throws SQLException
	{
		return mStatement.executeUpdate();
	}

	public void setNull(int p0, int p1) throws SQLException
	{
		mStatement.setNull(p0, p1);
	}

	public void setBoolean(int p0, boolean p1) throws SQLException
	{
		mStatement.setBoolean(p0, p1);
	}

	public void setByte(int p0, byte p1) throws SQLException
	{
		mStatement.setByte(p0, p1);
	}

	public void setShort(int p0, short p1) throws SQLException
	{
		mStatement.setShort(p0, p1);
	}

	public void setInt(int p0, int p1) throws SQLException
	{
		mStatement.setInt(p0, p1);
	}

	public void setLong(int p0, long p1) throws SQLException
	{
		mStatement.setLong(p0, p1);
	}

	public void setFloat(int p0, float p1) throws SQLException
	{
		mStatement.setFloat(p0, p1);
	}

	public void setDouble(int p0, double p1) throws SQLException
	{
		mStatement.setDouble(p0, p1);
	}

	public void setBigDecimal(int p0, BigDecimal p1) throws SQLException
	{
		mStatement.setBigDecimal(p0, p1);
	}

	public void setString(int p0, String p1) throws SQLException
	{
		mStatement.setString(p0, p1);
	}

	public void setBytes(int p0, byte[] p1) throws SQLException
	{
		mStatement.setBytes(p0, p1);
	}

	public void setDate(int p0, Date p1) throws SQLException
	{
		mStatement.setDate(p0, p1);
	}

	public void setTime(int p0, Time p1) throws SQLException
	{
		mStatement.setTime(p0, p1);
	}

	public void setTimestamp(int p0, Timestamp p1) throws SQLException
	{
		mStatement.setTimestamp(p0, p1);
	}

	public void setAsciiStream(int p0, InputStream p1, int p2) throws SQLException
	{
		mStatement.setAsciiStream(p0, p1, p2);
	}

	public void setUnicodeStream(int p0, InputStream p1, int p2) throws SQLException
	{
		mStatement.setUnicodeStream(p0, p1, p2);
	}

	public void setBinaryStream(int p0, InputStream p1, int p2) throws SQLException
	{
		mStatement.setBinaryStream(p0, p1, p2);
	}

	/**
	 * The way to drop the previous user's bound values before reuse; nothing in this class calls
	 * it on its own.
	 */
	public void clearParameters() throws SQLException
	{
		mStatement.clearParameters();
	}

	public void setObject(int p0, Object p1, int p2) throws SQLException
	{
		mStatement.setObject(p0, p1, p2);
	}

	public void setObject(int p0, Object p1) throws SQLException
	{
		mStatement.setObject(p0, p1);
	}

	public boolean execute() throws SQLException
	{
		return mStatement.execute();
	}

	/**
	 * Batch entries build up on the driver statement until executeBatch or clearBatch runs;
	 * closing a cached statement does not clear them.
	 */
	public void addBatch() throws SQLException
	{
		mStatement.addBatch();
	}

	public void setCharacterStream(int p0, Reader p1, int p2) throws SQLException
	{
		mStatement.setCharacterStream(p0, p1, p2);
	}

	public void setRef(int p0, Ref p1) throws SQLException
	{
		mStatement.setRef(p0, p1);
	}

	public void setBlob(int p0, Blob p1) throws SQLException
	{
		mStatement.setBlob(p0, p1);
	}

	public void setClob(int p0, Clob p1) throws SQLException
	{
		mStatement.setClob(p0, p1);
	}

	public void setArray(int p0, Array p1) throws SQLException
	{
		mStatement.setArray(p0, p1);
	}

	public ResultSetMetaData getMetaData() throws SQLException
	{
		return mStatement.getMetaData();
	}

	public void setDate(int p0, Date p1, Calendar p2) throws SQLException
	{
		mStatement.setDate(p0, p1, p2);
	}

	public void setTime(int p0, Time p1, Calendar p2) throws SQLException
	{
		mStatement.setTime(p0, p1, p2);
	}

	public void setTimestamp(int p0, Timestamp p1, Calendar p2) throws SQLException
	{
		mStatement.setTimestamp(p0, p1, p2);
	}

	public void setNull(int p0, int p1, String p2) throws SQLException
	{
		mStatement.setNull(p0, p1, p2);
	}

	public void setURL(int p0, URL p1) throws SQLException
	{
		mStatement.setURL(p0, p1);
	}

	public ParameterMetaData getParameterMetaData() throws SQLException
	{
		return mStatement.getParameterMetaData();
	}

	public void setRowId(int p0, RowId p1) throws SQLException
	{
		mStatement.setRowId(p0, p1);
	}

	public void setNString(int p0, String p1) throws SQLException
	{
		mStatement.setNString(p0, p1);
	}

	public void setNCharacterStream(int p0, Reader p1, long p2) throws SQLException
	{
		mStatement.setNCharacterStream(p0, p1, p2);
	}

	public void setNClob(int p0, NClob p1) throws SQLException
	{
		mStatement.setNClob(p0, p1);
	}

	public void setClob(int p0, Reader p1, long p2) throws SQLException
	{
		mStatement.setClob(p0, p1, p2);
	}

	public void setBlob(int p0, InputStream p1, long p2) throws SQLException
	{
		mStatement.setBlob(p0, p1, p2);
	}

	public void setNClob(int p0, Reader p1, long p2) throws SQLException
	{
		mStatement.setNClob(p0, p1, p2);
	}

	public void setSQLXML(int p0, SQLXML p1) throws SQLException
	{
		mStatement.setSQLXML(p0, p1);
	}

	public void setObject(int p0, Object p1, int p2, int p3) throws SQLException
	{
		mStatement.setObject(p0, p1, p2, p3);
	}

	public void setAsciiStream(int p0, InputStream p1, long p2) throws SQLException
	{
		mStatement.setAsciiStream(p0, p1, p2);
	}

	public void setBinaryStream(int p0, InputStream p1, long p2) throws SQLException
	{
		mStatement.setBinaryStream(p0, p1, p2);
	}

	public void setCharacterStream(int p0, Reader p1, long p2) throws SQLException
	{
		mStatement.setCharacterStream(p0, p1, p2);
	}

	public void setAsciiStream(int p0, InputStream p1) throws SQLException
	{
		mStatement.setAsciiStream(p0, p1);
	}

	public void setBinaryStream(int p0, InputStream p1) throws SQLException
	{
		mStatement.setBinaryStream(p0, p1);
	}

	public void setCharacterStream(int p0, Reader p1) throws SQLException
	{
		mStatement.setCharacterStream(p0, p1);
	}

	public void setNCharacterStream(int p0, Reader p1) throws SQLException
	{
		mStatement.setNCharacterStream(p0, p1);
	}

	public void setClob(int p0, Reader p1) throws SQLException
	{
		mStatement.setClob(p0, p1);
	}

	public void setBlob(int p0, InputStream p1) throws SQLException
	{
		mStatement.setBlob(p0, p1);
	}

	public void setNClob(int p0, Reader p1) throws SQLException
	{
		mStatement.setNClob(p0, p1);
	}

	/**
	 * These Statement methods take their own SQL and pass it to the driver statement unchanged;
	 * mSqlStatement is neither read nor updated.
	 */
	public ResultSet executeQuery(String p0) throws SQLException
	{
		return mStatement.executeQuery(p0);
	}

	public int executeUpdate(String p0) throws SQLException
	{
		return mStatement.executeUpdate(p0);
	}

	public int getMaxFieldSize() throws SQLException
	{
		return mStatement.getMaxFieldSize();
	}

	public void setMaxFieldSize(int p0) throws SQLException
	{
		mStatement.setMaxFieldSize(p0);
	}

	public int getMaxRows() throws SQLException
	{
		return mStatement.getMaxRows();
	}

	/**
	 * Settings such as max rows, query timeout, fetch size and fetch direction live on the driver
	 * statement, so on a cached statement they carry over to later users.
	 */
	public void setMaxRows(int p0) throws SQLException
	{
		mStatement.setMaxRows(p0);
	}

	public void setEscapeProcessing(boolean p0) throws SQLException
	{
		mStatement.setEscapeProcessing(p0);
	}

	public int getQueryTimeout() throws SQLException
	{
		return mStatement.getQueryTimeout();
	}

	public void setQueryTimeout(int p0) throws SQLException
	{
		mStatement.setQueryTimeout(p0);
	}

	public void cancel() throws SQLException
	{
		mStatement.cancel();
	}

	public SQLWarning getWarnings() throws SQLException
	{
		return mStatement.getWarnings();
	}

	public void clearWarnings() throws SQLException
	{
		mStatement.clearWarnings();
	}

	public void setCursorName(String p0) throws SQLException
	{
		mStatement.setCursorName(p0);
	}

	public boolean execute(String p0) throws SQLException
	{
		return mStatement.execute(p0);
	}

	public ResultSet getResultSet() throws SQLException
	{
		return mStatement.getResultSet();
	}

	public int getUpdateCount() throws SQLException
	{
		return mStatement.getUpdateCount();
	}

	public boolean getMoreResults() throws SQLException
	{
		return mStatement.getMoreResults();
	}

	public void setFetchDirection(int p0) throws SQLException
	{
		mStatement.setFetchDirection(p0);
	}

	public int getFetchDirection() throws SQLException
	{
		return mStatement.getFetchDirection();
	}

	public void setFetchSize(int p0) throws SQLException
	{
		mStatement.setFetchSize(p0);
	}

	public int getFetchSize() throws SQLException
	{
		return mStatement.getFetchSize();
	}

	public int getResultSetConcurrency() throws SQLException
	{
		return mStatement.getResultSetConcurrency();
	}

	public int getResultSetType() throws SQLException
	{
		return mStatement.getResultSetType();
	}

	public void addBatch(String p0) throws SQLException
	{
		mStatement.addBatch(p0);
	}

	public void clearBatch() throws SQLException
	{
		mStatement.clearBatch();
	}

	/**
	 * Returns the driver's update counts unchanged; by the JDBC contract the batch is empty again
	 * afterwards, ready for the next user of a cached statement.
	 */
	public int[] executeBatch() throws SQLException
	{
		return mStatement.executeBatch();
	}

	/**
	 * Forwarded as is, so it returns the driver connection that made the statement, not any
	 * wrapper around it.
	 */
	public Connection getConnection() throws SQLException
	{
		return mStatement.getConnection();
	}

	public boolean getMoreResults(int p0) throws SQLException
	{
		return mStatement.getMoreResults(p0);
	}

	public ResultSet getGeneratedKeys() throws SQLException
	{
		return mStatement.getGeneratedKeys();
	}

	public int executeUpdate(String p0, int p1) throws SQLException
	{
		return mStatement.executeUpdate(p0, p1);
	}

	public int executeUpdate(String p0, int[] p1) throws SQLException
	{
		return mStatement.executeUpdate(p0, p1);
	}

	public int executeUpdate(String p0, String[] p1) throws SQLException
	{
		return mStatement.executeUpdate(p0, p1);
	}

	public boolean execute(String p0, int p1) throws SQLException
	{
		return mStatement.execute(p0, p1);
	}

	public boolean execute(String p0, int[] p1) throws SQLException
	{
		return mStatement.execute(p0, p1);
	}

	public boolean execute(String p0, String[] p1) throws SQLException
	{
		return mStatement.execute(p0, p1);
	}

	public int getResultSetHoldability() throws SQLException
	{
		return mStatement.getResultSetHoldability();
	}

	/**
	 * Reports on the driver statement, so a cached statement reads as open after its user's close,
	 * and as closed only after deActivate or a close by the driver itself.
	 */
	public boolean isClosed() throws SQLException
	{
		return mStatement.isClosed();
	}

	/**
	 * Sets the driver's own poolable hint; this is separate from mCached, which alone decides what
	 * close does here.
	 */
	public void setPoolable(boolean p0) throws SQLException
	{
		mStatement.setPoolable(p0);
	}

	public boolean isPoolable() throws SQLException
	{
		return mStatement.isPoolable();
	}

	/**
	 * Forwarded as is, so the driver closes the wrapped statement itself once its result sets are
	 * closed, whatever mCached says.
	 */
	public void closeOnCompletion() throws SQLException
	{
		mStatement.closeOnCompletion();
	}

	public boolean isCloseOnCompletion() throws SQLException
	{
		return mStatement.isCloseOnCompletion();
	}

	/**
	 * Asks the driver statement, so the answer concerns the driver's classes, not this wrapper.
	 */
	public <T> T unwrap(Class<T> p0) throws SQLException
	{
		return mStatement.unwrap(p0);
	}

	public boolean isWrapperFor(Class<?> p0) throws SQLException
	{
		return mStatement.isWrapperFor(p0);
	}


}
