package com.brivoza.database.services.security;

/**
 * The flags a security entry can carry, each from its column of the security row.
 */
public enum SecurityEntryFlagType
{
	/**
	 * Entries look flags up by key in an EnumMap, so constant order matters only to iteration.
	 */
	ADD,
	CHANGE,
	DELETE,
	VIEW,
	RUN,
	INSTALL,
	COPY,
	SCROLL,
	SELECT,
	FAST_PATH,
	PROMPT_FOR_VERSION,
	CAN_ADD,
	EXCLUSIVE,
	ENCODE
}
