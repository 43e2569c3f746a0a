/*
 * Builds the F989999 row for one serialized spec. The key supplies the object id, user and
 * language, its spec reference supplies the package, and the value is written as the holder's byte
 * array.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.PObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.services.base.JDBServiceFieldAssignmentFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.serviceobj.F989999;

/**
 * Makes the serialized spec row of a spec holder: object id, user and language as the key selects
 * them (SerializedSpecSelectionFactory), the package and the serialized holder.
 */
class SerializedSpecFieldAssignmentFactory implements JDBServiceFieldAssignmentFactory
{
	static final SerializedSpecFieldAssignmentFactory INSTANCE = new SerializedSpecFieldAssignmentFactory();

	private SerializedSpecFieldAssignmentFactory()
	{
	}

	public JDBFieldAssignment newFieldAssignment(JDBServiceKey key, Object value) throws JDBException
	{
		SerializedSpecKey lkey = (SerializedSpecKey) key;
		JDBFieldAssignment row = new JDBFieldAssignment();
		row.addField(F989999.OBJECT_ID_FIELD, lkey.getSpecReference().toString());
		// A null user is stored as DEFAULT, the same default that SpecTableDeleteSelectionFactory
		// matches.
		row.addField(F989999.USER_FIELD, lkey.getUser() == null ? "DEFAULT" : lkey.getUser());
		String language = lkey.getLanguage();
		// A null or empty language becomes three blanks; for example, "" is written as "   ".
		row.addField(F989999.LANGUAGE_FIELD, language == null || language.length() == 0 ? "   " : language);
		String packageName = lkey.getSpecReference().getPackageName();
		// A missing package name is written as a single blank.
		row.addField(SerializedSpecDataFactory.PACKAGE_FIELD, packageName == null ? " " : packageName);
		row.addField(SerializedSpecDataFactory.SPEC_FIELD, ((PObject) value).toByteArray());
		return row;
	}
}
