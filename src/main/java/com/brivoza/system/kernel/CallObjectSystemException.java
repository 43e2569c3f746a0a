package com.brivoza.system.kernel;

/**
 * A call to an enterprise server kernel failed for a system reason, named by an error code
 * (MsgHandler.TIMEOUT for a timeout).
 */
public class CallObjectSystemException extends CallObjectException {

	private final int errorCode;

	public CallObjectSystemException(int errorCode) {
		this(errorCode, null);
	}

	public CallObjectSystemException(int errorCode, String text) {
		// For example, code 3 with text "timeout" gives "CallObject system error 3: timeout"; null
		// text drops the colon part.
		super("CallObject system error " + errorCode + (text == null ? "" : ": " + text));
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
