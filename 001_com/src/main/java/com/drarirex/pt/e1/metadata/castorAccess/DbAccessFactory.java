package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;

/**
 * Database look-ups that the spec wrappers make for information that is not in the spec itself
 * (object librarian and data dictionary records).
 */
public class DbAccessFactory {

	private DbAccessFactory() {
	}

	/**
	 * Looks up the data dictionary information of the item an event rule variable is based on.
	 *
	 * @param dictItem name of the data dictionary item
	 * @param userLoginInfo sign-on to read the data dictionary under
	 * @throws UnsupportedOperationException always: no data dictionary source is joined to the
	 *             spec wrappers in this build
	 */
	public static DSOVariableDDInfo createDSOVariableDDInfo(String dictItem, UserLoginInfo userLoginInfo) {
		throw new UnsupportedOperationException("No data dictionary source for item " + dictItem);
	}
}
