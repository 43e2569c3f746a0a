/*
 * Wraps the output-column form of a DSOBJType record: a table sequence, a data item sequence and
 * an optional DBREF. The two sequences are read and written straight through the
 * DSOBJOutputColumn. The DBREF is served through the DbrefCbImpl kept in mDbrefCbImpl, which is
 * never null. That wrapper wraps the record's DBRefType when one exists; otherwise it wraps a
 * fresh DBRefType that is not attached to the record until setDBREF receives a valid DBREF.
 * getDSOType reports OUTPUTCOLUMN and getCastorObject returns the inner DSOBJOutputColumn.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * DSOOutputColumnCbImpl - implementation of DSOOutputColumn object
 */

 public class DSOOutputColumnCbImpl implements DSOOutputColumn, ICastorWrapper
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSOOutputColumnCbImpl.class.getName());
	
	private DSOBJType 	mCastorObject;
	/**
	 * Set in both constructors and never reassigned, so getDBREF always returns this same
	 * instance, even when the record has no dbref.
	 */
	private DbrefCbImpl mDbrefCbImpl;

    //----------------------------------------------------------------
	// Constructor
	//----------------------------------------------------------------

	public DSOOutputColumnCbImpl()
	{
		super();
		
		mCastorObject = new DSOBJType();
		
		mCastorObject.setDSOBJOutputColumn(new DSOBJOutputColumn());
		// This DBRefType belongs only to the wrapper; the record's dbref stays unset until
		// setDBREF attaches it.
		mDbrefCbImpl = new DbrefCbImpl(new DBRefType());
	}
	
    public DSOOutputColumnCbImpl(DSOBJType aCastorObject)
    {
        super();
  
        if ((aCastorObject == null) ||
            (aCastorObject.getDSOBJOutputColumn() == null)) {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJOutputColumn");
        }
        
        mCastorObject = aCastorObject;
        
        // An existing dbref is handed to the wrapper; without one, an unattached DBRefType is
        // created, as in the default constructor.
        if (mCastorObject.getDSOBJOutputColumn().getDbref() != null)
        {
        	mDbrefCbImpl = new DbrefCbImpl(mCastorObject.getDSOBJOutputColumn().getDbref());
        }
        else
        {
            // Create an empty dbref

    		mDbrefCbImpl = new DbrefCbImpl(new DBRefType());
        }
    }

    //----------------------------------------------------------------
	// Public methods
	//----------------------------------------------------------------

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#getTableSequence()
	 */
	public int getTableSequence() 
	{
        // Both sequences pass through unchecked; no range is enforced here.
        return mCastorObject.getDSOBJOutputColumn().getNTableSeq();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#setTableSequence(int)
	 */
	public void setTableSequence(int iSeq) 
	{
		mCastorObject.getDSOBJOutputColumn().setNTableSeq(iSeq);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#getDataItemSequence()
	 */
	public int getDataItemSequence() 
	{
        return mCastorObject.getDSOBJOutputColumn().getNDataItemSeq();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#setDataItemSequence(int)
	 */
	public void setDataItemSequence(int iSeq) 
	{
		mCastorObject.getDSOBJOutputColumn().setNDataItemSeq(iSeq);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#getDBREF()
	 */
	public IDBREF getDBREF() 
	{
		return mDbrefCbImpl;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOOutputColumn#setDBREF(com.drarirex.pt.e1.base.metadata.IDBREF)
	 */
	public void setDBREF(IDBREF dbref) 
	{
        // Null dbrefs, and dbrefs that isValid rejects, detach the record's dbref instead of being
        // copied. In that case the wrapper returned by getDBREF keeps its earlier values.
        if ((dbref != null) && (dbref.isValid())) {

            // copyDBREFs receives the held wrapper and the argument; the wrapper object itself is
            // kept, so callers holding an earlier getDBREF result still see the same instance.
            DirectorUtilities.copyDBREFs(getDBREF(), dbref);

            // Attaching the wrapper's DBRefType is what links a wrapper built on an empty
            // DBRefType to the stored column.
            mCastorObject.getDSOBJOutputColumn().setDbref((DBRefType) mDbrefCbImpl.getCastorObject());
        } else {
            mCastorObject.getDSOBJOutputColumn().setDbref(null);
        }
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
	 */
	public DataStructObject.DataStructObjectRecordType getDSOType() 
    {
		return DataStructObject.DataStructObjectRecordType.OUTPUTCOLUMN;
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
	 */
	public Object getCastorObject() 
    {
		// Returns the DSOBJOutputColumn, not the enclosing DSOBJType.
		return mCastorObject.getDSOBJOutputColumn();
	}

	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSOOutputColumn", this);
	}
}
