package com.brivoza.system.kernel;

import com.brivoza.system.net.JdeNetOutputStream;

import java.io.IOException;

/**
 * Names a submitted job on the enterprise server, for printing or killing it: the server's host
 * and the job number. hasNewPrinter tells whether a printer name follows the record.
 */
public class ServerPrintStruct implements DSInterface {

	/**
	 * Must match flatten: a 64-character host, then the int job number.
	 */
	private static final String FORMAT = "S64,I";

	private final String serverHost;
	private final int jobNumber;
	/**
	 * Not written by flatten, so it never reaches the wire as part of this record.
	 */
	private boolean hasNewPrinter;

	public ServerPrintStruct(String serverHost, int jobNumber) {
		this.serverHost = serverHost;
		this.jobNumber = jobNumber;
	}

	public boolean getHasNewPrinter() {
		return hasNewPrinter;
	}

	public void setHasNewPrinter(boolean hasNewPrinter) {
		this.hasNewPrinter = hasNewPrinter;
	}

	public String getFormatString() {
		return FORMAT;
	}

	public void flatten(JdeNetOutputStream out) throws IOException {
		out.writeString(serverHost, 64);
		out.writeInt(jobNumber);
	}
}
