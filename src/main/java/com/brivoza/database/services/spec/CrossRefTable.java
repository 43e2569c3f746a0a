package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F989998;

/**
 * The cross references of the serialized specs (F989998): for a spec, each spec it is made of.
 */
class CrossRefTable
{
	/** The object id of the spec. */
	static final JDBField OBJECT_ID_FIELD = new JDBField(F989998.getInstance(), "OID");
	/** The object id of a spec it is made of. */
	static final JDBField REFERENCED_ID_FIELD = new JDBField(F989998.getInstance(), "REFOID");
	/**
	 * The spec's package. A spec without one is written as a single space, as in the serialized
	 * spec rows.
	 */
	static final JDBField PACKAGE_FIELD = new JDBField(F989998.getInstance(), "PKGNAME");

	private final JDBDatabaseAccess mDatabaseAccess;

	/**
	 * @param serviceCache not used: cross references are not cached
	 */
	CrossRefTable(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
	{
		mDatabaseAccess = databaseAccess;
	}

	/**
	 * Deletes the cross references of the spec, or of every spec its name matches when it holds "%".
	 */
	void deleteSpec(SpecReference spec) throws JDBException
	{
		// The spec's string form is the stored object id. It also serves as a LIKE pattern when it
		// holds "%".
		String objectId = spec.toString();
		// Without "%" only the exact object id is deleted. Underscores are then not treated as
		// wildcards.
		mDatabaseAccess.delete(F989998.getInstance(), new JDBFieldComparison(OBJECT_ID_FIELD,
			objectId.indexOf('%') >= 0 ? JDBComparisonOp.LIKE : JDBComparisonOp.EQ, objectId));
	}

	/**
	 * Records that the spec is made of the referenced one; a pair recorded already stays as it is
	 * (it holds nothing else to change).
	 */
	void putSpec(SpecReference spec, SpecReference referenced, boolean onlyIfAbsent) throws JDBException
	{
		JDBCompositeSelection pair = new JDBCompositeSelection(
			new JDBFieldComparison(OBJECT_ID_FIELD, JDBComparisonOp.EQ, spec.toString()),
			new JDBFieldComparison(REFERENCED_ID_FIELD, JDBComparisonOp.EQ, referenced.toString()));
		// The match uses object id and referenced id only, so a pair already recorded under
		// another package is not inserted again.
		if (mDatabaseAccess.count(F989998.getInstance(), pair) == 0)
		{
			JDBFieldAssignment row = new JDBFieldAssignment();
			row.addField(OBJECT_ID_FIELD, spec.toString());
			row.addField(REFERENCED_ID_FIELD, referenced.toString());
			// A null package becomes one space rather than null or empty.
			row.addField(PACKAGE_FIELD, spec.getPackageName() == null ? " " : spec.getPackageName());
			mDatabaseAccess.insert(F989998.getInstance(), row);
		}
	}
}
