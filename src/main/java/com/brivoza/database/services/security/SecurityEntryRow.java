package com.brivoza.database.services.security;

/**
 * A row of security entries for table row access (type 4): a range of values of a data item.
 */
public class SecurityEntryRow extends FlagSecurityEntry
{
	private final String mDataItem;
	private final String mFromValue;
	private final String mThroughValue;

	/**
	 * The exclusive argument comes after the range values, though it is a flag like the first
	 * four.
	 */
	public SecurityEntryRow(String add, String change, String delete, String view,
		String dataItem, String fromValue, String throughValue, String exclusive)
	{
		setFlag(SecurityEntryFlagType.ADD, add);
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.DELETE, delete);
		setFlag(SecurityEntryFlagType.VIEW, view);
		// The data item and the range bounds are kept exactly as given, untrimmed.
		mDataItem = dataItem;
		mFromValue = fromValue;
		mThroughValue = throughValue;
		setFlag(SecurityEntryFlagType.EXCLUSIVE, exclusive);
	}

	public String getDataItem()
	{
		return mDataItem;
	}

	public String getFromValue()
	{
		return mFromValue;
	}

	public String getThroughValue()
	{
		return mThroughValue;
	}
}
