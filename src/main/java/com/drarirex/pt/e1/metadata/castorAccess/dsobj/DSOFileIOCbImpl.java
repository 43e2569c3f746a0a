/*
 * Wraps the file-I/O record of a data-structure object and reads and writes its type and name
 * fields directly in the DSOBJFileIO held inside a DSOBJType. The type is stored as a string:
 * setType stores the enum's toString, and getType looks it up again by label. getCastorObject
 * returns the inner DSOBJFileIO.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOFileIOCbImpl
    implements DSOFileIO
             , ICastorWrapper

{

    private DSOBJType mCastorObject;

    /** Create a new FileIO record from scratch */
    public DSOFileIOCbImpl()
    {
        this.mCastorObject =  new DSOBJType();
        this.mCastorObject.setDSOBJFileIO(new DSOBJFileIO());
    }

    /** Create a new FileIO record using an existing Castor object.
     * The Castor must have an FileIO record. */
    public DSOFileIOCbImpl(final DSOBJType aDsobj)
    {
        if(aDsobj==null || aDsobj.getDSOBJFileIO()==null)
        {
            throw new java.lang.IllegalArgumentException("DSOBJ must contain DSOBJFileIO");
        }
        // Kept by reference with no copy, so the setters write into the caller's record.
        this.mCastorObject = aDsobj;
    }

    // Section 1: methods from DSOFileIO
    @Override
    public DSOFileIO.FileIOType getType()
    {
        // This lookup depends on the stored NType string being a label FileIOType knows, for
        // example one that setType wrote earlier.
        return DSOFileIO.FileIOType.getEnumFromLabel(this.mCastorObject.getDSOBJFileIO().getNType().toString());
    };
    @Override
    public void setType(DSOFileIO.FileIOType aType)
    {
       this.mCastorObject.getDSOBJFileIO().setNType(aType.toString());
    };
    @Override
    public NID getName()
    {
        // no NID when the name is null or empty
        if(this.mCastorObject.getDSOBJFileIO().getName()==null||this.mCastorObject.getDSOBJFileIO().getName().length()==0)
        {
            // Null and "" both give null, so a record with an empty name reads the same as one
            // with no name.
            return null;
        }
        return NID.createNIDNoThrow(this.mCastorObject.getDSOBJFileIO().getName());
    };
    @Override
    public void setName(NID aName)
    {
       // The NID's toString is what gets stored and what getName later parses back into an NID.
       this.mCastorObject.getDSOBJFileIO().setName(aName.toString());
    };
    // end of methods from DSOFileIO

    // Section 2: methods from ICastorWrapper
    @Override
    public Object getCastorObject()
    {
        return this.mCastorObject.getDSOBJFileIO();
    }

    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.FILEIO;
    }

    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOFileIO", this);
    }
}
