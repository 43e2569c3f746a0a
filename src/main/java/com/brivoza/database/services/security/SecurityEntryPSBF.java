package com.brivoza.database.services.security;

/**
 * A row of security entries for published business function security (type S).
 */
public class SecurityEntryPSBF extends FlagSecurityEntry
{
	/**
	 * Carries only the run flag; other flag types fall back to SecurityEntry.
	 */
	public SecurityEntryPSBF(String run)
	{
		setFlag(SecurityEntryFlagType.RUN, run);
	}
}
