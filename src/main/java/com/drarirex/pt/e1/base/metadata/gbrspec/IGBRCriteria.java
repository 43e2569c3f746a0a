package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;

/**
 * A criteria record (if, while, else if) with its criteria header.
 */
public interface IGBRCriteria extends IGBRRecord {

	String getCriteriaDescription();

	void setCriteriaDescription(String criteriaDescription);

	/**
	 * The criteria header has no setter and is reached through this object.
	 */
	ICriteriaHeader getCriteriaHeaderObj();
}
