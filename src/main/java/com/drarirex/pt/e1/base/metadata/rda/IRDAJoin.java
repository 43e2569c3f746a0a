package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A join of a report section's business view to a parent table.
 */
public interface IRDAJoin extends IRDARecord {

	/**
	 * The section and object IDs locate the join; the parent object ID is kept as a separate
	 * field.
	 */
	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt ui);

	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt ui);

	boolean isParentDerived();

	void setParentDerived(boolean derived);

	UnsignedInt getParentObjectID();

	void setParentObjectID(UnsignedInt ui);

	/**
	 * The child and parent references have no setters and are only reachable through these
	 * getters.
	 */
	IDBREF getChildDBRef();

	IDBREF getParentDBRef();
}
