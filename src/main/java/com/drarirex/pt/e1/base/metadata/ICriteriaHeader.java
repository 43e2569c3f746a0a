package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.Collection;

/**
 * Criteria (selection) over a business view: the view, a description, the criteria nodes and who
 * changed it last.
 */
public interface ICriteriaHeader {

	/**
	 * Each of these three types wraps a plain string, so the description, time and user cannot be
	 * passed in place of each other.
	 */
	class CRE_Description extends AbstractStringValue {
		public CRE_Description(String value) {
			super(value);
		}
	}

	class LastChangeTime extends AbstractStringValue {
		public LastChangeTime(String value) {
			super(value);
		}
	}

	class LastChangeUser extends AbstractStringValue {
		public LastChangeUser(String value) {
			super(value);
		}
	}

	/**
	 * The business view that the criteria select over.
	 */
	NID getView();

	void setView(NID view);

	CRE_Description getDescription();

	void setDescription(CRE_Description description);

	/**
	 * @return the ICriteriaNode objects of the criteria, in order
	 */
	Collection getNodes();

	/**
	 * The change date, time and user are kept as three separate values; the time is a string,
	 * apart from the JDEDate.
	 */
	JDEDate getLastChangeDate();

	void setLastChangeDate(JDEDate lastChangeDate);

	LastChangeTime getLastChangeTime();

	void setLastChangeTime(LastChangeTime lastChangeTime);

	LastChangeUser getLastChangeUser();

	void setLastChangeUser(LastChangeUser lastChangeUser);
}
