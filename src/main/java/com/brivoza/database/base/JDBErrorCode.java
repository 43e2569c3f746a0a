/*
 * Each constant carries a message pattern that getMessage fills in with MessageFormat, and the
 * constant's name serves as the code name. With no arguments the pattern comes back as written,
 * braces included; when a caller gives fewer arguments than there are placeholders, the unmatched
 * ones stay in the text as {n}.
 */
package com.brivoza.database.base;

import com.brivoza.base.util.ErrorCode;

import java.text.MessageFormat;

/**
 * The error codes of the database access layer, each with its message; {0}, {1} ... stand for
 * the arguments of the JDBException.
 */
public enum JDBErrorCode implements ErrorCode
{
	SECURITY_ERROR("Security server error"),
	SECURITY_ERROR2("Sign on failed, status {0}, error message {1}"),
	SQL_EXCEPTION_OCCURRED("SQL exception occurred: {0}"),
	INVALID_DATASOURCE_PARAMETERS("Data source parameter not valid: {0}"),
	INVALID_DATASOURCE_TYPE("Database type {0} of data source {1} is not supported"),
	INVALID_CONNECTION_PARAMETERS("Database user and password are required"),
	INVALID_UNIVERSAL_CONNECTION_POOL_CONFIGURATION("Universal connection pool configuration not valid"),
	CONNECTION_MANAGER_BOOT_ERROR("Connection manager could not start"),
	DATABASE_CONNECT_FAILED("Could not connect to data source {0}"),
	RETRYABLE_OPERATION_FAILED("Operation failed after its retries"),
	BOOTSTRAP_ERROR("Database configuration could not be read"),
	SIGNON_INFO_NOT_FOUND("Sign on information not found"),
	SESSION_NOT_SIGNED_ON("Session is not signed on"),
	SPEC_NOT_FOUND("Spec not found: {0}"),
	SPEC_NOT_FOUND_WITH_TYPE("Spec {0} of type {1} not found"),
	SECURITY_ENTRY_VALUE_NOT_VALID("Security entry value not valid: {0}"),
	OCM_DEFAULT_ENTRY_NOT_FOUND("No object configuration entry for {0}"),
	OBJECT_LOOKUP_SERVICE_CREATE_FAILED("Object lookup service could not be created"),
	DATA_SOURCE_NOT_FOUND("Data source not found: {0}"),
	ENVIRONMENT_NOT_FOUND("Environment {0} has no path code"),
	ERROR_CODE_NOT_VALID("Operation failed"),
	CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED("Tables {0} and {1} are in different data sources"),
	WEBJITI_ERROR("Spec generation failed for {0}: {1}"),
	WEBJITI_INITIALIZATION_ERROR("Spec generator could not start: {0}"),
	WILDCARD_DELETE_NOT_VALID_FOR_SPECTYPE("Wildcard delete not valid for spec type {0}"),
	TABLE_NOT_FOUND("Table {0} not found in data source {1}"),
	FIELD_NOT_FOUND("Column not found in table {0}: {1}"),
	INVALID_FIELD("Field not valid: {0}"),
	INVALID_INDEX("Index number not valid: {0}"),
	/**
	 * The property name is argument 0 and the value argument 1, though the value comes first in
	 * the text: getMessage("X", 5) gives "Value 5 not valid for property X".
	 */
	PROPERTY_NOT_VALID("Value {1} not valid for property {0}"),
	CONNECTION_CLOSED("Database access is closed"),
	CONNECTION_ALREADY_CHECKED_IN("Connection of pool {0} is in the pool already"),
	INVALID_SELECTION("Selection not valid: {0}"),
	READ_ONLY_ACCESS("Database access is read only: {0} not allowed"),
	UNEXPECTED_EXCEPTION("Unexpected exception: {0}");

	private final String mMessage;

	private JDBErrorCode(String message)
	{
		mMessage = message;
	}

	public String getMessage(Object... arguments)
	{
		// Skipping MessageFormat when there are no arguments keeps the pattern literal. With
		// arguments, numbers are formatted in the default locale, such as 1,234 for 1234 in an
		// English locale, and a single quote in a pattern would be read as MessageFormat quoting.
		return arguments == null || arguments.length == 0 ? mMessage : MessageFormat.format(mMessage, arguments);
	}
}
