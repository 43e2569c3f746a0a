package com.brivoza.base.spec;

import com.brivoza.base.util.ErrorCode;

/**
 * A spec could not be found or read.
 */
public class SpecException extends Exception
{
	private final ErrorCode mErrorCode;

	public SpecException(ErrorCode errorCode, Object... arguments)
	{
		super(errorCode.name() + ": " + errorCode.getMessage(arguments));
		mErrorCode = errorCode;
	}

	public ErrorCode getErrorCode()
	{
		return mErrorCode;
	}
}
