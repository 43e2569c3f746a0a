package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A column of a grid, of its buffer or of its query by example line.
 */
public interface DSOGridColumn extends DataStructObject {

	UnsignedInt getGridColumnID();

	void setGridColumnID(UnsignedInt gridColumnID);

	/**
	 * The grid id and the column id together name one column.
	 */
	UnsignedInt getGridID();

	void setGridID(UnsignedInt gridID);

	NID getView();

	void setView(NID view);
}
