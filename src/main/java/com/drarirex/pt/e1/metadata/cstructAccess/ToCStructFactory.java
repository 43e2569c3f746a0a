package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

/**
 * MetadataFactory for the C structs that native callers pass in a ByteBuffer: reads a spec from
 * its C struct, and writes a spec as its C struct.
 * <p>
 * The layout of a spec type's C struct (field order and widths, padding, and where its pointers
 * and child records lie in the buffer) is given nowhere in this source, so no spec type is
 * supported yet: each call throws IllegalArgumentException, as ToJaxbFactory does for a spec type
 * it has no factory for.
 */
public class ToCStructFactory extends MetadataFactory {

	@Override
	public Builder createBuilder(JdeSpecType specType) {
		throw unsupported(specType);
	}

	/**
	 * @param src the ByteBuffer holding the spec's C struct from offset 0
	 */
	@Override
	public IMetaDataObject createMetaDataObj(Object src, JdeSpecType specType) {
		throw unsupported(specType);
	}

	/**
	 * Writes the spec as its C struct into the thread's buffer, leaving the buffer's limit at the
	 * struct's size.
	 */
	public void writeCStruct(IMetaDataObject mdo, ByteBufferAccess buffAccess) {
		throw unsupported(mdo.getSpecType());
	}

	private static IllegalArgumentException unsupported(JdeSpecType specType) {
		return new IllegalArgumentException("The spec type, " + specType + ", has no known C struct layout.");
	}
}
