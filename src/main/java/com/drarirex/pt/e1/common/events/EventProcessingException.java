package com.drarirex.pt.e1.common.events;

/**
 * Thrown when the events system cannot carry out a request.
 */
public class EventProcessingException extends Exception {

	public EventProcessingException( String message ) {
		super( message );
	}

	/**
	 * Keeps the cause so network and parse failures stay in the stack trace.
	 */
	public EventProcessingException( String message, Throwable cause ) {
		super( message, cause );
	}
}
