/*
 * Wraps one generated DSOBJType element that holds a business-view table column record, in either
 * its current or its previous form, and exposes it through the DSOBusViewTableColumn interface.
 * Both constructors settle mType and point mCastorBSVW at whichever child of mCastorObject is in
 * use, so every accessor reads and writes that child directly. One DbrefCbImpl around the child's
 * DBRefType is built per instance and used by getDbref and setDbref. getCastorObject wraps the
 * same child in a JAXBElement whose element name follows mType.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectFactory;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import jakarta.xml.bind.JAXBElement;

public class DSOBusViewTableColumnCbImpl implements DSOBusViewTableColumn, ICastorWrapper
{
	private DSOBJType 							mCastorObject;

	/**
	 * Only BUSVIEWTABLECOLUMN or PREVBSTABLECOLUMN, because both constructors throw for anything
	 * else; getCastorObject relies on this to always hit one of its two branches.
	 */
	private DataStructObject.DataStructObjectRecordType mType;
	/**
	 * The same object as the child stored in mCastorObject, so edits made through it show up in
	 * the wrapped DSOBJType.
	 */
	private DSOBJBSTableColumnType			mCastorBSVW;
	private DbrefCbImpl								mDbrefCbImpl;

	public DSOBusViewTableColumnCbImpl(DataStructObject.DataStructObjectRecordType type)
	{
		mType = type;

		mCastorObject = new DSOBJType();
		
		if (type == DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN)
		{
			mCastorObject.setDSOBJBSTableColumn(new DSOBJBSTableColumnType());
			mCastorBSVW = mCastorObject.getDSOBJBSTableColumn();
		}
		else if (type == DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN)
		{
			mCastorObject.setDSOBJPrevBSTableColumn(new DSOBJBSTableColumnType());
			mCastorBSVW = mCastorObject.getDSOBJPrevBSTableColumn();
		}
		else
		{
			throw new IllegalArgumentException("DSOBusViewTableColumnCbImpl does not support the type, " + type);			
		}
		
		// The new DBRefType is both wrapped and attached to the child, so changes made through
		// mDbrefCbImpl land in the record.
		DBRefType dbref = new DBRefType();
		mDbrefCbImpl = new DbrefCbImpl(dbref);
		mCastorBSVW.setDbref(dbref);
	}

	public DSOBusViewTableColumnCbImpl(DSOBJType castorObject)
	{
		if (castorObject == null)
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJBSTableColumn");
		}
		mCastorObject = castorObject;
		
		// When both children are present, the current-record child wins because it is checked
		// first.
		if (mCastorObject.getDSOBJBSTableColumn() != null)
		{
			mType = DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN;
			mCastorBSVW = mCastorObject.getDSOBJBSTableColumn();		
		}
		else if (mCastorObject.getDSOBJPrevBSTableColumn() != null)
		{
			mType = DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN;
			mCastorBSVW = mCastorObject.getDSOBJPrevBSTableColumn();					
		}
		else
		{
			throw new IllegalArgumentException("Unknown castor object passed to this method." );
		}
		
		mDbrefCbImpl = new DbrefCbImpl(mCastorBSVW.getDbref());
	}

  public NID getView() 
  {
  	// A missing or empty view string reads back as null instead of an NID.
  	if(mCastorBSVW.getSzView() == null || mCastorBSVW.getSzView().length() == 0)
			return null;

		return NID.createNIDNoThrow(mCastorBSVW.getSzView());
  }
  
  public void setView(NID view) 
  {
  	mCastorBSVW.setSzView(view.toString());
  }
  
  public IDBREF getDbref()
  {
  	return mDbrefCbImpl;
  }
  
  public void setDbref(IDBREF dbref)
  {
  	// Passes the held wrapper and the given dbref to DirectorUtilities.copyDBREFs instead of
  	// replacing mDbrefCbImpl, so the wrapper stays bound to the DBRefType inside mCastorBSVW.
  	DirectorUtilities.copyDBREFs(getDbref(), dbref);
  }
  
  public DataStructObject.DataStructObjectRecordType getDSOType()
  {
    return mType;
  }
  
  public Object getCastorObject()
  {
    JAXBElement element = null;

    if (mType == DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN)
    {
      element = new ObjectFactory().createDSOBJBSTableColumn(mCastorBSVW );
    }
    else if (mType == DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN)
    {
      element = new ObjectFactory().createDSOBJPrevBSTableColumn(mCastorBSVW );
    }

    return element;		
  }
  
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSOBusViewTableColumn of type " + mType, this);
	}
}
