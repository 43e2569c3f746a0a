/*
 * Looks up DDTABL table header records through SpecTableService, keyed on the single column TBLNM.
 * getKeyValues supplies that key from a record's table name, so the column array and the value
 * array must stay in the same order.
 */
package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.tble.IDDTABL;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecTableService;

/**
 * The table headers (DDTABL), by table name.
 */
public class DDTABLDatabaseService extends SpecTableService
{
	public DDTABLDatabaseService()
	{
		super(JdeSpecType.DDTABL, new String[] {"TBLNM"});
	}

	protected Object[] getKeyValues(IMetaDataObject iMDO)
	{
		return new Object[] {((IDDTABL) iMDO).getTableName()};
	}
}
