/*
 * Builds one LIKE comparison on the cross reference object id from the key's spec reference text,
 * so a "%" in that text matches many specs.
 */
package com.brivoza.database.services.spec;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;

/**
 * Selects the cross references of the specs whose object id matches the key's (a pattern).
 */
class CrossRefSelectByOIDSelectionFactory implements JDBServiceSelectionFactory
{
	static final CrossRefSelectByOIDSelectionFactory INSTANCE = new CrossRefSelectByOIDSelectionFactory();

	private CrossRefSelectByOIDSelectionFactory()
	{
	}

	public JDBSelection newSelection(JDBServiceKey key)
	{
		// The key must be a SerializedSpecKey; any other key type throws ClassCastException.
		return new JDBFieldComparison(CrossRefTable.OBJECT_ID_FIELD, JDBComparisonOp.LIKE,
			((SerializedSpecKey) key).getSpecReference().toString());
	}
}
