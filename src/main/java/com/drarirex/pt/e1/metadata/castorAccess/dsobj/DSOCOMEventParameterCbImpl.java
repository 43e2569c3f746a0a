/*
 * Adapts the generated DSOBJCOMEventParam record inside a DSOBJType to the DSOCOMEventParameter
 * interface. Nothing is cached: each getter reads the child afresh and each setter writes straight
 * into it, so changes are visible to any code holding the same DSOBJType. Unsigned fields are
 * stored as plain numbers and boxed on the way out, as in getObjectID, which builds a new
 * UnsignedInt from the stored id. On the way in they are unboxed through toLong or toInt. Sequence
 * and type kind pass through unconverted.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOCOMEventParameter;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOCOMEventParameterCbImpl implements DSOCOMEventParameter, ICastorWrapper
{
	private DSOBJType							mCastorObject;

	/**
	 * Starts with an empty DSOBJCOMEventParam child so every accessor has a non-null target.
	 */
	public DSOCOMEventParameterCbImpl()
	{
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJCOMEventParam(new DSOBJCOMEventParam());
	}

	/**
	 * Rejects a null object or one without the COM event parameter child, because every accessor
	 * dereferences that child.
	 */
	public DSOCOMEventParameterCbImpl(DSOBJType castorObject)
	{
		if ((castorObject == null) || (castorObject.getDSOBJCOMEventParam() == null))
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJCOMEventParam");
		}
		mCastorObject = castorObject;
	}
	
	public short getSequence()
	{
		return mCastorObject.getDSOBJCOMEventParam().getNSeq();
	}
	
	public void setSequence(short seq)
	{
		mCastorObject.getDSOBJCOMEventParam().setNSeq(seq);
	}
	
	public UnsignedInt getObjectID()
	{
		return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdObject());
	}
	
	public void setObjectID(UnsignedInt id)
	{
		// Stores the long returned by toLong; getObjectID rebuilds an UnsignedInt from that stored
		// number.
		mCastorObject.getDSOBJCOMEventParam().setIdObject(id.toLong());
	}
	
  public UnsignedShort getEventID()
  {
  	return new UnsignedShort(mCastorObject.getDSOBJCOMEventParam().getWEvent());
  }
  
  public void setEventID(UnsignedShort eventID)
  {
  	// The event id goes in as the int from toInt and comes back as a new UnsignedShort in
  	// getEventID.
  	mCastorObject.getDSOBJCOMEventParam().setWEvent(eventID.toInt());
  }
  
  public UnsignedInt getOWType()
  {
  	return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdOWType());
  }
  
  public void setOWType(UnsignedInt owType)
  {
  	mCastorObject.getDSOBJCOMEventParam().setIdOWType(owType.toLong());
  }
  
  public UnsignedInt getParameterType()
  {
  	return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdType());
  }
  
  public void setParameterType(UnsignedInt paramType)
  {
  	mCastorObject.getDSOBJCOMEventParam().setIdType(paramType.toLong());
  }
  
  public UnsignedInt getParameterType2()
  {
  	return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdType2());
  }
  
  public void setParameterType2(UnsignedInt paramType)
  {
  	mCastorObject.getDSOBJCOMEventParam().setIdType2(paramType.toLong());
  }
  
  public UnsignedInt getParameterType3()
  {
  	return new UnsignedInt(mCastorObject.getDSOBJCOMEventParam().getIdType3());
  }
  
  public void setParameterType3(UnsignedInt paramType)
  {
  	mCastorObject.getDSOBJCOMEventParam().setIdType3(paramType.toLong());
  }
  
  public int getTypeKind()
  {
  	return mCastorObject.getDSOBJCOMEventParam().getTypeKind();
  }
  
  public void setTypeKind(int typeKind)
  {
  	mCastorObject.getDSOBJCOMEventParam().setTypeKind(typeKind);
  }
  
	public UnsignedShort getCopyWord()
	{
		return new UnsignedShort(mCastorObject.getDSOBJCOMEventParam().getWCopyWord());
	}
	
	public void setCopyWord(UnsignedShort copyWord)
	{
		mCastorObject.getDSOBJCOMEventParam().setWCopyWord(copyWord.toInt());
	}
	
  public DataStructObject.DataStructObjectRecordType getDSOType()
  {
    // Fixed, since the constructors only build or accept a DSOBJType carrying a COM event
    // parameter child.
    return DataStructObject.DataStructObjectRecordType.COMEVENTPARAM;
  }
  
  public Object getCastorObject()
  {
    // Returns the bare DSOBJCOMEventParam child, not the enclosing DSOBJType and not a
    // JAXBElement.
    return mCastorObject.getDSOBJCOMEventParam();		
  }
  
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSOCOMEventParameter", this);
	}
}
