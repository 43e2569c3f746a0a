package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;

import java.io.Reader;

/**
 * One implementation per spec type: read a spec of the type from XML, or hand out a builder for a
 * new one. ToJaxbFactory registers one per spec type.
 */
public interface ICastorSpecTypeFactory {

	/**
	 * Builds the metadata object for one spec read from the reader. Reading failures are reported
	 * as SerializationException.
	 */
	IMetaDataObject createMetadataObject(Reader reader) throws SerializationException;

	Builder createMetadataBuilder();
}
