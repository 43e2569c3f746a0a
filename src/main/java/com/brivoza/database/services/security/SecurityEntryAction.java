/*
 * Holds the six flags of an application action row, with each raw column value stored under its
 * flag type. A flag not set here, such as RUN, is answered by the base entry.
 */
package com.brivoza.database.services.security;

/**
 * A row of security entries for application action access (type 1).
 */
public class SecurityEntryAction extends FlagSecurityEntry
{
	public SecurityEntryAction(String add, String change, String copy,
		String delete, String scroll, String select)
	{
		setFlag(SecurityEntryFlagType.ADD, add);
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.COPY, copy);
		setFlag(SecurityEntryFlagType.DELETE, delete);
		setFlag(SecurityEntryFlagType.SCROLL, scroll);
		setFlag(SecurityEntryFlagType.SELECT, select);
	}
}
