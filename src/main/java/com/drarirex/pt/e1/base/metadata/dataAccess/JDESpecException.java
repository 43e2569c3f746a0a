/*
 * Carries a spec access failure with its ErrorCode, so callers can branch on the code while the
 * message reads as the code's name and its formatted text.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.brivoza.base.util.ErrorCode;

/**
 * A failure of the spec access, with its error code.
 */
public class JDESpecException extends Exception
{
	private static final long serialVersionUID = 1L;

	private final ErrorCode mErrorCode;

	public JDESpecException(ErrorCode errorCode)
	{
		// The cast passes a null argument array rather than an array holding one null, so
		// getMessage returns the bare template.
		this(errorCode, null, (Object[]) null);
	}

	public JDESpecException(ErrorCode errorCode, Object... arguments)
	{
		this(errorCode, null, arguments);
	}

	public JDESpecException(ErrorCode errorCode, Throwable cause, Object... arguments)
	{
		// For example JDBj_DELETE_FAILURE with "RDASPEC" reads "JDBj_DELETE_FAILURE: Delete of
		// RDASPEC specs failed".
		super(errorCode.name() + ": " + errorCode.getMessage(arguments), cause);
		mErrorCode = errorCode;
	}

	public ErrorCode getErrorCode()
	{
		return mErrorCode;
	}
}
