package com.drarirex.pt.e1.metadata.serializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Hands each thread its own direct ByteBuffer in the platform's byte order, so native code can
 * read and write it in place.
 */
public final class ByteBufferDispenser implements ByteBufferAccess {

	private static final ByteBufferDispenser sInstance = new ByteBufferDispenser();

	/**
	 * Each thread has its own buffer, so one thread never sees another thread's struct or XML.
	 */
	private final ThreadLocal<ByteBuffer> threadBuffer = new ThreadLocal<ByteBuffer>();

	private ByteBufferDispenser() {
	}

	public static ByteBufferDispenser getInstance() {
		return sInstance;
	}

	/**
	 * A thread that has not asked for a size yet gets an empty buffer.
	 */
	public ByteBuffer getByteBuffer() {
		ByteBuffer buff = threadBuffer.get();
		if (null == buff) {
			// The first request allocates a zero-capacity direct buffer and keeps it for the
			// thread; the next request for a larger size replaces it.
			buff = getByteBuffer(0);
		}
		return buff;
	}

	public ByteBuffer getByteBuffer(int size) {
		ByteBuffer buff = threadBuffer.get();
		if (null == buff || buff.capacity() < size) {
			// A new buffer is allocated only when the current one is too small, so capacity never
			// shrinks. For example, asking for 100 bytes and then 40 keeps the 100-byte buffer
			// with its limit at 40.
			buff = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
			threadBuffer.set(buff);
		}
		// clear resets the position to 0 and the limit to capacity without erasing any bytes, so
		// the limit is then narrowed to the requested size.
		buff.clear();
		buff.limit(size);
		return buff;
	}

	/**
	 * Drops the current thread's buffer; its next request gets a new one.
	 */
	public void clearByteBufferRef() {
		threadBuffer.remove();
	}
}
