package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFormat;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a DSOBJType holding a Format record, which stores only a format sequence number.
 */
public class DSOFormatCbImpl
    implements DSOFormat
             , ICastorWrapper
{

    private DSOBJType mCastorObject;

    /** Create a new Format object from scratch */
    public DSOFormatCbImpl()
    {
        this.mCastorObject =  new DSOBJType();
        this.mCastorObject.setDSOBJFormat(new DSOBJFormat());
    }

    /** Create a new Format record using an existing Castor object.
     * The Castor must have a Format record. */
    public DSOFormatCbImpl(final DSOBJType aDsobj)
    {
        if(aDsobj==null || aDsobj.getDSOBJFormat()==null)
        {
            throw new java.lang.IllegalArgumentException("DSOBJ must contain DSOBJFormat");
        }
        // The caller's object is kept, not copied, so later changes show through both.
        this.mCastorObject = aDsobj;
    }

    // Section 1: methods from DSOFormat
    @Override
    public int getFormatSequence() {
        // The value is passed through unchanged; no range is enforced here.
        return this.mCastorObject.getDSOBJFormat().getNFormatSeqNo();
    }
    @Override
    public void setFormatSequence(int aNFormatSeqNo) {
        this.mCastorObject.getDSOBJFormat().setNFormatSeqNo(aNFormatSeqNo);
    }
    // end of methods from DSOFormat

    // Section 2: methods from ICastorWrapper
    @Override
    public Object getCastorObject()
    {
        // Returns the inner Format record, not the DSOBJType wrapper.
        return this.mCastorObject.getDSOBJFormat();
    }

    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.FORMAT;
    }

    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOFormat", this);
    }
}
