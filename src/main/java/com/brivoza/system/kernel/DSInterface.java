package com.brivoza.system.kernel;

import com.brivoza.system.net.JdeNetOutputStream;

import java.io.IOException;

/**
 * A record sent to the enterprise server as a format string followed by the flattened record.
 * The format string lists the record's fields in order, separated by commas: "S" and a length is
 * a text field of that many characters in the stream's encoding, the last one NUL; "I" is a
 * 4-byte int in the stream's byte order.
 */
public interface DSInterface {

	String getFormatString();

	/**
	 * Writes the fields in the order getFormatString lists them; LaunchUBE sends the format string
	 * just before these bytes.
	 */
	void flatten(JdeNetOutputStream out) throws IOException;
}
