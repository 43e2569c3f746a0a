package com.brivoza.database.services.spec;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F989999;

/**
 * Selects the serialized spec rows a delete removes: by object id, as a pattern when the spec name
 * holds "%"; by user; and by language unless the key leaves it open (null).
 */
class SpecTableDeleteSelectionFactory implements JDBServiceSelectionFactory
{
	static final SpecTableDeleteSelectionFactory INSTANCE = new SpecTableDeleteSelectionFactory();

	private SpecTableDeleteSelectionFactory()
	{
	}

	public JDBSelection newSelection(JDBServiceKey key)
	{
		// The key must be a SerializedSpecKey; any other key type throws ClassCastException.
		SerializedSpecKey lkey = (SerializedSpecKey) key;
		String objectId = lkey.getSpecReference().toString();
		JDBCompositeSelection selection = new JDBCompositeSelection();
		// An id containing "%" is matched with LIKE, so one delete can remove every spec whose id
		// fits the pattern. Without "%" only the exact id matches.
		selection.addSelection(new JDBFieldComparison(F989999.OBJECT_ID_FIELD,
			objectId.indexOf('%') >= 0 ? JDBComparisonOp.LIKE : JDBComparisonOp.EQ, objectId));
		String user = lkey.getUser();
		// A null user selects the rows stored under "DEFAULT", not the rows of every user.
		selection.addSelection(new JDBFieldComparison(F989999.USER_FIELD, JDBComparisonOp.EQ,
			user == null ? "DEFAULT" : user));
		String language = lkey.getLanguage();
		if (language != null)
		{
			// An empty language is matched as three spaces rather than as the empty string.
			selection.addSelection(new JDBFieldComparison(F989999.LANGUAGE_FIELD, JDBComparisonOp.EQ,
				language.length() == 0 ? "   " : language));
		}
		return selection;
	}
}
