package com.drarirex.pt.e1.base.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * The primary key of the report specs (RDASPEC): report, version, record type, then the four
 * elements of the record's own key.
 */
public class RDASPECPrimarySpecKey extends SpecKeyImpl
{
	/**
	 * The array is public and mutable, so the constructor works on a clone.
	 */
	public static final String[] COLUMNS = {"RPTNM", "VERS", "RECTYPE", "RKEY1", "RKEY2", "RKEY3", "RKEY4"};

	public RDASPECPrimarySpecKey()
	{
		super(1, COLUMNS.clone());
	}

	public void setReportName(NID reportName)
	{
		setValue(0, reportName.toString());
	}

	public void setVersionName(NID versionName)
	{
		// Index 1 is VERS.
		setValue(1, versionName.toString());
	}

	public void setRecordType(IRDARecord.RDARecordType recordType)
	{
		// Index 2 is RECTYPE, and it is stored by its enum name.
		setValue(2, recordType.name());
	}
}
