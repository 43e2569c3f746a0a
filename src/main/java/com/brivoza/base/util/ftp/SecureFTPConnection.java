/*
 * Wraps an Apache MINA SSHD client as an SFTP implementation of IFTPConnection. login() starts the
 * client, loads a key file or uses the password, checks the host key against a known-hosts file
 * when one is given, authenticates, opens the SFTP channel and records the remote home path and
 * separator. Every file and directory operation then rewrites its path argument through
 * replacePathSeparator against that stored current path, which changeDirectory updates. When any
 * operation fails, it logs the exception, calls logout() and rethrows, so the caller must call
 * login() again before the next call.
 */
package com.brivoza.base.util.ftp;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Statics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.Vector;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.keyverifier.KnownHostsServerKeyVerifier;
import org.apache.sshd.client.keyverifier.RejectAllServerKeyVerifier;
import org.apache.sshd.client.future.ConnectFuture;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.config.keys.FilePasswordProvider;
import org.apache.sshd.common.session.SessionContext;
import org.apache.sshd.common.util.io.IoUtils;
import org.apache.sshd.common.util.security.SecurityUtils;
import org.apache.sshd.putty.PuttyKeyUtils;
import org.apache.sshd.sftp.client.SftpClient;
import org.apache.sshd.sftp.client.SftpVersionSelector;
import org.apache.sshd.sftp.client.impl.DefaultSftpClient;

