package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBBusinessViewSpec;

/**
 * Singleton description of system business view VSPEC, whose spec the bootstrap spec map holds.
 */
public class VSPEC extends JDBTable
{
	private static final VSPEC INSTANCE = new VSPEC();

	/**
	 * A compile-time constant, so the constructor sees its value even though INSTANCE is created
	 * first.
	 */
	static final String VIEW_NAME = "VSPEC";

	private final static Object[] SPECS =
	{
		new JDBBusinessViewSpec(VSPEC.VIEW_NAME),
	};

	private VSPEC()
	{
		super(VIEW_NAME);
	}

	public static VSPEC getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
