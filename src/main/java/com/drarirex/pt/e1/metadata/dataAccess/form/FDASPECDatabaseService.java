/*
 * Binds the FDASPEC table to the key columns of FDASPECPrimarySpecKey.COLUMNS, and turns a form
 * spec into the six values of those columns.
 */
package com.drarirex.pt.e1.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecTableService;

/**
 * The form specs (FDASPEC): one record per application, record type and record key.
 */
public class FDASPECDatabaseService extends SpecTableService
{
	public FDASPECDatabaseService()
	{
		super(JdeSpecType.FDASPEC, FDASPECPrimarySpecKey.COLUMNS);
	}

	protected Object[] getKeyValues(IMetaDataObject iMDO)
	{
		IFDA fda = (IFDA) iMDO;
		IFDARecord record = fda.getFDARecord();
		IFDARecordKey key = record.getKeyInfo();
		// The values are the application name, the record type name, then the four key elements. A
		// missing key or element becomes a blank for the first element and 0 for the others, so
		// every column gets a value; with no key info the result is [app, type, " ", 0, 0, 0]. The
		// order must match COLUMNS, because newPKeyFieldMap pairs values with aliases by index.
		return new Object[] {fda.getApplicationName().toString(), record.getRecordType().name(),
			key == null || key.getKeyElement1() == null ? " " : key.getKeyElement1().toString(),
			Long.valueOf(key == null || key.getKeyElement2() == null ? 0 : key.getKeyElement2().toLong()),
			Integer.valueOf(key == null || key.getKeyElement3() == null ? 0 : key.getKeyElement3().toInt()),
			Long.valueOf(key == null || key.getKeyElement4() == null ? 0 : key.getKeyElement4().toLong())};
	}
}
