/*
 * Binds the RDASPEC table to the key columns of RDASPECPrimarySpecKey.COLUMNS, and turns a report
 * spec into the seven values of those columns.
 */
package com.drarirex.pt.e1.metadata.dataAccess.report;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecTableService;

/**
 * The report specs (RDASPEC): one record per report, version, record type and record key.
 */
public class RDASPECDatabaseService extends SpecTableService
{
	public RDASPECDatabaseService()
	{
		super(JdeSpecType.RDASPEC, RDASPECPrimarySpecKey.COLUMNS);
	}

	protected Object[] getKeyValues(IMetaDataObject iMDO)
	{
		IRDA rda = (IRDA) iMDO;
		IRDARecord record = rda.getRDARecord();
		IRDARecordKey key = record.getKeyInfo();
		// The values are the report name, the version name, the record type name, then the four
		// key elements. Each missing key or element becomes 0, so a record with no key info gives
		// [report, version, type, 0, 0, 0, 0]. The order must match COLUMNS, because
		// newPKeyFieldMap pairs values with aliases by index.
		return new Object[] {rda.getReportName().toString(), rda.getVersionName().toString(),
			record.getRecordType().name(),
			Long.valueOf(key == null || key.getKeyElement1() == null ? 0 : key.getKeyElement1().toLong()),
			Long.valueOf(key == null || key.getKeyElement2() == null ? 0 : key.getKeyElement2().toLong()),
			Integer.valueOf(key == null || key.getKeyElement3() == null ? 0 : key.getKeyElement3().toInt()),
			Long.valueOf(key == null || key.getKeyElement4() == null ? 0 : key.getKeyElement4().toLong())};
	}
}
