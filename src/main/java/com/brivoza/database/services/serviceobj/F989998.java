/*
 * Gives F989998 one shared instance and a one-entry spec array with no columns; CrossRefTable
 * still builds its OID, REFOID and PKGNAME fields on this instance.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Singleton description of system table F989998, whose spec the bootstrap spec map holds.
 */
public class F989998 extends JDBTable
{
	private static final F989998 INSTANCE = new F989998();

	static final String TABLE_NAME = "F989998";

	final public static JDBField[] FIELDS = {};

	private final static Object[] SPECS =
	{
		new JDBTableSpec(F989998.TABLE_NAME, null, F989998.FIELDS),
	};

	private F989998()
	{
		super(TABLE_NAME);
	}

	public static F989998 getInstance()
	{
		return INSTANCE;
	}

	/**
	 * The same array is returned on each call, not a copy.
	 */
	public static Object[] getSpecs()
	{
		return SPECS;
	}
}
