package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;

/**
 * Builder over the criteria header it is given.
 */
public class CriteriaHeaderBuilderCbImpl implements ICriteriaHeaderBuilder {

	/**
	 * Holds the header given to the constructor; nothing in this class replaces it.
	 */
	private CriteriaHeaderCbImpl header;

	public CriteriaHeaderBuilderCbImpl(CriteriaHeaderCbImpl header) {
		this.header = header;
	}
}
