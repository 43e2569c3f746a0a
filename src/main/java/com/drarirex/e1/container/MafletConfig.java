package com.drarirex.e1.container;

/**
 * The configuration of a maflet, which a request carries as its
 * "com.drarirex.e1.maflet.mafletconfig.attribute" attribute.
 */
public interface MafletConfig {

	/**
	 * Name of the maflet that this configuration belongs to.
	 */
	String getMafletName();
}
