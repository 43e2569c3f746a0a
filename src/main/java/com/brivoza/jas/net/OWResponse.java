package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;

/**
 * The answer to a business function call: the data structure values it returned, or its errors.
 */
public class OWResponse extends JASResponse {

	/**
	 * Either may be null; a business function call answers with null data and its error.
	 */
	public OWResponse(Object data, ErrorItem[] errors) {
		super(data, errors);
	}
}
