/*
 * Carries an ErrorCode with each failure of the database layer. The first three constructors hand
 * on to the four-argument one, which builds the message as the code's name, ": " and the code's
 * message filled with the arguments. The wrapping constructor keeps the code of a wrapped
 * JDBException and uses UNEXPECTED_EXCEPTION for anything else.
 */
package com.brivoza.database.base;

import com.brivoza.base.util.ErrorCode;

/**
 * A failure of the database access layer, with its error code.
 */
public class JDBException extends Exception
{
	private final ErrorCode mErrorCode;

	public JDBException(ErrorCode errorCode)
	{
		// The cast passes no argument array at all, rather than an array holding one null, and
		// makes the call resolve to the four-argument constructor.
		this(errorCode, null, (Object[]) null);
	}

	public JDBException(ErrorCode errorCode, Throwable cause)
	{
		// The cause's message becomes the single argument of the code's message.
		this(errorCode, cause, cause == null ? null : cause.getMessage());
	}

	public JDBException(ErrorCode errorCode, Object... arguments)
	{
		this(errorCode, null, arguments);
	}

	public JDBException(ErrorCode errorCode, Throwable cause, Object... arguments)
	{
		super(errorCode.name() + ": " + errorCode.getMessage(arguments), cause);
		mErrorCode = errorCode;
	}

	/**
	 * Wraps another failure; a JDBException keeps its error code.
	 */
	public JDBException(Throwable cause)
	{
		// A wrapped JDBException's message already starts with its code, so it is reused as it is
		// and the prefix is not doubled; any other cause is itself the argument of the
		// UNEXPECTED_EXCEPTION message.
		super(cause instanceof JDBException ? cause.getMessage()
			: JDBErrorCode.UNEXPECTED_EXCEPTION.name() + ": " + JDBErrorCode.UNEXPECTED_EXCEPTION.getMessage(cause), cause);
		mErrorCode = cause instanceof JDBException ? ((JDBException) cause).getErrorCode() : JDBErrorCode.UNEXPECTED_EXCEPTION;
	}

	public ErrorCode getErrorCode()
	{
		return mErrorCode;
	}
}
