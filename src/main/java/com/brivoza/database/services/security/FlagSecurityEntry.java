package com.brivoza.database.services.security;

import java.util.EnumMap;
import java.util.Map;

/**
 * A security entry that carries flags: the flag values as the row has them, where "1" sets a
 * flag. A flag the entry does not carry cannot be asked for.
 */
abstract class FlagSecurityEntry extends SecurityEntry
{
	private final Map<SecurityEntryFlagType, String> mFlags =
		new EnumMap<SecurityEntryFlagType, String>(SecurityEntryFlagType.class);

	void setFlag(SecurityEntryFlagType flagType, String value)
	{
		mFlags.put(flagType, value);
	}

	public boolean getFlag(SecurityEntryFlagType flagType)
	{
		String value = getFlagValue(flagType);
		// The value is trimmed before the compare, so " 1" sets the flag, while null, "0" or "Y"
		// do not.
		return value != null && value.trim().equals("1");
	}

	public String getFlagValue(SecurityEntryFlagType flagType)
	{
		// A flag type never set here falls back to SecurityEntry; a flag set to null answers null
		// and does not fall back.
		return mFlags.containsKey(flagType) ? mFlags.get(flagType) : super.getFlagValue(flagType);
	}
}
