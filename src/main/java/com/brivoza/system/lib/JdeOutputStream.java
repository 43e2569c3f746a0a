package com.brivoza.system.lib;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base of the streams JDENET messages are written to: a filter stream that also writes the
 * fixed-size numbers of the message and packet headers.
 */
public abstract class JdeOutputStream extends FilterOutputStream {

	protected JdeOutputStream(OutputStream out) {
		super(out);
	}

	/**
	 * Only numbers are added here. Bytes go out through the inherited FilterOutputStream methods.
	 */
	public abstract void writeShort(short value) throws IOException;

	public abstract void writeInt(int value) throws IOException;
}
