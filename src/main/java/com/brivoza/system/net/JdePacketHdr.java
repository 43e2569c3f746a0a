package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

/**
 * The header in front of each packet of a message: the data length (int), the packet type
 * (short) and the packet's index in the message (short). A header of type EOM_TYPE and no data
 * ends the message.
 */
public class JdePacketHdr {

	static final short EOM_TYPE = 0;

	int nBytes;
	short type;
	short index;

	JdePacketHdr(int nBytes, short type, short index) {
		this.nBytes = nBytes;
		this.type = type;
		this.index = index;
	}

	public JdePacketHdr(JdeInputStream in) throws IOException {
		nBytes = in.readInt();
		type = in.readShort();
		index = in.readShort();
	}

	public static JdePacketHdr getEOMPacket() {
		// isEOM looks only at the type; the index -1 is carried but not tested.
		return new JdePacketHdr(0, EOM_TYPE, (short) -1);
	}

	boolean isEOM() {
		return type == EOM_TYPE;
	}

	/**
	 * 4 + 2 + 2 = 8 bytes, in the order the reading constructor expects.
	 */
	public void write(JdeOutputStream out) throws IOException {
		out.writeInt(nBytes);
		out.writeShort(type);
		out.writeShort(index);
	}
}
