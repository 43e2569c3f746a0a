package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;

import java.io.Writer;

/**
 * Implemented by the metadata objects that can write themselves as spec XML.
 */
public interface IMarshaler {

	/**
	 * Writes this object as spec XML to the writer. Failures arrive as SerializationException.
	 */
	void marshal(Writer writer) throws SerializationException;
}
