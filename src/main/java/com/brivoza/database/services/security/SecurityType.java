package com.brivoza.database.services.security;

/**
 * The security type of a row of security entries (e.g. "1" application action access); its
 * first character tells the kind of entry.
 */
public final class SecurityType
{
	private final String mTypeString;

	private SecurityType(String typeString)
	{
		mTypeString = typeString;
	}

	/**
	 * The type of the column value, or null when the value is blank: a row without a type.
	 */
	public static SecurityType newType(String typeString)
	{
		// The kept string is trimmed, so " 1 " and "1" give equal type strings. Instances compare
		// by identity, so compare getTypeString.
		return typeString == null || typeString.trim().length() == 0 ? null : new SecurityType(typeString.trim());
	}

	public String getTypeString()
	{
		return mTypeString;
	}

	public String toString()
	{
		return mTypeString;
	}
}
