package com.brivoza.base.audit;

import com.brivoza.system.net.JdeNetOutputStream;

import java.io.IOException;

/**
 * The audit record of a report submission: who submitted it, the reason code and a comment. It
 * is sent as the report name followed by these fields, as getFormatString describes.
 */
public class AuditInfo {

	/**
	 * One width per field that flatten writes, in the same order: report 11, user 11, reason code
	 * 4, comment 256.
	 */
	private static final String FORMAT = "S11,S11,S4,S256";

	private final String user;
	private final String reasonCode;
	private final String comment;

	public AuditInfo(String user, String reasonCode, String comment) {
		this.user = user;
		this.reasonCode = reasonCode;
		this.comment = comment;
	}

	public static String getFormatString() {
		return FORMAT;
	}

	/**
	 * The order and widths written here must match FORMAT; the report name goes first, ahead of
	 * the audit fields.
	 */
	public void flatten(String report, JdeNetOutputStream out) throws IOException {
		out.writeString(report, 11);
		out.writeString(user, 11);
		out.writeString(reasonCode, 4);
		out.writeString(comment, 256);
	}
}
