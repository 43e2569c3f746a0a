package com.brivoza.services.objectlookup;

/**
 * A data source definition lacks a required value or has one that cannot be read.
 */
public class MalformedDataSourceException extends Exception
{
	/**
	 * Thrown by BaseDatabaseDataSource for a missing name, an unknown type or a non-numeric port.
	 */
	public MalformedDataSourceException(String message)
	{
		super(message);
	}
}
