/*
 * Wraps the member form of a DSOBJType record, which names a data structure member by a numeric
 * item ID and a template name. The item ID is stored as a long and handed out as a new UnsignedInt
 * on every read. The template name is stored as a string and turned into an NID on every read.
 * getDSOType reports DATASTRUCTMEMBER and getCastorObject returns the inner DSOBJMember.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOMember;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * DSOMemberCbImpl - implementation of DSOMember object
 */

public class DSOMemberCbImpl implements DSOMember, ICastorWrapper
{
	private DSOBJType mCastorObject;
	
	//----------------------------------------------------------------
	// Constructor
	//----------------------------------------------------------------

	public DSOMemberCbImpl()
	{
		super();
		
		mCastorObject = new DSOBJType();

		// Creates the DSOBJMember up front so the accessors never meet a null member.
		mCastorObject.setDSOBJMember(new DSOBJMember());
	}
	
    public DSOMemberCbImpl(DSOBJType aCastorObject)
    {
        super();
  
        // Only the member part is checked; other parts of the record are left as they are.
        if ((aCastorObject == null) ||
            (aCastorObject.getDSOBJMember() == null)) {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJMember");
        }
        
        mCastorObject = aCastorObject;
    }

    //----------------------------------------------------------------
	// Public methods
	//----------------------------------------------------------------

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOMember#getItemID()
	 */
	public UnsignedInt getItemID() 
	{
		return new UnsignedInt(mCastorObject.getDSOBJMember().getIdItem());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOMember#setItemID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setItemID(UnsignedInt itemID) 
	{
		// A null itemID throws NullPointerException; the value stored is the result of
		// UnsignedInt.toLong.
		mCastorObject.getDSOBJMember().setIdItem(itemID.toLong());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOMember#getTemplateName()
	 */
	public NID getTemplateName() 
	{
		return NID.createNIDNoThrow(mCastorObject.getDSOBJMember().getSzTmplName());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOMember#setTemplateName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setTemplateName(NID templateName) 
	{
        // Null is accepted and clears the stored name, unlike DSONIDCbImpl.setName, which needs a
        // non-null name.
        if (null != templateName) {
            mCastorObject.getDSOBJMember().setSzTmplName(templateName.toString());
        } else {
            mCastorObject.getDSOBJMember().setSzTmplName(null);
        }
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
	 */
	public DataStructObject.DataStructObjectRecordType getDSOType() 
  {
		return DataStructObject.DataStructObjectRecordType.DATASTRUCTMEMBER;
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() 
  {
		// Returns the DSOBJMember, not the enclosing DSOBJType.
		return mCastorObject.getDSOBJMember();
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSOMember", this);
	}

}
