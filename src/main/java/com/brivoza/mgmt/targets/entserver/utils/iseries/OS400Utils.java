/*
 * Wraps one AS400 connection to a named IBM i system and uses it to work on IFS files and
 * directories, QSYS objects, jobs, user profiles, data areas and record files. The constructor
 * first resolves the sign-on user and password from agent properties, and then every public method
 * works through the single as400 field, so all calls share that connection; getFileContentString
 * and cleanUp disconnect its services. Text edits of configuration files follow one pattern: check
 * the target, write the given text to a temporary IFS file with the target's CCSID, read both back
 * line by line through java.io, rebuild or append, sometimes back up with copyIFSFile, then remove
 * the temporary file. The INI writers read values from MBean attributes and write fixed sections
 * into new files under agentPath.
 */
package com.brivoza.mgmt.targets.entserver.utils.iseries;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Exception;
import com.ibm.as400.access.AS400FileRecordDescription;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CharacterDataArea;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.IFSTextFileOutputStream;
import com.ibm.as400.access.Job;
import com.ibm.as400.access.JobList;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.Permission;
import com.ibm.as400.access.QSYSObjectPathName;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;
import com.ibm.as400.access.RootPermission;
import com.ibm.as400.access.SequentialFile;
import com.ibm.as400.access.UserPermission;
import com.ibm.as400.resource.RUser;
import com.ibm.as400.resource.ResourceException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;

public class OS400Utils {
	private static final String LOCATIONSTEXT = "LOCATIONS";
	/**
	 * Section header written as the first line of every file createSpecINIAS400 produces.
	 */
	private static final String SPECLOCATIONSTEXT = "[SPEC LOCATION]";
	/**
	 * Names of the INI files that createjdbjINIAS400 and createjasINIAS400 write under
	 * agentPath/INI.
	 */
	private static final String JDBJINI = "jdbj.ini";
    private static final String JASINI = "jas.ini";
	private static Logger logger = Logger.getLogger("com.brivoza.mgmt.entserver.utils.iseries.OS400Utils");
	
	/**
	 * Agent property keys read by initAS400Properties; the password key may hold either an encoded
	 * value or plain text, and plain text is replaced by its encoded form the first time it is
	 * read.
	 */
	private static final String AS400_USR_PROP = "os.os400.as400.user";
	private static final String AS400_PWD_PROP = "os.os400.as400.password";

	/**
	 * Sign-on values passed to the AS400 constructor; they stay at the special value *CURRENT
	 * unless initAS400Properties finds both a user and a password property.
	 */
	private String as400Usr = "*CURRENT";
	private String as400Pwd = "*CURRENT";
	/**
	 * The one connection object used by every method; it is created in the constructor and never
	 * replaced, and its services are dropped by getFileContentString and cleanUp.
	 */
	private AS400 as400 = null;
	
    /**
     * Driver class written into the JDBC drivers section of jdbj.ini only when the databaseType
     * attribute is exactly I.
     */
    private static final String ISERIES_DRIVER = "com.ibm.as400.access.AS400JDBCDriver";

    /**
     * Chooses the user and password for the connection from agent properties. With no user
     * property, both stay *CURRENT. With a user property, the password property is decoded first,
     * and a non-empty decoded value is used as is. When decoding gives null or an empty string but
     * the raw property exists, the raw value is taken as a plain-text password, and it is encoded
     * and saved back so later runs take the decoded branch. When the password property is absent,
     * the user property is ignored and the defaults remain.
     */
    private void initAS400Properties(){
		String decodedPassword = null;
		E1Agent agent = E1Agent.getAgent();
		String as400UsrProp = agent.getAgentProperty(AS400_USR_PROP);
		if (as400UsrProp != null) {
            String as400PwdProp = agent.getAgentProperty(AS400_PWD_PROP);
            decodedPassword = E1AgentUtils.DecodeBufferV1ForSM(as400PwdProp);
            if(decodedPassword == null || decodedPassword.equalsIgnoreCase("")){
                if(as400PwdProp != null){
                    as400Usr = as400UsrProp;
                    logger.log(Level.FINE,AS400_USR_PROP+" property is configured with value "+as400Usr);
                	as400Pwd = as400PwdProp;
        			logger.log(Level.FINE,AS400_PWD_PROP+" plain text property is configured ");
        			// store the password encoded from now on
        			agent.setAgentProperty(AS400_PWD_PROP, E1AgentUtils.EncodeBufferV1ForSM(as400Pwd));
                	// A failure to save is only logged, so the constructor still connects with the
                	// plain-text password.
                	try {
                		agent.saveAgentConfiguration();
					} catch (IOException e) {
						logger.log(Level.SEVERE, "An exception occurred in saveAgentConfiguration() in initAS400Properties(): "+e.getMessage());
					}
                }else logger.log(Level.WARNING,AS400_PWD_PROP+" property is not configured."+ "Default user and password value will be used");
            }else{
            	as400Usr = as400UsrProp;
            	logger.log(Level.FINE,AS400_USR_PROP+" property is configured with value "+as400Usr);
    			as400Pwd = decodedPassword;
                logger.log(Level.FINE,AS400_PWD_PROP+" decrypted property is configured ");
            }  
			
		} else logger.log(Level.FINE,AS400_USR_PROP+" property is not configured.");
	}
	
	/**
	 * initAS400Properties must run first because the AS400 object takes the user and password
	 * values here; later changes to those fields would not reach it.
	 */
	public OS400Utils(String systemName) {
		initAS400Properties();
		as400 = new AS400(systemName, as400Usr,as400Pwd);
	}

	/**
	 * Returns true only when the IFS path exists; a missing path gives false, and an IOException
	 * from the check is logged and rethrown as a plain Exception whose message joins the path and
	 * the cause.
	 */
	public boolean objectExists(String path) throws Exception {
		boolean exist = false;
		if (as400 != null) {
			IFSFile ifsFile = new IFSFile(as400, path);
			try {
				if (ifsFile.exists()) {
					logger.log(Level.FINEST,"The object: " + path + " has been located and exists.");
					exist = true;
				}
			} catch (IOException e) {
				logger.log(Level.SEVERE,"An exception occurred: " + e.getMessage());
				throw new Exception("Error occurred checking for object: "+ path + e.getMessage());
			}
		}
		return exist;
	}
	
	/**
	 * Replaces dstPathname with a new file holding newFileContent and gives it the template's
	 * non-owner user authorities. An existing target is first copied to a backup path and then
	 * deleted. The new file is created, a text stream is opened with its CCSID, the permission
	 * lists are adjusted and committed, and only then is the content written. Any failure is
	 * logged and rethrown with both paths in the message, and the stream is closed in every case.
	 */
	public boolean createScfConfFile(String templPathname, String dstPathname,String newFileContent) throws Exception {
		
		IFSFile sourceFile = new IFSFile(as400,templPathname);
		IFSFile targetFile = new IFSFile(as400,dstPathname);
		// The backup name is the target path, an underscore and the current milliseconds; for
		// example /a/b.conf at time 1000 gives /a/b.conf_1000.
		String backUpPath = dstPathname + "_" + System.currentTimeMillis() ;
		IFSTextFileOutputStream out = null;
		try {
			if(targetFile.exists()) {
			    boolean success;
					synchronized (backUpPath) {
						success = targetFile.copyTo(backUpPath);
				    }
			    if(success){
			    	logger.finest("Backup of "+dstPathname+"created in the path "+backUpPath+". Please restore SSL etries if any, from the backup file to " +dstPathname);
			    }
			    else{
			    	logger.finest("Unable to take backup of "+dstPathname+" in the path "+backUpPath+". Please add the SSL entries manually, if any.");
			    }
			    // The delete runs whether or not the backup copy succeeded; a failed copy is only
			    // logged.
			    targetFile.delete();
			}
			
			targetFile.createNewFile();

			// The append argument false opens the file for overwrite, and the text is encoded with
			// the CCSID the new file was created with.
			out = new IFSTextFileOutputStream(as400, targetFile.getAbsolutePath(), -1, false,targetFile.getCCSID());

			// give the target file the same user permissions as the source file
			Permission filePerm = sourceFile.getPermission();
			Permission targetPerm = targetFile.getPermission();
			Enumeration<UserPermission> userPerms = filePerm.getUserPermissions();
			Enumeration<UserPermission> targetUserPerms = targetPerm.getUserPermissions();
			
			logger.finest("File '"+targetFile.getAbsolutePath()+"' Permissions to follow:");
			// remove all the targetUserPerms except the owner's
			while(targetUserPerms.hasMoreElements()) {
				UserPermission perm = targetUserPerms.nextElement();
				String user = perm.getUserID();
				// Removals are made on targetPerm in memory and reach the file only at the commit
				// below.
				if( !(user.equals(targetPerm.getOwner()) ))
				{
					RootPermission root = (RootPermission)targetPerm.getUserPermission(user);
					logger.finest ("Removing user '"+user+"' having '"+root.getDataAuthority()+"' permission");
					targetPerm.removeUserPermission(perm);
				}
			}
			
			// Add all the userPerms except the target owner's
			logger.finest("File '"+sourceFile.getAbsolutePath()+"' Permissions to follow:");
			while(userPerms.hasMoreElements()) {
				UserPermission perm = userPerms.nextElement();
				String user = perm.getUserID();
				// Users are compared with the target's owner, not the source's, so a source entry
				// for the target owner is skipped and the owner's own authority is left as it is.
				if( !(user.equals(targetPerm.getOwner()) ))
				{
					RootPermission root = (RootPermission)filePerm.getUserPermission(user);
					logger.finest ("Adding user '"+user+"' having '"+root.getDataAuthority()+"' permission. to file '"+targetFile.getAbsolutePath()+"'");
					targetPerm.addUserPermission(perm);
				}
			}
			
			// One commit applies both the removals and the additions to the target before any
			// content is written.
			targetPerm.commit();
			logger.info("New file '"+targetFile.getAbsolutePath()+"' CCSID is '"+targetFile.getCCSID()+"'");
			logger.finest("About to write this text to file'"+targetFile.getAbsolutePath()+ "': \n"+ newFileContent);
			out.write(newFileContent);
					
		} catch (Exception e) {
			String msg ="Failed to create the file '"+ dstPathname +"' for use by file '"+templPathname+"' Error: "+e.getMessage();
			logger.severe (msg);
			throw new Exception(msg+"Error is: "+e.getMessage());
		} finally {
			if (out != null)
				out.close();
		}

		return true;
	}

