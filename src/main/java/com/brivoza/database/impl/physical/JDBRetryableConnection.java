/*
 * Wraps one request for a physical connection as a Retryable step. attempt asks the connection
 * manager, treats a full pool as not done yet, and turns any other JDBException into a
 * RetryException.
 */
package com.brivoza.database.impl.physical;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.RetryException;
import com.brivoza.base.util.Retryable;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;

/**
 * Getting a physical connection, tried again while the pool of the data source is full.
 */
class JDBRetryableConnection implements Retryable
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBRetryableConnection.class);

	private final JDBCondensedAccessHandle mHandle;
	private final DatabaseDataSource mDataSource;
	private final DatabaseSignon mSignon;
	private final ObjectLookupService mObjectLookupService;
	/**
	 * Null until an attempt succeeds; callers read it through getSQLPhysicalConnection.
	 */
	private JDBPhysicalAccess mPhysicalConnection;

	JDBRetryableConnection(JDBCondensedAccessHandle handle, DatabaseDataSource dataSource, DatabaseSignon signon,
		ObjectLookupService objectLookupService)
	{
		mHandle = handle;
		mDataSource = dataSource;
		mSignon = signon;
		mObjectLookupService = objectLookupService;
	}

	/**
	 * A full pool means try again later; any other failure ends the retries.
	 */
	public boolean attempt() throws RetryException
	{
		try
		{
			mPhysicalConnection = JDBConnectionManager.getInstance().getPhysicalConnection(mHandle, mDataSource,
				mSignon, mObjectLookupService);
			return true;
		}
		catch (JDBMaxPoolSizeException e)
		{
			sE1Logger.warn(23, e.getMessage() + ", waiting for a connection to be returned", null, null, null);
			// Returning false leaves mPhysicalConnection as it was, so the caller may call attempt
			// again.
			return false;
		}
		catch (JDBException e)
		{
			throw new RetryException(e);
		}
	}

	JDBPhysicalAccess getSQLPhysicalConnection()
	{
		// Null when no attempt has succeeded yet.
		return mPhysicalConnection;
	}
}
