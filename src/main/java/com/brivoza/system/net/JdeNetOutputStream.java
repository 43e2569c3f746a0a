package com.brivoza.system.net;

import com.brivoza.system.lib.JdeOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes JDENET data: numbers in the byte order set on the stream (0 = Intel order, least
 * significant byte first; 1 = most significant byte first) and text in the stream's encoding.
 * Built without a target it collects the bytes in memory for getBytes.
 */
public class JdeNetOutputStream extends JdeOutputStream {

	private int byteOrder = 0;

	private String encoding = "UTF-16LE";

	private long bytesWritten = 0L;

	/**
	 * Set only when the target is a ByteArrayOutputStream, as with the no-argument constructor.
	 * For any other target, getBytes returns an empty array.
	 */
	private final ByteArrayOutputStream buffer;

	public JdeNetOutputStream() {
		this(new ByteArrayOutputStream());
	}

	public JdeNetOutputStream(OutputStream out) {
		super(out);
		buffer = out instanceof ByteArrayOutputStream ? (ByteArrayOutputStream) out : null;
	}

	public void setByteOrder(int byteOrder) {
		this.byteOrder = byteOrder;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public long getBytesWritten() {
		return bytesWritten;
	}

	/**
	 * The bytes collected since the last call, so one stream can serve several flattens in turn.
	 */
	public byte[] getBytes() {
		if (buffer == null) {
			return new byte[0];
		}
		byte[] b = buffer.toByteArray();
		// reset empties the buffer, so a second call with no writes in between returns an empty
		// array.
		buffer.reset();
		return b;
	}

	public void write(int b) throws IOException {
		out.write(b);
		bytesWritten++;
	}

	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		// len is counted as asked, since OutputStream.write either writes everything or throws.
		bytesWritten += len;
	}

	public void writeShort(short value) throws IOException {
		// Only the low 16 bits of the widened value are written, so -1 goes out as FF FF.
		writeNumber(value, 2);
	}

	public void writeInt(int value) throws IOException {
		writeNumber(value, 4);
	}

	/**
	 * Writes text as a fixed field of length characters in the stream's encoding, cut to length - 1
	 * characters and padded with NUL characters, so the field always ends with one.
	 */
	public void writeString(String value, int length) throws IOException {
		// length counts characters. With UTF-16LE, length 10 writes 20 bytes: up to 9 characters
		// of text and at least one NUL. With non-null text, a length of 0 gives an end index of -1
		// and append throws.
		StringBuilder sb = new StringBuilder(length);
		if (value != null) {
			sb.append(value, 0, Math.min(value.length(), length - 1));
		}
		while (sb.length() < length) {
			sb.append('\0');
		}
		write(sb.toString().getBytes(encoding));
	}

	/**
	 * Example: 258 is written as 02 01 00 00 in order 0 and as 00 00 01 02 in order 1.
	 */
	private void writeNumber(int value, int size) throws IOException {
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++) {
			int k = byteOrder == 1 ? size - 1 - i : i;
			b[k] = (byte) (value >>> (8 * i));
		}
		write(b);
	}
}
