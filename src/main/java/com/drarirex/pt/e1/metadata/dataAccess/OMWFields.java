package com.drarirex.pt.e1.metadata.dataAccess;

/**
 * The object management columns every spec table has besides its key, user and blob columns.
 */
public final class OMWFields
{
	/** Machine key, program id, date and time of the last update. */
	public static final String[] ALIASES = {"MKEY", "PID", "UPMJ", "UPMT"};

	private OMWFields()
	{
	}
}
