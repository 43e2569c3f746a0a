package com.drarirex.e1.container;

/**
 * A request to a maflet (an application module served by the web client's container): its
 * attributes, headers, the client's address and user agent.
 */
public interface MafletRequest {

	/**
	 * Looked up by name; the maflet configuration is one such attribute.
	 */
	Object getAttribute(String name);

	String getHeader(String name);

	String getRemoteAddr();

	String getUserAgent();
}
