package com.brivoza.database.services.security.wosecurity;

/**
 * The security type of a row of web object security: a number (1 editor, 2 publish, 3 and 4
 * access).
 */
public final class WOSecurityType
{
	private final String mTypeString;
	private final int mSecurityValue;

	private WOSecurityType(String typeString, int securityValue)
	{
		mTypeString = typeString;
		mSecurityValue = securityValue;
	}

	/**
	 * The type of the column value, or null when the value is blank or not a number.
	 */
	public static WOSecurityType newType(String typeString)
	{
		if (typeString == null)
		{
			return null;
		}
		try
		{
			// Surrounding blanks are allowed, so " 2 " parses to 2. A blank value, a decimal or a
			// value outside int range throws NumberFormatException and gives null.
			return new WOSecurityType(typeString.trim(), Integer.parseInt(typeString.trim()));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	public int getSecurityValue()
	{
		return mSecurityValue;
	}

	public String getTypeString()
	{
		return mTypeString;
	}
}
