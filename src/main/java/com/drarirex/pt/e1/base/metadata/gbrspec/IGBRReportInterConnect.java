/*
 * Declares a record that calls a report section: report and template names, target section id,
 * flag word, version and parameters. Its scalar properties are read and written through
 * getter/setter pairs.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Collection;

/**
 * A call of a report section, with its parameters.
 */
public interface IGBRReportInterConnect extends IGBRRecord {

	UnsignedInt getFlagWord();

	void setFlagWord(UnsignedInt flagWord);

	/**
	 * This is a raw Collection with no setter, so the parameter list can only be read through this
	 * interface.
	 */
	Collection getParams();

	NID getReportName();

	void setReportName(NID reportName);

	NID getTmplName();

	void setTmplName(NID tmplName);

	UnsignedInt getToSectionID();

	void setToSectionID(UnsignedInt toSectionID);

	VersionDesc getVersionDesc();

	void setVersionDesc(VersionDesc versionDesc);

	DataStructObject getVersionObject();

	void setVersionObject(DataStructObject versionObject);
}
