/*
 * Holds the add, change and view flags of a column access row, together with the data item and the
 * object it belongs to. Both of those are kept exactly as given, without trimming.
 */
package com.brivoza.database.services.security;

/**
 * A row of security entries for table column access (type 2).
 */
public class SecurityEntryColumn extends FlagSecurityEntry
{
	private final String mDataItem;
	private final String mObjectName;

	public SecurityEntryColumn(String add, String change, String view, String dataItem, String objectName)
	{
		setFlag(SecurityEntryFlagType.ADD, add);
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.VIEW, view);
		mDataItem = dataItem;
		mObjectName = objectName;
	}

	public String getDataItem()
	{
		return mDataItem;
	}

	public String getObjectName()
	{
		return mObjectName;
	}
}
