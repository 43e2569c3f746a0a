package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A column of a business view table.
 */
public interface DSOBusViewTableColumn extends DataStructObject {

	IDBREF getDbref();

	void setDbref(IDBREF dbref);

	/**
	 * The view is kept next to the column reference.
	 */
	NID getView();

	void setView(NID view);
}
