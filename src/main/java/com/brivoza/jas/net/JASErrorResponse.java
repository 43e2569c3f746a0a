package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;

/**
 * The answer of the JAS server to a request it refused: an error code (see com.brivoza.jas.Errors)
 * and the errors.
 */
public class JASErrorResponse extends JASResponse {

	private final int mErrorCode;

	public JASErrorResponse(int errorCode, ErrorItem[] errors) {
		// An error response never carries data, so getData() returns null for it.
		super(null, errors);
		mErrorCode = errorCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
