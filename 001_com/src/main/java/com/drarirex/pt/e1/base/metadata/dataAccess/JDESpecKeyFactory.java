package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * Makes the empty keys of the spec tables, by spec type and key (index) number.
 */
public final class JDESpecKeyFactory
{
	/** The primary key of the processing option texts: template, language, text id. */
	private static final String[] POTEXT_KEY = {"TMPL", "LNGP", "TXTID"};

	private JDESpecKeyFactory()
	{
	}

	/**
	 * @throws JDESpecException when the spec table has no such key
	 */
	public static JDESpecKey create(JdeSpecType specType, int keyNumber) throws JDESpecException
	{
		if (specType == JdeSpecType.MANIFEST && keyNumber == 1)
		{
			return new SpecManifestPrimarySpecKey();
		}
		if (specType == JdeSpecType.POTEXT && keyNumber == 1)
		{
			return new SpecKeyImpl(1, POTEXT_KEY.clone());
		}
		throw new JDESpecException(JDESpecErrorCode.JDBj_KEY_CREATION_FAILURE, specType + " key " + keyNumber);
	}
}
