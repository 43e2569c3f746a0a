/*
 * Adapts the DSOBJConstant child of a DSOBJType to DSOConstant, reading and writing that child on
 * each call with no cached copy. Getters turn stored raw values into the interface's enums and
 * unsigned types, and setters convert them back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOSystemVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOConstantCbImpl implements DSOConstant, ICastorWrapper
{
	private DSOBJType							mCastorObject;

	public DSOConstantCbImpl()
	{
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJConstant(new DSOBJConstant());
	}

	public DSOConstantCbImpl(DSOBJType castorObject)
	{
		// Null or a DSOBJType without the constant child is refused, as every accessor reads that
		// child.
		if ((castorObject == null) || (castorObject.getDSOBJConstant() == null))
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJConstant");
		}
		mCastorObject = castorObject;
	}
	
  public DSOSystemVariable.SystemVariableID getVariableID()
  {
  	// The stored id is cast to int and then narrowed to short before the enum lookup; a value
  	// outside the short range would wrap, for example 40000 becomes -25536.
  	return DSOSystemVariable.SystemVariableID.getEnumFromNum((short)(int)mCastorObject.getDSOBJConstant().getIdVariable());
  }
  
  public void setVariableID(DSOSystemVariable.SystemVariableID id)
  {
  	mCastorObject.getDSOBJConstant().setIdVariable(id.toShort());
  }
  
  public JdeEVDT getEverestDataTypeID()
  {
  	// The lookup goes by the EVDT value string, while setEverestDataTypeID stores id.toString()
  	// through EVDT.fromValue, so a round trip needs JdeEVDT labels and toString output to match
  	// the EVDT values.
  	return JdeEVDT.getEnumFromLabel((mCastorObject.getDSOBJConstant().getIdEVDT().value()));
  }
  
  public void setEverestDataTypeID(JdeEVDT id)
  {
  	mCastorObject.getDSOBJConstant().setIdEVDT(EVDT.fromValue(id.toString()));
  }
  
	public UnsignedInt getConstantID()
	{
		return new UnsignedInt(mCastorObject.getDSOBJConstant().getIdConstant());
	}
	
	public void setConstantID(UnsignedInt id)
	{
		mCastorObject.getDSOBJConstant().setIdConstant(id.toLong());
	}
	
  public DataStructObject.DataStructObjectRecordType getDSOType()
  {
    return DataStructObject.DataStructObjectRecordType.CONSTANT;
  }
  
  public Object getCastorObject()
  {
    // Returns the bare DSOBJConstant child rather than the enclosing DSOBJType.
    return mCastorObject.getDSOBJConstant();		
  }
  
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSOConstant", this);
	}
}
