package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A report spec (RDASPEC): one record of a report version's design.
 */
public interface IRDA extends IMetaDataObject {

	NID getReportName();

	void setReportName(NID name);

	NID getVersionName();

	void setVersionName(NID name);

	/**
	 * One record per spec object, with no setter here.
	 */
	IRDARecord getRDARecord();
}
