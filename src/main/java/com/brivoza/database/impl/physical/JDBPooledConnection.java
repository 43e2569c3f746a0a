package com.brivoza.database.impl.physical;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.BaseCacheStatistics;
import com.brivoza.base.util.Counter;
import com.brivoza.base.util.FiniteHashMap;
import com.brivoza.database.base.JDBException;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Hashtable;
import java.util.Properties;

/**
 *          This class provides the core wrapper managment for the ConnectionPool Objects. It performs
 *          the following:<br>
 *          <b>Persistent PreparedStatement Caching - </b>This is supported by the following methods. <br>
 *          <b>- prepareStatement(String pSqlStatement) </b><br>
 *          <b>- prepareStatement(String pSqlStatement, int pResultSetType,int pResultSetConcurrency)</b><br>
 *          <br>
 *          <b>It should be noted that the persistent PreparedStatement cache is shared across each
 *          invocation of checkOut(), meaning that once a connection in a pool is <br>
 *          marked as Active, any prepareStatement() calls will retrieve the object out of cache and
 *          will not create a new PreparedStatement object.</b><br>
 */

public class JDBPooledConnection extends ConnectionDecorator implements Connection {

	private static final String DEFAULT_TRANSACTION_ISOLATION_LEVEL =
		"default";

	private static final String AS400_NATIVE_CONNECTION_NAME =
		"com.ibm.db2.jdbc.app.DB2Connection";

	private static E1Logger sE1Logger =
		JdeLog.getE1Logger(JDBPooledConnection.class);

	private Connection mConnection;
	private boolean mIsUCPConnection=false;
	private String[] mPpoolKey;

	private boolean mIsActive = true;
	private boolean mIsCheckedIn = false;

	// map for cache of prepared statements for this connection
	private boolean mCachePreparedStatements;
	private FiniteHashMap mPreparedStatementMap;
	private BaseCacheStatistics mCacheStatistics;
	private Counter mTotalCachedStatements;
	private int mDbIsolationLevel = -1;
	private com.brivoza.services.objectlookup.DatabaseType mDatabaseType;
	private boolean mIsAS400NativeJDBCDriverConnection = false;
	private int mDefaultTransactionIsolationLevel = -1;
	private boolean mAllowTopRows = false;
	private boolean mOffsetTopRows = false;
	private String uniqueId;
	private String objectName = null;

