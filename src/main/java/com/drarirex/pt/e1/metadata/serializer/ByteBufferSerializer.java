package com.drarirex.pt.e1.metadata.serializer;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.JaxbSerializer;
import com.drarirex.pt.e1.metadata.cstructAccess.ToCStructFactory;

import java.io.Reader;

/**
 * Serializer between spec XML and the C structs of native callers. The XML side is the Java
 * serializer's; the C struct is kept in the calling thread's ByteBuffer.
 */
public class ByteBufferSerializer extends JaxbSerializer {

	/**
	 * One factory per serializer; the buffer it writes to is taken from the calling thread each
	 * time.
	 */
	private final ToCStructFactory byteBufferFactory = new ToCStructFactory();

	public ByteBufferAccess getBuffAccess() {
		return ByteBufferDispenser.getInstance();
	}

	/**
	 * @return the factory that reads specs from the C structs in a ByteBuffer
	 */
	public ToCStructFactory getByteBufferFactory() {
		return byteBufferFactory;
	}

	/**
	 * Reads the spec from XML and leaves it as its C struct in the thread's buffer, the buffer's
	 * limit at the struct's size.
	 */
	@Override
	public IMetaDataObject getInstanceFromXML(Reader xmlReader, JdeSpecType specType) throws SerializationException {
		IMetaDataObject mdo = super.getInstanceFromXML(xmlReader, specType);
		// The spec is parsed first, so a parse failure throws before the thread's buffer is
		// touched.
		byteBufferFactory.writeCStruct(mdo, getBuffAccess());
		return mdo;
	}
}
