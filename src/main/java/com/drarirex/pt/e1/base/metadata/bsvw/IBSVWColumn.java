package com.drarirex.pt.e1.base.metadata.bsvw;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A column that a business view shows: a data dictionary item of one instance of a table.
 */
public interface IBSVWColumn {

	/**
	 * Set as an UnsignedInt but read back as a long.
	 */
	long getIdInstance();

	void setIdInstance(UnsignedInt uint);

	/**
	 * The required flag is an int, not a boolean.
	 */
	int getBRequired();

	void setBRequired(int required);

	int getIFlags();

	void setIFlags(int flags);

	/**
	 * The sequence is set as an UnsignedShort but read back as an int.
	 */
	int getNSeq();

	void setNSeq(UnsignedShort nSeq);

	NID getSzTable();

	void setSzTable(NID table);

	NID getSzDict();

	void setSzDict(NID dict);
}
