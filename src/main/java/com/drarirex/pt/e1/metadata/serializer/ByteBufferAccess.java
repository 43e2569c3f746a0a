package com.drarirex.pt.e1.metadata.serializer;

import java.nio.ByteBuffer;

/**
 * Access to the ByteBuffer that carries C structs and XML between native callers and the
 * serializers.
 */
public interface ByteBufferAccess {

	/**
	 * @return the current thread's buffer as it stands
	 */
	ByteBuffer getByteBuffer();

	/**
	 * @param size the number of bytes needed
	 * @return the current thread's buffer, at position 0 with its limit at size; a buffer that
	 *         is large enough is reused and keeps its contents
	 */
	ByteBuffer getByteBuffer(int size);
}
