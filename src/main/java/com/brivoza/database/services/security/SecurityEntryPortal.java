package com.brivoza.database.services.security;

/**
 * A row of security entries for portal security (type O).
 */
public class SecurityEntryPortal extends FlagSecurityEntry
{
	/**
	 * Five flags from the row: view, install and run are carried, but delete and copy are not.
	 */
	public SecurityEntryPortal(String add, String change, String view, String install, String run)
	{
		setFlag(SecurityEntryFlagType.ADD, add);
		setFlag(SecurityEntryFlagType.CHANGE, change);
		setFlag(SecurityEntryFlagType.VIEW, view);
		setFlag(SecurityEntryFlagType.INSTALL, install);
		setFlag(SecurityEntryFlagType.RUN, run);
	}
}
