package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * The key of a report spec record within its report and version. Elements a record kind does
 * not use are zero.
 */
public interface IRDARecordKey {

	UnsignedInt getKeyElement1();

	UnsignedInt getKeyElement2();

	/**
	 * Element 3 alone is UnsignedShort, so the four elements are not interchangeable.
	 */
	UnsignedShort getKeyElement3();

	UnsignedInt getKeyElement4();
}
