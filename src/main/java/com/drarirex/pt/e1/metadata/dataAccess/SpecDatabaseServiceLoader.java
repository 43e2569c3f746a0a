/*
 * Maps a spec type to a new database service for its spec table through a switch, so each call
 * builds a fresh service. A null type, or any type other than the seven handled, ends in a
 * JDESpecException.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.bsvw.BUSVIEWDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.form.FDASPECDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.form.SVRHDRDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.manifest.MANIFESTDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.report.RDASPECDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDTABLDatabaseService;

/**
 * Gives the database service of the spec table of a spec type.
 */
public class SpecDatabaseServiceLoader
{
	/**
	 * @throws JDESpecException when no spec table serves the type
	 */
	public SpecDatabaseService loadDatabaseService(JdeSpecType specType) throws JDESpecException
	{
		// This check is needed because a switch on a null enum throws NullPointerException, so a
		// null type instead reaches the same exception as an unhandled one.
		if (specType != null)
		{
			switch (specType)
			{
				case FDASPEC:
					return new FDASPECDatabaseService();
				case SVRHDR:
					return new SVRHDRDatabaseService();
				case RDASPEC:
					return new RDASPECDatabaseService();
				case DDTABL:
					return new DDTABLDatabaseService();
				case BUSVIEW:
					return new BUSVIEWDatabaseService();
				case MANIFEST:
					return new MANIFESTDatabaseService();
				case POTEXT:
					return new POTEXTDatabaseService();
				// Any other type, such as DDCLMN or DDKEYD, leaves the switch and reaches the
				// throw below.
				default:
					break;
			}
		}
		// The error carries this class and the requested type, which may be null.
		throw new JDESpecException(JDESpecErrorCode.SPEC_DATABASE_SERVICE_LOAD_FAILED, SpecDatabaseServiceLoader.class,
			specType);
	}
}
