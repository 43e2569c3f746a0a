package com.brivoza.base.util.ftp;

/**
 * A failure reported by a file transfer server.
 */
public class FTPException extends Exception
{
	/**
	 * Carries only the server's message; no cause is kept.
	 */
	public FTPException(String pMessage)
	{
		super(pMessage);
	}
}
