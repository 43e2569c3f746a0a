package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBBusinessViewSpec;

/**
 * Singleton description of system business view VJDBJEFPC, whose spec the bootstrap spec map holds.
 */
public class VJDBJEFPC extends JDBTable
{
	private static final VJDBJEFPC INSTANCE = new VJDBJEFPC();

	/**
	 * A compile-time constant, so the constructor sees its value even though INSTANCE is created
	 * first.
	 */
	static final String VIEW_NAME = "VJDBJEFPC";

	private final static Object[] SPECS =
	{
		new JDBBusinessViewSpec(VJDBJEFPC.VIEW_NAME),
	};

	private VJDBJEFPC()
	{
		super(VIEW_NAME);
	}

	public static VJDBJEFPC getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
