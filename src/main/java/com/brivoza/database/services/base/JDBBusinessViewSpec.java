package com.brivoza.database.services.base;

import com.brivoza.base.spec.BusViewInfo;

import java.util.Vector;

/**
 * The spec of a system business view, by its name; its columns are not described.
 */
public class JDBBusinessViewSpec implements BusViewInfo
{
	private final String mViewName;

	public JDBBusinessViewSpec(String viewName)
	{
		mViewName = viewName;
	}

	/**
	 * The view name serves as the ID.
	 */
	public Object getIDBob()
	{
		return mViewName;
	}

	public Vector getColumns()
	{
		// Every call returns a new empty vector, so a caller's changes are never seen by others.
		return new Vector();
	}
}