public class SecureFTPConnection implements IFTPConnection 
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(SecureFTPConnection.class.getName());
	//server information
	InetAddress mServerAddress = null;
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'kk:mm:ss'Z'"; 

	//Session object. Stores the session info- login.
	SshClient mSshClient = null;
	ConnectFuture mConnectFuture = null;
	SessionContext msessioncontext = null;
	ClientSession mClientSession = null;
	SftpClient mSftpClient = null;
	/**
	 * Holds the directory handle while getDirList iterates, so its finally block can close the
	 * handle and reset the field to null.
	 */
	SftpClient.Handle mSftpClientHandle = null;

	// user info
	String mUsername = "";
	String mPassword = "";
	/**
	 * Overwritten by both constructors; 22 and the 20000 ms timeout below are only initial values.
	 */
	int mServerPort = 22;
	String mKnownHosts = "";
	String mPrvKey = "";
	String mPassphrase = "";
	int mConnectionTimeout = 20000; 

	//connection state
	boolean mConnected = false;

	// SFTP variables
	int mBufferSize = 10240; //Buffer size for read/write
	/**
	 * Base that relative paths are joined to; login() sets it to the server's canonical home path
	 * and changeDirectory() replaces it.
	 */
	String  mCurrentPath = "./";
	/**
	 * Taken from the first character of the canonical home path, e.g. '/' for "/home/user".
	 */
	char mSeparator = '/';

	/**
	 * Password variant: mPrvKey stays "", so login() skips key loading and authenticates by
	 * password.
	 */
	public SecureFTPConnection(InetAddress pServerAddress, int pServerport, String pUserName, String pPassword, String pKnownHostsFile, int pConnectionTimeout) 
	{
		this.mServerAddress = pServerAddress;
		this.mServerPort = pServerport;
		mUsername = pUserName;
		mPassword = pPassword;
		mKnownHosts = pKnownHostsFile;
		mConnectionTimeout = pConnectionTimeout;
		mConnected = false;
	}
	/**
	 * Key variant: mPassword stays "", so login() adds no password identity and relies on the key
	 * pair.
	 */
	public SecureFTPConnection(InetAddress pServerAddress, int pServerport, String pUserName, String pPrivateKey, String pPassphrase, String pKnownHostsFile, int pConnectionTimeout) 
	{
		this.mServerAddress = pServerAddress;
		this.mServerPort = pServerport;
		mUsername = pUserName;
		mPrvKey = pPrivateKey;
		mPassphrase = pPassphrase;
		mKnownHosts = pKnownHostsFile;
		mConnectionTimeout = pConnectionTimeout;
		mConnected = false;
	}

	 public boolean login() 
	 {
		 try
		 {
			//Step 1: Create an SessionClient
			 mSshClient = SshClient.setUpDefaultClient();
			 mSshClient.start();
			// Step 2: Check for private key if we have a key try with key else try with password
			if (!Statics.isNullOrBlank(mPrvKey)) 
			{
				// The PuTTY loader is tried first; the generic loader below runs only when the
				// PuTTY loader yields no key pairs.
				Collection<KeyPair> loadKeyPairs = new ArrayList<>();
				// This is added to support PuTTY keys
				loadKeyPairs.addAll(PuttyKeyUtils.DEFAULT_INSTANCE.loadKeyPairs(mClientSession,Paths.get(mPrvKey), FilePasswordProvider.of(mPassphrase)));
				if(loadKeyPairs.isEmpty())
				{
					FileInputStream fileInputStream = new FileInputStream(new File(mPrvKey));
					Iterable<KeyPair> keyIdentityList = SecurityUtils.loadKeyPairIdentities(mClientSession, null, fileInputStream, FilePasswordProvider.of(mPassphrase));
					
					for (KeyPair kp: keyIdentityList)
					{
						loadKeyPairs.add(kp);
					}
				}
				// Only the first loaded key pair is offered. If both loaders return nothing,
				// next() throws NoSuchElementException, and the catch makes login() return false.
				mSshClient.addPublicKeyIdentity(loadKeyPairs.iterator().next());
			}
			else 
			{
				sE1Logger.debug(22, "SFTP: Login()-> Private key is empty", null , null, null);
			}

			// if the known hosts is provided, verify the server host key against it
			if (mKnownHosts.length() > 0) 
			{
				// Keys found in the file are accepted, and any host not matched there goes to the
				// reject-all delegate, so the connection fails. With an empty path no verifier is
				// set here.
				KnownHostsServerKeyVerifier knownHostsServerKeyVerifier = new KnownHostsServerKeyVerifier(RejectAllServerKeyVerifier.INSTANCE, Paths.get(mKnownHosts));
				mSshClient.setServerKeyVerifier(knownHostsServerKeyVerifier);
			}

			//Create a session to server
			mConnectFuture = mSshClient.connect(mUsername, this.mServerAddress.getHostAddress(), mServerPort, null, null);
			// verify() blocks until the TCP and SSH connection is set up or throws. The password
			// must be added to this session before auth() below runs.
			mClientSession = mConnectFuture.verify().getSession();
			
			// Check for password and set password
			if (!Statics.isNullOrBlank(mPassword))
			{
				mClientSession.addPasswordIdentity(mPassword);
			}
			else 
			{
				sE1Logger.debug(22, "SFTP: Login()-> Password is empty", null , null, null);
			}
			
			// A timeout of zero or less falls back to 20000 ms, so authentication never waits
			// without a limit.
			if (mConnectionTimeout > 0) 
			{
				sE1Logger.debug(22, "SFTP: Login()->Setting connection timeout to : " + mConnectionTimeout, null , null, null);
				mClientSession.auth().verify(mConnectionTimeout);
			} 
			else 
			{
				mClientSession.auth().verify(20000);
			}
			
			//Step 3: Create an SFTPClient and open SFTP channel.
			mSftpClient = new DefaultSftpClient(mClientSession, SftpVersionSelector.CURRENT, null);
			// Canonicalising "" asks the server for the session's starting directory, which
			// becomes the base for relative paths.
			mCurrentPath = mSftpClient.canonicalPath("");
			mSeparator = mCurrentPath.charAt(0);
			sE1Logger.debug(22, "SFTP: Login()->session created successfully", null , null, null);
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP:login()->Unable to Make a Connection to SFTP server" + e + "\n" + sw.toString(), null, null, e);
			return false;
		}
		// Reached only when every step above succeeded; any exception leaves mConnected false.
		mConnected = true;
	    return true;  
    }
	
	public void logout() 
	{
		try 
		{
			// Guarded so that logout() after a failed or repeated login() does not touch clients
			// that were never created or were already closed.
			if(mConnected)
			{
				mSftpClientHandle = null;
				mSftpClient.close();
				mClientSession.close();
				mSshClient.close(true);
				sE1Logger.debug(22, "SFTP: logout()->session terminated successfully", null , null, null);
			}
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP: logout()->Exception thrown while closing the connection to SFTP server" + e + "\n" + sw.toString(), null, null, e);
		}
		// Set even when closing threw, so isConnected() reports false after any logout.
		mConnected = false; 
	}
	
	public boolean isConnected()
	{ 
		return mConnected; 
	}

	/**
	 * Both '\\' and '/' become mSeparator, then the path is anchored. A path that starts with '/'
	 * becomes relative to the login directory by a leading ".", e.g. "/out/a.txt" gives
	 * "./out/a.txt". Any other path is appended to mCurrentPath, e.g. with "/home/u" the input
	 * "in\\b.txt" gives "/home/u/in/b.txt". An empty string makes charAt(0) throw, which is why
	 * callers reject blank names first.
	 */
	private String replacePathSeparator(String pPath)
	{
		String mTempPath;
		mTempPath = pPath.replace('\\', mSeparator).replace('/', mSeparator);
		if (mTempPath.charAt(0) == '/')
			   mTempPath = "." + mTempPath;
		else
			   mTempPath = mCurrentPath + mSeparator + mTempPath;
			return mTempPath;
	}

	/**
	 * Streams the remote file into the caller's stream in mBufferSize chunks. pType is not used.
	 * The caller keeps ownership of pOutputStream: it is flushed but not closed here.
	 */
	public void retrieveFile(String pFileName, OutputStream pOutputStream, int pType) throws Exception 
	{   
		if (Statics.isNullOrBlank(pFileName))
		{
		   throw new NullPointerException("SFTP:The file name is null/empty");
		}
		
		String pTempFileName = replacePathSeparator(pFileName);
		
		try 
		{
			// try-with-resources closes the remote read stream even when the copy fails, before
			// the catch below logs the error and logs out.
			try(InputStream lInputStream = new BufferedInputStream(mSftpClient.read(pTempFileName, EnumSet.of(SftpClient.OpenMode.Read)),mBufferSize))
			{
				sE1Logger.debug(22, "SFTP: retrieveFile()" , null , null, null);
				IoUtils.copy(lInputStream,pOutputStream, mBufferSize);
				sE1Logger.debug(22, "SFTP: retrieveFile() read complete" , null , null, null);

				pOutputStream.flush();
			}
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22,"SFTP: Exception during retrieveFile" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
	}
	
	/**
	 * Create|Truncate means a missing file is created and an existing one is overwritten from the
	 * start, so no old trailing bytes remain. pInputStream is read to its end but left open for
	 * the caller.
	 */
	public void sendFile(String pFileName, InputStream pInputStream, int pType) throws Exception 
	{   
		
		if ((Statics.isNullOrBlank(pInputStream)) || (Statics.isNullOrBlank(pFileName))) 
		{
			throw new NullPointerException("SFTP: sendFile() : Either inputstream or filename is null/empty.");
		}
		String pTempFileName = replacePathSeparator(pFileName);
		try 
		{
			    try(BufferedOutputStream mOutputStream = new BufferedOutputStream(mSftpClient.write(pTempFileName, EnumSet.of(SftpClient.OpenMode.Write,SftpClient.OpenMode.Create,SftpClient.OpenMode.Truncate)),mBufferSize))
				{
				    sE1Logger.debug(22,"SFTP: sendFile()" , null , null, null);
					IoUtils.copy(pInputStream,mOutputStream, mBufferSize);
					// Flushing before the stream closes pushes the last partial buffer to the
					// server while errors can still reach the catch.
					mOutputStream.flush();
					sE1Logger.debug(22,"SFTP: sendFile() complete" , null , null, null);

			}
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22,"SFTP: Exception during sendFile" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
	}	
	
		/**
		 * Only changes mCurrentPath when openDir succeeds, i.e. the target exists and can be
		 * listed, so a bad path leaves the old base in place. The handle is closed at once because
		 * it serves only as that check.
		 */
		public void changeDirectory(String pDirectory) throws Exception 
		{
		try 
		{
			if (Statics.isNullOrBlank(pDirectory)) 
			{
				throw new NullPointerException();
			}
			sE1Logger.debug(22, "SFTP: changeDirectory()" , null , null, null);
			String pTempDirectory = replacePathSeparator(pDirectory);
			mSftpClient.close(mSftpClient.openDir(pTempDirectory));
			// The canonical form resolves "." and ".." so that later joins in replacePathSeparator
			// build clean absolute paths.
			mCurrentPath = mSftpClient.canonicalPath(pTempDirectory);
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP: Exception during changeDirectory" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
	}
	/**
	 * Creates a single directory level; the path is resolved against mCurrentPath like every other
	 * operation.
	 */
	public void createDirectory(String pDirectoryName) throws Exception 
	{
		try 
		{
			if (Statics.isNullOrBlank(pDirectoryName))
			{
				throw new NullPointerException();
			}
			sE1Logger.debug(22, "SFTP: createDirectory()" , null , null, null);
			String pTempDirectoryName = replacePathSeparator(pDirectoryName);
			mSftpClient.mkdir(pTempDirectoryName);
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP: Exception during createDirectory" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
	}
	
	/**
	 * Delegates to SFTP rmdir, so the server decides whether a non-empty directory can be removed;
	 * any error ends the session.
	 */
	public void removeDirectory(String pDirectoryName) throws Exception 
	{
		try 
		{
			if (Statics.isNullOrBlank(pDirectoryName)) 
			{
				throw new NullPointerException();
			}
			sE1Logger.debug(22, "SFTP: removeDirectory()" , null , null, null);
			String pTempDirectoryName = replacePathSeparator(pDirectoryName); 
			mSftpClient.rmdir(pTempDirectoryName);
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP: Exception during removeDirectory()" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
	}	
	
	/**
	 * Removes one file by its resolved path; failures log out and rethrow like the other
	 * operations.
	 */
	public void deleteFile(String pfileName) throws Exception 
	{
		try 
		{
			if (Statics.isNullOrBlank(pfileName)) 
			{
				throw new NullPointerException();
			}
			sE1Logger.debug(22, "SFTP: deleteFile()" , null , null, null);
			String pTempFileName = replacePathSeparator(pfileName);
			mSftpClient.remove(pTempFileName);
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP: Exception during deleteFile" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
	}
	
	/**
	 * Both names are resolved against the same mCurrentPath, so a bare new name renames the file
	 * within the current directory.
	 */
	public void renameFile(String pFileName, String pNewFileName) throws Exception 
	{
		try 
		{
			if (Statics.isNullOrBlank( pNewFileName)) {
				throw new NullPointerException();
			}
			sE1Logger.debug(22, "SFTP: renameFile()" , null , null, null);
			String pTEmpFileName = replacePathSeparator(pFileName);
			String pTEmpNewFileName = replacePathSeparator(pNewFileName);
			mSftpClient.rename(pTEmpFileName,pTEmpNewFileName);
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP: Exception during renameFile" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
	}
	
	/**
	 * Always returns an array of length one; its element stays null when the path is a directory
	 * or symbolic link. lstat does not follow links, so a link is reported as a link rather than
	 * as its target.
	 */
	public FTPFile[] getRemoteFile(String pFileName) throws Exception 
	{
		long mFileSize = 0;
		FTPFile[] listing = null;
		if (Statics.isNullOrBlank(pFileName))
			throw new NullPointerException();
		
		listing = new FTPFile[1];    
		
		try 
		{
			sE1Logger.debug(22,"SFTP: getRemoteFile()", null , null, null);
			String pTempFileName = replacePathSeparator(pFileName);
			SftpClient.Attributes attribs =  mSftpClient.lstat(pTempFileName);
			if (attribs != null) 
			{
				// The short name is cut after the last '/', so it relies on the separator being
				// '/'.
				String mName = pTempFileName.substring(pTempFileName.lastIndexOf('/') + 1);
				mFileSize = attribs.getSize();
				// Only plain files are reported
				if (!(attribs.isDirectory() || attribs.isSymbolicLink())) 
				{
					// The timestamp reported is the access time, not the modification time.
					Date mTempDate = new Date(attribs.getAccessTime().toMillis());
					listing[0] = new FTPFile(mName,pTempFileName, mSeparator, 1,mTempDate,mFileSize);	
				}
			}
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP: Exception during getRemoteFile" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
		return listing;
	}	
	
	/**
	 * Lists only regular files, skipping directories, links and other types. Each FTPFile gets the
	 * resolved directory path, not its own full path. The result is an empty array for a directory
	 * with no plain files.
	 */
	public FTPFile[] getDirList(String pDirPath) throws IOException, FTPException,Exception 
	{
		int mFileType = 1;
		long mFileSize = 0;
		FTPFile[] listing = null;
		Vector<FTPFile> vector = new Vector<>();
		String mName;
		
		if (Statics.isNullOrBlank(pDirPath)) 
		{
			throw new NullPointerException();
		}
		
		try 
		{
			sE1Logger.debug(22, "SFTP: getDirList()" , null , null, null);
			String mTempFileName = replacePathSeparator(pDirPath);
			mSftpClientHandle = mSftpClient.openDir(mTempFileName);
			
			// Get the directory listing. All files
			Iterable<SftpClient.DirEntry> lsList =  mSftpClient.listDir(mSftpClientHandle);

			// Entries that are not DirEntry instances are skipped silently.
			for (Object mSelectFile:lsList) 
			{
				SftpClient.DirEntry entry;
				if((mSelectFile instanceof SftpClient.DirEntry))
				{
					 entry = (SftpClient.DirEntry)mSelectFile;
					 SftpClient.Attributes attribs = entry.getAttributes();
					 mName = entry.getFilename();	
					 mFileSize = attribs.getSize();
					 // 2 = directory, 4 = link, 1 = file, -1 = unknown
					 if (attribs.isDirectory()) 
					 {
						mFileType = 2;
					 } 
					 else if (attribs.isSymbolicLink()) 
					 {
						mFileType = 4;
					 } 
					 else if (attribs.isRegularFile()) 
					 {
						mFileType = 1;
					 } 
					 else 
					 {
						mFileType = -1;
					 }
					
					 Date mTempDate = new Date(attribs.getAccessTime().toMillis());
					 // Codes 2, 4 and -1 are computed but never added, so only code 1 reaches the
					 // result.
					 if(mFileType == 1 ) 
					 {
						vector.addElement(new FTPFile(mName,mTempFileName, mSeparator, mFileType,mTempDate,mFileSize));
					}
				}
			}
		} 
		catch (Exception e) 
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			sE1Logger.severe(22, "SFTP: Exception during getDirList" + e + "\n" + sw.toString(), null, null, e);
			logout();
			throw e;
		}
		finally
		{
			// Runs on success and on failure, so the directory handle is released and the field
			// cleared before the method returns or rethrows.
			if (mSftpClientHandle != null)
			{
				mSftpClient.close(mSftpClientHandle);
			}
			mSftpClientHandle = null;
		}
		// The Vector is copied into a plain array because the interface returns FTPFile[].
		listing = new FTPFile[vector.size()];
		for (int i = 0; i < vector.size(); i++) 
		{
			listing[i] = vector.elementAt(i);
		}
		return listing;
	}
}
