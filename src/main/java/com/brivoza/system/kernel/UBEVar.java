/*
 * Holds the identity of a batch report run and flattens it as one fixed record: four text fields
 * followed by the report flags.
 */
package com.brivoza.system.kernel;

import com.brivoza.system.net.JdeNetOutputStream;

import java.io.IOException;

/**
 * Names the batch report to run: report, version, submitting user, job queue and the report flags
 * (LaunchUBE.eDRRPT...).
 */
public class UBEVar implements DSInterface {

	/**
	 * Four 11-character text fields then one int, the order flatten writes; a value longer than 10
	 * characters is cut, since writeString keeps a closing NUL.
	 */
	private static final String FORMAT = "S11,S11,S11,S11,I";

	private final String report;
	private final String version;
	private final String user;
	private final String jobQueue;
	/**
	 * Zero until setReportFlags; not final, unlike the other fields.
	 */
	private int reportFlags;

	public UBEVar(String report, String version, String user, String jobQueue) {
		this.report = report;
		this.version = version;
		this.user = user;
		this.jobQueue = jobQueue;
	}

	public String getReport() {
		return report;
	}

	public String getVersion() {
		return version;
	}

	public String getUser() {
		return user;
	}

	public String getJobQueue() {
		return jobQueue;
	}

	public int getReportFlags() {
		return reportFlags;
	}

	public void setReportFlags(int reportFlags) {
		this.reportFlags = reportFlags;
	}

	public String getFormatString() {
		return FORMAT;
	}

	public void flatten(JdeNetOutputStream out) throws IOException {
		out.writeString(report, 11);
		out.writeString(version, 11);
		out.writeString(user, 11);
		out.writeString(jobQueue, 11);
		out.writeInt(reportFlags);
	}

	/**
	 * Report and version only, joined by a slash.
	 */
	public String toString() {
		return report + "/" + version;
	}
}
