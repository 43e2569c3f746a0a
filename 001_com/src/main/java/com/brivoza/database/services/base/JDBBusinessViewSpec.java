package com.brivoza.database.services.base;

import com.brivoza.base.spec.BusViewInfo;

/**
 * The spec of a system business view, by its name.
 */
public class JDBBusinessViewSpec implements BusViewInfo
{
	private final String mViewName;

	public JDBBusinessViewSpec(String viewName)
	{
		mViewName = viewName;
	}

	public String getIDBob()
	{
		return mViewName;
	}
}
