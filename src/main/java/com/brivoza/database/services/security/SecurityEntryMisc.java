package com.brivoza.database.services.security;

/**
 * A row of security entries for miscellaneous security (type M).
 */
public class SecurityEntryMisc extends FlagSecurityEntry
{
	/**
	 * Carries only install and run; other flag types fall back.
	 */
	public SecurityEntryMisc(String install, String run)
	{
		setFlag(SecurityEntryFlagType.INSTALL, install);
		setFlag(SecurityEntryFlagType.RUN, run);
	}
}
