/*
 * Wraps a generated DdOverrides binding object behind IDdOverrides, with a getter and setter pair
 * for each override. The boolean and numeric setters write null in place of false or zero, and
 * their getters read null back as false or zero, so only non-default overrides appear in the
 * binding. The string-backed setters other than setSearchForm write null for a null or empty
 * value. The getters wrap the raw stored string, possibly null, in the interface's value types.
 * getCastorObject exposes the binding object.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;

import java.util.Optional;

public class DdOverridesCbImpl implements IDdOverrides, ICastorWrapper {

    /**
     * The binding object that every accessor reads and writes.
     */
    private DdOverrides mDdOverrides = null;

    public DdOverridesCbImpl () {
		mDdOverrides = new DdOverrides();
	}

	/**
	 * The caller's object is kept by reference, not copied, so changes made through this wrapper
	 * show up in it.
	 */
	public DdOverridesCbImpl (DdOverrides mDdOverrides) {
		super();
		this.mDdOverrides = mDdOverrides;
	}

    public boolean isBlankAllowed() {
    	// A missing flag reads as false.
    	return Optional.ofNullable (mDdOverrides.isBAllowBlank()).orElse(Boolean.FALSE);
    }

    public void setIsBlankAllowed(boolean isBlankAllowed) {
		// The value is stored and then cleared when it is false. For example,
		// setIsBlankAllowed(false) leaves the field null, and isBlankAllowed returns false.
		mDdOverrides.setBAllowBlank (isBlankAllowed);
		if (!isBlankAllowed)
			mDdOverrides.setBAllowBlank (null);
    }

    public boolean upperCaseOnly() {
    	return Optional.ofNullable (mDdOverrides.isBUpperCaseOnly()).orElse (Boolean.FALSE);
    }

    public void setUpperCaseOnly(boolean upcaseOnly) {
		// Uses the same store-then-clear pattern as setIsBlankAllowed.
		mDdOverrides.setBUpperCaseOnly (upcaseOnly);
		if (!upcaseOnly)
	   		mDdOverrides.setBUpperCaseOnly (null);
    }

    public UnsignedShort getDisplayDecimals() {
    	// Absent decimals read back as an UnsignedShort of 0.
    	return new UnsignedShort (Optional.ofNullable (mDdOverrides.getNDispDecimals()).orElse (Integer.valueOf(0)).intValue());
    }

    public void setDisplayDecimals(UnsignedShort dispDecimals) {
		// For example, 2 is stored as 2, while 0 is stored as null and later read back as 0.
		mDdOverrides.setNDispDecimals(dispDecimals.toInt());
		if (dispDecimals.toInt() == 0)
			mDdOverrides.setNDispDecimals (null);
    }

    public UnsignedInt getEditBhvr() {
    	// An absent edit behaviour id reads as 0.
    	return new UnsignedInt (Optional.ofNullable (mDdOverrides.getIdEditBhvr()).orElse (Long.valueOf(0L)).longValue());
    }

    public void setEditBhvr(UnsignedInt editBhvr) {
		// A behaviour id of zero is cleared to null, which matches the zero default in
		// getEditBhvr.
		mDdOverrides.setIdEditBhvr (editBhvr.toLong());
		if (editBhvr.toLong() == 0)
		    mDdOverrides.setIdEditBhvr (null);
    }

    public UnsignedInt getDispBhvr() {
    	// An absent display behaviour id reads as 0.
    	return new UnsignedInt (Optional.ofNullable (mDdOverrides.getIdDispBhvr()).orElse (Long.valueOf(0L)).longValue());
    }

    public void setDispBhvr(UnsignedInt dispBhvr) {
		// A display behaviour id of zero is cleared to null.
		mDdOverrides.setIdDispBhvr (dispBhvr.toLong());
		if (dispBhvr.toLong() == 0)
			mDdOverrides.setIdDispBhvr (null);
    }

    public UnsignedShort getNextNumberIndex() {
    	// An absent next-number index reads as 0.
    	return new UnsignedShort (Optional.ofNullable (mDdOverrides.getNNextNumberIndex()).orElse (Integer.valueOf(0)).intValue());
    }

    public void setNextNumberIndex(UnsignedShort nextNumIdx) {
		// An index of zero is cleared to null.
		mDdOverrides.setNNextNumberIndex (nextNumIdx.toInt());
		if (nextNumIdx.toInt() == 0)
		    mDdOverrides.setNNextNumberIndex(null);
    }

    public DefaultValue getDefaultValue() {
    	// Wraps the raw string even when it is null, so callers always get a DefaultValue object.
    	return new DefaultValue (mDdOverrides.getSzDfltValue());
    }

    public void setDefaultValue(DefaultValue dflValue) {
		// An empty default value clears the field, so reading it back wraps null rather than "".
		if (null != dflValue && dflValue.toString().length () > 0)
			mDdOverrides.setSzDfltValue (dflValue.toString());
		else
		    mDdOverrides.setSzDfltValue (null);
    }

    public IDdOverrides.NextNumberSystem getNextNumberSystem() {
    	// Wraps the stored system name, which may be null.
    	return new IDdOverrides.NextNumberSystem (mDdOverrides.getSzNextNumberSystem());
    }

    public void setNextNumberSystem(IDdOverrides.NextNumberSystem nxtNumSys) {
		// Uses the same null-or-empty clearing as setDefaultValue.
		if (null != nxtNumSys && nxtNumSys.toString().length() > 0)
	    	mDdOverrides.setSzNextNumberSystem (nxtNumSys.toString());  
		else 
			mDdOverrides.setSzNextNumberSystem (null);
    }

    public IDdOverrides.EditRule getEditRule() {
    	return new IDdOverrides.EditRule (mDdOverrides.getSzAS400EditRule());
    }

    public void setEditRule(IDdOverrides.EditRule editRule) {
		if (null != editRule && editRule.toString().length() > 0)
			mDdOverrides.setSzAS400EditRule (editRule.toString());
		else 
			mDdOverrides.setSzAS400EditRule (null);
    }

    public IDdOverrides.EditParm getEditParm1() {
    	return new IDdOverrides.EditParm (mDdOverrides.getSzAS400EditParm1());
    }

    public void setEditParm1(IDdOverrides.EditParm editParm1) {
		// Parameter 1 and parameter 2 follow the same null-or-empty clearing rule.
		if ((null != editParm1) && (editParm1.toString().length() > 0))
	   		mDdOverrides.setSzAS400EditParm1 (editParm1.toString());  
		else 
			mDdOverrides.setSzAS400EditParm1 (null);
    }

    public IDdOverrides.EditParm getEditParm2() {
    	return new IDdOverrides.EditParm (mDdOverrides.getSzAS400EditParm2());
    }

    public void setEditParm2(IDdOverrides.EditParm editParm2) {
		if ((null != editParm2) && (editParm2.toString().length () > 0))
	   		mDdOverrides.setSzAS400EditParm2 (editParm2.toString());
		else
			mDdOverrides.setSzAS400EditParm2 (null);
    }

    public IDdOverrides.DispRule getDispRule() {
    	return new IDdOverrides.DispRule (mDdOverrides.getSzAS400DispRule());
    }

    public void setDispRule(IDdOverrides.DispRule dispRule) {
		if ((null != dispRule) && (dispRule.toString().length () > 0))
			mDdOverrides.setSzAS400DispRule (dispRule.toString());
		else 
			mDdOverrides.setSzAS400DispRule (null);
    }

    public IDdOverrides.DispParm getDispParm() {
    	return new IDdOverrides.DispParm (mDdOverrides.getSzAS400DispParm());
    }

    public void setDispParm(IDdOverrides.DispParm dispParm) {
		if (null != dispParm && dispParm.toString().length() > 0)
	    	mDdOverrides.setSzAS400DispParm (dispParm.toString()); 
		else 
	    	mDdOverrides.setSzAS400DispParm (null);
    }

    public FunctionName getEditBhvrFunction() {
    	return new FunctionName (mDdOverrides.getSzEditBhvrFunction());
    }

    public void setEditBhvrFunction(FunctionName editBhvrFncName) {
		// An empty function name clears the field in the same way as a null one.
		if (null != editBhvrFncName && editBhvrFncName.toString().length() > 0)
	    	mDdOverrides.setSzEditBhvrFunction (editBhvrFncName.toString());
		else
			mDdOverrides.setSzEditBhvrFunction (null);
    }

    public FunctionName getDispBhvrFunction() {
    	return new FunctionName (mDdOverrides.getSzDispBhvrFunction());
    }

    public void setDispBhvrFunction(FunctionName dispBhvrFncName) {
		if (null != dispBhvrFncName && dispBhvrFncName.toString().length() > 0)
	    	mDdOverrides.setSzDispBhvrFunction (dispBhvrFncName.toString());
		else
			mDdOverrides.setSzDispBhvrFunction (null);
    }

    public NID getSearchForm() {
    	// The stored form name is converted with createNIDNoThrow.
    	return NID.createNIDNoThrow (mDdOverrides.getSzSearchForm());
    }

    public void setSearchForm (NID srchForm) {
		// Only null clears the search form. An empty NID is not checked here, unlike the string
		// setters above.
		if (null != srchForm)
	    	mDdOverrides.setSzSearchForm (srchForm.toString());
		else
	    	mDdOverrides.setSzSearchForm (null);
    }

   	public Object getCastorObject() {
   		return mDdOverrides;
   	}

}
