package com.brivoza.database.services.security;

/**
 * A row of security entries for application access (types 3 and 9).
 */
public class SecurityEntryApplication extends FlagSecurityEntry
{
	/**
	 * Carries only the run flag; other flag types fall back to SecurityEntry.
	 */
	public SecurityEntryApplication(String run)
	{
		setFlag(SecurityEntryFlagType.RUN, run);
	}
}
