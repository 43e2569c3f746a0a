package com.brivoza.database.services.spec;

import com.brivoza.base.spec.PObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F989999;

import java.io.IOException;

/**
 * Reads the serialized spec holder (PObject) of a serialized spec row.
 */
class SerializedSpecDataFactory implements JDBServiceDataFactory
{
	static final SerializedSpecDataFactory INSTANCE = new SerializedSpecDataFactory();

	/** The column of the serialized spec holder. */
	static final JDBField SPEC_FIELD = new JDBField(F989999.getInstance(), "SPECBLOB");
	/** The package the spec was generated from. */
	static final JDBField PACKAGE_FIELD = new JDBField(F989999.getInstance(), "PKGNAME");

	/** The key columns come along, so that rows read by priming can be cached by their key. */
	private static final JDBField[] FIELDS = {F989999.OBJECT_ID_FIELD, F989999.USER_FIELD, F989999.LANGUAGE_FIELD,
		PACKAGE_FIELD, SPEC_FIELD};

	private SerializedSpecDataFactory()
	{
	}

	public JDBField[] getFields()
	{
		// Returns a copy, so a caller cannot reorder or replace the shared column list.
		return FIELDS.clone();
	}

	public Class getType()
	{
		return PObject.class;
	}

	public Object newObject(JDBFieldMap fieldMap) throws JDBException
	{
		byte[] bytes = (byte[]) fieldMap.getValue(SPEC_FIELD);
		// A row without a stored holder yields null rather than an error.
		if (bytes == null)
		{
			return null;
		}
		try
		{
			return PObject.fromByteArray(bytes);
		}
		catch (IOException e)
		{
			// A deserialization failure reaches the lookup caller as a database error.
			throw new JDBException(e);
		}
	}
}
