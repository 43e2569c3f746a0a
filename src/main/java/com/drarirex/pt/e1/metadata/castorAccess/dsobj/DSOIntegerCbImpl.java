package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOInteger;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJType holding an Integer record, which stores a single int value.
 */
public class DSOIntegerCbImpl
    implements DSOInteger
             , ICastorWrapper
{

    private DSOBJType mCastorObject;

    /** Create a new DSOInteger object from scratch */
    public DSOIntegerCbImpl()
    {
        this.mCastorObject =  new DSOBJType();
        this.mCastorObject.setDSOBJInteger(new DSOBJInteger());
    }

    /** Create a new DSOInteger record using an existing Castor object.
     * The Castor must NOT be null and must have an DSOInteger record. */
    public DSOIntegerCbImpl(final DSOBJType aDsobj)
    {
        if(aDsobj==null || aDsobj.getDSOBJInteger()==null)
        {
            throw new java.lang.IllegalArgumentException("DSOBJ must contain DSOBJInteger");
        }
        // The caller's object is kept, not copied, so later changes show through both.
        this.mCastorObject = aDsobj;
    }

    // Section 1: methods from DSOInteger
    @Override
    public int getValue() {
        // Returns the stored value as is; no range or default is applied here.
        return this.mCastorObject.getDSOBJInteger().getIValue();
    }
    @Override
    public void setValue(int aValue) {
        this.mCastorObject.getDSOBJInteger().setIValue(aValue);
    }
    // end of methods from DSOInteger

    // Section 2: methods from ICastorWrapper
    @Override
    public Object getCastorObject()
    {
        // Returns the inner Integer record, not the DSOBJType wrapper.
        return this.mCastorObject.getDSOBJInteger();
    }

    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.INTEGER;
    }

    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOInteger", this);
    }

}
