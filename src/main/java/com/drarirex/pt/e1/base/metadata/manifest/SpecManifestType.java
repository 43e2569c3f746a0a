package com.drarirex.pt.e1.base.metadata.manifest;

/**
 * What a spec manifest describes.
 */
public enum SpecManifestType {
	/**
	 * There are only two values, so a switch on this type needs just these cases.
	 */
	UNKNOWN,
	PACKAGE
}