	/**
	 * Appends newFileContent to an existing readable and writable IFS file unless a line of the
	 * file already starts with the first line of newFileContent, so repeated calls with the same
	 * text change the file only once. When the text is appended, the file is first backed up with
	 * copyIFSFile to its name plus an underscore and the current milliseconds in the same
	 * directory. Returns true whether or not anything was added; failures after the temporary file
	 * is made are logged and rethrown.
	 */
	public boolean addTextToFile(String destPathname,String newFileContent) throws Exception{
		IFSTextFileOutputStream out = null;
		IFSFile file = new IFSFile (as400,destPathname);
		if (!file.exists())
		{
			String s= ("Unable to modify the Apache configuration file '"+ file.getAbsolutePath()+"'. It does not exist.");
			logger.log(Level.WARNING,s);
			throw new Exception (s);
		}
		if (!(file.canRead() && file.canWrite()))
		{
			String s= ("Unable to modify the Apache configuration file '"+ file.getAbsolutePath()+"' is not writeable.");
			logger.log(Level.WARNING,s);
			throw new Exception (s);
		}
		
		int fileCCSID = file.getCCSID();
		// The index of the file name inside the path marks where its directory part ends, so the
		// temporary file is made beside the target. For /www/inst/conf/httpd.conf, getName gives
		// httpd.conf at index 15, and the temporary path becomes /www/inst/conf/ followed by the
		// milliseconds and _httpdTemp.conf.
		int lastSlash = destPathname.indexOf(file.getName());

		String tempPathName = destPathname.substring(0, lastSlash)+ System.currentTimeMillis() +"_httpdTemp.conf";
		IFSFile tempIFSFile = new IFSFile (as400,tempPathName);
		tempIFSFile.createNewFile();
		logger.log(Level.INFO,"tempIFSFile: " + tempIFSFile.getAbsolutePath());
		// The new text goes through a temporary file written with the target's CCSID, so its first
		// line is read back by the same kind of java.io reader as the target's lines and both are
		// compared in the same form.
		IFSTextFileOutputStream tempOut = new IFSTextFileOutputStream(as400, tempIFSFile.getAbsolutePath(), -4,false, fileCCSID);
		tempOut.write(newFileContent);

		if(tempOut != null)
			tempOut.close();
		
		try{
		
			// Both readers use java.io.FileReader on the IFS absolute paths, so this step reads
			// through the JVM's local file system and needs the same paths to be visible there.
			BufferedReader fileReader_cur = new BufferedReader(new
			FileReader(file.getAbsolutePath()));
			BufferedReader fileReader_temp = new BufferedReader(new
			FileReader(tempIFSFile.getAbsolutePath()));

			// Only this first line of the new text is searched for; the rest of the text is never
			// compared.
			String line = fileReader_temp.readLine();
			String currentLine;
			
			// look for a line starting with the first line of the new text
			while ( (null != (currentLine = fileReader_cur.readLine())) &&
			!(currentLine.startsWith(line)) ) {}

			fileReader_cur.close();
			
			// A null currentLine means the scan reached the end without a match, which is the only
			// case that backs up and writes.
			if ( currentLine ==null)
			{
				/*
				 * backing up the file
				 */
			
				this.copyIFSFile(file.getParent(), file.getName() + '_'+ System.currentTimeMillis(), file.getName());
				
				/*
				 * updating file
				 */
						
				out = new IFSTextFileOutputStream(as400, file.getAbsolutePath(), -4, true, fileCCSID);
				
				// The stream was opened in append mode, so the existing content stays and the
				// block, wrapped in leading and trailing newlines, is added at its end.
				out.write("\n" + newFileContent + "\n");
			}
		}catch (Exception except) 	{
			String msg = "Error occurred when reading or writing to the file '" +
			destPathname+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			//	remove the temp file
			if (out != null)
				out.close();
			// The temporary file is removed whether the method succeeds or fails, after the output
			// stream is closed.
			if (tempIFSFile!= null && tempIFSFile.exists())
			tempIFSFile.delete();
		}

		return true;
	}
	
	

	/**
	 * Deletes from an existing readable and writable IFS file every line that starts with the
	 * first line of newFileContent; the other lines of newFileContent play no part. Kept lines are
	 * rebuilt in memory. The file is rewritten only when at least one line was dropped, and then a
	 * timestamped backup copy is made beside it first. For example, with the first line Include
	 * conf/x.conf, the lines Include conf/x.conf and Include conf/x.conf.bak are both removed,
	 * while # Include conf/x.conf stays.
	 */
	public boolean removeTextFromFile(String destPathname,String newFileContent) throws Exception{
		IFSTextFileOutputStream out = null;
		IFSFile file = new IFSFile (as400, destPathname);
		if (!file.exists())
		{
			String s= ("Unable to modify the Apache configuration file '"+ file.getAbsolutePath()+"'. It does not exist.");
			logger.log(Level.WARNING,s);
			throw new Exception (s);
		}
		if (!(file.canRead() && file.canWrite()))
		{
			String s= ("Unable to modify the Apache configuration file '"+ file.getAbsolutePath()+"' is not writeable.");
			logger.log(Level.WARNING,s);
			throw new Exception (s);
		}
		
		
		int fileCCSID = file.getCCSID();
		logger.log(Level.INFO,file.getAbsolutePath()+" CCSID: " +fileCCSID);
		
		int lastSlash = destPathname.indexOf(file.getName());
		//	create and populate a temp file with text that is to be removed
		String tempPathName = destPathname.substring(0, lastSlash)+ System.currentTimeMillis() +"_httpdTemp.conf";
		IFSFile tempIFSFile = new IFSFile (as400,tempPathName);
		tempIFSFile.createNewFile();
		logger.log(Level.INFO,"tempIFSFile: " + tempIFSFile.getAbsolutePath());
		int tempFileCCSID = tempIFSFile.getCCSID();
		logger.log(Level.INFO,tempIFSFile.getAbsolutePath()+" CCSID: " + tempFileCCSID);
		// As in addTextToFile, the text is written with the target's CCSID and read back through
		// java.io, so the match uses the same decoding as the target's lines; the temporary file's
		// own CCSID is only logged.
		IFSTextFileOutputStream tempOut = new IFSTextFileOutputStream(as400, tempIFSFile.getAbsolutePath(), -4,false, fileCCSID);
		tempOut.write(newFileContent);

		if(tempOut != null)
			tempOut.close();
		
		try{
		
			BufferedReader fileReader_cur = new BufferedReader(new
					FileReader(file.getAbsolutePath()));
			BufferedReader fileReader_temp = new BufferedReader(new
					FileReader(tempIFSFile.getAbsolutePath()));

			String currentTempLine = fileReader_temp.readLine();
			/*
			 * go thru the original file and remove each line starting with the first line of the temp file.
			 */
			String currentFile_currentLine;
			// Holds the whole rewritten file; every kept line is ended with the JVM's line
			// separator, whatever ending it had before.
			StringBuffer temp = new StringBuffer();

			boolean changeMade = false;
			while ( (null != (currentFile_currentLine = fileReader_cur.readLine())) )
			{
				if (!(currentFile_currentLine.startsWith(currentTempLine)))
				{
					/*
					 * add each line that needs to remain back into the file in memory.
					 */
					temp.append(currentFile_currentLine).append(System.getProperty("line.separator"));
				}
				else{
					changeMade = true;
					logger.log(Level.INFO,"Removing line '" + currentFile_currentLine +"' from" + file.getAbsolutePath());
				}

			}
			fileReader_cur.close();
			// Without a dropped line the file is left untouched and no backup is made.
			if (changeMade)
			{
				/*
				 * backing up the file
				 */
			
				this.copyIFSFile(file.getParent(), file.getName() + '_'+ System.currentTimeMillis(), file.getName());
				
				/*
				 * updating file
				 */
				out = new IFSTextFileOutputStream(as400, file.getAbsolutePath(), -4, false, fileCCSID);
				// The stream was opened with append false, so this write replaces the whole file
				// with the kept lines.
				out.write(temp.toString());
			}


		} catch (Exception except) {
			String msg = "Error occurred when reading or writing to the file '" +
			destPathname+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			//	remove the temp file
			if (out != null)
				out.close();
			if (tempIFSFile!= null && tempIFSFile.exists())
				tempIFSFile.delete();
		}

		return true;

	}
	
