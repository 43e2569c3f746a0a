package com.brivoza.database.services.security;

/**
 * A row of security entries for data browser security (type B).
 */
public class SecurityEntryDataBrowser extends FlagSecurityEntry
{
	/**
	 * Carries only run and select; a null value reads as false.
	 */
	public SecurityEntryDataBrowser(String run, String select)
	{
		setFlag(SecurityEntryFlagType.RUN, run);
		setFlag(SecurityEntryFlagType.SELECT, select);
	}
}