	// //////////////////////////////////////////////////////////////////////////
	//
	// Constructor Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Constructor for the JDBPooledConnection object. Wraps the given physical
	 * connection for the pool identified by the pool key and sets its initial
	 * transaction isolation level.
	 *  
	 */
	JDBPooledConnection(
		com.brivoza.services.objectlookup.DatabaseType pDatabaseType,
		Connection pConnection,
		String[] pPoolKey,
		boolean pCachePreparedStatements,
		int pInitialCacheSize,
		int pMaxPreparedStatementCount,
		BaseCacheStatistics pBaseCacheStatistics,
		Counter pTotalCachedStatements,
		boolean pAllowTopRows,
		boolean pOffsetTopRows,
		boolean pIsUCPConnection) {

		super(pConnection);
		uniqueId = com.brivoza.mgmt.agent.E1AgentUtils.createUniqueId();
		mIsUCPConnection=pIsUCPConnection;
		mConnection = pConnection;
		mPpoolKey = pPoolKey;
		mCachePreparedStatements = pCachePreparedStatements;
		mPreparedStatementMap =
			new FiniteHashMap(pInitialCacheSize, pMaxPreparedStatementCount);

		mCacheStatistics = pBaseCacheStatistics;
		mTotalCachedStatements = pTotalCachedStatements;
		mDatabaseType = pDatabaseType;
		mAllowTopRows = pAllowTopRows;
		mOffsetTopRows = pOffsetTopRows;

		// Register this instance as a managed object
		if (com
			.brivoza
			.mgmt
			.agent
			.E1AgentUtils
			.isRunningInSCFManagedEnviroment()) {
			Hashtable keys = new Hashtable();
			keys.put(
				"poolId",
				Integer.toString(
					pPoolKey.length == 2
						? pPoolKey[1].hashCode()
						: pPoolKey[0].hashCode()));
			// The connectionId registered here is a separate unique id from the one stored in
			// uniqueId.
			keys.put("connectionId", com.brivoza.mgmt.agent.E1AgentUtils.createUniqueId());
			keys.put("metricGroup", "JDBj");
			objectName =
				com
					.brivoza
					.mgmt
					.agent
					.Server
					.getServer()
					.registerRuntimeMetric(
					this,
					keys,
					"jdb_pooled_connection");
		}

		// set the default isolation level for this driver
		// /////////////////////////////////////////////////
		// NOTES: The isolation level is set once when the connection is
		//        created, so that it does not need to be set every time
		//        this connection is used.
		// 
		// /////////////////////////////////////////////////
		try {
			// The isolation level is chosen per database when the connection is built. UDB saves
			// the driver's current level as its default and then switches to read uncommitted. The
			// AS400 native driver uses TRANSACTION_NONE. All others use the metadata default.
			// These same three choices are repeated by setTransactionIsolation("default").
			if (pDatabaseType.isUDB()) {

				// Set untouched connection to isolation level "read uncommitted"
				mDefaultTransactionIsolationLevel =
					pConnection.getTransactionIsolation();
				setTransactionIsolation(
					Connection.TRANSACTION_READ_UNCOMMITTED);

			} else if (
				pDatabaseType.isAS400()
					&& pConnection
						.getClass()
						.getName()
						.equalsIgnoreCase(
						JDBPooledConnection.AS400_NATIVE_CONNECTION_NAME)) {

				// For the AS400 native driver, mDefaultTransactionIsolationLevel stays -1. That is
				// why the "default" handling checks this flag before falling back to the stored
				// default.
				mIsAS400NativeJDBCDriverConnection = true;
				setTransactionIsolation(
					Connection.TRANSACTION_NONE);

			} else {

				// for every other driver set the default level
				mDefaultTransactionIsolationLevel =
					pConnection
						.getMetaData()
						.getDefaultTransactionIsolation();
				setTransactionIsolation(mDefaultTransactionIsolationLevel);
			}
		} catch (SQLException e) {
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Decorator Methods
	//
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * Returns an active connection to the pool, restoring auto-commit mode and
	 * the default isolation level first if needed. Once the connection has
	 * been deactivated, the PreparedStatement cache is purged and the
	 * physical connection is closed instead.
	 *  
	 */
	public void close() throws SQLException {

		JDBConnectionPool mPool = JDBConnectionPool.getInstance();

		// An active connection is only checked back into the pool and the physical connection
		// stays open. Only after deActivate clears mIsActive does close purge the cached
		// statements and close the driver connection.
		if (mIsActive) {

			// is the connection in non-auto-commit mode, if it is, return
			// it to auto-commit mode
			if (!mConnection.getAutoCommit()) {

				// Auto-commit is restored before the isolation level. For UDB, setAutoCommit logic
				// ties read committed to manual commit, so the "default" reset must come after the
				// transaction mode is back to auto-commit.
				mConnection.setAutoCommit(true);
				// reset the isolation level to the default (normal) when set-autocommit
				setTransactionIsolation(DEFAULT_TRANSACTION_ISOLATION_LEVEL);
			}

			// Check-in is synchronized on the pool singleton, so concurrent returns cannot
			// interleave inside checkIn.
			synchronized (mPool) {

				try {

					if (sE1Logger.isDebug()) {
						sE1Logger.debug(
							23,
							"close : active connection checked into Pool "
								+ mConnection
								+ " using pool key "
								+ getPoolKey(),
							null,
							null,
							null);
					}
					mPool.checkIn(mPpoolKey, this);
				} catch (JDBException e) {
				}
			}
		} else {

			// clear sql objects
			purgePreparedStatements();

			// close connection
			if (mConnection != null) {

				// A connection that is already closed is not closed a second time.
				if (!mConnection.isClosed()) {
					if(mIsUCPConnection){
						if (sE1Logger.isDebug()) {
							sE1Logger.debug(
								23,
								"close : returned connection to Universal Connection Pool "
									+ mConnection
									+ " using pool key "
									+ getPoolKey(),
								null,
								null,
								null);
						}
						
					}else{
						if (sE1Logger.isDebug()) {
							sE1Logger.debug(
								23,
								"close : returned connection to database"
									+ mConnection
									+ " using pool key "
									+ getPoolKey(),
								null,
								null,
								null);
						}
						
					}
					mConnection.close();
				}
			}
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Catachable PreparedStatement Methods
	//
	// //////////////////////////////////////////////////////////////////////////
	/**
	 * Creates an SQL PreparedStatement object with a TYPE_FORWARD_ONLY result
	 * set type and CONCUR_READ_ONLY concurrency. This method is a convenience
	 * decorator object and allows creation of PreparedStatement objects and
	 * treats similar objects as being the same.
	 * 
	 * @param pSqlStatement
	 *            The SQL string that this PreparedStatement object will use.
	 * @return The JDBJ PreparedStatement object that can be used to execute SQL
	 *         queries and updates.
	 */
	public PreparedStatement prepareStatement(String pSqlStatement)
		throws SQLException {

		// This form shares its cache entries with explicit calls that pass TYPE_FORWARD_ONLY and
		// CONCUR_READ_ONLY, because both produce the same key.
		return prepareStatement(
			pSqlStatement,
			ResultSet.TYPE_FORWARD_ONLY,
			ResultSet.CONCUR_READ_ONLY);
	}

	/**
	 * Creates an SQL Prepared Statement object with the provided statementType
	 * and concurrencyType. If the PreparedStatement cache is enabled for this
	 * instance of the ConnectionPool, cache an object of this format if it is
	 * not cached and return the cached item if it is cacheable and has already
	 * been used one of the cacheable methods.
	 * 
	 * @param pSqlStatement
	 *            The SQL string that this PreparedStatement object will use.
	 * @param pResultSetType
	 *            The statement type for this statement, legal values are those
	 *            specified in the JDBCinterface.
	 * @param pResultSetConcurrency
	 *            The concurrency type for this statement, legal values are
	 *            those specified in the JDBCinterface.
	 * @return The JDBJ PreparedStatement object that can be used to execute SQL
	 *         queries and updates.
	 */
	public PreparedStatement prepareStatement(
		String pSqlStatement,
		int pResultSetType,
		int pResultSetConcurrency)
		throws SQLException {

		JDBPreparedStatement lStatement;
		PreparedStatement lPreparedStatement;

		// If prepared statement caching is enabled try and use a cached value for
		// the JDBJ wrapper of the Prepared Statement
		if (mCachePreparedStatements) {

			// The cache key joins the SQL text, result set type and concurrency with underscores.
			// For example, "SELECT * FROM T" with TYPE_FORWARD_ONLY (1003) and CONCUR_READ_ONLY
			// (1007) becomes "SELECT * FROM T_1003_1007". The same SQL text with a different type
			// or concurrency is therefore cached as a separate statement.
			StringBuffer lStringBuffer =
				new StringBuffer(pSqlStatement.length() + 10);
			lStringBuffer.append(pSqlStatement);
			lStringBuffer.append("_");
			lStringBuffer.append(pResultSetType);
			lStringBuffer.append("_");
			lStringBuffer.append(pResultSetConcurrency);
			String lSqlStatement = lStringBuffer.toString();

			// A cache hit returns the same wrapper object each time, so two callers preparing the
			// same key on this connection receive one shared statement.
			lStatement =
				(JDBPreparedStatement) mPreparedStatementMap.get(lSqlStatement);

			// If the wrapped statement object does not exist in the cache,
			// create a new wrapped PreparedStatement and place it in the cache.
			if (lStatement == null) {

				lPreparedStatement =
					mConnection.prepareStatement(
						pSqlStatement,
						pResultSetType,
						pResultSetConcurrency);

				// The true flag marks the wrapper as cache-owned. The uncached path below passes
				// false.
				lStatement =
					new JDBPreparedStatement(lPreparedStatement, true);
				lStatement.setSqlStatement(pSqlStatement);

				// Register this instance as a managed object
				if (com
					.brivoza
					.mgmt
					.agent
					.E1AgentUtils
					.isRunningInSCFManagedEnviroment()) {
					Hashtable keys = new Hashtable();
					keys.put(
						"poolId",
						Integer.toString(
							mPpoolKey.length == 2
								? mPpoolKey[1].hashCode()
								: mPpoolKey[0].hashCode()));
					keys.put("metricGroup", "JDBj");
					keys.put(
						"statementId",
						com.brivoza.mgmt.agent.E1AgentUtils.createUniqueId());

					lStatement.setObjectName( 
							com.brivoza.mgmt.agent.Server.getServer().registerRuntimeMetric(
							lStatement,
							keys,
							"jdb_prepared_statement"));

				}
				else {
					lStatement.setObjectName(null);
				}

				// FiniteHashMap.put returns the entries it evicted to stay within the maximum
				// count, or null when nothing was evicted. Each evicted statement must be
				// deactivated and subtracted from the shared counter below. Otherwise it would
				// still hold its driver statement and the count would drift.
				Object[] lRemainingRefs =
					mPreparedStatementMap.put(lSqlStatement, lStatement);

				StringBuffer lSBuffer;
				if (sE1Logger.isDebug()) {
					lSBuffer =
						new StringBuffer(286);
					lSBuffer
						.append("Prepared Statement added to cache : ")
						.append(pSqlStatement)
						.append(" - Current Cache Size :")
						.append(
						mPreparedStatementMap.size());
					sE1Logger.debug(
						23,
						lSBuffer.toString(),
						null,
						null,
						null);
				}

				// Clear out the old statements if there are any.
				if (lRemainingRefs != null) {

					for (int index = 0; index < lRemainingRefs.length; ++index) {

						// Deactivate each statement evicted from the cache.
						JDBPreparedStatement lOldStatement =
							(JDBPreparedStatement) lRemainingRefs[index];
						lOldStatement.deActivate();

						// Decrement the counter
						mTotalCachedStatements.decrement();
					}

					if (sE1Logger.isDebug()) {
						sE1Logger.debug(
							23,
							"Prepared Statement "
								+ "removed from cache "
								+ " - Current Cache Size :"
								+ mPreparedStatementMap.size(),
							null,
							null,
							null);
					}
				}

				// Increment the total number of prepared statements
				mTotalCachedStatements.increment();

				// Mark this as a miss since the statement was not found in the cache
				mCacheStatistics.markMiss();

			} else {

				// Mark this for the statistics that this is a hit
				mCacheStatistics.markHit();

				if (sE1Logger.isDebug()) {
					StringBuffer lSBuffer =
						new StringBuffer(286);
					lSBuffer
						.append("Prepared Statement obtained from cache : ")
						.append(pSqlStatement)
						.append(" - Current Cache Size :")
						.append(
						mPreparedStatementMap.size());
					sE1Logger.debug(
						23,
						lSBuffer.toString(),
						null,
						null,
						null);
				}
			}

			// Return the JDBJ PreparedStatement to the client
			return lStatement;
		}

		// if prepared statement caching is not enabled then just return an
		// uncached JDBJ PreparedStatement to the client
		else {

			lPreparedStatement =
				mConnection.prepareStatement(
					pSqlStatement,
					pResultSetType,
					pResultSetConcurrency);

			// With caching off, every call creates a new driver statement and nothing is counted
			// or registered.
			lStatement = new JDBPreparedStatement(lPreparedStatement, false);
			return lStatement;
		}
	} // prepareStatement(String,int,int)

	/**
	 * Resets the autoCommit setting, usage of this method should be deemed
	 * transactional and should be called if a user needs to add a SavePoint for
	 * transaction management.
	 * 
	 * @param pAutoCommit
	 *            Auto commit setting for this connection instance.
	 */
	public void setAutoCommit(boolean pAutoCommit) throws SQLException {

		// On MSDE and SSE, the auto-commit request is not passed to the driver. The isolation
		// handling below still runs for every database type.
		if (!mDatabaseType.isMSDE() && !mDatabaseType.isSSE()) {
			mConnection.setAutoCommit(pAutoCommit);
		}

		// For UDB, when auto-commit mode is set to false, the isolation level
		// is also set for the connection. This will also result in a committed read
		if (mDatabaseType.isUDB()) {
			// On UDB, turning auto-commit off raises the isolation to read committed, and turning
			// it back on restores the level saved in the constructor.
			if (pAutoCommit == false) {
				setTransactionIsolation(
					Connection.TRANSACTION_READ_COMMITTED);
			} else {
				setTransactionIsolation(mDefaultTransactionIsolationLevel);
			}
		} else if (mIsAS400NativeJDBCDriverConnection && pAutoCommit) {
			setTransactionIsolation(
				Connection.TRANSACTION_NONE);
		}
	}

	/**
	 * Resets the transactionIsolation level setting from its name ("default",
	 * "none", "read uncommitted", "read committed", "repeatable read" or
	 * "serializable"). Unknown names are ignored.
	 * 
	 * @param pTransactionIsolationLevel
	 *            New transaction isolation level setting for this connection
	 *            instance.
	 */
	public void setTransactionIsolation(String pTransactionIsolationLevel)
		throws SQLException {


		// "default" resolves to the same per-database level chosen in the constructor, not to the
		// driver's metadata default. The match is exact and case-sensitive. A null name throws a
		// NullPointerException here.
		if (pTransactionIsolationLevel
			.equals(JDBPooledConnection.DEFAULT_TRANSACTION_ISOLATION_LEVEL)) {


			if (mDatabaseType.isUDB()) {
				setTransactionIsolation(
					Connection.TRANSACTION_READ_UNCOMMITTED);
			} else if (mIsAS400NativeJDBCDriverConnection) {
				setTransactionIsolation(
					Connection.TRANSACTION_NONE);
			} else {
				setTransactionIsolation(mDefaultTransactionIsolationLevel);
			}

		} else if (
			pTransactionIsolationLevel.equals("none")) {

			setTransactionIsolation(
				Connection.TRANSACTION_NONE);

		} else if (
			pTransactionIsolationLevel.equals("read uncommitted")) {

			setTransactionIsolation(
				Connection.TRANSACTION_READ_UNCOMMITTED);

		} else if (
			pTransactionIsolationLevel.equals("read committed")) {

			setTransactionIsolation(
				Connection.TRANSACTION_READ_COMMITTED);

		} else if (
			pTransactionIsolationLevel.equals("repeatable read")) {

			setTransactionIsolation(
				Connection.TRANSACTION_REPEATABLE_READ);

		} else if (
			pTransactionIsolationLevel.equals("serializable")) {

			setTransactionIsolation(
				Connection.TRANSACTION_SERIALIZABLE);
		}

		return;
	}

	/**
	 * Resets the transactionIsolation level setting and stores the transaction
	 * in a local variable for optimal caching of this variable, this method
	 * should rarely be called by the end-user. The level is only passed to the
	 * physical connection when it changed, except for UDB where it is always set.
	 * 
	 * @param pTransactionIsolationLevel
	 *            New transaction isolation level setting for this connection
	 *            instance.
	 */
	public void setTransactionIsolation(int pTransactionIsolationLevel)
		throws SQLException {

		// mDbIsolationLevel starts at -1, which matches no JDBC isolation constant, so the first
		// call always reaches the driver. After that, a repeated level is skipped, except on UDB,
		// where every call is passed through to the physical connection.
		if ((mDbIsolationLevel != pTransactionIsolationLevel)
			|| mDatabaseType.isUDB()) {
			// Store the level before calling the driver so later calls compare against it. If the
			// driver throws, the stored value already holds the new level.
			mDbIsolationLevel = pTransactionIsolationLevel;
			mConnection.setTransactionIsolation(mDbIsolationLevel);
		}
	}

	/**
	 * Marks this connection as inactive and closes it, which purges the
	 * PreparedStatement cache and closes the physical connection, then
	 * removes this instance from the management registry.
	 */
	public void deActivate() throws SQLException {

		// The flag must be cleared before close so that close takes the purge-and-close branch
		// instead of returning the connection to the pool.
		mIsActive = false;

		try {
			this.close();
			
			// Remove this instance from the registry
			if (objectName != null) {
				com
					.brivoza
					.mgmt
					.agent
					.Server
					.getServer()
					.unregisterComponent(objectName);
				objectName = null;
			}
			if(mIsUCPConnection){
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(
						23,
						"deActivate : returned connection to Universal Connection Pool "
							+ mConnection
							+ " using pool key "
							+ getPoolKey(),
						null,
						null,
						null);
				}
			}else{
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(
						23,
						"deActivate : returned connection to database"
							+ mConnection
							+ " using pool key "
							+ getPoolKey(),
						null,
						null,
						null);
				}
			}
		} 
		catch (SQLException lSQLException) {
		
			// The failure is logged and then rethrown, so callers still see the SQLException. On
			// this path the registry entry is not removed.
			sE1Logger.severe(
					23,
					"Failed to close JDBJ connection=" + this + 
					",native connection=" + mConnection,
					null,
					null,
					lSQLException);

			throw lSQLException;
		}

	}

	/**
	 * Reports the flag given at construction. It only changes which debug message close and
	 * deActivate write.
	 */
	boolean isUCPConnection() {
		return mIsUCPConnection;
	}

	
	/**
	 * Holds whatever was last passed to setConnectionCheckedInStatus. It starts as false.
	 */
	boolean getConnectionCheckedInStatus() {
		return mIsCheckedIn;
	}

	/**
	 * Clears out the PreparedStatement cache for this connection instance,
	 * deactivating every cached statement.
	 */
	void purgePreparedStatements() throws SQLException {

		// Copy the keys first so the map can be modified while removing
		// the cached statements.
		java.util.Iterator lIterator = mPreparedStatementMap.keySet().iterator();
		java.util.List lList = new java.util.LinkedList();

		while (lIterator.hasNext()) {
			
			String lSqlKeyString = (String) lIterator.next();
			lList.add(lSqlKeyString);
		}

		lIterator = lList.iterator();
		String lSqlKeyString = null;
		JDBPreparedStatement lPreparedStatement = null;

		while (lIterator.hasNext()) {
			
			lSqlKeyString = (String) lIterator.next();
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(
					23,
					"Clearing " + lSqlKeyString + " from the PreparedStatement Map.",
					null,
					null,
					null);
			}

			// Each key comes from the map's own key set, so remove returns the cached wrapper for
			// it.
			lPreparedStatement =
				(JDBPreparedStatement) mPreparedStatementMap.remove(lSqlKeyString);
			
			lPreparedStatement.deActivate();

			// Decrement the counter
			mTotalCachedStatements.decrement();
		}
	}

	/**
	 * This class only stores this flag and never reads it itself.
	 */
	void setConnectionCheckedInStatus(boolean pIsCheckedIn) {
		mIsCheckedIn = pIsCheckedIn;
	}

	// //////////////////////////////////////////////////////////////////////////
	//
	// Unsupported methods
	//
	// //////////////////////////////////////////////////////////////////////////

	/**
	 * (Unsupported) Method for preserving JDev adoption. Sets the holdability of
	 * ResultSetobjects created using this Connection object to the given
	 * holdability. Always throws.
	 * 
	 * @param pHoldability -
	 *            a ResultSetholdability constant; one of ResultSet.HOLD_CURSORS_OVER_COMMIT or
	 *            ResultSet.CLOSE_CURSORS_AT_COMMIT
	 */
	public void setHoldability(int pHoldability) throws SQLException {

		// Holdability and savepoint calls always throw, so callers must handle the SQLException
		// instead of relying on these features.
		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Retrieves the current
	 * holdability of ResultSetobjects created using this Connection object.
	 * Always throws.
	 * 
	 * @return The holdability, one of ResultSet.HOLD_CURSORS_OVER_COMMIT or
	 *         ResultSet.CLOSE_CURSORS_AT_COMMIT
	 *  
	 */
	public int getHoldability() throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Creates an unnamed
	 * savepoint in the current transaction and returns the new Savepoint object
	 * that represents it.
	 * 
	 * @return the new Savepoint object
	 *  
	 */
	public Savepoint setSavepoint() throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Creates a savepoint
	 * with the given name in the current transaction and returns the new
	 * Savepoint object that represents it.
	 * 
	 * @param pName - A String containing the name of the savepoint
	 * @return the new Savepoint object
	 *  
	 */
	public Savepoint setSavepoint(String pName) throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Undoes all changes made
	 * after the given Savepoint object was set. This method should be used only
	 * when auto-commit has been disabled.
	 * 
	 * @param pSavepoint
	 *            - the Savepoint object to roll back to
	 *  
	 */
	public void rollback(java.sql.Savepoint pSavepoint) throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Removes the given
	 * Savepoint object from the current transaction.
	 * 
	 * @param pSavepoint
	 *            - the Savepoint object to be removed
	 *  
	 */
	public void releaseSavepoint(java.sql.Savepoint pSavepoint) throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Creates a Statement
	 * object that will generate ResultSet objects with the given type,
	 * concurrency, and holdability. Parameters: resultSetType - one of the
	 * following ResultSetconstants: ResultSet.TYPE_FORWARD_ONLY,
	 * ResultSet.TYPE_SCROLL_INSENSITIVE, or ResultSet.TYPE_SCROLL_SENSITIVE
	 * resultSetConcurrency - one of the following ResultSet constants:
	 * ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE
	 * resultSetHoldability - one of the following ResultSet constants:
	 * ResultSet.HOLD_CURSORS_OVER_COMMIT or ResultSet.CLOSE_CURSORS_AT_COMMIT
	 * 
	 * @return a new Statement object that will generate ResultSet objects with
	 *         the given type, concurrency, and holdability
	 *  
	 */
	public Statement createStatement(int pResultSetType, int pResultSetConcurrency, int pResultSetHoldability) throws SQLException {

		// Every overload that takes holdability or generated-key arguments throws, while the
		// two-argument and three-argument prepareStatement forms remain supported.
		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Creates a
	 * PreparedStatement object that will generate ResultSetobjects with the
	 * given type, concurrency, and holdability.
	 * 
	 * @param pSql -
	 *            an SQL statement that may contain one or more '?' IN parameter
	 *            placeholders
	 * @param pResultSetType -
	 *            one of the following ResultSet constants:
	 *            ResultSet.TYPE_FORWARD_ONLY,
	 *            ResultSet.TYPE_SCROLL_INSENSITIVE, or
	 *            ResultSet.TYPE_SCROLL_SENSITIVE
	 * @param pResultSetConcurrency -
	 *            one of the following ResultSet constants:
	 *            ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE
	 * @param pResultSetHoldability -
	 *            one of the following ResultSet constants:
	 *            ResultSet.HOLD_CURSORS_OVER_COMMIT or
	 *            ResultSet.CLOSE_CURSORS_AT_COMMIT
	 * 
	 * @return a new PreparedStatement object containing the pre-compiled SQL
	 *         statement that will produce ResultSet objects with the given
	 *         type, concurrency, and holdability
	 *  
	 */
	public PreparedStatement prepareStatement(
		String pSql,
		int pResultSetType,
		int pResultSetConcurrency,
		int pResultSetHoldability)
		throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Creates a
	 * CallableStatement object that will generate ResultSet objects with the
	 * given type, concurrency, and holdability.
	 * 
	 * @param pSql -
	 *            an SQL statement that may contain one or more '?' IN parameter
	 *            placeholders
	 * @param pResultSetType -
	 *            one of the following ResultSet constants:
	 *            ResultSet.TYPE_FORWARD_ONLY,
	 *            ResultSet.TYPE_SCROLL_INSENSITIVE, or
	 *            ResultSet.TYPE_SCROLL_SENSITIVE
	 * @param pResultSetConcurrency -
	 *            one of the following ResultSet constants:
	 *            ResultSet.CONCUR_READ_ONLY or ResultSet.CONCUR_UPDATABLE
	 * @param pResultSetHoldability -
	 *            one of the following ResultSet constants:
	 *            ResultSet.HOLD_CURSORS_OVER_COMMIT or
	 *            ResultSet.CLOSE_CURSORS_AT_COMMIT
	 * 
	 * @return a new CallableStatement object containing the pre-compiled SQL
	 *         statement that will produce ResultSet objects with the given
	 *         type, concurrency, and holdability
	 *  
	 */
	public CallableStatement prepareCall(String pSql, int pResultSetType, int pResultSetConcurrency, int pResultSetHoldability)
		throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Creates a default
	 * PreparedStatement object that has the capability to return auto-
	 * generated keys. The given constant tells the driver whether it should
	 * make auto-generated keys available for retrieval. This parameter is
	 * ignored if the SQL statement is not an INSERT statement.
	 * 
	 * @param pSql -
	 *            an SQL statement that may contain one or more '?' IN parameter
	 *            placeholders
	 * @param pAutoGeneratedKeys -
	 *            a flag indicating whether auto-generated keys should be made
	 *            available for retrieval. One of the following constants:
	 *            Statement.RETURN_GENERATED_KEYS or
	 *            Statement.NO_GENERATED_KEYS
	 * 
	 * @return a new PreparedStatement object, containing the pre-compiled SQL
	 *         statement, that will have the capability of returning auto-
	 *         generated keys
	 *  
	 */
	public PreparedStatement prepareStatement(String pSql, int pAutoGeneratedKeys)
		throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Creates a default
	 * PreparedStatement object capable of returning the auto-generated keys
	 * designated by the given array. This array contains the indexes of the
	 * columns in the target table that contain the auto-generated keys that
	 * should be made available. The parameter is ignored if the SQL statement
	 * is not an INSERT statement.
	 * 
	 * @param pSql -
	 *            an SQL statement that may contain one or more '?' IN parameter
	 *            placeholders
	 * @param pColumnIndexes - an array of column indexes indicating
	 *        the columns that should be returned from the inserted row or rows
	 * 
	 * @return a new PreparedStatement object, containing the pre-compiled
	 *         statement, that is capable of returning the auto-generated keys
	 *         designated by the given array of column indexes
	 *  
	 */
	public PreparedStatement prepareStatement(String pSql, int[] pColumnIndexes)
		throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}

	/**
	 * (Unsupported) Method for preserving JDev adoption. Creates a default
	 * PreparedStatement object capable of returning the auto-generated keys
	 * designated by the given array. This array contains the names of the
	 * columns in the target table that contain the auto-generated keys that
	 * should be made available. The driver will ignore the array if the SQL
	 * statement is not an INSERT statement.
	 * 
	 * @param pSql an SQL statement that may contain one or more '?' IN parameter
	 * placeholders
	 * @param pColumnNames an array of the names of the columns that
	 * should be returned from the inserted row or rows
	 * @return a new PreparedStatement object, containing the pre-compiled
	 * statement, that is capable of returning the auto-generated keys
	 * designated by the given array of column names
	 *  
	 */
	public PreparedStatement prepareStatement(String pSql, String[] pColumnNames)
		throws SQLException {

		throw new SQLException(
			"Method Not Implemented due to JDev and JDK 1.4 adoption");
	}
	
	/**
	 * Returns the number of prepared statements currently cached for this instance
	 * of the JDBJ connection object.
	 *
	 * @return long
	 */

	public long getPreparedStatementsCount() {
		// This reports the counter passed to the constructor, which this connection increments on
		// each cache miss and decrements on each eviction or purge.
		return mTotalCachedStatements.get();
	}

	public String getDatabaseType() {
		return mDatabaseType.toString();
	}
	
	
	public boolean getAllowTopRows() {
		return mAllowTopRows;
	}
	
	public boolean getOffsetTopRows() {
		return mOffsetTopRows;
	}
			
	
	public double getHitsRatio() {
		return mCacheStatistics.getHitRatio();
	}
	public long getHits() {
		return mCacheStatistics.getHits();
	}
	public long getMisses() {
		return mCacheStatistics.getMisses();
	}
	public long getTotalAccess() {
		return mCacheStatistics.getTotalAccesses();
	}
	public long getNumberOfEntries() {
		return mCacheStatistics.getNumberOfEntries();
	}

	public String getPoolKey() {
		// The pool key is reported by the same element rule used for the registry poolId.
		return mPpoolKey.length == 2 ? mPpoolKey[1] : mPpoolKey[0];
	}
	
	/**
	 * The unique id is created once in the constructor and never changes.
	 */
	public String getUniqueId() {
		return uniqueId;
	}

	
	/***************************************************************
	 *   JDBC 4.0 API Support
	 ***************************************************************/
	
	public Clob createClob() {
		// These JDBC 4.0 members return fixed values without consulting the physical connection.
		return null;
	}
	
	public Blob createBlob() {
		return null;
	}

	public NClob createNClob() {
		return null;
	}
	
	public SQLXML createSQLXML() {
		return null;
	}
	
	public boolean isValid(int timeout) {
		return false;
	}
	
	public void setClientInfo(String name, String value) {
	}
	
	public void setClientInfo(Properties properties) {
	}
	
	public String getClientInfo(String name) {
		return null;
	}

	public Properties getClientInfo() {
		return null;
	}
	
	public Array createArrayOf(String typeName, Object[] elements) {
		return null;
	}
	
	public Struct createStruct(String typeName, Object[] attributes) {
		return null;
	}

	public Object unwrap(Class iface) {
		return null;
	}
	
	public boolean isWrapperFor(Class iface) {
		return false;
	}
	
}
