package com.drarirex.pt.e1.base.metadata.fda;

import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A server header spec (SVRHDR): an application with its processing option template.
 */
public interface IASVRHeader extends IMetaDataObject {

	/**
	 * The application this header is for.
	 */
	NID getApplicationName();

	void setApplicationName(NID name);

	/**
	 * The application's object librarian information, read from the database.
	 */
	IASVRHeaderOLInfo getOLInfo(UserLoginInfo userLoginInfo, String localeCode);

	/**
	 * The processing option template of the application.
	 */
	NID getProcessingOptionTemplateName();

	void setProcessingOptionTemplateName(NID name);
}
