package com.brivoza.services;

/**
 * A service could not be found or created.
 */
public class ServiceException extends Exception
{
	public ServiceException(String message)
	{
		super(message);
	}

	/**
	 * Wraps a lower-level failure; the message becomes the cause's toString().
	 */
	public ServiceException(Throwable cause)
	{
		super(cause);
	}
}
