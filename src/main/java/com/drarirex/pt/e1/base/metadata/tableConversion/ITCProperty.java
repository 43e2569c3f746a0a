package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * A named property of a table conversion object. It holds at most one value: a criteria header, a
 * table, a string or an integer.
 */
public interface ITCProperty {

	class PropertyName extends AbstractStringValue {
		public PropertyName(String value) {
			super(value);
		}
	}

	/**
	 * Which kind of value the property holds.
	 */
	enum TCPropertyType {
		eTCPropEmpty,
		eTCPropString,
		eTCPropInt,
		eTCPropCritObj,
		eTCPropTableCache
	}

	PropertyName getName();

	void setName(PropertyName newValue);

	/**
	 * Tells which getter holds the value; eTCPropEmpty means there is none.
	 */
	TCPropertyType getType();

	String getStringPropertyValue();

	/**
	 * The overload is chosen at compile time: a String argument goes to this form and an int
	 * argument to the one below.
	 */
	void setPropertyValue(String strValue);

	int getIntPropertyValue();

	void setPropertyValue(int intValue);

	ICriteriaHeader getCriteriaHeaderPropertyValue();

	/**
	 * Criteria and table values have no setter taking an object; they are created in place by
	 * these methods.
	 */
	void createCriteriaHeaderAsPropertyValue();

	ITable getTablePropertyValue();

	void createTableAsPropertyValue();
}
