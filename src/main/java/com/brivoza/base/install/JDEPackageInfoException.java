package com.brivoza.base.install;

/**
 * The package info of an installation could not be made.
 */
public class JDEPackageInfoException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * The message tells which lookup failed: the path code, or the spec package for it.
	 */
	public JDEPackageInfoException(String message)
	{
		super(message);
	}
}
