/*
 * Wraps the input-column record of a data-structure object. Its two sequence numbers are read and
 * written directly in the DSOBJInputColumn, while its database reference is exposed through a
 * DbrefCbImpl held in mDbrefCbImpl. That wrapper is never null, so getDBREF can be called at any
 * time. Its DBRefType is part of the record only if the record already had one, or after setDBREF
 * is given a valid reference. Passing null or an invalid reference to setDBREF removes the dbref
 * from the record.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOInputColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOInputColumnCbImpl
    implements DSOInputColumn
             , ICastorWrapper

{

    private DSOBJType mCastorObject;
    /**
     * Set in every constructor path; for a record built from scratch, its DBRefType starts out
     * detached from the record.
     */
    private DbrefCbImpl mDbrefCbImpl;

    /** Create a new InputColumn object from scratch */
    public DSOInputColumnCbImpl()
    {
        this.mCastorObject =  new DSOBJType();
        this.mCastorObject.setDSOBJInputColumn(new DSOBJInputColumn());
        this.mDbrefCbImpl = new DbrefCbImpl(new DBRefType());
    }

    /** Create a new InputColumn record using an existing Castor object.
     * The Castor must NOT be null and must have an InputColumn record. */
    public DSOInputColumnCbImpl(final DSOBJType aDsobj)
    {
        if(aDsobj==null || aDsobj.getDSOBJInputColumn()==null)
        {
            throw new java.lang.IllegalArgumentException("DSOBJ must NOT be null and must contain DSOBJInputColumn");
        }
        this.mCastorObject = aDsobj;
        // A record read without a dbref still gets an empty wrapper, so callers of getDBREF
        // receive an object rather than null.
        if(this.mCastorObject.getDSOBJInputColumn().getDbref()!=null)
        {
            this.mDbrefCbImpl = new DbrefCbImpl(this.mCastorObject.getDSOBJInputColumn().getDbref());
        }
        else
        {
            this.mDbrefCbImpl = new DbrefCbImpl(new DBRefType());
        }
    }

    // Section 1: methods from DSOInputColumn
    @Override
    public int getTableSequence()
    {
        return this.mCastorObject.getDSOBJInputColumn().getNTableSeq();
    };
    @Override
    public void setTableSequence(int aNTableSeq)
    {
        this.mCastorObject.getDSOBJInputColumn().setNTableSeq(aNTableSeq);
    };
    @Override
    public int getDataItemSequence()
    {
        return this.mCastorObject.getDSOBJInputColumn().getNDataItemSeq();
    };
    @Override
    public void setDataItemSequence(int aNDataItemSeq)
    {
        this.mCastorObject.getDSOBJInputColumn().setNDataItemSeq(aNDataItemSeq);
    };
    @Override
    public IDBREF getDBREF()
    {
        return this.mDbrefCbImpl;
    };
    @Override
    public void setDBREF(IDBREF aDBREF)
    {
        // isValid is checked as well as null, so a reference that is present but not valid clears
        // the record's dbref instead of being copied in.
        if(aDBREF==null || aDBREF.isValid()==false)
        {
            this.mCastorObject.getDSOBJInputColumn().setDbref(null);
        }
        else
        {
            // set the values in the Castor object
            DirectorUtilities.copyDBREFs(this.getDBREF(), aDBREF);
            // Attaching the held wrapper's DBRefType links it to the record; for a record built
            // from scratch, this is the first point at which the record has a dbref.
            mCastorObject.getDSOBJInputColumn().setDbref((DBRefType)this.mDbrefCbImpl.getCastorObject());
        }
    };
    // end of methods from DSOInputColumn

    // Section 2: methods from ICastorWrapper
    @Override
    public Object getCastorObject()
    {
        return this.mCastorObject.getDSOBJInputColumn();
    }

    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.INPUTCOLUMN;
    }

    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOInputColumn", this);
    }
}
