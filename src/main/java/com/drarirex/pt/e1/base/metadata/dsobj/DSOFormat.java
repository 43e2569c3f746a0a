package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * A format of a report.
 */
public interface DSOFormat extends DataStructObject {

	/**
	 * The sequence number that picks the format within the report.
	 */
	int getFormatSequence();

	void setFormatSequence(int formatSequence);
}
