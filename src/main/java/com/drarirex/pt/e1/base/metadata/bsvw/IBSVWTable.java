package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A table of a business view, with the index the view reads it by.
 */
public interface IBSVWTable {

	/**
	 * Set as an UnsignedInt but read back as a long.
	 */
	long getIdPrimaryIndex();

	void setIdPrimaryIndex(UnsignedInt id);

	/**
	 * The instance count is set as an UnsignedShort but read back as an int.
	 */
	int getNNumInstances();

	void setNNumInstances(UnsignedShort aNum);

	NID getSzTable();

	void setSzTable(NID aTable);
}
