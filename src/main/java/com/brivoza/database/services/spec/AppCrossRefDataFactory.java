/*
 * Turns a cross reference row into a SpecReference. Only the referenced object id is read, and
 * newObject returns the reference just when its type is APPLICATION, otherwise null.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;

/**
 * Reads the application (form) a cross reference points to; references to specs of other types
 * make nothing.
 */
class AppCrossRefDataFactory implements JDBServiceDataFactory
{
	static final AppCrossRefDataFactory INSTANCE = new AppCrossRefDataFactory();

	private static final JDBField[] FIELDS = {CrossRefTable.REFERENCED_ID_FIELD};

	private AppCrossRefDataFactory()
	{
	}

	public JDBField[] getFields()
	{
		// A copy, so callers cannot change the shared field list.
		return FIELDS.clone();
	}

	public Class getType()
	{
		return SpecReference.class;
	}

	public Object newObject(JDBFieldMap fieldMap)
	{
		String objectId = fieldMap.getString(CrossRefTable.REFERENCED_ID_FIELD);
		// A row without a referenced id yields null, not an empty reference.
		if (objectId == null)
		{
			return null;
		}
		SpecReference reference = new SpecReference(objectId.trim());
		return reference.getType() == SpecType.APPLICATION ? reference : null;
	}
}
