package com.brivoza.database.services.spec;

/**
 * Spec access is refused for now: the serialized specs are not known to be in step with the
 * deployed package, or finding that out failed. A later request may succeed.
 */
public class SpecMapTransientException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SpecMapTransientException(String message)
	{
		super(message);
	}

	/**
	 * Keeps the failure behind the refusal as the cause, so it is not lost when access is denied.
	 */
	public SpecMapTransientException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
