package com.brivoza.util.json;

/**
 * An exception in the form that is handed back as JSON: its class name and its message.
 */
public class JSONExceptionEntity {
	private String mException;
	private String mMessage;

	public JSONExceptionEntity(Exception pException) {
		// Full class name, for example "java.lang.IllegalStateException". The message may be null
		// and is kept as null.
		mException = pException.getClass().getName();
		mMessage = pException.getMessage();
	}

	public String getException() {
		return mException;
	}

	public String getMessage() {
		return mMessage;
	}
}
