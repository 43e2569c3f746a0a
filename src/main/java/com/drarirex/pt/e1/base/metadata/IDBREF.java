package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * Reference to a database column: table, table instance and data dictionary item.
 */
public interface IDBREF {

	/**
	 * The table, instance and dictionary item together name one column; isValid looks at the
	 * dictionary item.
	 */
	NID getSzTable();

	void setSzTable(NID nid);

	/**
	 * Set as an UnsignedInt but read back as a long.
	 */
	long getIdInstance();

	void setIdInstance(UnsignedInt instance);

	NID getSzDict();

	void setSzDict(NID nid);

	/**
	 * @return true when the reference names a data dictionary item
	 */
	boolean isValid();
}
