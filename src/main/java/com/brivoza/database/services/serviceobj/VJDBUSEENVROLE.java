package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBBusinessViewSpec;

/**
 * Singleton description of system business view VJDBUSEENVROLE, whose spec the bootstrap spec map holds.
 */
public class VJDBUSEENVROLE extends JDBTable
{
	private static final VJDBUSEENVROLE INSTANCE = new VJDBUSEENVROLE();

	/**
	 * A compile-time constant, so super(VIEW_NAME) receives this value even though INSTANCE is
	 * created on an earlier line.
	 */
	static final String VIEW_NAME = "VJDBUSEENVROLE";

	private final static Object[] SPECS =
	{
		new JDBBusinessViewSpec(VJDBUSEENVROLE.VIEW_NAME),
	};

	private VJDBUSEENVROLE()
	{
		super(VIEW_NAME);
	}

	public static VJDBUSEENVROLE getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
