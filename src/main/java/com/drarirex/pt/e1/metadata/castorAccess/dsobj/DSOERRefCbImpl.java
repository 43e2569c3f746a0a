/*
 * Wraps the DSOBJERRef child of a DSOBJType, a holder with one field per GBR record subtype, and
 * exposes it as DSOERRef. The constructor taking a DSOBJType finds the populated field with
 * getChoosenGBRRecord and wraps that record through GBRRecordCbFactory into mData. setData goes
 * the other way: it clears every subtype field, then stores the new record in the field matching
 * its runtime class, so the holder and mData refer to the same record. getCastorObject returns the
 * bare DSOBJERRef holder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOERRef;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRRecordCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRRecordCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJERRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOERRefCbImpl implements DSOERRef, ICastorWrapper
{
	private DSOBJType							mCastorObject;
	/**
	 * Kept in step with the populated subtype field of the DSOBJERRef: the constructor derives it
	 * from that field and setData writes its record back into it.
	 */
	private GBRRecordCbImpl				mData;
	
	/**
	 * Creates an empty DSOBJERRef with every subtype field null and leaves mData null, so getData
	 * returns null until setData is called.
	 */
	public DSOERRefCbImpl()
	{
		mCastorObject = new DSOBJType();
		mCastorObject.setDSOBJERRef(new DSOBJERRef());
	}
	
	public DSOERRefCbImpl(DSOBJType castorObject)
	{
		if ((castorObject == null) || (castorObject.getDSOBJERRef() == null))
		{
			throw new IllegalArgumentException("DSOBJ must contain DSOBJERRef");
		}
		mCastorObject = castorObject;
		// Wrapping happens here, so a DSOBJERRef with no populated subtype field fails at
		// construction with the Error thrown by getChoosenGBRRecord.
		mData = GBRRecordCbFactory.wrapGBRRecordCbImpl(getChoosenGBRRecord(mCastorObject.getDSOBJERRef()));
	}

	/**
	 * This method determines which child of the class {@link GBRRecordBase} (sub-classes such as: 
	 * {@link GBRSLBF}, {@link GBRElse}, {@link GBRVAR}, etc) is chosen(non-null)
	 * 
	 * @param dsobjerr Castor object which will have 1 non-null value for 1 of the sub-elements of the class
	 * 	{@link GBRRecordBase}.
	 * @return GBRRecordBase one of the sub-elements of the GBRRecordBase class which has a non-null child value
	 */
	private GBRRecordBase getChoosenGBRRecord(DSOBJERRef dsobjerr)
	{
		// Fields are tested in a fixed order and the first non-null one wins; for example a holder
		// with both GBRVAR and GBRCOMMENT set yields the GBRVAR record.
		if(dsobjerr.getGBRSLBF() != null)
			return dsobjerr.getGBRSLBF();
		else if (dsobjerr.getGBRElse() != null)
			return dsobjerr.getGBRElse();
		else if (dsobjerr.getGBREndIf() != null)
			return dsobjerr.getGBREndIf();
		else if (dsobjerr.getGBREndWhile() != null)
			return dsobjerr.getGBREndWhile();
		else if (dsobjerr.getGBREvent() != null)
			return dsobjerr.getGBREvent();
		else if (dsobjerr.getGBRBF() != null)
			return dsobjerr.getGBRBF();
		else if (dsobjerr.getGBRCRIT() != null)
			return dsobjerr.getGBRCRIT();
		else if (dsobjerr.getGBRVAR() != null)
			return dsobjerr.getGBRVAR();
		else if (dsobjerr.getGBROPTIONS() != null)
			return dsobjerr.getGBROPTIONS();
		else if (dsobjerr.getGBRINTERFACEVAR() != null)
			return dsobjerr.getGBRINTERFACEVAR();
		else if (dsobjerr.getGBRINVOKE() != null)
			return dsobjerr.getGBRINVOKE();
		else if (dsobjerr.getGBRCOMMENT() != null)
			return dsobjerr.getGBRCOMMENT();
		else if (dsobjerr.getGBRASSIGN() != null)
			return dsobjerr.getGBRASSIGN();
		else if (dsobjerr.getGBRFI() != null)
			return dsobjerr.getGBRFI();
		else if (dsobjerr.getGBRRI() != null)
			return dsobjerr.getGBRRI();
		else if (dsobjerr.getGBRCOMEvent() != null)
			return dsobjerr.getGBRCOMEvent();
		else if (dsobjerr.getGBRFileIOOp() != null)
			return dsobjerr.getGBRFileIOOp();
		else 
			throw new Error("All supported record types in the GBR record Castor object " +
				"are null!  Need to add support here.");
		
	}
	
  public IGBRRecord getData()
  {
  	return mData;
  }
  
  public void setData(GBRRecordCbImpl data)
  {
  	// mData is assigned first, so it holds the new wrapper even when the steps below throw.
  	mData = data;
  	
  	// This raw record is the object stored in the holder, so the holder and mData share one record
  	// instance.
  	GBRRecordBase record = mData.getRecord();
  	DSOBJERRef dsobjerr = mCastorObject.getDSOBJERRef();
  	
  	// now set this Child record in castor as the non-null field in its parent class GBRRecordBase
  	if (record != null)
  	{
  		// Clearing first leaves only one subtype field set; without it a record of another subtype
  		// would sit beside the old one, and getChoosenGBRRecord, which takes the first non-null
  		// field in its order, could return the old record.
  		clearGBRRecordChildren(dsobjerr);
  	}
  	// A null record skips the clearing, so the holder keeps its old field and this call throws
  	// IllegalArgumentException.
  	setChoosenGBRRecordBaseInDSOBJERRef(record, dsobjerr);
  }

  /**
   * Nulls all 17 subtype fields, the same set that getChoosenGBRRecord reads and
   * setChoosenGBRRecordBaseInDSOBJERRef writes; a new subtype has to be handled in all three
   * methods.
   */
  private static void clearGBRRecordChildren(DSOBJERRef dsobjerr)
  {
  	dsobjerr.setGBRSLBF(null);
  	dsobjerr.setGBRElse(null);
  	dsobjerr.setGBREndIf(null);
  	dsobjerr.setGBREndWhile(null);
  	dsobjerr.setGBREvent(null);
  	dsobjerr.setGBRBF(null);
  	dsobjerr.setGBRCRIT(null);
  	dsobjerr.setGBRVAR(null);
  	dsobjerr.setGBROPTIONS(null);
  	dsobjerr.setGBRINTERFACEVAR(null);
  	dsobjerr.setGBRINVOKE(null);
  	dsobjerr.setGBRCOMMENT(null);
  	dsobjerr.setGBRASSIGN(null);
  	dsobjerr.setGBRFI(null);
  	dsobjerr.setGBRRI(null);
  	dsobjerr.setGBRCOMEvent(null);
  	dsobjerr.setGBRFileIOOp(null);
  }
  /**
   * This method sets the right child field(will become non-null guaranteed) in DSOBJERR of GBRRecordBase 
   * according to runtime type of the given record
   * 
   * @param gbrRecord GBRRecordBase matching at runtime ONLY one of the various specialized subclasses of GBRRecordBase
   * @param dsobjerr		DSOBJERR instance which will have one child (GBRRecordBase) non-null after this method call
   */
  private static void setChoosenGBRRecordBaseInDSOBJERRef(GBRRecordBase gbrRecord, DSOBJERRef dsobjerr)
  {
  	// The instanceof tests below run in a fixed order and the first matching class decides which
  	// single field is written.
  	if(gbrRecord == null)
    {
    	throw new IllegalArgumentException("gbrRecord cannot be null");
    }
//  	 sets value of one and only non-null child in the field of enclosing parent 
  	else if( gbrRecord != null && gbrRecord instanceof GBRSLBF )
  	{
  		dsobjerr.setGBRSLBF( (GBRSLBF)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRElse )
  	{
  		dsobjerr.setGBRElse( (GBRElse)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBREndIf )
  	{
  		dsobjerr.setGBREndIf( (GBREndIf)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBREndWhile )
  	{
  		dsobjerr.setGBREndWhile( (GBREndWhile)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBREvent )
  	{
  		dsobjerr.setGBREvent( (GBREvent)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRBF )
  	{
  		dsobjerr.setGBRBF( (GBRBF)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRCRIT )
  	{
  		dsobjerr.setGBRCRIT( (GBRCRIT)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRVAR )
  	{
  		dsobjerr.setGBRVAR( (GBRVAR)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBROPTIONS )
  	{
  		dsobjerr.setGBROPTIONS( (GBROPTIONS)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRINTERFACEVAR )
  	{
  		dsobjerr.setGBRINTERFACEVAR( (GBRINTERFACEVAR)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRINVOKE )
  	{
  		dsobjerr.setGBRINVOKE( (GBRINVOKE)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRCOMMENT )
  	{
  		dsobjerr.setGBRCOMMENT( (GBRCOMMENT)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRASSIGN )
  	{
  		dsobjerr.setGBRASSIGN( (GBRASSIGN)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRFI )
  	{
  		dsobjerr.setGBRFI( (GBRFI)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRRI )
  	{
  		dsobjerr.setGBRRI( (GBRRI)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRCOMEvent )
  	{
  		dsobjerr.setGBRCOMEvent( (GBRCOMEvent)gbrRecord );
  	}
  	else if( gbrRecord != null && gbrRecord instanceof GBRFileIOOp )
  	{
  		dsobjerr.setGBRFileIOOp( (GBRFileIOOp)gbrRecord );
  	}
  	else
  	{
  		// Reached for a record whose class matches none of the 17 subtypes; by this point setData
  		// has already cleared every field of the holder.
  		throw new Error("Not a Valid GBRRecordBase Type.");
  	}
  }
	
  public DataStructObject.DataStructObjectRecordType getDSOType()
  {
    // Fixed, since the constructors only build or accept a DSOBJType carrying a DSOBJERRef.
    return DataStructObject.DataStructObjectRecordType.ERREF;
  }
  
  public Object getCastorObject()
  {
    // Returns the DSOBJERRef holder itself, not the chosen GBR record and not a JAXBElement.
    return mCastorObject.getDSOBJERRef();
  }
  
	public String toString()
	{
		return ReflectionBasedToStringHelper.toString("DSOERRef", this);
	}
}
