package com.drarirex.pt.e1.metadata.castorAccess;

/**
 * Implemented by every metadata object that wraps a generated XML object.
 */
public interface ICastorWrapper {

	/**
	 * @return the wrapped generated object (live, not a copy)
	 */
	Object getCastorObject();
}
