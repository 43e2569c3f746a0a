package com.brivoza.database.services.security;

/**
 * A row of security entries for exit access (type 6).
 */
public class SecurityEntryExit extends FlagSecurityEntry
{
	private final long mExitID;

	/**
	 * Carries only the run flag; the exit id is kept as given.
	 */
	public SecurityEntryExit(String run, long exitID)
	{
		setFlag(SecurityEntryFlagType.RUN, run);
		mExitID = exitID;
	}

	public long getExitID()
	{
		return mExitID;
	}
}
