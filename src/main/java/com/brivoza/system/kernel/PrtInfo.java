package com.brivoza.system.kernel;

import com.brivoza.system.net.JdeNetOutputStream;

import java.io.IOException;

/**
 * How a report is printed: the printer name and the printer flags (0x4 override orientation,
 * 0x8 print immediately, 0x40 save the PDF, 0x80 create CSV).
 */
public class PrtInfo implements DSInterface {

	/**
	 * Must match flatten: a 256-character printer name, then the int flags.
	 */
	private static final String FORMAT = "S256,I";

	private final String printerName;
	private final int printerFlags;

	public PrtInfo(String printerName, int printerFlags) {
		this.printerName = printerName;
		this.printerFlags = printerFlags;
	}

	public int getPrinterFlags() {
		return printerFlags;
	}

	public String getFormatString() {
		return FORMAT;
	}

	public void flatten(JdeNetOutputStream out) throws IOException {
		// The width 256 must stay equal to the S256 in FORMAT.
		out.writeString(printerName, 256);
		out.writeInt(printerFlags);
	}
}
