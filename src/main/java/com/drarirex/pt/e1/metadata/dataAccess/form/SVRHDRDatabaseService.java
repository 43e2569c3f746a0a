/*
 * Binds the SVRHDR table to the single key column APPL, filled with the application name of a
 * server header spec.
 */
package com.drarirex.pt.e1.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecTableService;

/**
 * The application server headers (SVRHDR), by application.
 */
public class SVRHDRDatabaseService extends SpecTableService
{
	public SVRHDRDatabaseService()
	{
		super(JdeSpecType.SVRHDR, new String[] {"APPL"});
	}

	protected Object[] getKeyValues(IMetaDataObject iMDO)
	{
		// The single value pairs with APPL at index 0 of the key aliases.
		return new Object[] {((IASVRHeader) iMDO).getApplicationName().toString()};
	}
}
