package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumnDDInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariableDDInfo;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateOLInfo;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeaderOLInfo;

/**
 * Database look-ups that the spec wrappers make for information that is not in the spec itself
 * (object librarian and data dictionary records).
 */
public class DbAccessFactory {

	private DbAccessFactory() {
	}

	/**
	 * Looks up the data dictionary information of the item an event rule variable is based on.
	 *
	 * @param dictItem name of the data dictionary item
	 * @param userLoginInfo sign-on to read the data dictionary under
	 * @throws UnsupportedOperationException always: no data dictionary source is joined to the
	 *             spec wrappers in this build
	 */
	public static DSOVariableDDInfo createDSOVariableDDInfo(String dictItem, UserLoginInfo userLoginInfo) {
		throw new UnsupportedOperationException("No data dictionary source for item " + dictItem);
	}

	/**
	 * Looks up the object librarian record of a business view.
	 *
	 * @throws UnsupportedOperationException always: no object librarian source is joined to the
	 *             spec wrappers in this build
	 */
	public static IBSVWOLInfo createBSVWOLInfo(String view, UserLoginInfo userLoginInfo, String language) {
		throw new UnsupportedOperationException("No object librarian source for business view " + view);
	}

	/**
	 * Looks up the data dictionary information of the item a business view column shows.
	 *
	 * @throws UnsupportedOperationException always: no data dictionary source is joined to the
	 *             spec wrappers in this build
	 */
	public static IBSVWColumnDDInfo createBSVWColumnDDInfo(String dictItem, UserLoginInfo userLoginInfo) {
		throw new UnsupportedOperationException("No data dictionary source for item " + dictItem);
	}

	/**
	 * Looks up the object librarian record of a data structure template.
	 *
	 * @throws UnsupportedOperationException always: no object librarian source is joined to the
	 *             spec wrappers in this build
	 */
	public static IDSTemplateOLInfo createDSTemplateOLInfo(String template, UserLoginInfo userLoginInfo,
			String productCode) {
		throw new UnsupportedOperationException("No object librarian source for template " + template);
	}

	/**
	 * Looks up the object librarian record of an application.
	 *
	 * @throws UnsupportedOperationException always: no object librarian source is joined to the
	 *             spec wrappers in this build
	 */
	public static IASVRHeaderOLInfo createASVRHeaderOLInfo(String application, UserLoginInfo userLoginInfo,
			String localeCode) {
		throw new UnsupportedOperationException("No object librarian source for application " + application);
	}
}
