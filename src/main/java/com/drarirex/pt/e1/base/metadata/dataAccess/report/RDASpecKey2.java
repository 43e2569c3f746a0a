package com.drarirex.pt.e1.base.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * The second key of the report specs (RDASPEC): record type, report, version.
 */
public class RDASpecKey2 extends SpecKeyImpl
{
	public RDASpecKey2()
	{
		super(2, new String[] {"RECTYPE", "RPTNM", "VERS"});
	}

	public void setRecordType(IRDARecord.RDARecordType recordType)
	{
		// Only the record type has a setter, so the RPTNM and VERS columns stay unset here.
		setValue(0, recordType.name());
	}
}
