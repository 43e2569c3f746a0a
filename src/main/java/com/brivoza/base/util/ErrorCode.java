package com.brivoza.base.util;

/**
 * An error code that an exception carries; the codes of each part (database, specs ...) are
 * compared with ==, and each code turns its arguments into the message text.
 */
public interface ErrorCode {

	/**
	 * The name of the code, e.g. SQL_EXCEPTION_OCCURRED.
	 */
	String name();

	/**
	 * The message text of the code with the arguments filled in.
	 */
	String getMessage(Object... arguments);
}
