/*
 * Adapts a Castor-generated DSOBJType record to the DSOVariable interface by reading and writing
 * the DSOBJVariable nested inside it. Getters turn the raw Castor fields into typed values such as
 * UnsignedInt, UnsignedShort, NID and JdeEVDT, and setters convert them back. Both constructors
 * leave the nested DSOBJVariable present, and every accessor relies on that. A missing or zero
 * serialized size is stored as an explicit 0, while a data type equal to the one a fresh
 * DSOBJVariable carries is stored as null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implementation using Castor Binding for <code>DSOVariable</code>.
 */
public class DSOVariableCbImpl
       implements DSOVariable, ICastorWrapper
{
    /**
     * Read once from a newly built DSOBJVariable, so it holds the data type the generated class
     * starts with; setSerializedEverestDataTypeID compares against it to decide when to store null
     * instead of a value.
     */
    private static final JdeEVDT DEFAULT_TYPE =
            JdeEVDT.getEnumFromLabel(new DSOBJVariable().getDataType().value());
    private DSOBJType mCastorObject;

    public DSOVariableCbImpl()
    {
        // Used when we are creating a new DSO from scratch
        mCastorObject = new DSOBJType();
        // Gives the new record an empty variable so accessors can call getDSOBJVariable without a
        // null check, the same condition the other constructor enforces.
        mCastorObject.setDSOBJVariable(new DSOBJVariable());
    }

    public DSOVariableCbImpl(DSOBJType dsoVar)
    {
        // Rejects a record with no nested variable up front, so a bad record fails here rather
        // than with a NullPointerException in a later accessor.
        if (dsoVar == null || dsoVar.getDSOBJVariable() == null)
        {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJVariable");
        }
        
        mCastorObject = dsoVar;
    }

    public UnsignedInt getVariableID()
    {
        return new UnsignedInt(mCastorObject.getDSOBJVariable().getIdVariable());
    }

    public void setVariableID(UnsignedInt vId)
    {
        mCastorObject.getDSOBJVariable().setIdVariable(vId.toLong());
    }

    public NID getDictionaryItemID()
    {
        return NID.createNIDNoThrow(mCastorObject.getDSOBJVariable().getSzDict());
    }
      
    public void setDictionaryItemID(NID nid)
    {    
        // A null NID clears the dictionary reference instead of storing a string form.
        if (null == nid)
        {
            mCastorObject.getDSOBJVariable().setSzDict(null);
        }
        else
        {
            mCastorObject.getDSOBJVariable().setSzDict(nid.toString());
        }
    }

    public UnsignedShort getStyle()
    {
        return new UnsignedShort(mCastorObject.getDSOBJVariable().getWStyle());
    }

    public void setStyle(UnsignedShort style)
    {
        mCastorObject.getDSOBJVariable().setWStyle(style.toInt());
    }

    public UnsignedShort getSerializedSize()
    {
        // A missing size reads as 0 rather than failing when the null Integer is unboxed.
        if (null == mCastorObject || null == mCastorObject.getDSOBJVariable() ||
                null == mCastorObject.getDSOBJVariable().getSize())
        {
            return new UnsignedShort(0);
        }
        
        return new UnsignedShort(mCastorObject.getDSOBJVariable().getSize());
    }

    public void setSerializedSize(UnsignedShort serializedSize)
    {
        // Null and zero both end up as a stored 0, so this setter never leaves the size field
        // unset, unlike the data type setter below.
        if (serializedSize == null || serializedSize.toInt() == 0)
        {
            mCastorObject.getDSOBJVariable().setSize(new Integer(0));
        } 
        else
        {
            mCastorObject.getDSOBJVariable().setSize(serializedSize.toInt());
        }
    }

    public JdeEVDT getSerializedEverestDataTypeID()
    {
        return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJVariable().getDataType().value());
    }

    public void setSerializedEverestDataTypeID(JdeEVDT serializedEverestTypeID)
    {
        // A type equal to DEFAULT_TYPE is stored as null, so the field stays empty; any other type
        // is converted to EVDT through its string label.
        if (serializedEverestTypeID != DEFAULT_TYPE)
        {
            mCastorObject.getDSOBJVariable().setDataType(EVDT.fromValue(
                    serializedEverestTypeID.toString()));
        }
        else
        {
            // This is a default. Just unset
            mCastorObject.getDSOBJVariable().setDataType(null);
        }
    }

    public DSOVariableDDInfo getDDInfo(UserLoginInfo userLoginInfo)
    {
        // Looks up data dictionary details by the string form of the NID that getDictionaryItemID
        // builds, passing the login straight through to the factory.
        return DbAccessFactory.createDSOVariableDDInfo(getDictionaryItemID().toString(),
                userLoginInfo);
    }

    /**
     * Returns the data structure object type, always DataStructObjectRecordType.VARIABLE.
     * @return DataStructObjectRecordType.VARIABLE
     */
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.VARIABLE;
    }

	@Override
	public Object getCastorObject() {
		// Returns the nested DSOBJVariable, not the DSOBJType this object wraps.
		return mCastorObject.getDSOBJVariable();
	}
	
	@Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOVariable", this);
    }

}
