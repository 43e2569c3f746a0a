package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;

import java.io.Serializable;

/**
 * The answer of the JAS server to a request: its data, or the errors that kept it from being
 * done.
 */
public class JASResponse implements Serializable {

	private final Object mData;
	private final ErrorItem[] mErrors;

	/**
	 * @param errors null or empty when the request succeeded
	 */
	public JASResponse(Object data, ErrorItem[] errors) {
		mData = data;
		// An empty array is stored as null, so hasError() is true only when at least one error
		// exists.
		mErrors = errors != null && errors.length == 0 ? null : errors;
	}

	public boolean hasError() {
		return mErrors != null;
	}

	/**
	 * The errors, or null when there are none.
	 */
	public ErrorItem[] getErrors() {
		return mErrors;
	}

	public Object getData() {
		return mData;
	}
}
