package com.brivoza.mgmt.targets.depserver;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DeploymentServer extends ManagedTarget {

	private static Logger logger = Logger.getLogger(DeploymentServer.class.getName());  
    

	/**
	 * Copies the package build logs for envName and packageName from the install path into
	 * logInfoDir/packageName. Each source and destination is checked against the allowed
	 * directories and extensions before it is touched, and any failed check aborts with an
	 * exception.
	 */
	private void capturePackagebuildLogs(File logInfoDir, String envName, String packageName) throws Exception {
        
        logger.log( Level.FINE, "Capture files from the Deployment Server for Package build ");

 
        // Need to validate the final destination to secure the target
        File packageInfoDir = new File( logInfoDir.getAbsolutePath(), packageName );
        try {
			// Verify against the path in the ini for this directory 
			E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getINIDirectoryPaths());
			// Verify against the white list for the directories
			E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			 String errMsg = MessageFormat.format("CaptureLogInfoDS: Invalid path: {0} .", packageInfoDir.getCanonicalPath());
			 logger.log(Level.WARNING, errMsg);
			 throw new Exception(errMsg);
		}

        try
        {
            // mkdirs reports failure by returning false, not by throwing, so a directory that
            // could not be created is not caught here and only shows up as a later copy failure.
            packageInfoDir.mkdirs();
        } 
        catch( Exception e)
        {
            String errMsg = MessageFormat.format( "capturePackagebuildLogs: Failed to create directory : {0}.", packageInfoDir.getCanonicalPath() );
            logger.log( Level.WARNING, errMsg);
            throw new Exception(errMsg);
        }
        
        // Need to verify that the path specified is not in a one that is not allowed.
        String pathPackageLogs = getInstallPath() + File.separatorChar + envName + File.separatorChar + "package" + File.separatorChar + packageName;

        File packageLogs = new File(pathPackageLogs);
        
        try {
 			// Verify against the white list for the directories
			E1AgentUtils.checkForValidDirectory(packageLogs.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			 String errMsg = MessageFormat.format("capturePackagebuildLogs: Invalid directory : {0}.", packageLogs.getCanonicalPath());
			 logger.log(Level.WARNING, errMsg);
			 throw new Exception(errMsg);
		}
        // A package directory that does not exist is logged but is not an error; the empty
        // destination directory created above remains.
        if( packageLogs.exists())
        {
            // Copy all of the ServerLogs.
            try 
            {
                if( E1AgentUtils.copyDirectory( new File( pathPackageLogs, "ServerLogs"), packageInfoDir))
                    logger.log( Level.FINE, "capturePackagebuildLogs: Sucessfull copy of package directory  ServerLogs");

                // Need to validate the final destination to secure the target
                File pkgSvrBuildLog = new File(pathPackageLogs, "svrpkgbuild.log");
                try {
					E1AgentUtils.checkForValidExtension(pkgSvrBuildLog.getCanonicalPath(), getINIExtension());
					// Verify the source against the white list for the directories
					E1AgentUtils.checkForValidDirectory(pkgSvrBuildLog.getCanonicalPath(), getDirectoryPathsForValidation());
					// Verify against the white list for the directories
					E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
				} catch (Exception e) {
					 String errMsg = MessageFormat.format("capturePackagebuildLogs: Invalid directory : {0} or {1}.", pkgSvrBuildLog.getCanonicalPath(), packageInfoDir.getCanonicalPath() );
					 logger.log(Level.WARNING, errMsg);
					 throw new Exception(errMsg);
				}

                if( pkgSvrBuildLog.exists())
                {
                    if( E1AgentUtils.copyFile(pkgSvrBuildLog, packageInfoDir))
                        logger.log( Level.FINE, "capturePackagebuildLogs: Sucessful copy of package directory svrpkgbuild");
                }
                
				// Need to validate the final destination to secure the target
                try {
					// Verify against the white list for the source
					E1AgentUtils.checkForValidDirectory(pathPackageLogs, getDirectoryPathsForValidation());
					// Verify against the path in the ini for this directory 
					E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getINIDirectoryPaths());
					// Verify against the white list for the directories
					E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
				} catch (Exception e) {
					 String errMsg = MessageFormat.format("capturePackagebuildLogs: Invalid directory : {0} or {1}.", pathPackageLogs, packageInfoDir.getCanonicalPath() );
					 logger.log(Level.WARNING, errMsg);
					 throw new Exception(errMsg);
				}

                if (E1AgentUtils.copyDirectory( new File(pathPackageLogs, "work"), packageInfoDir))
                    logger.log( Level.FINE, "capturePackagebuildLogs: Sucessfull copy of package directory work");

                File clientPkgLog = new File(packageLogs, "clientpkgbuild.log");

                try {
					E1AgentUtils.checkForValidExtension(clientPkgLog.getCanonicalPath(), getINIExtension());
					// Verify the source against the white list for the directories
					E1AgentUtils.checkForValidDirectory(clientPkgLog.getCanonicalPath(), getDirectoryPathsForValidation());
					// Verify against the white list for the directories
					E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
				} catch (Exception e) {
					 String errMsg = MessageFormat.format("capturePackagebuildLogs: Invalid directory : {0} or {1}.", clientPkgLog.getCanonicalPath(), packageInfoDir.getCanonicalPath() );
					 logger.log(Level.WARNING, errMsg);
					 throw new Exception(errMsg);
				}

				if (clientPkgLog.exists()) 
                {
                    if( E1AgentUtils.copyFile(clientPkgLog, packageInfoDir ))
                        logger.log( Level.FINE, "capturePackagebuildLogs: Sucessfull copy of package directory client log");
                }
                
                // The .inf file lives under package_inf in the install path, not in the
                // environment's package directory, so it is handled by its own checks.
                copyPackageInf(packageName, packageInfoDir );

            } 
            catch( Exception e)
            {
                String errMsg = MessageFormat.format( "capturePackagebuildLogs: Unable to copy package {0} directory to {1}.", packageLogs.getCanonicalPath(), packageInfoDir.getCanonicalPath() );
                logger.log( Level.WARNING, errMsg);
                throw new Exception(errMsg);
            }

        }
        else
        {
            String errMsg = MessageFormat.format( "capturePackagebuildLogs: Package does not exist {0} .", packageLogs.getCanonicalPath() );
            logger.log( Level.WARNING, errMsg);
        }

        logger.log( Level.FINE, "Finished Capture files from the Deployment Server for Package build; ");
    }
 
    /**
     * Copies package_inf/<packageName>.inf into packageInfoDir when it exists; a missing file is
     * silently skipped, while failed checks or copy errors are rethrown under one generic message.
     */
    private void copyPackageInf(String packageName, File packageInfoDir) throws Exception 
    {
       String pathPackageInfLog = getInstallPath() + File.separatorChar + "package_inf" + File.separatorChar + packageName + ".inf";
       try
       {
            File packageInf = new File(pathPackageInfLog);

            try {
				E1AgentUtils.checkForValidExtension(packageInf.getCanonicalPath(), getINIExtension());
				// Verify against the white list for the directories
				E1AgentUtils.checkForValidDirectory(packageInf.getCanonicalPath(), getDirectoryPathsForValidation());
				// Verify against the white list for the directories
				E1AgentUtils.checkForValidDirectory(packageInfoDir.getCanonicalPath(), getDirectoryPathsForValidation());
			} catch (Exception e) {
				 String errMsg = MessageFormat.format("copyPackageInf: Invalid directory : {0} or {1}.", packageInf.getCanonicalPath(), packageInfoDir.getCanonicalPath());
				 logger.log(Level.WARNING, errMsg);
				 throw new Exception(errMsg);
			}

            if( packageInf.exists())
            {
            	copyFilesForCaptureLogs(pathPackageInfLog, packageInfoDir);
            }
        }
        catch( Exception e)
        {
            String errMsg = MessageFormat.format( "copyPackageInf: Cannot copy {0} to {1} .", pathPackageInfLog, packageInfoDir.getCanonicalPath() );
            logger.log( Level.WARNING, errMsg);
            throw new Exception(errMsg);
        }

    }
     
    /**
     * Copies the logs directory under the jde.home system property into
     * logInfoDir/ServerManagerLogs. Both source and destination must lie within the INI directory
     * paths.
     */
    private void captureSMLogs(File logInfoDir) throws Exception {
        
        logger.log( Level.FINE, "Capture files from the Server Manager. ");
 
        // Need to validate the final destination to secure the target
        File logDestDir = new File(logInfoDir.getAbsolutePath(), "ServerManagerLogs" );

        try {
			// Verify against the path in the ini for this directory 
			E1AgentUtils.checkForValidDirectory(logDestDir.getCanonicalPath(), getINIDirectoryPaths());
			// Verify against the white list for the directories
			E1AgentUtils.checkForValidDirectory(logDestDir.getCanonicalPath(), getDirectoryPathsForValidation());
		} catch (Exception e) {
			 String errMsg = MessageFormat.format("captureSMLogs: Invalid directory : {0} .", logDestDir.getCanonicalPath());
			 logger.log(Level.WARNING, errMsg);
			 throw new Exception(errMsg);
		}

        try
        {
            logDestDir.mkdirs();
        } 
        catch( Exception e)
        {
            String errMsg = MessageFormat.format( "captureSMLogs: Failed to create directory : {0}.", logDestDir.getAbsolutePath() );
            logger.log( Level.WARNING, errMsg);
            throw new Exception(errMsg);
        }
 
        // Need to verify that the path specified is not in a one that is not allowed.
        File logSrcDir = new File(System.getProperty("jde.home"), "logs");
        
		// Need to validate the final destination to secure the target
        try {
			// Verify against the path in the ini for this directory 
			E1AgentUtils.checkForValidDirectory(logSrcDir.getCanonicalPath(), getINIDirectoryPaths());
			// Verify against the path in the ini for this directory 
			E1AgentUtils.checkForValidDirectory(logDestDir.getCanonicalPath(), getINIDirectoryPaths());
		} catch (Exception e) {
			 String errMsg = MessageFormat.format("captureSMLogs: Invalid directories : {0}  or {1}.", logSrcDir.getCanonicalPath(), logDestDir.getCanonicalPath());
			 logger.log(Level.WARNING, errMsg);
			 throw new Exception(errMsg);
		}
        
        try
        {
            if( E1AgentUtils.copyDirectory( logSrcDir, logDestDir ))
            {
                String errMsg = MessageFormat.format( "captureSMLogs: Sucessfully copied the Server manager logs from {0} to {1} .", logSrcDir.getAbsolutePath(), logDestDir.getAbsolutePath() );
                logger.log( Level.FINE, errMsg);
            }
        }
        catch( Exception e)
        {
            String errMsg = MessageFormat.format( "captureSMLogs: Failed to copy files from  {0} to {1}. {0}.", logSrcDir.getAbsolutePath(), logDestDir.getAbsolutePath() );
            logger.log( Level.WARNING, errMsg);
            throw new Exception(errMsg);
        }
    }
    
    /**
     * Checks the InProcessJVMHome entry in the fixed c:\windows\jde.ini against the given bitness
     * (32 or 64) and, when it is missing on disk or mismatched, resets it to the JVM bundled under
     * e1InstallPath.
     */
    private void checkInHomeJVM( String e1InstallPath, int bitness ) throws Exception
    {
    	// Check the new agent jde.ini as the process of update changes the jde.ini of the agent
    	// The local need to have this verified and reset to  the correct value
    	String pathJDEINI = "c:" + File.separatorChar + "windows" + File.separatorChar + "jde.ini";
    	String pathJVMHOME = "";
    	String InProcessJVMHome = "InProcessJVMHome";
    	
    	
    	logger.log( Level.FINE, "Check the InProcessJVMHome in the jde.ini for new system, the bitnes:" + bitness );
    	try
    	{
    		File jdeIniFile = new File(pathJDEINI);

            boolean pathOK = false;
            
            try {
    			// Verify against the path in the ini for this directory 
    			E1AgentUtils.checkForValidDirectory(jdeIniFile.getCanonicalPath(), getINIDirectoryPaths());
    			// Verify against the path in the ini for this directory 
    			E1AgentUtils.checkForValidExtension(jdeIniFile.getCanonicalPath(), getINIExtension());

    		} catch (Exception e) {
    			 String errMsg = MessageFormat.format("checkInHomeJVM: Invalid directory : {0}  .", jdeIniFile.getCanonicalPath());
    			 logger.log(Level.WARNING, errMsg);
    			 throw new Exception(errMsg);
    		}
    		if (jdeIniFile.exists())
    		{
    			pathJVMHOME = E1AgentUtils.getJDEINISetting( InProcessJVMHome, pathJDEINI );
    			// A missing, empty or commented-out entry is not repaired; only an existing value
    			// is checked and possibly replaced.
    			if( pathJVMHOME != null && !pathJVMHOME.isEmpty())
    			{
    				File pathJVMHOMEFile = null;
    				// Check to see if this will be an issue with running on 64bit OE
    				// exists means that the path is valid 
    				// need to verify the path is valid for the bitness installed
    				pathJVMHOMEFile = new File(pathJVMHOME);
    				// pathOK starts true and is cleared only when the configured file is missing
    				// or its path does not match the bitness; for a bitness other than 32 or 64 an
    				// existing path is always accepted.
    				pathOK = true;
    				if (pathJVMHOMEFile.exists())
    				{
    					// Check for correct path
    					if( bitness == 32 )
    					{
    						// The bitness rule is a plain substring test on the lowercased path: a
    						// 32-bit JVM path must contain "client" and a 64-bit one "server",
    						// anywhere in the path.
    						if( pathJVMHOME.toLowerCase().contains("client"))
    						{
        						pathOK = true;
    						}
    						else
    						{
    							pathOK = false;
    						}

    					}
    					else if( bitness == 64 )
    					{
    						if(pathJVMHOME.toLowerCase().contains("server"))
    						{
        						pathOK = true;
    						}
    						else
    						{
    							pathOK = false;
    						}
    					}
    					
    					if( pathOK )
    						logger.log(Level.FINE, "Path for 'InProcessJVMHome'exist: " + pathJVMHOME );
    					else
    						logger.log(Level.FINE, "Path for 'InProcessJVMHome'is not valid for the bitness installed: " + pathJVMHOME );    						
    				} else {
    					logger.log(Level.FINE, "Path for 'InProcessJVMHome'is not valid: " + pathJVMHOME );
    					pathOK = false;
    				}

    				// On reset the replacement is the jvm.dll under the given install path's
    				// system\jre\bin\client or \server; it is written only when that file exists,
    				// otherwise the invalid entry stays as it was.
    				if( !pathOK )
    				{
    					logger.log( Level.FINE, "Path was not valid: " + pathJVMHOME + " reset to a valid path." );
    					// Set the InProcessJVMHome for 32 bit systems
    					if (bitness == 32)
    					{
    						String path = e1InstallPath + File.separatorChar + "system" + File.separatorChar + "jre" + File.separatorChar +
    								"bin" + File.separatorChar + "client" + File.separatorChar + "jvm.dll";
    						File pathFile = new File(path);
    	                    try {
    							// Verify against the path in the ini for this directory 
    							E1AgentUtils.checkForValidDirectory(pathFile.getCanonicalPath(), getINIDirectoryPaths());
    						} catch (Exception e) {
    							String errMsg = MessageFormat.format("setJDEINIJVMHOME: Invalid InProcessJVMHome directory for 32 bit: {0}  .", pathFile.getCanonicalPath());
    							logger.log( Level.WARNING, errMsg );
    							throw new Exception( errMsg );
    						}
    	                    
    						if (pathFile.exists())
    						{
    							logger.log( Level.FINE, "(32)Reset InProcessJVMHome with path: " + path );
    							setJDEINIJVMHOME( InProcessJVMHome, path , pathJDEINI);
    						}
    						else 
    							logger.log( Level.FINE, "Path for 'InProcessJVMHome' was not set in the jde.ini." );
    	                    
    					} 
    					else if (bitness == 64) 
    					{
    						String path = e1InstallPath + File.separatorChar + "system" + File.separatorChar + "jre" + File.separatorChar +
    							"bin" + File.separatorChar + "server" + File.separatorChar + "jvm.dll";
    						File pathFile = new File(path);
    	                    try {
    							// Verify against the path in the ini for this directory 
    							E1AgentUtils.checkForValidDirectory(pathFile.getCanonicalPath(), getINIDirectoryPaths());
    						} catch (Exception e) {
    							String errMsg = MessageFormat.format("setJDEINIJVMHOME: Invalid InProcessJVMHome directory for 64bit: {0}  .", pathFile.getCanonicalPath());
    							logger.log( Level.WARNING, errMsg );
    							throw new Exception( errMsg );
    						}

    						if (pathFile.exists())	
    						{
    							logger.log( Level.FINE, "(64)Reset InProcessJVMHome with path: " + path );
    							setJDEINIJVMHOME( InProcessJVMHome, path, pathJDEINI );
    						}
    						else 
    							logger.log( Level.FINE, "Path for 'InProcessJVMHome' was not set in the jde.ini." );
    					} 					
    				}
    			} else {
    				// No entry in jde.ini for this module or it is commented out
    				logger.log( Level.FINE, "No Entry in jde.ini for 'InProcessJVMHome' or it is commented out " );
    			}
    		}         
    	} catch( Exception e) {
    		logger.log( Level.WARNING, "checkInHomeJVM: Failed valid the InProcessJVMHome in the jde.ini" ); 
    	}
    	logger.log( Level.FINE, "Exiting checkInHomeJVM " );
    } 
    
    /**
     * Replaces the value of every line in the jde.ini at pathJDEINI that starts with key by
     * pathJVMHOME. It does nothing when any argument is null or empty, and throws only when the
     * path or extension checks fail.
     */
    private void setJDEINIJVMHOME( String key, String pathJVMHOME, String pathJDEINI ) throws Exception 
    {
    	BufferedReader in = null;
    	BufferedWriter out = null;
    	String line = "";
    	boolean lineFound = false;

    	logger.log( Level.FINE, "setJDEINIJVMHOME " + key + "  " + pathJVMHOME + "  " + pathJDEINI );
    	
    	if(key != null && ! key.isEmpty() && pathJDEINI != null && ! pathJDEINI.isEmpty() && pathJVMHOME != null && ! pathJVMHOME.isEmpty())
    	{
    		StringBuffer buff = new StringBuffer();   		
    		String keyLower = key.toLowerCase();
    		InputStreamReader isReader = null;

    		try
    		{
    			try {
    				E1AgentUtils.checkForValidDirectory(pathJDEINI, getINIDirectoryPaths());
    				E1AgentUtils.checkForValidExtension(pathJDEINI, getINIExtension());
    			}
    			catch (Exception e) {
    				String errMsg = MessageFormat.format("setJDEINIJVMHOME: Invalid directory : {0}  .", pathJDEINI);
    				logger.log(Level.WARNING, errMsg);
    				throw new Exception(errMsg);
    			}
    			isReader = new InputStreamReader(new FileInputStream(pathJDEINI));
    			in = new BufferedReader(isReader);
    			while ( (line = in.readLine()) != null )
    			{
    				// Matching is a case-insensitive prefix test, so any line that begins with the
    				// key text is rewritten, including a longer key that starts with it; every
    				// matching line is replaced, not just the first.
    				if (line.toLowerCase().startsWith(keyLower))
    				{
    					// Only the text before the first '=' is kept; the old value and anything
    					// after a later '=' are dropped. For "InProcessJVMHome=C:\old\jvm.dll" the
    					// new line becomes "InProcessJVMHome=" followed by the new path.
    					String[] pieces = line.split("=");
    					line = pieces[0] + "=" + pathJVMHOME;
    					lineFound = true;
    					logger.log( Level.FINE, "setJDEINIJVMHOME: Set Path to " + line );
    				}
    				// Every line, changed or not, is buffered with a CRLF ending, so the rewritten
    				// file always uses CRLF line breaks whatever the original used.
    				buff.append(line + "\r\n");
    			}
    			in.close();
    		}catch (Exception e) {
    			String errMsg = MessageFormat.format( "setJDEINIJVMHOME: Error in processing jde.ini {0}. ", pathJDEINI );
    			logger.log( Level.WARNING, errMsg );
    		} finally{
    			try {
    				// The reader is closed here only when no line matched; on a match it stays
    				// open until after the write and is closed in the innermost finally below. If
    				// opening the file failed, isReader is still null and the resulting exception
    				// is caught and only logged.
    				if( ! lineFound )
    					isReader.close();
    			} catch (Exception e)
    			{
    				String errMsg = MessageFormat.format( "setJDEINIJVMHOME:Error closing the file: {0}.", pathJDEINI );
    				logger.log( Level.WARNING, errMsg );
    			}		    			
    		}
    		
    		// The file is rewritten only when at least one key line was found; a jde.ini without
    		// the key is left untouched and nothing is appended.
    		if( lineFound )
    		{
    			try {
    				// Verify against the white list for the directories
    				E1AgentUtils.checkForValidDirectory(pathJDEINI, getINIDirectoryPaths());
    				E1AgentUtils.checkForValidExtension(pathJDEINI, getINIExtension());
    			}
    			catch (Exception e) {
    				String errMsg = MessageFormat.format("setJDEINIJVMHOME: Invalid directory : {0}  .", pathJDEINI);
    				logger.log(Level.WARNING, errMsg);
    				throw new Exception(errMsg);
    			}

    			// Opening the FileWriter truncates jde.ini at once, so the whole content must
    			// already be held in the buffer; if the write then fails, the failure is only
    			// logged.
    			out = new BufferedWriter(new FileWriter(pathJDEINI));
    			try
    			{
    				out.write(buff.toString());
    			}
    			catch( Exception e)
    			{
    				String errMsg = MessageFormat.format( "setJDEINIJVMHOME: Error in writing to the  jde.ini {0}. ", pathJDEINI );
    				logger.log( Level.WARNING, errMsg );
    			} finally
    			{
    				try{
    					out.close();
    				} 
    				catch( Exception e)
    				{
    					String errMsg = MessageFormat.format( "setJDEINIJVMHOME: Error in closing the jde.ini {0}. ", pathJDEINI );
    					logger.log( Level.WARNING, errMsg );
    				}			
    				finally
    				{
    					try{
    						isReader.close();
    					}
    					catch(Exception e)
    					{
    						String errMsg = MessageFormat.format( "setJDEINIJVMHOME: Error in closing the stream to the jde.ini {0}. ", pathJDEINI );
    						logger.log( Level.WARNING, errMsg );
    					}
    				} 		
    			}
    		}
    	}
    }
    
}
