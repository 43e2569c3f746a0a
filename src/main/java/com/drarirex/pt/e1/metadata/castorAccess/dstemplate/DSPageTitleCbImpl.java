/*
 * Wraps a generated DSPageTitle, reading and writing the page number and two text IDs in place.
 * Both IDs cross as UnsignedInt and are refused when null on set.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitle;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * The title of one page of a data structure template: the page and the ids of its short and full
 * title texts.
 */
public class DSPageTitleCbImpl implements ICastorWrapper
{
	private DSPageTitle theDSPageTitle;

	public DSPageTitleCbImpl()
	{
		theDSPageTitle = new DSPageTitle();
	}

	public DSPageTitleCbImpl(DSPageTitle aDSPageTitle)
	{
		// Shares the given object, so edits made here and through getCastorObject are the same
		// edits.
		theDSPageTitle = aDSPageTitle;
	}

	public short getPageNumber()
	{
		return theDSPageTitle.getPageNumber();
	}

	public void setPageNumber(short aPageNumber)
	{
		theDSPageTitle.setPageNumber(aPageNumber);
	}

	public UnsignedInt getShortTitleTextID()
	{
		// Builds a new UnsignedInt on each call. A stored ID outside 0..4294967295, such as -1,
		// throws IllegalArgumentException here.
		return new UnsignedInt(theDSPageTitle.getShortTitleTextID());
	}

	public void setShortTitleTextID(UnsignedInt aTextID)
	{
		if (aTextID != null)
			theDSPageTitle.setShortTitleTextID(aTextID.toLong());
		else
			throw new IllegalArgumentException("short title text ID should not be null");
	}

	public UnsignedInt getPageTitleTextID()
	{
		// Applies the same range check as the short title ID, to the full page title's text ID.
		return new UnsignedInt(theDSPageTitle.getPageTitleTextID());
	}

	public void setPageTitleTextID(UnsignedInt aTextID)
	{
		// A null ID is refused before anything is written, so the stored ID stays as it was.
		if (aTextID != null)
			theDSPageTitle.setPageTitleTextID(aTextID.toLong());
		else
			throw new IllegalArgumentException("page title text ID should not be null");
	}

	public Object getCastorObject()
	{
		return theDSPageTitle;
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSPageTitle", this);
	}
}
