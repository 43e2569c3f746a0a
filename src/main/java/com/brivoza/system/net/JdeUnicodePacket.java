package com.brivoza.system.net;

import java.nio.charset.StandardCharsets;

/**
 * A packet holding text as UTF-16LE with a NUL character at its end.
 */
public class JdeUnicodePacket extends JdePacket {

	public JdeUnicodePacket(byte[] data) {
		super(data);
	}

	public int getType() {
		return UNICODE;
	}

	/**
	 * The text without its terminating NUL character.
	 */
	public String getString() {
		String s = new String(data, StandardCharsets.UTF_16LE);
		// Only one trailing NUL is removed, so text ending in two NULs keeps one.
		return s.endsWith("\0") ? s.substring(0, s.length() - 1) : s;
	}

	public String toString() {
		return super.toString() + " \"" + getString() + "\"";
	}
}
