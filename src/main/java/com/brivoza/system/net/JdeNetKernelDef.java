/*
 * Holds one kernel definition, filled field by field through setters; only the start of the
 * message range and the process class name can be read back, and toString prints every field.
 */
package com.brivoza.system.net;

/**
 * One JDENET_KERNEL_DEFn section of the configuration: a kernel type, the message range it
 * handles, the class that processes its messages and its thread settings.
 */
public class JdeNetKernelDef {

	/**
	 * Shown as krnlName by toString.
	 */
	private String description;
	/**
	 * Stored as given; nothing here compares start with end.
	 */
	private int startMessageRange;
	private int endMessageRange;
	private int maxNumberOfThread;
	private String processClassName;
	/**
	 * These two are only set and printed here.
	 */
	private int lastDispatchIndex;
	private int numActiveThread;

	public void setdescription(String description) {
		this.description = description;
	}

	public int getStartMessageRange() {
		return startMessageRange;
	}

	public void setStartMessageRange(int startMessageRange) {
		this.startMessageRange = startMessageRange;
	}

	public void setEndMessageRange(int endMessageRange) {
		this.endMessageRange = endMessageRange;
	}

	public void setMaxNumberOfThread(int maxNumberOfThread) {
		this.maxNumberOfThread = maxNumberOfThread;
	}

	public String getProcessClassName() {
		return processClassName;
	}

	public void setProcessClassName(String processClassName) {
		this.processClassName = processClassName;
	}

	public void setLastDispatchIndex(int lastDispatchIndex) {
		this.lastDispatchIndex = lastDispatchIndex;
	}

	public void setNumActiveThread(int numActiveThread) {
		this.numActiveThread = numActiveThread;
	}

	/**
	 * Lists each field on its own line, indented by three spaces, with no newline after the last.
	 */
	public String toString() {
		return "   krnlName: " + description + "\n   startMessageRange: " + startMessageRange
				+ "\n   endMessageRange: " + endMessageRange + "\n   maxNumberOfThread: " + maxNumberOfThread
				+ "\n   processClassName: " + processClassName + "\n   lastDispatchIndex: " + lastDispatchIndex
				+ "\n   numActiveThread: " + numActiveThread;
	}
}
