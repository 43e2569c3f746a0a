/*
 * Wraps a generated DSItem binding object behind IDSItem and converts between its raw strings,
 * boxed numbers and nested DSOBJType values and the metadata types NID, UnsignedInt and COPYWORD.
 * The constructor makes sure the from and to DSOBJType children exist and caches a
 * DataStructObject wrapper for each. The getters return those cached wrappers, and the setters
 * replace both the binding child and the cached wrapper so the two stay paired. The display
 * sequence, prompt id and page setters store null in place of zero, and their getters read a
 * missing value back as zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;

import java.util.Optional;

public class DSItemCbImpl implements IDSItem, ICastorWrapper {
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSItemCbImpl.class.getName());
	
    /**
     * The wrapped binding object. Every accessor reads or writes it directly, and getCastorObject
     * hands it out.
     */
    private DSItem thisCastorObj;
	
	/**
	 * Cached wrappers around the binding's from and to children. The constructor builds them and
	 * the setters replace them, so getters never rewrap.
	 */
	private com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject dsoFrom;
	private com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject dsoTo;

	
    /**
     * Starts from an empty DSItem, so the delegated constructor creates both DSOBJType children.
     */
    public DSItemCbImpl() {
        this(new DSItem());
    }

	public DSItemCbImpl (DSItem item) {
		thisCastorObj = item;

		// Make sure the from/to objects exist so the wrappers below are never built on null.
        if (null == thisCastorObj.getDsObjFrom()) {
			DSOBJType dso = new DSOBJType ();
			thisCastorObj.setDsObjFrom(dso);
		}
        if (null == thisCastorObj.getDsObjTo()) {
			DSOBJType dso = new DSOBJType ();
			thisCastorObj.setDsObjTo(dso);
		}

		dsoTo = com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory.wrapDataStructObjectCBImpl
				                          (thisCastorObj.getDsObjTo());
		dsoFrom = com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory.wrapDataStructObjectCBImpl
		                                  (thisCastorObj.getDsObjFrom());

	}

    public COPYWORD getCopyWord() {
    	// Maps the binding enum to its string label and looks COPYWORD up by that label, so the
    	// two enums must share labels. setCopyWord does the reverse through CopyWord.fromValue.
    	return COPYWORD.getEnumFromLabel (thisCastorObj.getCopyWord().toString());
    }

    public DataItem getDataItem() {
		return new DataItem (thisCastorObj.getDataItem());
	}

    public NID getDictionaryId() {
    	return NID.createNIDNoThrow (thisCastorObj.getDictionaryId());
    }

    public short getDisplaySequence() {
    	// An absent display sequence reads as 0, which matches setDisplaySequence storing null for
    	// 0.
    	return Optional.ofNullable (thisCastorObj.getDisplaySeq()).orElse (Short.valueOf((short)0)).shortValue();
    }
	
    public DataStructObject getDsObjFrom () {
		return dsoFrom;
    }

    public void setDsObjFrom (DataStructObject frmObj) {
		if (null == frmObj)
			throw new IllegalArgumentException ("frmObj cannot be null");
		
		// The argument is cast to ICastorWrapper, so a DataStructObject that is not also one fails
		// with ClassCastException. Its binding object is rewrapped into a DSOBJType before being
		// stored.
		thisCastorObj.setDsObjFrom (DataStructObjectCbFactory.wrapInDSOBJ (((ICastorWrapper) frmObj).getCastorObject ()));
		// Keep the wrapper in step with the Castor value.
		dsoFrom = frmObj;
    }

    public DataStructObject getDsObjTo () {
		return dsoTo;
    
    }

    public void setDsObjTo (DataStructObject toObj) {
		if (null == toObj)
			throw new IllegalArgumentException ("toObj cannot be null");
		
		// Same cast and rewrap as setDsObjFrom, applied to the to side.
		thisCastorObj.setDsObjTo (DataStructObjectCbFactory.wrapInDSOBJ (((ICastorWrapper)toObj).getCastorObject()));
		// Keep the wrapper in step with the Castor value.
		dsoTo = toObj;
    }

    public UnsignedInt getDsPromptId() {
    	// An absent prompt id reads as an UnsignedInt of 0.
    	return new UnsignedInt (Optional.ofNullable (thisCastorObj.getDsPromptId()).orElse (Long.valueOf(0L)).longValue ());
    }

    public UnsignedInt getItemId() {
    	return new UnsignedInt (thisCastorObj.getItemId());
    }

    public short getPage() {
    	return Optional.ofNullable (thisCastorObj.getPage()).orElse (Short.valueOf ((short) 0)).shortValue ();
    }

    public void setCopyWord(COPYWORD copyword) {
		// A null copy word is logged at debug level and replaced by COPYWORD.EMPTY, so this setter
		// never writes null.
		if (null == copyword) {
			if (sE1Logger.isDebug())
				sE1Logger.debug (25, "setCopyWord() passed null.  Setting copyword to EMPTY.", null, null, null);
			
			copyword = COPYWORD.EMPTY;
		}

		thisCastorObj.setCopyWord(CopyWord.fromValue (copyword.toString()));    	
    }

    public void setDataItem(DataItem dataitem) {
		// A null or empty data item clears the field to null, so an empty string is never written.
		if ((null != dataitem) && (dataitem.toString().length () > 0)) {
	    	thisCastorObj.setDataItem (dataitem.toString());
		} else			      
			thisCastorObj.setDataItem (null);
    }

    public void setDictionaryId(NID dictid) {
		if (null != dictid)
			thisCastorObj.setDictionaryId(dictid.toString());
		else
			thisCastorObj.setDictionaryId(null);
    }

    public void setDisplaySequence(short i) {
		// The value is stored first and then overwritten with null when it is zero. For example,
		// setDisplaySequence(0) leaves the field absent, and getDisplaySequence then returns 0.
		thisCastorObj.setDisplaySeq(i);
		if (i == 0)
			thisCastorObj.setDisplaySeq (null);
    }

    public void setDsPromptId(UnsignedInt uint) {
		// Zero is cleared to null in the same way as the display sequence.
		thisCastorObj.setDsPromptId (uint.toLong());
		if (uint.toLong() == 0)
			thisCastorObj.setDsPromptId(null);
    }

    public void setItemId(UnsignedInt uint) {
		// Unlike the other numeric setters, this one stores the item id even when it is zero.
		thisCastorObj.setItemId(uint.toLong());
    }

    public void setPage (short i) {
		// A page of 0 is stored as null, and getPage reads it back as 0.
		thisCastorObj.setPage(i);
		if (i == 0)
			thisCastorObj.setPage(null);
	}

	public Object getCastorObject() {
		return thisCastorObj;
	}

}