	/**
	 * Gets the CCSID of the specified file
	 * 
	 * @param filePathName
	 *            Absolute path to the IFS file.
	 * @return the <code>int</code> CCSID of the file
	 */
	public int getFileCcsid(String filePathName) throws Exception {
		IFSFile file = new IFSFile(as400, filePathName);

		return file.getCCSID();
	}
	
	/**
	 * Lists the subsystem description objects in an IFS view of a QSYS library and returns their
	 * object names. Each match of *.SBSD is parsed with QSYSObjectPathName, so
	 * /QSYS.LIB/MYLIB.LIB/ABC.SBSD yields ABC. An empty listing throws, so a non-null result
	 * always has at least one entry.
	 */
	public String[] findSubsystemObjects(String srcPath) throws Exception {

		String[] list = null;
		if (as400 != null) {
			IFSFile sysLib = new IFSFile(as400, srcPath);
			IFSFile[] foundSbs = sysLib.listFiles("*.SBSD");

			if (foundSbs.length <= 0) {
				String s = "The system library: '" + srcPath
						+ "' does not have a subsystem object.";
				logger.log(Level.SEVERE, s);
				throw new Exception(s);
			}

			list = new String[foundSbs.length];
			for (int i = 0; i < list.length; i++) {
				QSYSObjectPathName pnProcessor = new QSYSObjectPathName(
						foundSbs[i].getAbsolutePath());
				list[i] = pnProcessor.getObjectName();
			}
		}

		return list;
	}
	
