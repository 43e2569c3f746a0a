/*
 * Adapts java.util.logging to the E1Logger interface. getE1Logger wraps the Logger of a name or
 * class name, and each level method maps to a java.util.logging level and then goes through one
 * private log method. That method drops the message before building any text when the level is
 * off. Otherwise it prefixes the component id and appends the optional context and object in
 * brackets.
 */
package com.brivoza.base.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands out the E1Logger of a name; each one logs through the java.util.logging logger of that
 * name, so the levels and handlers of java.util.logging apply.
 */
public final class JdeLog {

	private JdeLog() {
	}

	public static E1Logger getE1Logger(String name) {
		// Each call makes a new wrapper, but Logger.getLogger returns the same logger for the same
		// name, so wrappers of one name share levels and handlers.
		return new JavaE1Logger(Logger.getLogger(name));
	}

	public static E1Logger getE1Logger(Class<?> type) {
		return getE1Logger(type.getName());
	}

	/**
	 * Public, so that callers that look its methods up by reflection can invoke them.
	 */
	public static final class JavaE1Logger implements E1Logger {

		private final Logger logger;

		JavaE1Logger(Logger logger) {
			this.logger = logger;
		}

		public boolean isDebug() {
			return logger.isLoggable(Level.FINE);
		}

		public boolean isApp() {
			return logger.isLoggable(Level.INFO);
		}

		public void debug(int component, String message, String context, Object object, Throwable thrown) {
			log(Level.FINE, component, message, context, object, thrown);
		}

		public void app(int component, String message, String context, Object object, Throwable thrown) {
			log(Level.INFO, component, message, context, object, thrown);
		}

		public void warn(int component, String message, String context, Object object, Throwable thrown) {
			log(Level.WARNING, component, message, context, object, thrown);
		}

		public void severe(int component, String message, String context, Object object, Throwable thrown) {
			log(Level.SEVERE, component, message, context, object, thrown);
		}

		/**
		 * Mandatory messages log at INFO, the same as app, so a logger set above INFO drops them
		 * too.
		 */
		public void mandatory(int component, String message, String context, Object object, Throwable thrown) {
			log(Level.INFO, component, message, context, object, thrown);
		}

		public void debug(int component, String message, Object object, Throwable thrown) {
			log(Level.FINE, component, message, null, object, thrown);
		}

		public void app(int component, String message, Object object, Throwable thrown) {
			log(Level.INFO, component, message, null, object, thrown);
		}

		public void warn(int component, String message, Object object, Throwable thrown) {
			log(Level.WARNING, component, message, null, object, thrown);
		}

		public void severe(int component, String message, Object object, Throwable thrown) {
			log(Level.SEVERE, component, message, null, object, thrown);
		}

		private void log(Level level, int component, String message, String context, Object object, Throwable thrown) {
			// Returning here keeps string building and the object's toString from running for
			// disabled levels.
			if (!logger.isLoggable(level)) {
				return;
			}
			// Component 5, message "done", context "ctx" and object 7 give "[5] done [ctx] [7]"; a
			// null context or object adds nothing.
			StringBuilder text = new StringBuilder().append('[').append(component).append("] ").append(message);
			if (context != null) {
				text.append(" [").append(context).append(']');
			}
			if (object != null) {
				text.append(" [").append(object).append(']');
			}
			logger.log(level, text.toString(), thrown);
		}
	}
}
