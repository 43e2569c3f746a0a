package com.brivoza.base.spec;

import com.brivoza.base.util.ErrorCode;
import com.brivoza.database.base.JDBException;

/**
 * A spec could not be found or read, with the error code that tells why.
 */
public class SpecException extends Exception
{
	private static final long serialVersionUID = 1L;

	private final ErrorCode mErrorCode;

	public SpecException(ErrorCode errorCode, Object... arguments)
	{
		// The null here is the cause, and the arguments pass on as the same array.
		this(errorCode, null, arguments);
	}

	public SpecException(ErrorCode errorCode, Throwable cause, Object... arguments)
	{
		// The message is the code's name, a colon, and the code's text with the arguments filled
		// in.
		super(errorCode.name() + ": " + errorCode.getMessage(arguments), cause);
		mErrorCode = errorCode;
	}

	/**
	 * Wraps another failure, keeping its error code when it has one.
	 */
	public SpecException(Throwable cause)
	{
		super(cause.getMessage(), cause);
		// Any other kind of cause leaves the error code null.
		mErrorCode = cause instanceof SpecException ? ((SpecException) cause).getErrorCode()
			: cause instanceof JDBException ? ((JDBException) cause).getErrorCode() : null;
	}

	public ErrorCode getErrorCode()
	{
		return mErrorCode;
	}
}
