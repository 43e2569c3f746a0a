package com.brivoza.system.lib;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the streams JDENET messages are read from: a filter stream that also reads the
 * fixed-size numbers of the message and packet headers.
 */
public abstract class JdeInputStream extends FilterInputStream {

	protected JdeInputStream(InputStream in) {
		super(in);
	}

	/**
	 * Header numbers are read here. Byte arrays come through readFully or the inherited
	 * FilterInputStream reads.
	 */
	public abstract byte readByte() throws IOException;

	public abstract short readShort() throws IOException;

	public abstract int readInt() throws IOException;

	/**
	 * Reads exactly b.length bytes; end of stream before that is an EOFException.
	 */
	public abstract void readFully(byte[] b) throws IOException;
}
