package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A server detail spec (SVRDTL): one form of an application with its form interconnect
 * template.
 */
public interface IASVRDetail extends IMetaDataObject {

	NID getApplicationName();

	void setApplicationName(NID name);

	/**
	 * The form of the application this detail is for.
	 */
	NID getFormName();

	void setFormName(NID name);

	/**
	 * Whether the form is an entry point of the application.
	 */
	boolean getIsEntryPoint();

	void setIsEntryPoint(boolean isEntryPoint);

	/**
	 * The form interconnect template of the form.
	 */
	NID getFormInterconnectTemplateName();

	void setFormInterconnectTemplateName(NID name);
}
