package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASpecKey2;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRHDRPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDASpecKey2;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * Makes the empty keys of the spec tables, by spec type and key (index) number.
 */
public final class JDESpecKeyFactory
{
	/** The primary key of the processing option texts: template, language, text id. */
	private static final String[] POTEXT_KEY = {"TMPL", "LNGP", "TXTID"};

	/**
	 * The constructor is private because the class only has static methods.
	 */
	private JDESpecKeyFactory()
	{
	}

	/**
	 * @throws JDESpecException when the spec table has no such key
	 */
	public static JDESpecKey create(JdeSpecType specType, int keyNumber) throws JDESpecException
	{
		// Key 1 exists for five spec types, while key 2 exists only for FDASPEC and RDASPEC. Every
		// other pair ends in the exception.
		if (keyNumber == 1)
		{
			switch (specType)
			{
				case FDASPEC:
					return new FDASPECPrimarySpecKey();
				case SVRHDR:
					return new SVRHDRPrimarySpecKey();
				case RDASPEC:
					return new RDASPECPrimarySpecKey();
				case MANIFEST:
					return new SpecManifestPrimarySpecKey();
				case POTEXT:
					// Each key gets its own copy of the shared alias array.
					return new SpecKeyImpl(1, POTEXT_KEY.clone());
				default:
					// Breaking out of the switch leads to the exception below.
					break;
			}
		}
		else if (keyNumber == 2 && specType == JdeSpecType.FDASPEC)
		{
			return new FDASpecKey2();
		}
		else if (keyNumber == 2 && specType == JdeSpecType.RDASPEC)
		{
			return new RDASpecKey2();
		}
		// The argument names both the spec type and the key number that were asked for.
		throw new JDESpecException(JDESpecErrorCode.JDBj_KEY_CREATION_FAILURE, specType + " key " + keyNumber);
	}
}
