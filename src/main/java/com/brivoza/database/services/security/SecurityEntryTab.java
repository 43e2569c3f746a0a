package com.brivoza.database.services.security;

/**
 * A row of security entries for tab access (type 8).
 */
public class SecurityEntryTab extends FlagSecurityEntry
{
	private final long mTabID;

	/**
	 * Carries only change and view; the tab id is stored as given.
	 */
	public SecurityEntryTab(String change, String view, long tabID)
	{
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.VIEW, view);
		mTabID = tabID;
	}

	public long getTabID()
	{
		return mTabID;
	}
}
