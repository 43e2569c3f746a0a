package com.brivoza.base.spec;

import java.util.Vector;

/**
 * The spec of a business view.
 */
public interface BusViewInfo
{
	/**
	 * The name of the view.
	 */
	Object getIDBob();

	/**
	 * The columns: data dictionary item names (String), DBRef or DDInfo.
	 */
	Vector getColumns();
}
