/*
 * Wraps a generated DSComment, reading and writing its fields in place. The text ID crosses as an
 * UnsignedInt, checked against the unsigned 32-bit range when read.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * A comment line of a data structure template: the page and place it is shown at and the id of
 * its text.
 */
public class DSCommentCbImpl implements ICastorWrapper
{
	private DSComment theDSComment;

	public DSCommentCbImpl()
	{
		theDSComment = new DSComment();
	}

	public DSCommentCbImpl(DSComment aDSComment)
	{
		// The given object is kept as is and shared, so changes made through it and through this
		// wrapper are the same changes.
		theDSComment = aDSComment;
	}

	public short getPageNumber()
	{
		return theDSComment.getPageNumber();
	}

	public void setPageNumber(short aPageNumber)
	{
		theDSComment.setPageNumber(aPageNumber);
	}

	public short getDisplaySequence()
	{
		return theDSComment.getDisplaySequence();
	}

	public void setDisplaySequence(short aDisplaySequence)
	{
		theDSComment.setDisplaySequence(aDisplaySequence);
	}

	public UnsignedInt getCommentTextID()
	{
		// A stored value outside 0..4294967295, for example -1, makes the UnsignedInt constructor
		// throw IllegalArgumentException here.
		return new UnsignedInt(theDSComment.getCommentTextID());
	}

	public void setCommentTextID(UnsignedInt aCommentTextID)
	{
		// An UnsignedInt only ever holds 0..4294967295, so the long passed down needs no further
		// range check.
		if (aCommentTextID != null)
			theDSComment.setCommentTextID(aCommentTextID.toLong());
		else
			throw new IllegalArgumentException("comment text ID should not be null");
	}

	public Object getCastorObject()
	{
		return theDSComment;
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSComment", this);
	}
}