	/**
	 * Collects the active jobs named NETWORK, JDENET_K and JDENET_N with one JobList, loading it
	 * three times with criterion 1 set to each name in turn. The result is ordered JDENET_N jobs,
	 * then JDENET_K jobs, then NETWORK jobs, and is null when none of the three loads finds a job.
	 * Each checked toolbox exception is logged and rethrown as a plain Exception naming its type,
	 * and the list is closed in every case.
	 */
	private Job[] getIseriesE1Jobs() throws Exception {
		Job[] jobArray = null;
		logger.log(Level.INFO,"Attempting to find EnterpriseOne jobs on this iSeries.");
		if (as400 != null) {
			JobList jobList = new JobList(as400);
			Job[] netWorkjobs = null;
			Job[] jdenetNjobs = null;
			Job[] jdenetKjobs = null;
			try {
				if (jobList != null) {
					jobList.addJobSelectionCriteria(1,
							"NETWORK");
					// Only active jobs: criterion 5 keeps active jobs, 6 and 7 (selected by
					// default) drop jobs on a job queue and ended jobs on an output queue. They
					// must be set before load() and are cleared at the end of each block.
					jobList.addJobSelectionCriteria(
							5, true);
					jobList.addJobSelectionCriteria(6, false);
					jobList.addJobSelectionCriteria(7, false);
					jobList.load();
					netWorkjobs = jobList.getJobs(-1, jobList.getLength());
					logger.finest("Number of NETWORK jobs found is '"+netWorkjobs.length+"'");
					jobList.clearJobSelectionCriteria();
				} else 
					logger.log(Level.FINER,"No NETWORK jobs found on system.");
				if (jobList != null) {
					jobList.addJobSelectionCriteria(1,
							"JDENET_K");
					jobList.addJobSelectionCriteria(
							5, true);
					jobList.addJobSelectionCriteria(6, false);
					jobList.addJobSelectionCriteria(7, false);
					jobList.load();
					jdenetKjobs = jobList.getJobs(-1, jobList.getLength());
					logger.finest("Number of JDENET_K jobs found is '"+jdenetKjobs.length+"'");
					jobList.clearJobSelectionCriteria();
				} else logger.log(Level.FINER,"No JDENET_K jobs found on system.");

				if (jobList != null) {
					jobList.addJobSelectionCriteria(1,
							"JDENET_N");
					jobList.addJobSelectionCriteria(
							5, true);
					jobList.addJobSelectionCriteria(6, false);
					jobList.addJobSelectionCriteria(7, false);
					jobList.load();
					jdenetNjobs = jobList.getJobs(-1, jobList.getLength());
					logger.finest("Number of JDENET_N jobs found is '"+jdenetNjobs.length+"'");
					jobList.clearJobSelectionCriteria();
				} else logger.log(Level.FINER,"No JDENET_N jobs found on system.");

				// The array size is the sum of the three lengths; for example 2 JDENET_N, 1
				// JDENET_K and 3 NETWORK jobs give 6 slots, filled at indexes 0 to 1, then 2, then
				// 3 to 5.
				int numJobs = 0;
				if (jdenetNjobs != null) {
					numJobs += jdenetNjobs.length;
				} 
				if (jdenetKjobs != null) {
					numJobs += jdenetKjobs.length;
				} 
				
				if (netWorkjobs != null)
					numJobs += netWorkjobs.length;
				
				logger.log(Level.INFO,"Found '"+numJobs+"' EnterpriseOne jobs on this iSeries.");
				if (numJobs > 0) {
					jobArray = new Job[numJobs];
					int currObjIndex = 0;
					for (int objCount = 0; objCount<jdenetNjobs.length; objCount++) {
						jobArray[currObjIndex] = jdenetNjobs[objCount];
						logger.finest("Adding job '"+jdenetNjobs[objCount]+"' at '"+currObjIndex+"' index in jobs array.");
						currObjIndex++;
					}

					for (int objCount = 0; objCount<jdenetKjobs.length; objCount++) {
						jobArray[currObjIndex] = jdenetKjobs[objCount];
						logger.finest("Adding job '"+jdenetKjobs[objCount]+"' at '"+currObjIndex+"' index in jobs array.");
						currObjIndex++;
					}

					for (int objCount = 0; objCount<netWorkjobs.length; objCount++) {
						jobArray[currObjIndex] = netWorkjobs[objCount];
						logger.finest("Adding job '"+netWorkjobs[objCount]+"' at '"+currObjIndex+"' index in jobs array.");
						currObjIndex++;
					}
				}

			} catch (AS400Exception e) {
				logger.log(Level.SEVERE, "Error exception for AS400 object: "
						+ e.getMessage());
				throw new Exception("AS400Exception: " + e.getMessage());
			} catch (ObjectDoesNotExistException e) {
				logger.log(Level.SEVERE, "Error exception for AS400 object: "
						+ e.getMessage());
				throw new Exception("ObjectDoesNotExistException: "
						+ e.getMessage());
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Error exception for AS400 object: "
						+ e.getMessage());
				throw new Exception("IOException: " + e.getMessage());
			} catch (InterruptedException e) {
				logger.log(Level.SEVERE, "Error exception for AS400 object: "
						+ e.getMessage());
				throw new Exception("InterruptedException: " + e.getMessage());
			} catch (ErrorCompletingRequestException e) {
				logger.log(Level.SEVERE, "Error exception for AS400 object: "
						+ e.getMessage());
				throw new Exception("ErrorCompletingRequestException: "
						+ e.getMessage());
			} catch (AS400SecurityException e) {
				logger.log(Level.SEVERE, "Error exception for AS400 object: "
						+ e.getMessage());
				throw new Exception("AS400SecurityException " + e.getMessage());
			} finally {
				if (jobList != null) {
					try {
						jobList.close();
					} catch (Exception e) {
						logger.log(Level.WARNING,
								"Close of job list object failed: "
										+ e.getMessage());
					}
				}
			}
		}
		return jobArray;

	}

	
	
	private Job[] getIseriesJobObjs() {
		Job[] jobArray = null;
		if (as400 != null) {
			JobList jobList = new JobList(as400);

			try {
				jobArray = jobList.getJobs(-1, jobList.getLength());
			} catch (AS400Exception e) {
				logger.log(Level.SEVERE, "Error exception for AS400 object: "
						+ e.getMessage());
			} catch (ObjectDoesNotExistException e) {
				logger.log(Level.SEVERE,
						"Error ObjectDoesNotExistException for AS400 object: "
								+ e.getMessage());
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Error IOException for AS400 object: "
						+ e.getMessage());
			} catch (InterruptedException e) {
				logger.log(Level.SEVERE,
						"Error InterruptedException for AS400 object: "
								+ e.getMessage());
			} catch (ErrorCompletingRequestException e) {
				logger
						.log(
								Level.SEVERE,
								"Error ErrorCompletingRequestException for AS400 object: "
										+ e.getMessage());
			} catch (AS400SecurityException e) {
				logger.log(Level.SEVERE,
						"Error AS400SecurityException for AS400 object: "
								+ e.getMessage());
			} finally {
				if (jobList != null) {
					try {
						jobList.close();
					} catch (Exception e) {
						logger.log(Level.WARNING,
								"Close of job list object failed: "
										+ e.getMessage());
					}
				}
			}
		}
		return jobArray;
	}
	
	/**
	 * Attempts to determine if the JDE User Profile provided has a minimum set
	 * of authorities (i.e. *ALLOBJ, *JOBCTL).
	 * 
	 * @param userProfile
	 *            JDE User Profile to check authorities for.
	 * @return <code>boolean</code>
	 */
	public boolean hasPermissions(String userProfile) {
		RUser user = new RUser(as400, userProfile);

		boolean hasReqAuth = false;
		boolean has_ALL_OBJECT_Auth = false;
		boolean has_JOB_CONTROL_Auth = false;

		try {
			// Check list of special authority.
			String profileName = (String) user
					.getAttributeValue("USER_PROFILE_NAME");
			String[] authList = (String[]) user
					.getAttributeValue("SPECIAL_AUTHORITIES");
			logger.log(Level.INFO,
					"User Profile Name to check authorities against: "+ profileName);
			if (user.hasSpecialAuthority("*ALLOBJ")){
				has_ALL_OBJECT_Auth = true;
			} else logger.log(Level.SEVERE,"User '"+profileName+"' doesn't have necessary authority of '"+"*ALLOBJ"+"'");
			
			if (user.hasSpecialAuthority("*JOBCTL")){
				has_JOB_CONTROL_Auth = true;
			} else logger.log(Level.SEVERE,"User '"+profileName+"' doesn't have necessary authority of '"+"*JOBCTL"+"'");
				
			// Both special authorities are required, so a user with only one gets false, and each
			// missing one is logged separately. A ResourceException while reading the profile also
			// leaves the result false.
			hasReqAuth = has_ALL_OBJECT_Auth && has_JOB_CONTROL_Auth;
		} catch (ResourceException e) {
			logger.log(Level.SEVERE, "Error thrown accessing attributes of the user.");
		}

		return hasReqAuth;
	}

	/**
	 * Attempts to delete a directory (and its contents) from the iFS system.
	 * 
	 * @param dirPath
	 *            Absolute path of the iFS directory to delete.
	 */
	public void deleteIFSDir(String dirPath) throws Exception {
		IFSFile ifsFile = new IFSFile(as400, dirPath);
		try {
			logger.log(Level.INFO, "Attempting to delete IFS directory: "
							+ dirPath);
			boolean success = recursiveIFSDelete(ifsFile);

			if (!success) {
				String errMsg = "Deleting the directory '" + ifsFile.getAbsolutePath() + "' failed";
				logger.log(Level.SEVERE, errMsg);
				throw new Exception("Delete IFS dir '"+ ifsFile.getAbsolutePath()+"' failed!");
			}
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Delete IFS dir failed. Reason: "+ e.getMessage());
		}
	}
	
	/**
	 * Attempts to delete a file from the iFS system.
	 * 
	 * @param filePath
	 *            Absolute path of the iFS file to delete.
	 */
	public void deleteIFSFile(String filePath) throws Exception {
		IFSFile ifsFile = new IFSFile(as400, filePath);
		try {
			logger.log(Level.INFO, "Attempting to delete IFS file: "+filePath);

			// check for file's existence.
			if (ifsFile.exists())
			{ // file exists, delete it.
				if (!ifsFile.delete())
				{
					String errMsg = "Deleting file '" + ifsFile.getAbsolutePath() + "' failed";
					logger.log(Level.SEVERE, errMsg);
					throw new Exception("Delete IFS file '"+ ifsFile.getAbsolutePath()+"' failed!");
				}
			}
			else
			{ // file doesn't exist, do nothing. 
				logger.log(Level.INFO,"Deletion of the file '"+ifsFile.getAbsolutePath()+"' is not necessary as it does not exist.");
			}
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Delete IFS file failed. Reason: "+ e.getMessage());
		}
	}
	
	/**
	 * Attempts to clean the contents of a directory within the iFS system.
	 * 
	 * @param dirPath
	 *            Absolute path of the iFS directory to clean.
	 */
	public void cleanDir(String dirPath) throws Exception {
		IFSFile ifsFile = new IFSFile(as400, dirPath);
		try {
			IFSFile[] ifsFiles = ifsFile.listFiles();

			for (int i = 0; i < ifsFiles.length; i++) {
				boolean success = recursiveIFSDelete(ifsFiles[i]);

				if (!success) {
					String errMsg = "Cleaning the directory '" + ifsFile.getAbsolutePath() + "' failed";
					logger.log(Level.SEVERE, errMsg);
					throw new Exception("Clean IFS dir failed!");
				}
			}
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Clean IFS dir failed. Reason: "+ e.getMessage());
		}
	}
	
	/**
	 * Recursive deletion of the contents and the IFS directory itself.
	 * 
	 * @param targetIFSObj
	 *            IFS object to delete
	 * @return <code>boolean</code> success or failure of deletion; false if the
	 *         object is null or does not exist
	 * 
	 */
	private boolean recursiveIFSDelete(IFSFile targetIFSObj) {

		boolean success = true;
		try {
			// verify existence of target directory
			if (targetIFSObj == null || !targetIFSObj.exists()) {
				return false;
			}
			// check if IFSFile is a directory
			if (targetIFSObj.isDirectory()) {
				// retrieve contents of directory
				IFSFile[] files = targetIFSObj.listFiles();

				if (files != null) {
					// delete each file in directory
					for (int i = 0; i < files.length; i++) {
						// The recursive call runs for every child even after a failure, and &=
						// only records that one failed, so the remaining children are still
						// deleted.
						success &= recursiveIFSDelete(files[i]);
					}
				}
			}
			// delete directory
			success &= targetIFSObj.delete();
		} catch (IOException e) {
			logger.log(Level.SEVERE,
					"Recursive deletion of files failed." + e.getMessage());
			success = false;
		}
		return success;
	}

	/**
	 * Copy the IFS source directory's contents found in the included list to
	 * the taget location as found in the included list
	 * 
	 * @param srcFolder
	 *            <code>String</code> iFS source folder
	 * @param dstFolder
	 *            <code>String</code> iFS destination (target) folder
	 * @param includeList
	 *            <code>String[]</code> array of file/folder objects
	 *            (individual objects) contained in the iFS source folder to be
	 *            copied to the destination folder
	 * 
	 */
	public void copyIFSObjs(String srcFolder, String dstFolder, String[] includeList) throws Exception {

		IFSFile srcDir = new IFSFile(as400, srcFolder);
		IFSFile targetDir = new IFSFile(as400, dstFolder);
		// A 64 KB buffer per call; each recursive call for a subdirectory allocates its own.
		byte[] bytes = new byte[1024 * 64]; // 64KB buffer
		IFSFileInputStream srcFileInput = null;
		IFSFileOutputStream targetFileOutput = null;

		if (srcFolder != null && dstFolder != null && includeList != null) {
			for (int i = 0; i < includeList.length; i++) {
				IFSFile sourceFile = new IFSFile(as400,srcDir.getAbsolutePath()
						+ '/' + includeList[i]);
				IFSFile targetFile = new IFSFile(as400,targetDir.getAbsolutePath() + '/' + includeList[i]);
				// Names in includeList that do not exist under srcFolder are skipped without a log
				// or an error.
				if (sourceFile.exists()) {
					// A directory is mirrored by creating the target directory when absent and
					// calling this method again once per child with a one-element include list, so
					// nesting is followed to any depth.
					if (sourceFile.isDirectory()) {
						IFSFile[] childFiles = sourceFile.listFiles();

						if (!targetFile.exists()) {
							targetFile.mkdir();
						}
						if (childFiles != null && childFiles.length != 0) {
							for (int j = 0; j < childFiles.length; j++) {
								String[] childList = { childFiles[j].getName() };
								copyIFSObjs(sourceFile.getAbsolutePath(),
										targetFile.getAbsolutePath(), childList);
							}
						}
					} else {
						try {
							srcFileInput = new IFSFileInputStream(as400,sourceFile,-4);
							targetFileOutput = new IFSFileOutputStream(as400,targetFile,-4,false);

							// Each pass writes exactly the bytes read, so a short last chunk is
							// not padded; the loop ends when read returns zero or less.
							for (int numBytes = srcFileInput.read(bytes); numBytes > 0; numBytes = srcFileInput.read(bytes)) {
								targetFileOutput.write(bytes, 0, numBytes);
							}

							srcFileInput.close();
							targetFileOutput.close();
							// The copy keeps the source's last-modified time, set after both
							// streams are closed.
							targetFile.setLastModified(sourceFile.lastModified());
						} catch (Exception e) {
							logger.log(Level.SEVERE,
									"Copy IFSFile failed" + e.getMessage());
							throw new Exception("Copy IFSFile Failed: "+ e);
						}
						logger.log(Level.INFO, "File successfully copied: From -"
								+ sourceFile.getAbsolutePath() + " To - "
								+ targetFile.getAbsolutePath());
					}
				}
			}
		}else {
			// Any null argument among the folders and the list throws here, before anything is
			// copied.
			throw new Exception("Error with the CopyIFS parameters!");
		}
	}
	
	/**
	 * Copy single file from specified directory in IFS to the dstFile
	 * 
	 * @param srcDir 
	 * 			<code>String</code> iFS source directory
	 * @param dstFile
	 * 			<code>String</code> destination file
	 * @param srcFile
	 * 			<code>String</code> source file
	 */
	public void copyIFSFile(String srcDir, String dstFile, String srcFile) throws Exception  {
		
			IFSFile srcPath = new IFSFile(as400, srcDir);
			byte[] bytes = new byte[1024*64]; // FOR 64KB buffer
			IFSFileInputStream srcFileInput = null;
			IFSFileOutputStream targetFileOutput = null;
			
			if ( srcDir != null && dstFile != null && srcFile != null){
				IFSFile sourceFile = new IFSFile(as400, srcPath.getAbsolutePath() + '/' + srcFile);
				// Source and target both live in srcDir and dstFile is only a name, so this makes
				// a copy beside the original; addTextToFile and removeTextFromFile use it for
				// their timestamped backups.
				IFSFile targetFile = new IFSFile(as400, srcPath.getAbsolutePath() + '/' + dstFile);
								
				if (sourceFile.exists() ){
					try {
						srcFileInput = new IFSFileInputStream(as400, sourceFile, -4);
						targetFileOutput = new IFSFileOutputStream(as400, targetFile, -4, false);
						
						for(int numBytes = srcFileInput.read(bytes); numBytes > 0; numBytes = srcFileInput.read(bytes))
						{
							targetFileOutput.write(bytes, 0, numBytes);
						}
						
						srcFileInput.close();
						targetFileOutput.close();
						targetFile.setLastModified(sourceFile.lastModified());
					} catch (Exception e) {
						logger.log(Level.SEVERE, "Copy IFSFile failed" + e.getMessage());
						throw new Exception ("Copy IFSFile Failed: " + e);
					}
					logger.log(Level.INFO, "File successfully copied: From -"+ sourceFile.getAbsolutePath() +" To - "+ targetFile.getAbsolutePath());
				} else{
					// A missing source is only logged, so the caller sees success although no copy
					// exists.
					logger.warning("Source file" + srcDir + '/' + srcFile + " for copy does not exist, exiting copyIFSFile.");
				}
			} else{
				throw new Exception ("Error with the CopyIFS parameters!");
			}
	}		
	
	/**
	 * Attempts to retrieve the contents of the specified file on the iSeries
	 * server and format the contents according to the OS environment.
	 * 
	 * @param fileName
	 *            <code>String</code> absolute path of the file.
	 * @return <code>String</code> contents of the specified file.
	 */
	public String getFileContentString(String fileName) throws Exception {
		StringBuffer sb = new StringBuffer("");
		String fileRecord = "";
		SequentialFile dataFile;
		Record oneRecord;
		AS400FileRecordDescription rd;
		RecordFormat rf;
		dataFile = new SequentialFile(as400, fileName);
		try {
			rd = new AS400FileRecordDescription(as400, fileName);
			// Only the first record format of the file is used.
			rf = rd.retrieveRecordFormat()[0];
			dataFile.setRecordFormat(rf);
			dataFile.open(0,
					100,
					3);
			for (oneRecord = dataFile.readNext(); oneRecord != null; oneRecord = dataFile
					.readNext()) {
				// Each record contributes only its last field, trimmed and followed by a newline;
				// the other fields are ignored.
				fileRecord = oneRecord.getField(oneRecord.getNumberOfFields()
						- 1)
						+ "";
				if (fileRecord.trim() != null)
					sb = sb.append((fileRecord.trim() + "\n"));
				else
					sb = sb.append("      \n");
			}
			dataFile.close();
			logger.log(Level.FINEST, "File " + fileName + " Contents:\n" + sb);
			// This disconnects every service of the shared AS400 object, not just record-level
			// access, and it happens only on the success path.
			as400.disconnectAllServices();
		} catch (AS400Exception e) {
			logger.log(Level.SEVERE, "Exception thrown: " + e.getMessage());
			throw new Exception(e.getMessage());
		} catch (UnsupportedEncodingException e) {
			logger.log(Level.SEVERE, "Exception thrown: " + e.getMessage());
			throw new Exception(e.getMessage());
		} catch (AS400SecurityException e) {
			logger.log(Level.SEVERE, "Exception thrown: " + e.getMessage());
			throw new Exception(e.getMessage());
		} catch (InterruptedException e) {
			logger.log(Level.SEVERE, "Exception thrown: " + e.getMessage());
			throw new Exception(e.getMessage());
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Exception thrown: " + e.getMessage());
			throw new Exception(e.getMessage());
		} catch (PropertyVetoException e) {
			logger.log(Level.SEVERE, "Exception thrown: " + e.getMessage());
			throw new Exception(e.getMessage());
		}
		return sb.toString();
	}

	
	 /**
	  * Reports active when any job returned by getIseriesE1Jobs has targetDsv in its user library
	  * list, compared without case, and stopped otherwise, including when no jobs are found. For
	  * example, targetDsv e920 matches a job whose list holds E920. A null targetDsv throws before
	  * any lookup, and any failure during lookup is logged and rethrown with its message.
	  */
	 public String getIseriesE1Status(String targetDsv) throws Exception {
		 
	 if (targetDsv == null)
	 {
		 String s = "Library name sent in is null.";
		 logger.severe(s);
		 throw new Exception (s);
	 }
	 Job[] jobArray = null;
	String status = null;
	
	try {

		//get list of e1 objects
		jobArray = getIseriesE1Jobs();
		//look for a job whose user library list contains the target library
		if (jobArray != null) {
			
			for (int i=0; i<jobArray.length; i++) {
				String[] libList = jobArray[i].getUserLibraryList();
				if ((libList != null) && (libList.length > 0))
				{					
					for (int j=0; j<libList.length; j++) {
						if (libList[j].equalsIgnoreCase(targetDsv)) {
							logger.finer("Job '"+jobArray[i]+"' with user library '"+libList[j]+"' is listed as active for this Enterprise Server instance.");
							status="active";
							// break leaves only the inner library loop; the outer loop keeps
							// checking jobs, but status is already set and cannot return to null.
							break;
						}
					}
					
				}
			}
		}

		//if status not found, then set to stopped
		if (status == null) {
			logger.log(Level.FINEST, "Setting status to stopped.");
			status = "stopped";
		}

	} catch (Exception e) {
		logger.log(Level.SEVERE, "Exception: "+e.getMessage());
		throw new Exception(e.getMessage());
	} finally {
		if (jobArray != null) {
			jobArray = null;
		}
	}
	return status;
}
	
	/**
	 * Creates the directory and any missing parents; only an IOException is turned into an
	 * Exception.
	 */
	public void createIseriesConfigDir(String configDirPath) throws Exception {
    	IFSFile configDirFile = new IFSFile(as400, configDirPath);
    	
    	try {
			configDirFile.mkdirs();
		} catch (IOException e) {
			logger.log(Level.SEVERE,"IOException: " + e.getMessage());
			throw new Exception(e.getMessage());
		}
    	
	}
	
	/**
	 * Creates an empty file named JDE.INI in the directory; createNewFile leaves an existing file
	 * as it is, and the rethrown message does not carry the IOException's text.
	 */
	public void createIseriesIniFile(String configDirPath) throws Exception {
		IFSFile configFile = new IFSFile(as400, configDirPath, "JDE.INI");
    	
    	try {
			configFile.createNewFile();
			logger.log(Level.FINEST,"CCSID for JDE.INI file is: " + configFile.getCCSID());
		} catch (IOException e) {
			String msg = "Problem creating the jde.ini file on the iSeries machine.";
			logger.log(Level.SEVERE,msg);
			throw new Exception(msg);
		}
	}
	
	/**
	 * Disconnects every service of the shared AS400 object; call it when this instance is no
	 * longer needed.
	 */
	public void cleanUp() {
		logger.finest("Disconnecting "+as400.getProxyServer()+"'");
		as400.disconnectAllServices();
	}
	
	/**
	 * Makes the named child of dir owned by dir's owner, reading both permission sets through the
	 * IFS and writing the child's back with setPermission. The child path is built with
	 * File.separatorChar. Any Throwable is logged as a warning and not rethrown, so callers cannot
	 * tell whether the owner changed.
	 */
	public void changeOS400DirOwner(File dir, String override_child) {
		IFSFile override = new IFSFile (as400, dir.getAbsolutePath());
		IFSFile overrideChild = new IFSFile (as400, dir.getAbsolutePath()+File.separatorChar+override_child);
		try {
			Permission perm1 = override.getPermission();
			Permission perm2 = overrideChild.getPermission();
			perm2.setOwner(perm1.getOwner(), true);
			overrideChild.setPermission(perm2);
			logger.log(Level.FINER,"Changing owner of '"+dir.getAbsolutePath()+File.separatorChar+override_child+"' to "+perm1.getOwner());
		} catch (Throwable e) {
			String s ="Unable to change owner of "+dir.getAbsolutePath()+File.separatorChar+override_child+
			"to match the parent directory "+dir.getAbsolutePath();
			logger.log(Level.WARNING,
					s, 
					e);
	
		}

	}
	
	/**
	 * Sets one user's data authority on an IFS object and returns true only when the permission
	 * type is 2 and that user already has an entry. A user without an entry, any other type, or
	 * any Throwable gives false with a warning, and no entry is ever added. The change is
	 * committed and then also passed to setPermission.
	 */
	public boolean assignDirPermissions(String dir, String userName, String permission)
	{
		IFSFile dir_path = new IFSFile (as400, dir);
		try {
			Permission perms = new Permission(dir_path);
			int permType = perms.getType();
			if(2 == permType)
			{
				RootPermission tempVar =  (RootPermission)perms.getUserPermission(userName);
				if (tempVar != null)
				{
					tempVar.setDataAuthority(permission);
					logger.log(Level.FINER,"Changing permission of user '"+userName+"' to "+permission+"' for directory '"+dir+"'");
					perms.commit();
					logger.log(Level.FINER,"Committed permission change, permisson of user '"+userName+
							"' is now " + tempVar.getDataAuthority() +"' for directory '"+dir+"'");
					dir_path.setPermission(perms);
					return true;
					
				} else {
					logger.warning("Couldn't find user '"+userName+"' having permissions for this folder '"+dir+"' no changes will be made.");
				return false;
			}
				
		} else {
				logger.warning("The type of object sent in for permssion change is '"+permType+"' must be type '"+2+"'");
				return false;
			}
		} catch (Throwable e) {
			String s ="Unable to assign permissions for user '"+userName+"' to permissions '"+permission+"'";
			logger.log(Level.WARNING,
					s, 
					e);
		} 
		return false;
		
	}
	
	/**
	 * Reads noOfChars characters starting at startpos from a character data area. Null or blank
	 * names throw before the system is contacted. The path comes from QSYSObjectPathName, so
	 * library MYLIB and data area VER give /QSYS.LIB/MYLIB.LIB/VER.DTAARA. Any failure during the
	 * read is logged and rethrown as an Exception carrying the cause's text.
	 */
	public String readCharacterDataArea(String libraryName, String dataAreaName, int startpos, int noOfChars)throws Exception {

		String result = null;
		
		if ((dataAreaName == null) || (dataAreaName.trim().isEmpty()))
		{
			String s = "Data area name parameter is null or blank.  Unable to read from data area.";
			logger.severe(s);
			throw new Exception (s);
		}
		if ((libraryName == null) || (libraryName.trim().isEmpty()))
		{
			String s = "Library parameter is null or blank.  Unable to read from "+dataAreaName+" data area.";
			logger.severe(s);
			throw new Exception (s);
		}

		if (as400!= null){
			try{
				QSYSObjectPathName pathName = new QSYSObjectPathName(libraryName, dataAreaName, "DTAARA");
				if (pathName!=null){
					logger.finest("Path to "+dataAreaName+" data area: "+pathName.getPath());
					CharacterDataArea charDataArea = new CharacterDataArea(as400, pathName.getPath());
					if(charDataArea!=null){
						result = charDataArea.read(startpos, noOfChars);
						logger.finest("Value read from data area starting at offset "+startpos+" with length of "+noOfChars+":  "+result);
					}
					else{
						logger.finest("Failed to read from "+dataAreaName+" data area (offset "+startpos+" , length "+noOfChars+").  Invalid data area object.");
					}
				}
			} catch (Exception e){
				String s = "Unable to read from "+dataAreaName+" data area:  "+e;
				logger.severe(s);
				throw new Exception (s);
			}	
		}
		else{
			String s = "AS400 host object is null.  Unable to read from "+dataAreaName+" data area.";
			logger.severe(s);
			throw new Exception (s);
		}
		return result;
	}
	
	/**
	 * Rewrites filePath in place, keeping its first line plus every line that does not contain the
	 * first line of textToRemove. Only that first line of textToRemove is ever compared. No backup is
	 * made before the rewrite, and the file is left untouched when nothing is dropped.
	 */
	public boolean removeLinesFromFileAS400(String filePath,String textToRemove) throws Exception {
		IFSTextFileOutputStream out = null;
		IFSFile file = new IFSFile (as400,filePath);
		IFSTextFileOutputStream tempIFSFile_out = null;
		
		if (!file.exists())
		{
			String s= ("Unable to modify the Apache configuration file '"+ file.getAbsolutePath()+"'. It does not exist.");
			logger.log(Level.WARNING,s);
			throw new Exception (s);
		}
		if (!(file.canRead() && file.canWrite()))
		{
			String s= ("Unable to modify the Apache configuration file '"+ file.getAbsolutePath()+"' is not writeable.");
			logger.log(Level.WARNING,s);
			throw new Exception (s);
		}
		
		// The temporary file is placed beside filePath and named with the current milliseconds and
		// _httpdTemp.conf, as in addTextToFile.
		int lastSlash = filePath.indexOf(file.getName());
		String tempPathName = filePath.substring(0, lastSlash)+ System.currentTimeMillis() +"_httpdTemp.conf";
		IFSFile tempIFSFile = new IFSFile (as400,tempPathName);
		tempIFSFile.createNewFile();
		logger.log(Level.INFO,"tempIFSFile: " + tempIFSFile.getAbsolutePath());
		int tempIFSFile_fileCCSID = tempIFSFile.getCCSID();
		logger.log(Level.INFO,tempIFSFile.getAbsolutePath()+" CCSID: " + tempIFSFile_fileCCSID);
		int file_fileCCSID = file.getCCSID();
		logger.log(Level.INFO,file.getAbsolutePath()+" CCSID: " +file_fileCCSID);
		
		
		try{
			// textToRemove is written with filePath's CCSID so that reading it back yields the
			// line in the same form as filePath's own lines.
			tempIFSFile_out = new IFSTextFileOutputStream(as400, tempIFSFile.getAbsolutePath(), -4,false, file_fileCCSID);
			if(tempIFSFile_out != null){tempIFSFile_out.write(textToRemove);}
		} catch (Exception except) {
			String msg = "Error occurred when reading or writing to the file '" +tempIFSFile.getAbsolutePath()+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			if (tempIFSFile_out != null)
				tempIFSFile_out.close();
		}
		
		try{
			BufferedReader fileReader_cur = new BufferedReader(new FileReader(file.getAbsolutePath()));
			BufferedReader fileReader_temp = new BufferedReader(new FileReader(tempIFSFile.getAbsolutePath()));
			String currentLine = null;
			String line = fileReader_temp.readLine();
			StringBuffer temp = new StringBuffer();
			String newLine = System.getProperty("line.separator");
			boolean changeMade = false;
			int lineCnt = 1;
			try{
				// For example, with textToRemove SSLEnable and lines # header, Listen 80,
				// SSLEnable and #SSLEnable off, the result keeps # header and Listen 80 and drops
				// the other two.
				while ( (null != (currentLine = fileReader_cur.readLine())))
				{
					// Line 1 is kept whatever it says. Every later line is kept only if it does
					// not contain the first line of textToRemove, and every other line is dropped.
					// Unlike this, removeTextFromFile drops only the lines that start
					// with that text.
					if (lineCnt == 1) // the first line is always kept
					{
						temp.append(currentLine).append(newLine);
					}
					else if (!currentLine.contains(line))
					{
						//add each line that needs to remain back into the file in memory.
						temp.append(currentLine).append(newLine);
						
					}
					else
					{
						changeMade = true; 
					}
					lineCnt++;
				}
			} catch (Exception except) {
				String msg = "Error occurred when reading or writing to the file '" +file.getAbsolutePath()+ "'";
				logger.warning(msg + " Exception '" + except.getMessage() + "'");
				throw new Exception(msg + " " + except.getMessage());
			} finally {
				if(fileReader_cur!= null){fileReader_cur.close();}
			}

			
			if (changeMade)
			{
				// The rewrite is encoded with the CCSID that filePath had when it was read.
				out = new IFSTextFileOutputStream(as400, file.getAbsolutePath(), -4, false, file_fileCCSID);
				out.write(temp.toString());
			}

		} catch (Exception except) {
			String msg = "Error occurred when reading or writing to the file '" +
			filePath+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			//	remove the temp file
			
			if (out != null)
				out.close();
			// The temporary file is removed through deleteIFSFile, which logs and skips a file
			// that is already gone.
			if (tempIFSFile!= null && tempIFSFile.exists())
				deleteIFSFile(tempIFSFile.getAbsolutePath());
		}

		return true;
		
	}

	/**
	 * Appends the template's lines to the current file, leaving out all empty lines and the
	 * template's first non-empty line. The template is read without its empty lines, written to a
	 * temporary file with the current file's CCSID, and read back skipping the first line; the
	 * rest is appended. For a template with Header, a blank line, A and B, the appended text is A
	 * and B, each ended with the JVM's line separator. Nothing checks for lines already present,
	 * so each call appends again.
	 */
	public boolean mergeFilesAS400(String currentFilePath,String templateFilePath) throws Exception
	{
		IFSTextFileOutputStream out = null;
		IFSFile currentFile = new IFSFile (as400, currentFilePath);
		if (!currentFile.exists())
		{
			String s= ("Unable to modify the Apache configuration file '"+ currentFile.getAbsolutePath()+"'. It does not exist.");
			logger.log(Level.WARNING,s);
				throw new Exception (s);
		}
		if (!(currentFile.canRead() && currentFile.canWrite()))
		{
			String s= ("Unable to modify the Apache configuration file '"+ currentFile.getAbsolutePath()+"' is not writeable.");
			logger.log(Level.WARNING,s);
			throw new Exception (s);
		}
		//the template file only needs to exist and be readable
		IFSFile templateFile = new IFSFile (as400, templateFilePath);
		if (!templateFile.exists())
		{
			String s= ("Unable to modify the Apache configuration file '"+ templateFile.getAbsolutePath()+"'. It does not exist.");
			logger.log(Level.WARNING,s);
				throw new Exception (s);
		}
		if (!(templateFile.canRead()))
		{
			String s= ("Unable to modify the Apache configuration file '"+ templateFile.getAbsolutePath()+"' is not readable.");
			logger.log(Level.WARNING,s);
			throw new Exception (s);
		}

		int file_fileCCSID = currentFile.getCCSID();
		logger.log(Level.INFO,currentFile.getAbsolutePath()+" CCSID: " +file_fileCCSID);
		int templateFile_fileCCSID = templateFile.getCCSID();
		logger.log(Level.INFO,templateFile.getAbsolutePath()+" CCSID: " +templateFile_fileCCSID);
		StringBuffer temp_template = new StringBuffer();
		// The template is read with java.io.FileReader in the JVM's default encoding, not through
		// the AS400 connection.
		BufferedReader fileReader_template = new BufferedReader(new FileReader(templateFile.getAbsolutePath()));
		String currentLine = null;
		try{
			String newLine = System.getProperty("line.separator");
			while ( (null != (currentLine = fileReader_template.readLine())))
			{
				if (!currentLine.isEmpty())
					temp_template.append(currentLine).append(newLine);
			}
		} catch (Exception except) {
			String msg = "Error occurred when reading the file '" +templateFile.getAbsolutePath()+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			if (fileReader_template != null)
				fileReader_template.close();
		}
		String tempPathName = currentFilePath.substring(0, currentFilePath.indexOf(currentFile.getName()))+ System.currentTimeMillis() +"_httpdTemp.conf";
		IFSFile tempFile = new IFSFile (as400,tempPathName);
		tempFile.createNewFile();
		logger.log(Level.INFO,"tempIFSFile: " + tempFile.getAbsolutePath());
		
		try{
			// Writing through this temporary file re-encodes the template text with the current
			// file's CCSID before it is read back.
			IFSTextFileOutputStream tempIFSFile_out = new IFSTextFileOutputStream(as400, tempFile.getAbsolutePath(), -4,false, file_fileCCSID);
			tempIFSFile_out.write(temp_template.toString());
			if (tempIFSFile_out != null)
				tempIFSFile_out.close();
		} catch (Exception except) {
			String msg = "Error occurred when copy  the file '" +tempFile.getAbsolutePath()+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} 
		String currentLineTemp  = "";
		BufferedReader tempIFSFile_Reader = null;
		StringBuffer temp = new StringBuffer();
		try{
			tempIFSFile_Reader = new BufferedReader(new FileReader(tempFile.getAbsolutePath()));
			int lineCnt = 1;
			String newLine = System.getProperty("line.separator");
			while ( (null != (currentLineTemp = tempIFSFile_Reader.readLine())))
			{
				if (lineCnt != 1) // skip the first line
				{
					//add each line that is not empty
					if (!currentLineTemp.isEmpty()){
						temp.append(currentLineTemp).append(newLine);
					}
				}
				lineCnt++;
			}

		} catch (Exception except) {
			String msg = "Error occurred when reading or writing to the file '" +currentFile.getAbsolutePath()+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			if (tempIFSFile_Reader!= null)
				tempIFSFile_Reader.close();
		}
		try{
			if (temp != null){
				
				// append true keeps the current content and adds the template lines at its end;
				// when no line remains, the empty write leaves the file unchanged.
				out = new IFSTextFileOutputStream(as400, currentFile.getAbsolutePath(), -4, true, file_fileCCSID);
				out.write(temp.toString());
			}
		} catch (Exception except) {
			String msg = "Error occurred when reading or writing to the file '" +
			currentFilePath+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			if (out != null){ out.close();}
			if (tempFile != null && tempFile.exists()){ deleteIFSFile(tempFile.getAbsolutePath());}
		}

		return true;
		
	}
	
	/**
	 * Recreates specINIPath with exactly two lines: the [SPEC LOCATION] header and
	 * newSpecValueNewLine, each followed by the JVM's line separator. An existing file is deleted
	 * first, and the new one is written with the CCSID it gets on creation. Errors from creating
	 * the file are not wrapped, while write errors are logged and rethrown.
	 */
	public boolean createSpecINIAS400(String specINIPath, String newSpecValueNewLine) throws Exception
	{
		logger.log(Level.INFO," createSpecINIAS400 :  Create new spec.ini at location: "+specINIPath + " with these attributes:"+newSpecValueNewLine);
		IFSTextFileOutputStream out = null;
		IFSFile specINI = new IFSFile (as400,specINIPath);
		if(specINI.exists())
		{
			specINI.delete();
		}
		specINI.createNewFile();
		int file_fileCCSID = specINI.getCCSID();
		logger.log(Level.INFO,specINI.getAbsolutePath()+" CCSID: " + file_fileCCSID);
		
		try{
			out = new IFSTextFileOutputStream(as400, specINI.getAbsolutePath(), -4,false, file_fileCCSID);
			if(out != null)
			{
				out.write(SPECLOCATIONSTEXT+System.getProperty("line.separator"));
				out.write(newSpecValueNewLine+System.getProperty("line.separator"));
			}
		} catch (Exception except) {
			String msg = "Error occurred when reading or writing to the file '" +
			specINI.getAbsolutePath()+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			if (out != null){out.close();}
		}
		return true;	
		
	}
	
	/**
	 * Builds agentPath/INI/jas.ini from three MBean attributes and the path codes found on disk.
	 * All values are read first, so a failing or null attribute aborts before the old file is
	 * touched; only netHostName may be missing and then becomes empty. The file is then deleted,
	 * recreated and written as the comment, OWWEB, SECURITY and JDENET sections.
	 */
	public boolean createjasINIAS400(String agentPath, MBeanServer mbs, ObjectName securityobj, ObjectName jdenetobj, ObjectName appPathaddendumobj) throws Exception
	{
		String jasINIPath = agentPath+File.separator+"INI"+File.separator+JASINI;
		logger.log(Level.FINE,"Create new JAS.INI at location: "+jasINIPath);
		String pathcode;
		String securityServer;
		String serviceNameConnect;
		String netHostName="";
		try {
			securityServer = (mbs.getAttribute(securityobj, "securityserver")).toString();
			serviceNameConnect = (mbs.getAttribute(jdenetobj, "serviceNameConnect")).toString();
			Object netHostNameObject = (mbs.getAttribute(jdenetobj, "netHostName"));
	    	if(netHostNameObject != null) {
			  netHostName = (netHostNameObject).toString();
			  if(netHostName == null){ netHostName = "";}
	    	}
			pathcode = jasCreatePathcodeStringAS400((mbs.getAttribute(appPathaddendumobj, "applicationpathaddendum")).toString());		
		} catch (Exception e) {
			logger.warning("Error occurred when reading values from the jde.ini. Exception '" + e.getMessage() + "'");
			throw new Exception("Error occurred when reading values from the jde.ini. "+e.getMessage());
		}
		IFSTextFileOutputStream out = null;
		IFSFile jasINI = new IFSFile (as400,jasINIPath);
		if(jasINI.exists()){
			jasINI.delete();
		}
		
		try{
			jasINI.createNewFile();
			int file_fileCCSID = jasINI.getCCSID();
			out = new IFSTextFileOutputStream(as400, jasINI.getAbsolutePath(), -4,false, file_fileCCSID);
			String copyFileComment = "##=This file is copied at startup from " + jasINI.getAbsolutePath()+" to the classes location.";
			String newLine = System.getProperty("line.separator");
			out.write("[##__COMMENTS__##]"+newLine);
			out.write("#=DO NOT MODIFY THIS FILE"+newLine);
			out.write(copyFileComment+newLine);
			out.write("###=If need to change, use Server Manager to make changes."+newLine);
			out.write(newLine);
			out.write("[OWWEB]"+newLine);
			// The opening "(" and closing ")" are added here around the pathcode string.
			out.write("PathCodes=("+pathcode+")"+newLine);
			out.write(newLine);
			out.write("[SECURITY]"+newLine);
			out.write("SecurityServer="+securityServer+newLine);
			out.write(newLine);
			out.write("[JDENET]"+newLine);
			out.write("serviceNameConnect="+serviceNameConnect+newLine);
			out.write("netHostName="+netHostName+newLine);
			
		}catch (Exception except) {
			String msg = "Error occurred when reading or writing to the file '" +
			jasINI.getAbsolutePath()+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			if (out != null){out.close();}
		}
		return true;
	}
	
	/**
	 * Builds agentPath/INI/jdbj.ini from nine attributes of one MBean, reading all of them before
	 * deleting the old file, so a failed read leaves that file in place. useTLS becomes true only
	 * for a value equal to TRUE in any case, and false otherwise. The sections are written in
	 * fixed order, and the driver line is written only when databaseType is exactly I, so
	 * otherwise the JDBC drivers section is left empty.
	 */
	public boolean createjdbjINIAS400(String agentPath, MBeanServer mbs, ObjectName jdbjobj) throws Exception
	{
		String jdbjINIPath = agentPath+File.separator+"INI"+File.separator+JDBJINI;
		logger.log(Level.FINE,"Create new JDBJ.INI at location: "+jdbjINIPath);
		String database;
		String databaseType;
		String base_datasource;
		String default_env;
		String object_owner;
		String server;
		String serverport;
		String databasename2;
		String useTLS;
		try {
			databaseType = (mbs.getAttribute(jdbjobj, "databaseType")).toString();
			database = (mbs.getAttribute(jdbjobj, "database")).toString();
			base_datasource = (mbs.getAttribute(jdbjobj, "base_datasource")).toString();
			default_env = (mbs.getAttribute(jdbjobj, "default_env")).toString();
			object_owner = (mbs.getAttribute(jdbjobj, "object_owner")).toString();
			server = (mbs.getAttribute(jdbjobj, "server")).toString();
			serverport = (mbs.getAttribute(jdbjobj, "serverport")).toString();
			databasename2 = (mbs.getAttribute(jdbjobj, "databasename2")).toString();
			String useTLSValue = (mbs.getAttribute(jdbjobj, "useTLS")).toString();
			if (useTLSValue != null && useTLSValue.equalsIgnoreCase("TRUE")) {
				useTLS = "true";
			} else {
				useTLS = "false";
			}
			
		} catch (Exception e) {
			logger.warning("Error occurred when reading values from the jde.ini. Exception '" + e.getMessage() + "'");
			throw new Exception("Error occurred when reading values from the jde.ini. "+e.getMessage());
		}
		IFSTextFileOutputStream out = null;
		IFSFile jdbjINI = new IFSFile (as400,jdbjINIPath);
		if(jdbjINI.exists()){
			jdbjINI.delete();
		}
		
		try{
			jdbjINI.createNewFile();
			int file_fileCCSID = jdbjINI.getCCSID();
			out = new IFSTextFileOutputStream(as400, jdbjINI.getAbsolutePath(), -4,false, file_fileCCSID);
			String copyFileComment = "##=This file is copied at startup from " + jdbjINI.getAbsolutePath()+" to the classes location.";
			String newLine = System.getProperty("line.separator");
			out.write("[##__COMMENTS__##]"+newLine);
			out.write("#=DO NOT MODIFY THIS FILE"+newLine);
			out.write(copyFileComment+newLine);
			out.write("###=If need to change, use Server Manager to make changes."+newLine);
			out.write(newLine);
			out.write("[JDBj-BOOTSTRAP DATA SOURCE]"+newLine);
			out.write("database="+database+newLine);
			out.write("databaseType="+databaseType+newLine);
			out.write("name="+base_datasource+newLine);
			out.write("owner="+object_owner+newLine);
			out.write("server="+server+newLine);
			out.write("serverPort="+serverport+newLine);
			out.write("physicalDatabase="+databasename2+newLine);
			out.write(newLine);
			out.write("[JDBj-BOOTSTRAP SESSION]"+newLine);
			out.write("environment="+default_env+newLine);
			out.write(newLine);
			out.write("[JDBj-RUNTIME PROPERTIES]"+newLine);
			out.write("useTLS="+useTLS+newLine);
			out.write(newLine);
			out.write("[JDBj-JDBC DRIVERS]"+newLine);
			if(databaseType.equals("I"))out.write("AS400="+ISERIES_DRIVER+newLine);
			
		}catch (Exception except) {
			String msg = "Error occurred when reading or writing to the file '" +
			jdbjINI.getAbsolutePath()+ "'";
			logger.warning(msg + " Exception '" + except.getMessage() + "'");
			throw new Exception(msg + " " + except.getMessage());
		} finally {
			if (out != null){out.close();}
		}
		return true;
	}

	
	/**
	 * Builds the comma-separated, quoted list of path codes whose directory exists on the JVM's
	 * local file system, checking DV920, PD920, PY920 and PS920 in that order under the root. With
	 * a / separator and pathaddendum /system, if /DV920/system and /PY920/system exist the result
	 * is 'DV920','PY920'; with none existing it is empty, and the caller wraps the result in
	 * parentheses.
	 */
	private String jasCreatePathcodeStringAS400(String pathaddendum)
	{
		String pathcode="";
		boolean first=true;
		String[] entdirsverarr = new String[] {"DV920","PD920","PY920","PS920"};
		for (int i = 0; i < entdirsverarr.length; i++) {
			String temp = File.separatorChar+entdirsverarr[i]+pathaddendum;
			File keyfile_path = new File (temp);
			
			if (keyfile_path.exists())
			{
				// first decides whether a comma goes before the entry, so the list never starts
				// with one.
				if (first)
				{
					pathcode = "'"+entdirsverarr[i]+"'";
					first = false;
				}
				else 
					pathcode+=",'"+entdirsverarr[i]+"'";
			}
		}
		return pathcode;
	}

	

}
