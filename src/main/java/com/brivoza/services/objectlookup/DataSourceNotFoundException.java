package com.brivoza.services.objectlookup;

/**
 * No data source is configured for the object or name asked for.
 */
public class DataSourceNotFoundException extends Exception
{
	public DataSourceNotFoundException(String message)
	{
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause.
	 */
	public DataSourceNotFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
