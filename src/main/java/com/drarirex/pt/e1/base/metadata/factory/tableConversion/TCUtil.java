package com.drarirex.pt.e1.base.metadata.factory.tableConversion;

import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;

/**
 * Constants shared by the table conversion objects.
 */
public final class TCUtil {

	/**
	 * Typed empty array for Collection.toArray.
	 */
	public static final ITCFormat[] TC_FRMT_ARRAY_TYPE = new ITCFormat[0];

	/**
	 * Holds constants only, so there are no instances.
	 */
	private TCUtil() {
	}
}
