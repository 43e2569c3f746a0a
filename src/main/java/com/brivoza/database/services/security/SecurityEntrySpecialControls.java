package com.brivoza.database.services.security;

/**
 * A row of security entries for special controls access (types K, I, C, L and U).
 */
public class SecurityEntrySpecialControls extends FlagSecurityEntry
{
	private final String mThroughValue;
	private final long mObid;

	/**
	 * ENCODE is not set here; until setEncodeFlagValue is called, it falls back to SecurityEntry.
	 */
	public SecurityEntrySpecialControls(String change, String view, String throughValue, long obid)
	{
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.VIEW, view);
		mThroughValue = throughValue;
		mObid = obid;
	}

	public String getThroughValue()
	{
		return mThroughValue;
	}

	public long getOBID()
	{
		return mObid;
	}

	/**
	 * Only the K type carries the encode flag, in the delete flag column.
	 */
	public void setEncodeFlagValue(String encode)
	{
		// A second call replaces the earlier value.
		setFlag(SecurityEntryFlagType.ENCODE, encode);
	}
}
