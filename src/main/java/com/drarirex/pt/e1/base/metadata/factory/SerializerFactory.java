package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.metadata.castorAccess.JaxbSerializer;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferSerializer;

/**
 * Hands out the serializers of metadata objects.
 */
public final class SerializerFactory {

	private SerializerFactory() {
	}

	/**
	 * @return the serializer between metadata objects and spec XML
	 */
	public static Serializer getJavaSerializer() throws SerializerNotFoundException {
		// Returns a new serializer on every call. This method never throws the declared exception.
		return new JaxbSerializer();
	}

	/**
	 * @return the serializer between metadata objects and the C structs of native callers
	 * @throws SerializerNotFoundException when its classes are missing from this installation
	 */
	public static Serializer getCStructSerializer() throws SerializerNotFoundException {
		try {
			// Only NoClassDefFoundError is turned into SerializerNotFoundException. Other errors
			// pass through unchanged.
			return new ByteBufferSerializer();
		} catch (NoClassDefFoundError e) {
			// The message of the missing class is kept in the exception text.
			throw new SerializerNotFoundException("The C struct serializer is not available: " + e.getMessage());
		}
	}
}
