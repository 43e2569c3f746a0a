package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.metadata.castorAccess.JaxbSerializer;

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
		return new JaxbSerializer();
	}
}
