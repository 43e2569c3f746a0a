package com.brivoza.database.base;

/**
 * Selects the rows whose fields equal the values of an assignment, such as the leading columns
 * of a table index.
 */
public class JDBKeySelection implements JDBSelection
{
	private final int mIndexNumber;
	private final JDBFieldAssignment mKey;

	public JDBKeySelection(JDBFieldAssignment key)
	{
		// Index 0 is used without a check. The other constructor refuses negative numbers with
		// INVALID_INDEX.
		mIndexNumber = 0;
		mKey = key;
	}

	/**
	 * @param indexNumber the number of the table index the key fields belong to
	 */
	public JDBKeySelection(int indexNumber, JDBFieldAssignment key) throws JDBException
	{
		if (indexNumber < 0)
		{
			throw new JDBException(JDBErrorCode.INVALID_INDEX, indexNumber);
		}
		mIndexNumber = indexNumber;
		// The key is kept, not copied, so fields added to it later change the selection.
		mKey = key;
	}

	public int getIndexNumber()
	{
		return mIndexNumber;
	}

	public JDBFieldAssignment getKey()
	{
		return mKey;
	}

	public String toString()
	{
		return "key " + mIndexNumber + " " + mKey;
	}
}
