package com.brivoza.system.net;

/**
 * A packet of raw bytes.
 */
public class JdeDataPacket extends JdePacket {

	public JdeDataPacket(byte[] data) {
		super(data);
	}

	/**
	 * Readers get the bytes as they are, with no decoding.
	 */
	public int getType() {
		return DATA;
	}
}
