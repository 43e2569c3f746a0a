package com.drarirex.pt.e1.base.metadata.exception;

/**
 * Raised when a metadata object cannot be read from or written to its serialized form. The error
 * code tells what failed.
 */
public class SerializationException extends Exception {

	private static final long serialVersionUID = 1L;

	public enum ErrorCode {
		/** The document does not match the spec schema. */
		VALIDATION_EXCEPTION,
		/** The document could not be read or written. */
		MARSHAL_EXCEPTION,
		/** A table conversion refers to a format that is not defined. */
		UNKNOWN_TC_REF,
		/** A record could not be read from or written to the database XML form. */
		JDB_XML_ERROR
	}

	private final ErrorCode errorCode;

	public SerializationException(ErrorCode errorCode, Throwable cause) {
		// A null cause is allowed and leaves only the error code in the message.
		this(errorCode, cause, cause == null ? null : cause.getMessage());
	}

	public SerializationException(ErrorCode errorCode, String message) {
		this(errorCode, null, message);
	}

	public SerializationException(ErrorCode errorCode, Throwable cause, String message) {
		// The message reads as the code, a colon, then the text, for example "MARSHAL_EXCEPTION:
		// bad tag". A null message leaves just the code.
		super(errorCode + (message == null ? "" : ": " + message), cause);
		this.errorCode = errorCode;
	}

	/**
	 * Lets callers branch on what failed without parsing the message.
	 */
	public ErrorCode getErrorCode() {
		return errorCode;
	}
}
