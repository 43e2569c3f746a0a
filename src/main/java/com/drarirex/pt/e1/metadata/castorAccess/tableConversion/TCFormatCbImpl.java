/*
 * Wraps one castor TCFormat as an ITCFormat; its static wrapperFactory lets AggrCollUtil turn each
 * castor format of a table conversion header into one of these wrappers.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCFormat;

/**
 * Wraps a castor TCFormat. Tables refer to a format by its position in the header's format list.
 */
public class TCFormatCbImpl
	implements ITCFormat, ICastorWrapper
{
	/**
	 * Package-visible and shared; wrapObject ignores the parent and casts aggregate to TCFormat,
	 * so any other type throws ClassCastException.
	 */
	static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory()
	{
		public Object wrapObject(Object parent, Object aggregate)
		{
			return new TCFormatCbImpl((TCFormat)aggregate);
		}
		public String getTypeForInfo()
		{
			return "TC Format";
		}
	};

	private TCFormat castorTCFormat;

	public TCFormatCbImpl(TCFormat castorTCFormat)
	{
		this.castorTCFormat = castorTCFormat;
	}

	public Object getCastorObject()
	{
		return castorTCFormat;
	}
}
