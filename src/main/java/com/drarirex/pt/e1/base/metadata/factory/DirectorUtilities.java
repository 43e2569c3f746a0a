package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * Helpers for building metadata objects.
 */
public final class DirectorUtilities {

	private DirectorUtilities() {
	}

	/**
	 * Copies table, instance and data dictionary item of one DBREF into another.
	 *
	 * @param target the DBREF written to
	 * @param source the DBREF read from
	 */
	public static void copyDBREFs(IDBREF target, IDBREF source) {
		// Both arguments must be non-null. Dictionary item and table are passed on as the source
		// returns them.
		target.setSzDict(source.getSzDict());
		target.setSzTable(source.getSzTable());
		// The instance id goes into a new UnsignedInt built from the source's value.
		target.setIdInstance(new UnsignedInt(source.getIdInstance()));
	}
}
