package com.brivoza.base.logging;

/**
 * The logger every part of the server writes through. The component id names the subsystem that
 * logs; the context and object are optional details appended to the message.
 */
public interface E1Logger {

	boolean isDebug();

	boolean isApp();

	void debug(int component, String message, String context, Object object, Throwable thrown);

	void app(int component, String message, String context, Object object, Throwable thrown);

	void warn(int component, String message, String context, Object object, Throwable thrown);

	void severe(int component, String message, String context, Object object, Throwable thrown);

	/**
	 * This has no four-argument form, so callers without a context pass null for it.
	 */
	void mandatory(int component, String message, String context, Object object, Throwable thrown);

	/**
	 * The four-argument forms are the five-argument ones with no context.
	 */
	void debug(int component, String message, Object object, Throwable thrown);

	void app(int component, String message, Object object, Throwable thrown);

	void warn(int component, String message, Object object, Throwable thrown);

	void severe(int component, String message, Object object, Throwable thrown);
}
