/*
 * Wraps the form-control record of a data-structure object. The record stores its object ID as a
 * long in the DSOBJFormControl inside a DSOBJType, and the getter hands it out as an UnsignedInt.
 * The default constructor creates both objects. The other constructor checks that an existing
 * DSOBJType has a form-control record and then keeps it by reference.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFormControl;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOFormControlCbImpl
    implements DSOFormControl
             , ICastorWrapper

{

    private DSOBJType mCastorObject;

    /** Create a new FormControl record from scratch */
    public DSOFormControlCbImpl()
    {
        this.mCastorObject =  new DSOBJType();
        this.mCastorObject.setDSOBJFormControl(new DSOBJFormControl());
    }

    /** Create a new FormControl record using an existing Castor object.
     * The Castor must have an FormControl record. */
    public DSOFormControlCbImpl(final DSOBJType aDsobj)
    {
        // A null object, or one without a form-control record, is rejected here, so the getters
        // and setters can call getDSOBJFormControl without a null check.
        if(aDsobj==null || aDsobj.getDSOBJFormControl()==null)
        {
            throw new java.lang.IllegalArgumentException("DSOBJ must contain DSOBJFormControl");
        }
        this.mCastorObject = aDsobj;
    }

    // Section 1: methods from DSOFormControl
    @Override
    public UnsignedInt getObjectID() {
        // Each call builds a new UnsignedInt from the stored long, so changing the returned value
        // does not change the record.
        return new UnsignedInt(this.mCastorObject.getDSOBJFormControl().getIdObject());
    }
    @Override
    public void setObjectID(UnsignedInt aObjectID) {
        this.mCastorObject.getDSOBJFormControl().setIdObject(aObjectID.toLong());
    }
    // end of methods from DSOFormControl

    // Section 2: methods from ICastorWrapper
    @Override
    public Object getCastorObject()
    {
        // Returns the inner record, not the DSOBJType, matching the FORMCONTROL kind reported by
        // getDSOType.
        return this.mCastorObject.getDSOBJFormControl();
    }

    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.FORMCONTROL;
    }

    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOFormControl", this);
    }
}
