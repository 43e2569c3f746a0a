/*
 * Holds the nine flags of a type A application access row, with each raw column value stored under
 * its flag type. getFlag counts a value as set only when it trims to "1". Flags not set here fall
 * back to the base entry's getFlagValue.
 */
package com.brivoza.database.services.security;

/**
 * A row of security entries for application access security of type A.
 */
public class SecurityEntryActivera extends FlagSecurityEntry
{
	public SecurityEntryActivera(String add, String change, String copy, String delete, String fastPath,
		String install, String run, String select, String view)
	{
		setFlag(SecurityEntryFlagType.ADD, add);
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.COPY, copy);
		setFlag(SecurityEntryFlagType.DELETE, delete);
		setFlag(SecurityEntryFlagType.FAST_PATH, fastPath);
		setFlag(SecurityEntryFlagType.INSTALL, install);
		setFlag(SecurityEntryFlagType.RUN, run);
		setFlag(SecurityEntryFlagType.SELECT, select);
		setFlag(SecurityEntryFlagType.VIEW, view);
	}
}
