package com.brivoza.system.net;

import java.io.IOException;

/**
 * A packet of ints, least significant byte first (byte order 0, as JdeMsg.addIntArrayData writes
 * them).
 */
public class JdeIntArrayPacket extends JdePacket {

	public JdeIntArrayPacket(byte[] data) {
		super(data);
	}

	public int getType() {
		return INT_ARRAY;
	}

	public int[] getIntArray() {
		JdeNetInputStream in = new JdeNetInputStream(data);
		// Bytes past the last multiple of 4 are ignored; 10 bytes give 2 ints.
		int[] values = new int[data.length / 4];
		try {
			for (int i = 0; i < values.length; i++) {
				values[i] = in.readInt();
			}
		} catch (IOException e) {
			// cannot happen: the bytes are all in memory and the count was taken from their length
		}
		return values;
	}
}
