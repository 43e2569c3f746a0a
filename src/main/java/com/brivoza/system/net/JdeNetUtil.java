package com.brivoza.system.net;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Static helpers shared by the JDENET classes and their callers.
 */
public class JdeNetUtil {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetUtil.class.getName());

	/** Flag-byte bit of a remote record: its numbers and text are most significant byte first. */
	private static final int FLAG_BIG_ENDIAN = 0x01;

	/** Flag-byte bit of a remote record: its fields are padded to natural C alignment. */
	private static final int FLAG_NATURAL_ALIGNMENT = 0x02;

	private static final byte[] MASK = { 0x4A, 0x44, 0x45, 0x4E, 0x45, 0x54, 0x2D, 0x6B };

	/**
	 * Filled on the first call and never reread, so a later change to netTrace is not seen.
	 */
	private static Boolean sNetTrace = null;

	private JdeNetUtil() {
	}

	/**
	 * [JDENET] netTrace from the configuration, read once.
	 */
	public static boolean getNetTraceFlag() {
		if (sNetTrace == null) {
			sNetTrace = Boolean.valueOf(JdeProperty.getProperty("JDENET", "netTrace", false));
		}
		return sNetTrace.booleanValue();
	}

	public static void traceLog(String msg) {
		if (getNetTraceFlag()) {
			sE1Logger.app(2, msg, null, null, null);
		}
	}

	/**
	 * Scrambles data in place so that secrets do not cross the network as plain text. Applying it
	 * a second time restores the data.
	 */
	public static void encrypt(byte[] data) {
		for (int i = 0; i < data.length; i++) {
			// Each byte is XORed with a mask byte plus the number of full mask cycles before it,
			// so byte 8 uses MASK[0] + 1. The key depends only on the index, so a second pass
			// restores the input.
			data[i] ^= (byte) (MASK[i % MASK.length] + i / MASK.length);
		}
	}

	public static byte[] getUnicodeBytes(String s) throws UnsupportedEncodingException {
		return s.getBytes("UTF-16LE");
	}

	/**
	 * The byte order (0 or 1, as the JDENET streams take it) named by a record's flag byte.
	 */
	public static int getByteOrder(byte flag) {
		// Only bit 0x01 is looked at; the other flag bits do not change the result.
		return (flag & FLAG_BIG_ENDIAN) != 0 ? 1 : 0;
	}

	public static boolean isNatualAlignment(byte flag) {
		return (flag & FLAG_NATURAL_ALIGNMENT) != 0;
	}

	/**
	 * The audit record sent with a report, laid out as AuditInfo.getFormatString describes.
	 */
	public static byte[] createAuditInfoPacket(String report, AuditInfo info, String codePage) throws IOException {
		// The no-argument stream collects in memory, so getBytes returns exactly what flatten
		// wrote.
		JdeNetOutputStream out = new JdeNetOutputStream();
		out.setEncoding("UTF-16LE");
		info.flatten(report, out);
		return out.getBytes();
	}
}
