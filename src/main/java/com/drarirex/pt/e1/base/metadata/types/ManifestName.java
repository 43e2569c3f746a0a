package com.drarirex.pt.e1.base.metadata.types;

/**
 * Name of a spec manifest.
 */
public class ManifestName extends AbstractStringValue {

	/**
	 * Null is kept; toString and equals then treat it as empty.
	 */
	public ManifestName(String value) {
		super(value);
	}
}
