package com.drarirex.pt.e1.bizcontainer;

/**
 * Raised when the business logic container cannot serve a business method request.
 */
public class BusinessLogicContainerException extends Exception
{
	public BusinessLogicContainerException(String message)
	{
		super(message);
	}

	/**
	 * The message is taken from the cause's toString.
	 */
	public BusinessLogicContainerException(Throwable cause)
	{
		super(cause);
	}
}
