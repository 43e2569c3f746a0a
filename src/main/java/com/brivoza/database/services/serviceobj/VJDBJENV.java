package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBBusinessViewSpec;

/**
 * Singleton description of system business view VJDBJENV, whose spec the bootstrap spec map holds.
 */
public class VJDBJENV extends JDBTable
{
	private static final VJDBJENV INSTANCE = new VJDBJENV();

	/**
	 * Being a compile-time constant, the name is already set when INSTANCE calls the constructor
	 * above it.
	 */
	static final String VIEW_NAME = "VJDBJENV";

	private final static Object[] SPECS =
	{
		new JDBBusinessViewSpec(VJDBJENV.VIEW_NAME),
	};

	private VJDBJENV()
	{
		super(VIEW_NAME);
	}

	public static VJDBJENV getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
