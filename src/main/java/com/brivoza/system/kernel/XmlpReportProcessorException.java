package com.brivoza.system.kernel;

/**
 * An XMLP report request to the enterprise server failed.
 */
public class XmlpReportProcessorException extends Exception {

	public XmlpReportProcessorException(String message) {
		super(message);
	}

	public XmlpReportProcessorException(Throwable cause) {
		super(cause);
	}

	/**
	 * The cause comes first here, the reverse of the order the superclass constructor takes.
	 */
	public XmlpReportProcessorException(Throwable cause, String message) {
		super(message, cause);
	}
}
