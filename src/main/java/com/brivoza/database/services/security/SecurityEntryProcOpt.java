/*
 * Holds the seven flags of a processing option template row, with each raw column value stored
 * under its flag type. Note that CAN_ADD is a flag of its own, separate from ADD, which this entry
 * does not set.
 */
package com.brivoza.database.services.security;

/**
 * A row of security entries for processing option template access (type 5).
 */
public class SecurityEntryProcOpt extends FlagSecurityEntry
{
	public SecurityEntryProcOpt(String change, String promptForVersion, String select, String view,
		String copy, String canAdd, String scroll)
	{
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.PROMPT_FOR_VERSION, promptForVersion);
		setFlag(SecurityEntryFlagType.SELECT, select);
		setFlag(SecurityEntryFlagType.VIEW, view);
		setFlag(SecurityEntryFlagType.COPY, copy);
		setFlag(SecurityEntryFlagType.CAN_ADD, canAdd);
		setFlag(SecurityEntryFlagType.SCROLL, scroll);
	}
}
