/*
 * Lists the error codes of the spec access, each with a message template; JDESpecException builds
 * its text from a code's name plus getMessage applied to the exception's arguments.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

import com.brivoza.base.util.ErrorCode;

import java.text.MessageFormat;

/**
 * The error codes of the spec access, each with its message; {0}, {1} ... stand for the arguments
 * of the JDESpecException. Codes are compared with ==.
 */
public enum JDESpecErrorCode implements ErrorCode
{
	SPEC_DATA_CREATE_FAILURE("Spec data could not be created from the spec record {0}"),
	SPEC_DATABASE_SERVICE_LOAD_FAILED("Spec database service could not be loaded: {0} {1}"),
	SPEC_DATASOURCE_RESOLUTION_FAILED("Spec data source could not be resolved for {0}"),
	SPEC_WF_DATASOURCE_RESOLUTION_FAILED("Workflow spec data source could not be resolved"),
	SPEC_REP_LOAD_FAILED("Spec repository could not be loaded: {0}"),
	JDBj_CONNECTION_FAILURE("Could not connect to the spec data source {0}"),
	JDBj_EXCEPTION_OCCURED("Database access failed: {0}"),
	JDBj_FETCH_FAILURE("Fetch failed: {0}"),
	JDBj_SELECT_FAILURE("Select of {0} specs failed"),
	JDBj_INSERT_FAILURE("Insert of a {0} spec failed"),
	JDBj_UPDATE_FAILURE("Update of a {0} spec failed"),
	JDBj_DELETE_FAILURE("Delete of {0} specs failed"),
	JDBj_KEY_CREATION_FAILURE("Key selection could not be built from spec key {0}");

	private final String mMessage;

	private JDESpecErrorCode(String message)
	{
		mMessage = message;
	}

	public String getMessage(Object... arguments)
	{
		// With a null or empty argument array the template comes back as it is, placeholders
		// included; otherwise MessageFormat fills them, so JDBj_SELECT_FAILURE with "FDASPEC"
		// gives "Select of FDASPEC specs failed".
		return arguments == null || arguments.length == 0 ? mMessage : MessageFormat.format(mMessage, arguments);
	}
}
