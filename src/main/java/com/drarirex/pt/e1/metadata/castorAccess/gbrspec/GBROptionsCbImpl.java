/*
 * Adapts a generated GBROPTIONS binding object to IGBROptions. Each getter and setter reads or
 * writes one boolean flag on that object, and getRecordBase hands it to the superclass. The
 * anonymous factory either builds a record around a new empty GBROPTIONS or casts a given
 * GBRRecordBase, and it supplies the matching builder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBROptions;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

public class GBROptionsCbImpl extends GBRRecordCbImpl implements IGBROptions
{
	// Factory for creating new instances and wrapping existing castor objects
	public final static ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl()
		{
			return new GBROptionsCbImpl();
		}

		@Override
		public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase castorObject)
		{
			return new GBROptionsCbImpl(castorObject);
		}

		@Override
		public GBRRecordBuilder createMetadataBuilder()
		{
			return new GBROptionsBuilderCbImpl();
		}
	};

	/**
	 * This is the only state. Every accessor goes straight to it, so changes show at once in the
	 * object getRecordBase returns.
	 */
	private GBROPTIONS optCastorObj;

	/**
	 * Creates an empty options record; obtain instances through the factory.
	 */
	protected GBROptionsCbImpl()
	{
		this.optCastorObj = new GBROPTIONS();
	}

	/**
	 * Wraps an existing castor object; obtain instances through the factory.
	 */
	private GBROptionsCbImpl(GBRRecordBase castorObject)
	{
		// The cast throws ClassCastException for any other GBRRecordBase subtype. No further setup
		// follows, unlike the invoke record.
		this.optCastorObj = (GBROPTIONS) castorObject;
	}

	@Override
	public boolean getDWGBROptionHTMLPost()
	{
		return optCastorObj.isDwGBROPTHTMLPOST();
	}

	@Override
	public boolean getDWGBOptionRepeat()
	{
		return optCastorObj.isDwGBROPTREPEAT();
	}

	@Override
	public boolean getDisable()
	{
		return optCastorObj.isBDisable();
	}

	@Override
	public void setDWGBOptionRepeat(boolean value)
	{
		optCastorObj.setDwGBROPTREPEAT(value);
	}

	@Override
	public void setDWGBROptionHTMLPost(boolean value)
	{
		optCastorObj.setDwGBROPTHTMLPOST(value);
	}

	@Override
	public void setDisable(boolean value)
	{
		optCastorObj.setBDisable(value);
	}

	@Override
	public IGBRRecord.GBRRecordType getRecordType()
	{
		// Fixed tag for this record kind, whatever the flag values.
		return IGBRRecord.GBRRecordType.OPTIONS;
	}

	@Override
	protected GBRRecordBase getRecordBase()
	{
		return optCastorObj;
	}

}
