/*
 * Declares a record that calls a form of an application: application and form names, a flag word,
 * template name, version and parameters. Each scalar has a getter and matching setter.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Collection;

/**
 * A call of a form of an application, with its parameters.
 */
public interface IGBRFormInterConnect extends IGBRRecord {

	NID getApplicationName();

	void setApplicationName(NID applicationName);

	UnsignedInt getFlagWord();

	void setFlagWord(UnsignedInt flagWord);

	NID getFormName();

	void setFormName(NID formName);

	/**
	 * This is a raw Collection without a setter, so this interface offers no way to replace the
	 * whole parameter list.
	 */
	Collection getParams();

	NID getTmplName();

	void setTmplName(NID tmplName);

	VersionDesc getVersionDesc();

	void setVersionDesc(VersionDesc versionDesc);

	DataStructObject getVersionObject();

	void setVersionObject(DataStructObject versionObject);
}
