package com.drarirex.e1.appsdk.bsfn;

/**
 * The outcome of a business function call.
 */
public class BsfnResponse {
	/**
	 * Null until setReturnCode is called, so a reader must allow for no outcome.
	 */
	private BsfnReturnCode mReturnCode;

	public void setReturnCode(BsfnReturnCode pReturnCode) {
		mReturnCode = pReturnCode;
	}

	public BsfnReturnCode getReturnCode() {
		return mReturnCode;
	}
}
