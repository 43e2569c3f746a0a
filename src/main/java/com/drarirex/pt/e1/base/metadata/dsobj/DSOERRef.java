package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;

/**
 * A reference to an event rule record.
 */
public interface DSOERRef extends DataStructObject {

	/**
	 * The record can only be read, since there is no setter.
	 */
	IGBRRecord getData();
}
