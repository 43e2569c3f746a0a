package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads JDENET data: numbers in the byte order set on the stream (0 = Intel order, least
 * significant byte first; 1 = most significant byte first) and text in the stream's encoding.
 * Counts the bytes read.
 */
public class JdeNetInputStream extends JdeInputStream {

	/**
	 * Only the value 1 selects most significant byte first; any other value reads least
	 * significant byte first.
	 */
	private int byteOrder = 0;

	private String encoding = "UTF-16LE";

	private long bytesRead = 0L;

	public JdeNetInputStream(InputStream in) {
		super(in);
	}

	public JdeNetInputStream(byte[] data) {
		this(new ByteArrayInputStream(data));
	}

	public JdeNetInputStream(byte[] data, String encoding) {
		this(data);
		this.encoding = encoding;
	}

	public void setByteOrder(int byteOrder) {
		this.byteOrder = byteOrder;
	}

	public long getBytesRead() {
		return bytesRead;
	}

	/**
	 * Only bytes actually returned are counted; end of stream (-1) adds nothing.
	 */
	public int read() throws IOException {
		int b = in.read();
		if (b >= 0) {
			bytesRead++;
		}
		return b;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int n = in.read(b, off, len);
		if (n > 0) {
			bytesRead += n;
		}
		return n;
	}

	public byte readByte() throws IOException {
		int b = read();
		if (b < 0) {
			throw new EOFException();
		}
		return (byte) b;
	}

	public void readFully(byte[] b) throws IOException {
		int off = 0;
		while (off < b.length) {
			// read may return fewer bytes than asked, so this repeats until the array is full. End
			// of stream part way through throws EOFException.
			int n = read(b, off, b.length - off);
			if (n < 0) {
				throw new EOFException();
			}
			off += n;
		}
	}

	public short readShort() throws IOException {
		return (short) readNumber(2);
	}

	public int readInt() throws IOException {
		// Only the low 32 bits are kept, so a value with its top bit set comes back negative.
		// readShort does the same with 16 bits.
		return (int) readNumber(4);
	}

	/**
	 * Reads a text of length bytes in the stream's encoding, cut at its first NUL character.
	 */
	public String readString(int length) throws IOException {
		// length counts bytes, not characters: with UTF-16LE a 20-byte field holds 10 characters.
		byte[] b = new byte[length];
		readFully(b);
		String s = new String(b, encoding);
		int nul = s.indexOf('\0');
		return nul >= 0 ? s.substring(0, nul) : s;
	}

	/**
	 * Example: the bytes 01 00 00 00 read as 1 in order 0 and as 16777216 in order 1.
	 */
	private long readNumber(int size) throws IOException {
		byte[] b = new byte[size];
		readFully(b);
		long value = 0;
		for (int i = 0; i < size; i++) {
			int k = byteOrder == 1 ? i : size - 1 - i;
			value = (value << 8) | (b[k] & 0xFF);
		}
		return value;
	}
}
