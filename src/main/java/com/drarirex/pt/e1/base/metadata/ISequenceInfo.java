package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;

/**
 * One column of a sort sequence and its direction.
 */
public interface ISequenceInfo {

	/**
	 * This column reference comes without a setter; only the sort direction below can be set.
	 */
	IDBREF getDBRef();

	IDDKEYD.OrderBy getSequence();

	void setSequence(IDDKEYD.OrderBy label);
}
