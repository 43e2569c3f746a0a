/*
 * Hands out the castor based spec manifest types: a reader yields a parsed manifest, and a builder
 * starts a new one.
 */
package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;

import java.io.Reader;

/**
 * Factory for castor based spec manifests.
 */
public class SpecManifestCbImplFactory implements ICastorSpecTypeFactory {

	/**
	 * No caching: every call constructs a new SpecManifestCbImpl over pReader.
	 */
	public IMetaDataObject createMetadataObject( final Reader pReader ) throws SerializationException {
		return new SpecManifestCbImpl( pReader );
	}

	/**
	 * Returns a new builder on each call.
	 */
	public Builder createMetadataBuilder() {
		return new SpecManifestBuilderCbImpl();
	}
}
