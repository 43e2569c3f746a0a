package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;

/**
 * The spec records of a select: each row of the database result set becomes a spec record
 * through the spec type's database service.
 */
public class SpecResultSetImpl implements JDESpecResultSet
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecResultSetImpl.class.getName());

	private final JDBResultSet mResultSet;
	private final SpecDatabaseService mDatabaseService;
	private final JDESpecDBRepository mRepository;
	/** The row read ahead by hasNext, not yet handed out. */
	private JDBFieldMap mNextRow;
	private boolean mClosed;

	public SpecResultSetImpl(JDBResultSet resultSet, SpecDatabaseService databaseService,
		JDESpecDBRepository repository)
	{
		mResultSet = resultSet;
		mDatabaseService = databaseService;
		mRepository = repository;
	}

	/**
	 * Whether a record is left; false also when the rows cannot be read (the failure is logged).
	 */
	public boolean hasNext()
	{
		// Can be called repeatedly. A row read here stays buffered until fetchNext takes it.
		if (mNextRow == null && !mClosed)
		{
			try
			{
				// On failure mNextRow stays null, so iteration ends as if the rows had run out.
				mNextRow = mResultSet.fetchNext();
			}
			catch (JDBException e)
			{
				sE1Logger.severe(25, "Fetching the next spec record failed.", null, null, e);
			}
		}
		return mNextRow != null;
	}

	public JDESpecData fetchNext() throws JDESpecException
	{
		// Fetches here first so a read failure is thrown to the caller rather than only logged by
		// hasNext.
		if (mNextRow == null && !mClosed)
		{
			try
			{
				mNextRow = mResultSet.fetchNext();
			}
			catch (JDBException e)
			{
				throw new JDESpecException(JDESpecErrorCode.JDBj_FETCH_FAILURE, e, e.getMessage());
			}
		}
		if (!hasNext())
		{
			return null;
		}
		JDBFieldMap row = mNextRow;
		// Cleared before conversion, so a row is handed out once even if newSpecData throws.
		mNextRow = null;
		return mDatabaseService.newSpecData(row, mRepository);
	}

	public void close()
	{
		if (!mClosed)
		{
			// Set before closing, so hasNext and fetchNext stop reading, and a second close does
			// nothing.
			mClosed = true;
			mNextRow = null;
			try
			{
				mResultSet.close();
			}
			catch (JDBException e)
			{
				// A failure on close is only logged, never thrown.
				sE1Logger.severe(25, "Closing the spec result set failed.", null, null,
					new JDESpecException(JDESpecErrorCode.JDBj_FETCH_FAILURE, e, e.getMessage()));
			}
		}
	}
}
