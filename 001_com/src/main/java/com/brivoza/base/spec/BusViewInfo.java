package com.brivoza.base.spec;

/**
 * The spec of a business view.
 */
public interface BusViewInfo
{
	/**
	 * The name of the view.
	 */
	String getIDBob();
}
