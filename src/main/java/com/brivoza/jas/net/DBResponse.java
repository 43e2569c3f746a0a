package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;

/**
 * The answer to a table request: the rows selected, or the errors of a failed request.
 */
public class DBResponse extends JASResponse {

	public DBResponse(JASResultSet resultSet, ErrorItem[] errors) {
		super(resultSet, errors);
	}

	/**
	 * The rows selected.
	 *
	 * @throws BadResponseDataException when the request failed and carries no rows
	 */
	public JASResultSet getJASResultSet() throws BadResponseDataException {
		// Null data counts as a failure whether or not errors were given; with no errors the
		// message ends with an empty description.
		if (getData() == null) {
			throw new BadResponseDataException("The table response holds no result set: " + getMOErrorDescription());
		}
		return (JASResultSet) getData();
	}

	/**
	 * The descriptions of the errors, separated by "; ", or an empty string.
	 */
	public String getMOErrorDescription() {
		StringBuffer buf = new StringBuffer();
		if (hasError()) {
			for (ErrorItem error : getErrors()) {
				// The separator goes before every description but the first, so errors "a" and "b"
				// read "a; b".
				buf.append(buf.length() > 0 ? "; " : "").append(error.getAlphaDescription());
			}
		}
		return buf.toString();
	}
}
