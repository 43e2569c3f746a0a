/*
 * Adapts the DSOBJDDefault child of a DSOBJType to DSODictionaryDefault, holding a single
 * dictionary item id as a string. The getter and setter convert between that string and NID on
 * each call.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSODictionaryDefault;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSODictionaryDefaultCbImpl implements DSODictionaryDefault, ICastorWrapper
{
	private DSOBJType							mCastorObject;

	/**
	 * Starts with an empty DDefault child so the accessors have a non-null target.
	 */
	public DSODictionaryDefaultCbImpl()
	{
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJDDefault(new DSOBJDDefault());
	}

	public DSODictionaryDefaultCbImpl(DSOBJType castorObject)
	{
		if ((castorObject == null) || (castorObject.getDSOBJDDefault() == null))
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJDDefault");
		}
		mCastorObject = castorObject;
	}
	
	public NID getDictionaryItemID()
	{
		// A null or empty stored string counts as no id and yields null without calling
		// NID.createNIDNoThrow.
		if(mCastorObject.getDSOBJDDefault().getSzDict() == null 
				|| mCastorObject.getDSOBJDDefault().getSzDict().length() == 0)
			return null;
		return NID.createNIDNoThrow(mCastorObject.getDSOBJDDefault().getSzDict());
	}
	
	public void setDictionaryItemID(NID id)
	{
		// Stores the NID in its toString form, which getDictionaryItemID parses back.
		mCastorObject.getDSOBJDDefault().setSzDict(id.toString());
	}
	
  public DataStructObject.DataStructObjectRecordType getDSOType()
  {
    return DataStructObject.DataStructObjectRecordType.DDEFAULT;
  }
  
  public Object getCastorObject()
  {
    return mCastorObject.getDSOBJDDefault();		
  }
  
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSODictionaryDefault", this);
	}
}
