package com.drarirex.pt.e1.base.metadata.factory;

import com.brivoza.base.logging.E1Logger;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.ToJaxbFactory;

/**
 * Creates metadata objects and builders of a spec type from a source. Subclasses keep one factory
 * per spec type, in an array indexed by JdeSpecType.getArrayIndex().
 */
public abstract class MetadataFactory {

	/**
	 * Builds a metadata object of the spec type from scratch.
	 */
	public abstract Builder createBuilder(JdeSpecType specType) throws SerializationException;

	/**
	 * Reads the metadata object of the spec type from the source.
	 */
	public abstract IMetaDataObject createMetaDataObj(Object src, JdeSpecType specType) throws SerializationException;

	/**
	 * @return the factory that reads spec XML through the JAXB classes
	 */
	public static MetadataFactory createToJaxbFactory() {
		// Every call returns a new factory.
		return new ToJaxbFactory();
	}

	/**
	 * Logs which spec types have a factory in the given per-type array and which have none.
	 */
	protected static void logSupportedSpecTypes(Object[] factories, E1Logger logger) {
		StringBuilder supported = new StringBuilder();
		StringBuilder unsupported = new StringBuilder();
		// The array must cover every getArrayIndex value, otherwise this throws
		// ArrayIndexOutOfBoundsException.
		for (JdeSpecType type : JdeSpecType.values()) {
			(factories[type.getArrayIndex()] != null ? supported : unsupported).append(' ').append(type);
		}
		// Each name gets a leading space, so the line reads like "Supported spec types: A B;
		// unsupported: C".
		logger.app(25, "Supported spec types:" + supported + "; unsupported:" + unsupported, null, null, null);
	}
}
