package com.brivoza.database.services.packagelookup;

/**
 * A package, enterprise server or deployment status could not be looked up.
 */
public class PackageLookupServiceException extends Exception
{
	public PackageLookupServiceException(String message)
	{
		super(message);
	}

	/**
	 * The message becomes the cause's toString(), or null when the cause is null.
	 */
	public PackageLookupServiceException(Throwable cause)
	{
		super(cause);
	}
}
