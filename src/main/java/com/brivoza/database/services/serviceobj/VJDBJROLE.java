package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBBusinessViewSpec;

/**
 * Singleton description of system business view VJDBJROLE, whose spec the bootstrap spec map holds.
 */
public class VJDBJROLE extends JDBTable
{
	private static final VJDBJROLE INSTANCE = new VJDBJROLE();

	/**
	 * A compile-time constant, so the constructor sees its value even though INSTANCE is created
	 * first.
	 */
	static final String VIEW_NAME = "VJDBJROLE";

	private final static Object[] SPECS =
	{
		new JDBBusinessViewSpec(VJDBJROLE.VIEW_NAME),
	};

	private VJDBJROLE()
	{
		super(VIEW_NAME);
	}

	public static VJDBJROLE getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
