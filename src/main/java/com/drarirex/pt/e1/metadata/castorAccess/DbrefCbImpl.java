/*
 * Wraps a generated DBRefType behind IDBREF and converts table and dictionary names to NID and
 * instance ids from UnsignedInt. setIdInstance stores null when the given id equals the value a
 * fresh DBRefType holds, so a default id stays absent. isValid checks only that the dictionary
 * name is present and not blank. toString builds its text by reflection under the label "IDBREF".
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DbrefCbImpl implements IDBREF, ICastorWrapper {
	
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DbrefCbImpl.class.getName());

	private DBRefType theDbref;

	/**
	 * This field is static and shared by all instances. Every constructor call refreshes it from a
	 * new DBRefType.
	 */
	private static long default_idInstance;

	public DbrefCbImpl (DBRefType type) {
		default_idInstance = new DBRefType().getIdInstance();	
		if (sE1Logger.isDebug())
			sE1Logger.debug (25, "new DbrefCbImpl(Dbref)", null, null, null);
			
		theDbref = type;
	}

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IDBREF", this);
    }
    
    public Object getCastorObject() {
    	return theDbref;
    }

    public NID getSzTable() {
    	return NID.createNIDNoThrow (theDbref.getSzTable());
    }

    public void setSzTable (NID nid) {
		if (nid != null)
			theDbref.setSzTable(nid.toString());
		else
			theDbref.setSzTable(null);
    }
	
    public long getIdInstance() {
		return theDbref.getIdInstance();
    }
	
    public void setIdInstance (UnsignedInt instance) {
		if (instance == null)
			throw new IllegalArgumentException ("idInstance cannot be passed in a null.");
		
		// Passing the same id a new DBRefType starts with clears the field to null, and any other
		// id is stored.
		if (default_idInstance != instance.toLong())
			theDbref.setIdInstance (instance.toLong());
		else
	   		theDbref.setIdInstance (null);
    }

    public NID getSzDict() {
    	return NID.createNIDNoThrow (theDbref.getSzDict());
    }

    public void setSzDict (NID nid) {
		// A null dictionary is rejected here, whereas setSzTable clears the table to null.
		if (nid==null)
			throw new IllegalArgumentException ("szDict cannot be null in a DBREF!"); 
	    
		theDbref.setSzDict (nid.toString());
    }

    public boolean isValid() {
    	String dict = theDbref.getSzDict();
		// A whitespace-only name counts as invalid; for example, "  " trims to length 0.
		return (null != dict && dict.trim().length() > 0);
    }	
    
}
