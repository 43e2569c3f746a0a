/*
 * Implements every method of java.sql.Connection with one call to the same method of the
 * connection given to the constructor. Each call returns the delegate's result and lets its
 * exceptions pass through unchanged. The delegate is the only state and is fixed for the
 * decorator's whole life, so one decorator always stands for one connection. Objects the delegate
 * creates, such as statements, savepoints, LOBs and metadata, come back unwrapped, so a subclass
 * that needs to see them has to override those factory methods too.
 */
package com.brivoza.database.impl.physical;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;

/**
 * A connection that hands every call on to the connection it decorates; subclasses override the
 * calls they change.
 */
public abstract class ConnectionDecorator implements Connection
{
	/**
	 * Set once by the constructor and never checked for null; with null, every forwarded call
	 * fails with NullPointerException.
	 */
	private final Connection mDelegate;

	/**
	 * Protected because the class is abstract; only a subclass passes in the connection it wraps.
	 */
	protected ConnectionDecorator(Connection connection)
	{
		mDelegate = connection;
	}

	/**
	 * The statement belongs to the delegate, so by the JDBC contract its getConnection returns the
	 * wrapped connection, not this decorator.
	 */
	public Statement createStatement() throws SQLException
	{
		return mDelegate.createStatement();
	}

	public PreparedStatement prepareStatement(String p0) throws SQLException
	{
		return mDelegate.prepareStatement(p0);
	}

	public CallableStatement prepareCall(String p0) throws SQLException
	{
		return mDelegate.prepareCall(p0);
	}

	public String nativeSQL(String p0) throws SQLException
	{
		return mDelegate.nativeSQL(p0);
	}

	/**
	 * Transaction state (auto-commit, commit, rollback, isolation, savepoints) lives only in the
	 * delegate; the decorator keeps no copy, so reading it back always asks the delegate.
	 */
	public void setAutoCommit(boolean p0) throws SQLException
	{
		mDelegate.setAutoCommit(p0);
	}

	public boolean getAutoCommit() throws SQLException
	{
		return mDelegate.getAutoCommit();
	}

	public void commit() throws SQLException
	{
		mDelegate.commit();
	}

	public void rollback() throws SQLException
	{
		mDelegate.rollback();
	}

	/**
	 * As written, this really closes the wrapped connection. A subclass that should keep the
	 * connection open for later use has to override it, and isClosed still reports the delegate's
	 * state unless it is overridden as well.
	 */
	public void close() throws SQLException
	{
		mDelegate.close();
	}

	public boolean isClosed() throws SQLException
	{
		return mDelegate.isClosed();
	}

	public DatabaseMetaData getMetaData() throws SQLException
	{
		return mDelegate.getMetaData();
	}

	public void setReadOnly(boolean p0) throws SQLException
	{
		mDelegate.setReadOnly(p0);
	}

	public boolean isReadOnly() throws SQLException
	{
		return mDelegate.isReadOnly();
	}

	public void setCatalog(String p0) throws SQLException
	{
		mDelegate.setCatalog(p0);
	}

	public String getCatalog() throws SQLException
	{
		return mDelegate.getCatalog();
	}

	public void setTransactionIsolation(int p0) throws SQLException
	{
		mDelegate.setTransactionIsolation(p0);
	}

	public int getTransactionIsolation() throws SQLException
	{
		return mDelegate.getTransactionIsolation();
	}

	public SQLWarning getWarnings() throws SQLException
	{
		return mDelegate.getWarnings();
	}

	public void clearWarnings() throws SQLException
	{
		mDelegate.clearWarnings();
	}

	public Statement createStatement(int p0, int p1) throws SQLException
	{
		return mDelegate.createStatement(p0, p1);
	}

	public PreparedStatement prepareStatement(String p0, int p1, int p2) throws SQLException
	{
		return mDelegate.prepareStatement(p0, p1, p2);
	}

	public CallableStatement prepareCall(String p0, int p1, int p2) throws SQLException
	{
		return mDelegate.prepareCall(p0, p1, p2);
	}

	public java.util.Map<String, Class<?>> getTypeMap() throws SQLException
	{
		return mDelegate.getTypeMap();
	}

	public void setTypeMap(java.util.Map<String, Class<?>> p0) throws SQLException
	{
		mDelegate.setTypeMap(p0);
	}

