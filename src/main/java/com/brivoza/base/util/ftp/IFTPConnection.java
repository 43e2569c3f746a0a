package com.brivoza.base.util.ftp;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connection to a file transfer server: log in, move files both ways, and manage the remote
 * directories and files.
 */
public interface IFTPConnection
{
	/**
	 * Reports failure through its return value rather than a checked exception.
	 */
	boolean login();

	void logout();

	boolean isConnected();

	/**
	 * pType is passed along, but the SFTP implementation does not use it.
	 */
	void sendFile(String pFileName, InputStream pInputStream, int pType) throws Exception;

	void retrieveFile(String pFileName, OutputStream pOutputStream, int pType) throws Exception;

	void changeDirectory(String pDirectory) throws Exception;

	void createDirectory(String pDirectoryName) throws Exception;

	void removeDirectory(String pDirectoryName) throws Exception;

	void deleteFile(String pFileName) throws Exception;

	void renameFile(String pFileName, String pNewFileName) throws Exception;

	/**
	 * The SFTP implementation returns one slot, which is null when the name is not a plain file.
	 */
	FTPFile[] getRemoteFile(String pFileName) throws Exception;

	FTPFile[] getDirList(String pDirPath) throws Exception;
}
