package com.drarirex.pt.e1.base.metadata.types;

/**
 * Where a spec repository is read from: the local package, a remote server, or the central
 * objects.
 */
public enum JdeSpecLocation {
	/**
	 * No number or label is attached; only the constant names identify a location.
	 */
	LOCAL,
	REMOTE,
	CENTRAL
}