	public void setHoldability(int p0) throws SQLException
	{
		mDelegate.setHoldability(p0);
	}

	public int getHoldability() throws SQLException
	{
		return mDelegate.getHoldability();
	}

	/**
	 * The savepoint comes from the delegate, and rollback(Savepoint) and releaseSavepoint hand it
	 * back to the same delegate, so the two always match.
	 */
	public Savepoint setSavepoint() throws SQLException
	{
		return mDelegate.setSavepoint();
	}

	public Savepoint setSavepoint(String p0) throws SQLException
	{
		return mDelegate.setSavepoint(p0);
	}

	public void rollback(Savepoint p0) throws SQLException
	{
		mDelegate.rollback(p0);
	}

	public void releaseSavepoint(Savepoint p0) throws SQLException
	{
		mDelegate.releaseSavepoint(p0);
	}

	public Statement createStatement(int p0, int p1, int p2) throws SQLException
	{
		return mDelegate.createStatement(p0, p1, p2);
	}

	public PreparedStatement prepareStatement(String p0, int p1, int p2, int p3) throws SQLException
	{
		return mDelegate.prepareStatement(p0, p1, p2, p3);
	}

	public CallableStatement prepareCall(String p0, int p1, int p2, int p3) throws SQLException
	{
		return mDelegate.prepareCall(p0, p1, p2, p3);
	}

	public PreparedStatement prepareStatement(String p0, int p1) throws SQLException
	{
		return mDelegate.prepareStatement(p0, p1);
	}

	public PreparedStatement prepareStatement(String p0, int[] p1) throws SQLException
	{
		return mDelegate.prepareStatement(p0, p1);
	}

	public PreparedStatement prepareStatement(String p0, String[] p1) throws SQLException
	{
		return mDelegate.prepareStatement(p0, p1);
	}

	public Clob createClob() throws SQLException
	{
		return mDelegate.createClob();
	}

	public Blob createBlob() throws SQLException
	{
		return mDelegate.createBlob();
	}

	public NClob createNClob() throws SQLException
	{
		return mDelegate.createNClob();
	}

	public SQLXML createSQLXML() throws SQLException
	{
		return mDelegate.createSQLXML();
	}

	public boolean isValid(int p0) throws SQLException
	{
		return mDelegate.isValid(p0);
	}

	/**
	 * Declares only SQLClientInfoException, as the interface does, so the delegate's exception
	 * passes through without being wrapped.
	 */
	public void setClientInfo(String p0, String p1) throws SQLClientInfoException
	{
		mDelegate.setClientInfo(p0, p1);
	}

	public void setClientInfo(java.util.Properties p0) throws SQLClientInfoException
	{
		mDelegate.setClientInfo(p0);
	}

	public String getClientInfo(String p0) throws SQLException
	{
		return mDelegate.getClientInfo(p0);
	}

	public java.util.Properties getClientInfo() throws SQLException
	{
		return mDelegate.getClientInfo();
	}

	public Array createArrayOf(String p0, Object[] p1) throws SQLException
	{
		return mDelegate.createArrayOf(p0, p1);
	}

	public Struct createStruct(String p0, Object[] p1) throws SQLException
	{
		return mDelegate.createStruct(p0, p1);
	}

	public void setSchema(String p0) throws SQLException
	{
		mDelegate.setSchema(p0);
	}

	public String getSchema() throws SQLException
	{
		return mDelegate.getSchema();
	}

	/**
	 * The executor goes to the delegate unchanged; the decorator adds no waiting and no state of
	 * its own.
	 */
	public void abort(java.util.concurrent.Executor p0) throws SQLException
	{
		mDelegate.abort(p0);
	}

	public void setNetworkTimeout(java.util.concurrent.Executor p0, int p1) throws SQLException
	{
		mDelegate.setNetworkTimeout(p0, p1);
	}

	public int getNetworkTimeout() throws SQLException
	{
		return mDelegate.getNetworkTimeout();
	}

	/**
	 * Asks the delegate, so unwrap and isWrapperFor answer for the wrapped connection and whatever
	 * it wraps, not for this decorator's own class.
	 */
	public <T> T unwrap(Class<T> p0) throws SQLException
	{
		return mDelegate.unwrap(p0);
	}

	public boolean isWrapperFor(Class<?> p0) throws SQLException
	{
		return mDelegate.isWrapperFor(p0);
	}

}
