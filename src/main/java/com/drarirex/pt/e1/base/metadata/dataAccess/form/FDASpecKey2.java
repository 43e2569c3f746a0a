package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * The second key of the form specs (FDASPEC): record type, then application.
 */
public class FDASpecKey2 extends SpecKeyImpl
{
	public FDASpecKey2()
	{
		// This key has its own column order: RECTYPE first, then APPL.
		super(2, new String[] {"RECTYPE", "APPL"});
	}

	public void setRecordType(IFDARecord.FDARecordTypes recordType)
	{
		// Index 0 here is RECTYPE, whereas in the primary key it is index 1.
		setValue(0, recordType.name());
	}
}
