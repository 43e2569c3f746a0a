package com.brivoza.database.services.security;

/**
 * A row of security entries for exclusive row security of a user EXCLUSIVE row without a type.
 */
public class SecurityEntryExclusive extends FlagSecurityEntry
{
	/**
	 * Carries only the exclusive flag; other flag types fall back to SecurityEntry.
	 */
	public SecurityEntryExclusive(String exclusive)
	{
		setFlag(SecurityEntryFlagType.EXCLUSIVE, exclusive);
	}
}
