package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;

/**
 * Wraps the castor DSComment of a data structure template: where a comment line is shown and the
 * text it shows.
 */
public class DSCommentCbImpl implements ICastorWrapper
{
	private DSComment theDSComment;

	public DSCommentCbImpl(DSComment aDSComment)
	{
		theDSComment = aDSComment;
	}

	public Object getCastorObject()
	{
		return theDSComment;
	}
}
