package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOHyperItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJType holding a HyperItem record, which stores only the object ID.
 */
public class DSOHyperItemCbImpl
    implements DSOHyperItem
             , ICastorWrapper

{

    private DSOBJType mCastorObject;

    /** Create a new hyperitem record from scratch */
    public DSOHyperItemCbImpl()
    {
        this.mCastorObject =  new DSOBJType();
        this.mCastorObject.setDSOBJHyperItem(new DSOBJHyperItem());
    }

    /** Create a new hyperitem record using an existing Castor object.
     * The Castor must NOT be null and must have a hyperitem record. */
    public DSOHyperItemCbImpl(final DSOBJType aDsobj)
    {
        if(aDsobj==null || aDsobj.getDSOBJHyperItem()==null)
        {
            throw new java.lang.IllegalArgumentException("DSOBJ must NOT be null and must contain DSOBJHyperItem");
        }
        // The caller's object is kept, not copied, so later changes show through both.
        this.mCastorObject = aDsobj;
    }

    // Section 1: methods from DSOHyperItem
    @Override
    public UnsignedInt getObjectID()
    {
        // A new UnsignedInt is built from the stored long on every read.
        return new UnsignedInt(this.mCastorObject.getDSOBJHyperItem().getIdObject());
    }
    @Override
    public void setObjectID(UnsignedInt aObjectID)
    {
       // A null ID fails here with a NullPointerException.
       this.mCastorObject.getDSOBJHyperItem().setIdObject(aObjectID.toLong());
    }
    // end of methods from DSOHyperItem

    // Section 2: methods from ICastorWrapper
    @Override
    public Object getCastorObject()
    {
        // Returns the inner HyperItem record, not the DSOBJType wrapper.
        return this.mCastorObject.getDSOBJHyperItem();
    }

    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.HYPERITEM;
    }

    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOHyperItem", this);
    }
}
