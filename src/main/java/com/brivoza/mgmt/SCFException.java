package com.brivoza.mgmt;

/**
 * A failure of a management operation, carrying the numeric error code the management console
 * reports for it.
 */
public class SCFException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * The numeric code given to the console with the failure. setManagementServerPort uses 104
	 * when the listener cannot be moved.
	 */
	private final long errorCode;

	public SCFException(long errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}

	public SCFException(long errorCode, String message, Throwable cause)
	{
		super(message, cause);
		this.errorCode = errorCode;
	}

	public long getErrorCode()
	{
		return errorCode;
	}
}
