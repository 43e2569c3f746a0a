package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

/**
 * One packet of a JDENET message: a JdePacketHdr followed by the packet's bytes. The type in the
 * header selects the subclass on receipt.
 */
public abstract class JdePacket {

	static final short DATA = 1;
	static final short FILE = 2;
	static final short UNICODE = 3;
	static final short SHORT_ARRAY = 4;
	static final short INT_ARRAY = 5;

	protected byte[] data;

	protected JdePacket(byte[] data) {
		this.data = data;
	}

	public abstract int getType();

	public byte[] getData() {
		return data;
	}

	/**
	 * Reads the next packet; null when the end-of-message packet is read.
	 */
	public static JdePacket readPacket(JdeInputStream in) throws IOException {
		// The end-of-message header carries no data, so nothing more is read once it is seen.
		JdePacketHdr hdr = new JdePacketHdr(in);
		if (hdr.isEOM()) {
			return null;
		}
		// nBytes comes from the wire; a negative value throws NegativeArraySizeException here.
		byte[] data = new byte[hdr.nBytes];
		in.readFully(data);
		// Types 1 to 5 map to subclasses. Type 0 was handled above, and any other type throws,
		// naming the type and the index.
		switch (hdr.type) {
		case DATA:
			return new JdeDataPacket(data);
		case FILE:
			return JdeFilePacket.received(data);
		case UNICODE:
			return new JdeUnicodePacket(data);
		case SHORT_ARRAY:
			return new JdeShortArrayPacket(data);
		case INT_ARRAY:
			return new JdeIntArrayPacket(data);
		default:
			throw new JdeNetException("Unknown packet type " + hdr.type + " at index " + hdr.index);
		}
	}

	public void write(JdeOutputStream out, short index) throws IOException {
		// The header's length is data.length, so it always matches the bytes written after it.
		new JdePacketHdr(data.length, (short) getType(), index).write(out);
		out.write(data);
	}

	public String toString() {
		return getClass().getSimpleName() + " type=" + getType() + " bytes=" + data.length;
	}
}
