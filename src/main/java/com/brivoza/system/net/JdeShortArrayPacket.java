package com.brivoza.system.net;

/**
 * A packet of shorts, least significant byte first (byte order 0, as JdeMsg.addShortArrayData
 * writes them).
 */
public class JdeShortArrayPacket extends JdePacket {

	public JdeShortArrayPacket(byte[] data) {
		super(data);
	}

	/**
	 * readPacket maps type 4 back to this class.
	 */
	public int getType() {
		return SHORT_ARRAY;
	}
}
