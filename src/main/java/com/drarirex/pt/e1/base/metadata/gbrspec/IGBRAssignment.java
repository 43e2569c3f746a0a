/*
 * Declares an assignment record of an event rule: destination and source objects, the EVDT data
 * type and a text string, each with a getter and matching setter.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * An assignment: a source object is assigned to a destination object.
 */
public interface IGBRAssignment extends IGBRRecord {

	DataStructObject getDestinationObject();

	void setDestinationObject(DataStructObject destinationObject);

	JdeEVDT getEVDTType();

	void setEVDTType(JdeEVDT evdtType);

	DataStructObject getSourceObject();

	void setSourceObject(DataStructObject sourceObject);

	/**
	 * This is a plain String, unlike the wrapped value types of the other properties.
	 */
	String getTextString();

	void setTextString(String textString);
}
