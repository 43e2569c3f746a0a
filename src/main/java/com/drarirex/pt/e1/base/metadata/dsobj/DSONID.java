/*
 * Data structure object that holds a single name identifier, readable and replaceable.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A name identifier.
 */
public interface DSONID extends DataStructObject {

	NID getName();

	void setName(NID name);
}
