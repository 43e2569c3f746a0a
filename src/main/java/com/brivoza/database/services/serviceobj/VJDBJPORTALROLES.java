package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBBusinessViewSpec;

/**
 * Singleton description of system business view VJDBJPORTALROLES, whose spec the bootstrap spec map holds.
 */
public class VJDBJPORTALROLES extends JDBTable
{
	private static final VJDBJPORTALROLES INSTANCE = new VJDBJPORTALROLES();

	/**
	 * A compile-time constant, so super(VIEW_NAME) receives this value even though INSTANCE is
	 * created on an earlier line.
	 */
	static final String VIEW_NAME = "VJDBJPORTALROLES";

	private final static Object[] SPECS =
	{
		new JDBBusinessViewSpec(VJDBJPORTALROLES.VIEW_NAME),
	};

	private VJDBJPORTALROLES()
	{
		super(VIEW_NAME);
	}

	public static VJDBJPORTALROLES getInstance()
	{
		return INSTANCE;
	}

	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
