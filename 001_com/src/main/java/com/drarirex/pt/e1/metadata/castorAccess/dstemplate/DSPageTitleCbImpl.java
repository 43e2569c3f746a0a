package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitle;

/**
 * Wraps the castor DSPageTitle of a data structure template: the titles of one page of members.
 */
public class DSPageTitleCbImpl implements ICastorWrapper
{
	private DSPageTitle theDSPageTitle;

	public DSPageTitleCbImpl(DSPageTitle aDSPageTitle)
	{
		theDSPageTitle = aDSPageTitle;
	}

	public Object getCastorObject()
	{
		return theDSPageTitle;
	}
}
