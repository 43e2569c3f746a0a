package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * The primary key of the form specs (FDASPEC): application, record type, then the four elements
 * of the record's own key.
 */
public class FDASPECPrimarySpecKey extends SpecKeyImpl
{
	/**
	 * The array is public and mutable, so the constructor works on a clone.
	 */
	public static final String[] COLUMNS = {"APPL", "RECTYPE", "FKEY1", "FKEY2", "FKEY3", "FKEY4"};

	public FDASPECPrimarySpecKey()
	{
		super(1, COLUMNS.clone());
	}

	public void setApplicationName(NID applicationName)
	{
		// Index 0 is APPL. A null name throws NullPointerException.
		setValue(0, applicationName.toString());
	}

	public void setRecordType(IFDARecord.FDARecordTypes recordType)
	{
		// The record type is stored by its enum name.
		setValue(1, recordType.name());
	}
}
