/*
 * Declares getter/setter pairs for a tab page record's title text id, object id and flags, all
 * held as UnsignedInt.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A page of a tab control.
 */
public interface IFDATabPage extends IFDARecord {

	UnsignedInt getTabPageTitleId();

	void setTabPageTitleId(UnsignedInt id);

	UnsignedInt getObjectId();

	void setObjectId(UnsignedInt id);

	UnsignedInt getFlags();

	void setFlags(UnsignedInt flags);
}
