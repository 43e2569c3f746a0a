package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The key of a form spec record within its application. Elements a record kind does not use are
 * zero.
 */
public interface IFDARecordKey {

	/**
	 * There are four elements of mixed types, and the record kind decides which of them are used.
	 */
	NID getKeyElement1();

	UnsignedInt getKeyElement2();

	UnsignedShort getKeyElement3();

	UnsignedInt getKeyElement4();
}
