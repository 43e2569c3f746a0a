/*
 * Declares a report calculation record keyed by section, object, event and sequence ids, with the
 * calculation itself returned as a DSOExpression.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A calculation of a report section: a regular, row or cell calculation.
 */
public interface IRDACalculation extends IRDARecord {

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt ui);

	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt ui);

	/**
	 * The event id is an UnsignedShort while the other ids are UnsignedInt.
	 */
	UnsignedShort getEventID();

	void setEventID(UnsignedShort us);

	UnsignedInt getSequenceID();

	void setSequenceID(UnsignedInt ui);

	/**
	 * This has only a getter, so the expression cannot be swapped through this interface.
	 */
	DSOExpression getCalculationRecord();
}
