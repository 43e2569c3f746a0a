/*
 * Binds the BUSVIEW table to the single key column BVNM, whose value is the view name of a
 * business view spec.
 */
package com.drarirex.pt.e1.metadata.dataAccess.bsvw;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecTableService;

/**
 * The business views (BUSVIEW), by view name.
 */
public class BUSVIEWDatabaseService extends SpecTableService
{
	public BUSVIEWDatabaseService()
	{
		super(JdeSpecType.BUSVIEW, new String[] {"BVNM"});
	}

	/**
	 * The cast is unchecked here. When this is reached through newPKeyFieldMap, the spec type has
	 * already been checked.
	 */
	protected Object[] getKeyValues(IMetaDataObject iMDO)
	{
		return new Object[] {((IBSVW) iMDO).getSzView().toString()};
	}
}
