package com.brivoza.database.services.security;

/**
 * A row of security entries for media object security (type G).
 */
public class SecurityEntryMediaObject extends FlagSecurityEntry
{
	/**
	 * Carries add, change, delete and view; copy, run and other flag types fall back to
	 * SecurityEntry.
	 */
	public SecurityEntryMediaObject(String add, String change, String delete, String view)
	{
		setFlag(SecurityEntryFlagType.ADD, add);
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.DELETE, delete);
		setFlag(SecurityEntryFlagType.VIEW, view);
	}
}
