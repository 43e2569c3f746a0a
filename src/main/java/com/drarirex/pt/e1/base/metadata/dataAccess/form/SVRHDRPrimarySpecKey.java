package com.drarirex.pt.e1.base.metadata.dataAccess.form;

import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * The primary key of the application server headers (SVRHDR): the application.
 */
public class SVRHDRPrimarySpecKey extends SpecKeyImpl
{
	public SVRHDRPrimarySpecKey()
	{
		super(1, new String[] {"APPL"});
	}

	public void setApplicationName(NID applicationName)
	{
		// Index 0 is APPL, the key's only column.
		setValue(0, applicationName.toString());
	}
}
