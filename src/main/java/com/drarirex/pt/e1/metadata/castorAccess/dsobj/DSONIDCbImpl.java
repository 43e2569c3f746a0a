/*
 * Wraps the NID form of a DSOBJType record, which holds one name as a string in its DSOBJNID.
 * getName turns the stored string back into an NID and treats a missing or empty string as no
 * name, while setName stores the string form of the given NID.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSONID;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * DSONIDCbImpl - implementation of DSONID object
 */

public class DSONIDCbImpl implements DSONID, ICastorWrapper
{
	private DSOBJType mCastorObject;
	
	//----------------------------------------------------------------
	// Constructor
	//----------------------------------------------------------------

	public DSONIDCbImpl()
	{
		super();
		
        mCastorObject = new DSOBJType();
  
        // Creates the DSOBJNID up front so getName and setName never meet a null part.
        mCastorObject.setDSOBJNID(new DSOBJNID());
	}
	
    public DSONIDCbImpl(DSOBJType aCastorObject)
    {
        super();
  
        if ((aCastorObject == null) ||
            (aCastorObject.getDSOBJNID() == null)) {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJNID");
        }
        
        mCastorObject = aCastorObject;
    }

    //----------------------------------------------------------------
	// Public methods
	//----------------------------------------------------------------

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSONID#getName()
	 */
	public NID getName() 
	{
    String nidToParse = mCastorObject.getDSOBJNID().getSzName();

    // Null and empty both map to a null NID, so a name stored as "" cannot be told apart from no
    // name at all.
    if ((nidToParse == null) || (nidToParse.length() == 0)) {
      return null;
    }  
    return NID.createNIDNoThrow(mCastorObject.getDSOBJNID().getSzName());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSONID#setName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setName(NID name) 
	{
		// A null name throws NullPointerException, so this method cannot set the stored name back
		// to null.
		mCastorObject.getDSOBJNID().setSzName(name.toString());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() 
  {
		// Returns the DSOBJNID, not the enclosing DSOBJType.
		return mCastorObject.getDSOBJNID();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
	 */
	public DataStructObject.DataStructObjectRecordType getDSOType() 
  {
		return DataStructObject.DataStructObjectRecordType.NID;
	}
  
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSONID", this);
	}

}
