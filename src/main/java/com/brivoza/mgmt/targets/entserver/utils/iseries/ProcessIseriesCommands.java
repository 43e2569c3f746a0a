/*
 * Runs CL commands on a remote IBM i system through the com.ibm.as400.access classes, then turns
 * each command's completion messages into text or into thrown exceptions. An argument constructor
 * or setCommandEnvironment must come first, because they build the AS400 connection and the
 * CommandCall that the command runs and message reads share. Each spawn method may adjust the
 * job's library list first. It then samples QTIME and runs the stored command. On success it
 * records the end time and date in the forms the spooled-file filter takes; on failure most of
 * them hand the messages to hasCommandErrors, which throws for message IDs listed per command
 * name. The success flag from the last run decides which of getOutputFromProcess and
 * getErrorsFromProcess returns text. readObjLckSpoolFile uses the recorded window to find that
 * run's spooled output and flatten it into tab-separated text.
 */
package com.brivoza.mgmt.targets.entserver.utils.iseries;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Exception;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.CharConverter;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.Job;
import com.ibm.as400.access.PrintObjectInputStream;
import com.ibm.as400.access.RequestNotSupportedException;
import com.ibm.as400.access.SpooledFile;
import com.ibm.as400.access.SpooledFileList;
import com.ibm.as400.access.SystemValue;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the state of one remote command: its connection, the command text and its first word, the
 * outcome of the last run, and the time window of that run.
 */
public class ProcessIseriesCommands implements IspawnChildProcess {

	private static Logger logger = Logger
			.getLogger("com.brivoza.mgmt.entserver.SpawnChildProcess");

	private String[] envarg = null;

	private String cmd = null;
	/**
	 * First word of cmd, with its case kept as given; hasCommandErrors and readObjLckSpoolFile
	 * branch on it.
	 */
	private String cmdName = null;
	private String[] cmdArray = null;
	private String directory = null;
	private long timeOut = 0;
	private String cp = null;

	/**
	 * Built from envarg[0..2] and null until an argument constructor or setCommandEnvironment
	 * runs; every remote call in this class goes through it.
	 */
	private AS400 as400 = null;
	/**
	 * Runs each CL command on as400 and keeps the message list of its most recent run, which the
	 * two message methods read.
	 */
	private CommandCall com = null;
	
	/**
	 * Outcome of the last main command run, which selects which message method returns text; the
	 * library-list helpers keep a local flag of the same name and leave this one alone.
	 */
	private boolean success = false;	
	
	/**
	 * Names joined with spaces into CHGLIBL, ADDLIBLE or RMVLIBLE; while null, the spawn methods
	 * skip the library-list step.
	 */
	private String[] librarys = null;
	
	/**
	 * startTime is sampled before every run; endTime and date are set only after a successful run,
	 * which is also when the colons are stripped, and readObjLckSpoolFile passes all three to the
	 * spooled-file filter.
	 */
	private String startTime = null;
	private String endTime = null;
	private String date = null;
	
	/**
	 * Message IDs that hasCommandErrors searches for as substrings of the message text, one array
	 * per command name; a hit throws unless that command has an exemption rule that covers it.
	 */
	private static final String MKDIR_ERR_MSGS[] = {"CPFA085", "CPFA089", "CPFA09C", 
	                                                "CPFA09D", "CPFA0A0", "CPFA0A1", "CPFA0A3",
	                                                "CPFA0A6", "CPFA0A7", "CPFA0A9", "CPFA0AA",
	                                                "CPFA0AB", "CPFA0AD", "CPFA0B1"};
	private static final String CRTLIB_ERR_MSGS[] = {"CPF2111"};
	private static final String CRTSAVF_ERR_MSGS[] = {"CPF7302"};
	private static final String CPYFRMSTMF_ERR_MSGS[] = {"CPFA095"};
	private static final String CLRLIB_ERR_MSGS[] = {"CPF2182", "CPF216B", "CPF2113", "CPF2110", "CPF210D"};
	private static final String RSTOBJ_ERR_MSGS[] = {"CPF370C", "CPF3706", "CPF3730", "CPF3733", "CPF3739", "CPF374C", "CPF3743", "CPF3748", "CPF3767",
	                                                 "CPF3769", "CPF3770", "CPF3773", "CPF3780", "CPF3781", "CPF3782", "CPF3791", "CPF3793", "CPF3794", 
	                                                 "CPF3796", "CPF37A5", "CPF3805", "CPF3807", "CPF3812", "CPF384F", "CPF3871", "CPF3872", "CPF3807", 
	                                                 "CPF5729", "CPF9809", "CPF9812", "CPF9814", "CPF9820", "CPF9822", "CPF9825", "CPF9829", "CPFB8ED"};
	private static final String RSTLIB_ERR_MSGS[] = {"CPF370C", "CPF3706", "CPF3730", "CPF3733", "CPF3739", "CPF374C", "CPF3743", "CPF3748", "CPF3767",
                                                     "CPF3769", "CPF3770", "CPF3773", "CPF3780", "CPF3781", "CPF3782", "CPF3791", "CPF3793", "CPF3794", 
                                                     "CPF3796", "CPF37A5", "CPF3805", "CPF3807", "CPF3812", "CPF384F", "CPF3871", "CPF3872", "CPF3807", 
                                                     "CPF5729", "CPF9809", "CPF9812", "CPF9814", "CPF9820", "CPF9822", "CPF9825", "CPF9829", "CPFB8ED"};
	private static final String RST_ERR_MSGS[] = {"CPFA0DB", "CPFA0DC", "CPF370C", "CPF3707", "CPF3727", "CPF3738", "CPF3743", "CPF3768", "CPF3782", "CPF3794", "CPF380D",
	                                              "CPF3805", "CPF381E", "CPF3812", "CPF382C", "CPF382D", "CPF3823", "CPF3826", "CPF3828", "CPF383A", "CPF383B", 
	                                              "CPF383C", "CPF383D", "CPF383E", "CPF3833", "CPF3834", "CPF3839", "CPF384C", "CPF384F", "CPF3840", "CPF5729",
	                                              "CPF9802", "CPF9825"};
	private static final String DLTLIB_ERR_MSGS[] = {"CPFA030", "CPFB8ED", "CPF210D", "CPF2110", "CPF2113", "CPF2129",
	                                                 "CPF2161", "CPF2166", "CPF2167", "CPF2168", "CPF218C", "CPF2182",
	                                                 "CPF8122", "CPF9814", "CPF9825"};
	private static final String MOV_ERR_MSGS[] = {"CPFA085", "CPFA08E", "CPFA093", "CPFA0A1", "CPFA0A7", "CPFA0B0", "CPFA0B1", "CPFA0B2", "CPFA0B8", "CPFA0C4"};
	private static final String STRQSH_ERR_MSGS[] = {"QSH0002"};
	private static final String SBMJOB_ERR_MSGS[] = {"CPF133A", "CPF1338", "CPF1651"};

	// Constructor
	public ProcessIseriesCommands() {
		// Leaves the connection unset, so setCommandEnvironment must be called before any run,
		// message read or cleanUp.
		as400 = null;
		com = null;
		success = false;
	}

	/**
	 * Constructs the ProcessIseriesCommands object from the String Array.
	 * 
	 * @param String
	 *            [] envarg The environment for the command to run in.
	 * @param String
	 *            cmd The command to run.
	 * @param String
	 *            directory The directory to run the command from.
	 * @param long timeOut the time out for the process.
	 */
	public ProcessIseriesCommands(String[] envarg, String cmd,
			String directory, long timeOut) {

		// set up the string array for the environment
		this.envarg = envarg;

		// cmdName is derived here only when a command is given; otherwise setCommandString
		// supplies it later.
		this.cmd = cmd;
		if (this.cmd!=null)
			this.setCmdName();
		
		this.directory = directory;
		this.timeOut = timeOut;
		// envarg must hold at least three entries, passed as system name, user and password; the
		// log lines later quote envarg[0] as the machine and envarg[1] as the user.
		as400 = new AS400(this.envarg[0], this.envarg[1], this.envarg[2]);
		com = new CommandCall(as400);		
		
		success = false;
	}

	/**
	 * Constructs the ProcessIseriesCommands object from the String Array.
	 * 
	 * @param String
	 *            [] envarg The environment for the command to run in.
	 * @param String
	 *            cmd The command to run.
	 * @param String
	 *            directory The directory to run the command from.
	 * @param long timeOut the time out for the process.
	 * @param String[] librarys The String Array of librarys.
	 */
	public ProcessIseriesCommands(String[] envarg, String cmd,
			String directory, long timeOut, String[] librarys) {

		// set up the string array for the environment
		this.envarg = envarg;

		this.cmd = cmd;
		if (this.cmd!=null)
			this.setCmdName();
		
		this.directory = directory;
		this.timeOut = timeOut;
		as400 = new AS400(this.envarg[0], this.envarg[1], this.envarg[2]);
		com = new CommandCall(as400);
		
		success = false;
		this.librarys = librarys;
		
	}
	
	// required methods, all in IspawnChildProcess
	@Override
	public void spawnChildProcess() throws Exception {
		// One SystemValue object serves both time samples: it is named QTIME here and read again
		// after clear() once the command has succeeded.
		SystemValue sv = new SystemValue();		
		
		// A false result from modifyLibl is not fatal; the command still runs with whatever
		// library list the job already has.
		try {
			
			// modify the library list
			if (null!=this.librarys && this.modifyLibl()){
				logger.log(Level.FINE, "Successfully modified the library list for the command execution.");
			}
						
			sv.setSystem(as400);
			sv.setName("QTIME");
			// The value's string form is hh:mm:ss; the colons are removed only on the success
			// path.
			startTime = sv.getValue() + "";				
			logger.log(Level.FINEST, "Start Time: "+startTime);			
			
			// Reset before the run so the message methods never report an earlier command's
			// outcome as this one's.
			success = false;
			// run returns false when the command does not complete successfully, and its messages
			// stay on com for the reads below.
			if (com.run(this.cmd)) {
				// set the command execution for this command as successful
				success = true;
				logger.log(Level.FINE, "Successfully executed command: " + this.cmd);
				
				// clear() drops the cached QTIME, so the next getValue fetches the time again, now
				// after the command.
				sv.clear();
				endTime = sv.getValue()+"";
				logger.log(Level.FINEST, "End Time: " + endTime);				

				// For example, 09:15:30 becomes 091530, the hhmmss form the spooled-file time
				// filters take.
				startTime = this.replaceString(startTime, ":", "");
				endTime = this.replaceString(endTime, ":", "");
				SystemValue sval = null;
				sval = new SystemValue();
				sval.setSystem(as400);
				sval.setName("QDATE");
				logger.log(Level.FINEST, "System Date: " + sval.getValue());
				date = sval.getValue()+"";
				date = this.replaceString(date, "-", "");				
				// A value shaped yyyy-mm-dd loses its dashes, then its first two digits, and gains
				// a leading 1, giving 1yymmdd; the string must have at least two characters.
				date = "1"+date.substring(2,date.length());
			} else {
				
				// success is false here, so the Result text is empty; hasCommandErrors reads the
				// message IDs through getErrorsFromProcess.
				logger.log(Level.FINE, "Execute command: " + this.cmd
						+ " Result: " + this.getOutputFromProcess());
				
				// Throws for a listed ID of this command name and for any failure of a name that
				// has no list. It returns normally when no listed ID appears, so such a failed run
				// ends this method without an exception.
				this.hasCommandErrors();
								
				
			}

		} catch (AS400SecurityException e) {
			// Each handler logs the command with envarg[1] as the user and envarg[0] as the
			// machine, prints the stack trace and rethrows the same exception unchanged.
			logger.log(Level.SEVERE,
					"AS400SecurityException on execute command: " + this.cmd
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		} catch (ErrorCompletingRequestException e) {
			logger.log(Level.SEVERE,
					"ErrorCompletingRequestException on execute command: "
							+ this.cmd + " for user: " + this.envarg[1]
							+ " on machine: " + this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			logger.log(Level.SEVERE, "IOException on execute command: "
					+ this.cmd + " for user: " + this.envarg[1]
					+ " on machine: " + this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		} catch (InterruptedException e) {
			logger.log(Level.SEVERE,
					"InterruptedException on execute command: " + this.cmd
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		} catch (PropertyVetoException e) {
			logger.log(Level.SEVERE,
					"PropertyVetoException on execute command: " + this.cmd
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		}
		// Reached only when no exception escaped, which includes a failed run that
		// hasCommandErrors let pass.
		logger.log(Level.FINEST, "Exiting spawnChildProcess() method for " +
				"command: " + this.cmd);
	}
	
	/**
	 * Same sequence as spawnChildProcess, but every log line written in this method shows a run of
	 * # characters in place of the command text.
	 */
	public void spawnChildProcessSecure() throws Exception {
			SystemValue sv = new SystemValue();		
			
			try {
				
				// modify the library list
				if (null!=this.librarys && this.modifyLibl()){
					logger.log(Level.FINE, "Successfully modified the library list for the command execution.");
				}
							
				sv.setSystem(as400);
				sv.setName("QTIME");
				startTime = sv.getValue() + "";				
				logger.log(Level.FINEST, "Start Time: "+startTime);
				
				
				success = false;
				if (com.run(this.cmd)) {
					// set the command execution for this command as successful
					success = true;
					logger.log(Level.FINE, "Successfully executed command: " + "########");										
					
					sv.clear();
					endTime = sv.getValue()+"";
					logger.log(Level.FINEST, "End Time: " + endTime);				

					startTime = this.replaceString(startTime, ":", "");
					endTime = this.replaceString(endTime, ":", "");					
					SystemValue sval = null;					
					sval = new SystemValue();
					sval.setSystem(as400);
					sval.setName("QDATE");
					logger.log(Level.FINEST, "System Date: " + sval.getValue());
					date = sval.getValue()+"";										
					date = this.replaceString(date, "-", "");										
					date = "1"+date.substring(2,date.length());									

				} else {
					
					logger.log(Level.FINE, "Execute command: " + "#########"
							+ " Result: " + this.getOutputFromProcess());
					
					// hasCommandErrors writes cmdName and the full message text in its own log
					// lines, which carry no such masking.
					this.hasCommandErrors();					
					
				}

			} catch (AS400SecurityException e) {
				logger.log(Level.SEVERE,
						"AS400SecurityException on execute command: " + "############" +
								" for user: " + this.envarg[1] + " on machine: "
								+ this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			} catch (ErrorCompletingRequestException e) {
				logger.log(Level.SEVERE,
						"ErrorCompletingRequestException on execute command: "
								+ "#############" + " for user: " + this.envarg[1]
								+ " on machine: " + this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			} catch (IOException e) {
				logger.log(Level.SEVERE, "IOException on execute command: "
						+ "##############" + " for user: " + this.envarg[1]
						+ " on machine: " + this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			} catch (InterruptedException e) {
				logger.log(Level.SEVERE,
						"InterruptedException on execute command: "
								+"#############" + " for user: " + this.envarg[1] + " on machine: "
								+ this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			} catch (PropertyVetoException e) {
				logger.log(Level.SEVERE,
						"PropertyVetoException on execute command: " 
								+ "##############" + " for user: " + this.envarg[1] + " on machine: "
								+ this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			}
			logger.log(Level.FINEST, "Exiting spawnChildProcess() method for " +
					"command: " + "############");
		}


	
	/**
	 * Same flow as spawnChildProcessSecure except on failure: instead of filtering by message ID,
	 * it throws for every failed run.
	 */
	public void spawnJdeChildProcessSecure() throws Exception {
		SystemValue sv = new SystemValue();		
		
		try {
			
			// modify the library list
			if (null!=this.librarys && this.modifyLibl()){
				logger.log(Level.FINE, "Successfully modified the library list for the command execution.");
			}
						
			sv.setSystem(as400);
			sv.setName("QTIME");
			startTime = sv.getValue() + "";				
			logger.log(Level.FINEST, "Start Time: "+startTime);
			
			
			success = false;
			if (com.run(this.cmd)) {
				// set the command execution for this command as successful
				success = true;
				logger.log(Level.FINE, "Successfully executed command: " + "########");										
				
				sv.clear();
				endTime = sv.getValue()+"";
				logger.log(Level.FINEST, "End Time: " + endTime);				

				startTime = this.replaceString(startTime, ":", "");
				endTime = this.replaceString(endTime, ":", "");					
				SystemValue sval = null;					
				sval = new SystemValue();
				sval.setSystem(as400);
				sval.setName("QDATE");
				logger.log(Level.FINEST, "System Date: " + sval.getValue());
				date = sval.getValue()+"";										
				date = this.replaceString(date, "-", "");										
				date = "1"+date.substring(2,date.length());									

			} else {
				
				logger.log(Level.FINE, "Execute command: " + "#########"
						+ " Result: " + this.getOutputFromProcess());
					// This plain Exception matches none of the catch clauses below, so it leaves
					// the method without their SEVERE log lines.
					throw new Exception("Exception found check log file.");								
				
			}

		} catch (AS400SecurityException e) {
			logger.log(Level.SEVERE,
					"AS400SecurityException on execute command: " + "############" +
							" for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		} catch (ErrorCompletingRequestException e) {
			logger.log(Level.SEVERE,
					"ErrorCompletingRequestException on execute command: "
							+ "#############" + " for user: " + this.envarg[1]
							+ " on machine: " + this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			logger.log(Level.SEVERE, "IOException on execute command: "
					+ "##############" + " for user: " + this.envarg[1]
					+ " on machine: " + this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		} catch (InterruptedException e) {
			logger.log(Level.SEVERE,
					"InterruptedException on execute command: "
							+"#############" + " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		} catch (PropertyVetoException e) {
			logger.log(Level.SEVERE,
					"PropertyVetoException on execute command: " 
							+ "##############" + " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
			throw e;
		}
		logger.log(Level.FINEST, "Exiting spawnChildProcess() method for " +
				"command: " + "############");
	}
	

	/**
	 * Appends librarys to the end of the job's library list with ADDLIBLE before the run and
	 * removes them with RMVLIBLE afterwards, rather than replacing the list with CHGLIBL.
	 */
	public void spawnChildProcessAddLib() throws Exception {
			SystemValue sv = new SystemValue();		
			
			try {
				
				// modify the library list
				if (null!=this.librarys && this.addLible()){
					logger.log(Level.FINE, "Successfully added the system to  library list for the command execution.");
				}
							
				sv.setSystem(as400);
				sv.setName("QTIME");
				startTime = sv.getValue() + "";
				logger.log(Level.FINEST, "Start Time: "+startTime);
				
				success = false;
				if (com.run(this.cmd)) {
					// set the command execution for this command as successful
					success = true;
					logger.log(Level.FINE, "Successfully executed command: " + this.cmd);
					
					// get the run time
					sv.clear();
					endTime = sv.getValue() + "";
					logger.log(Level.FINEST, "End Time: " + endTime);

					startTime = this.replaceString(startTime, ":", "");
					endTime = this.replaceString(endTime, ":", "");
					SystemValue sval = null;
					sval = new SystemValue();
					sval.setSystem(as400);
					sval.setName("QDATE");
					logger.log(Level.FINEST, "System Date: " + sval.getValue());
					date = sval.getValue() + "";
					date = this.replaceString(date, "-", "");
					date = "1" + date.substring(2, date.length());
				} else {
					
					logger.log(Level.FINE, "Execute command: " + this.cmd
							+ " Result: " + this.getOutputFromProcess());
					
					// The removal below is reached only after a successful run, or when this check
					// returns without throwing. It also replaces com's message list with the
					// messages of RMVLIBLE.
					this.hasCommandErrors();
									
					
				}
				
				// modify the library list
				if (null!=this.librarys && this.rmVLible()){
					logger.log(Level.FINE, "Successfully removed the system from the library list for the command execution.");
				}
				
			} catch (AS400SecurityException e) {
				logger.log(Level.SEVERE,
						"AS400SecurityException on execute command: " + this.cmd
								+ " for user: " + this.envarg[1] + " on machine: "
								+ this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			} catch (ErrorCompletingRequestException e) {
				logger.log(Level.SEVERE,
						"ErrorCompletingRequestException on execute command: "
								+ this.cmd + " for user: " + this.envarg[1]
								+ " on machine: " + this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			} catch (IOException e) {
				logger.log(Level.SEVERE, "IOException on execute command: "
						+ this.cmd + " for user: " + this.envarg[1]
						+ " on machine: " + this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			} catch (InterruptedException e) {
				logger.log(Level.SEVERE,
						"InterruptedException on execute command: " + this.cmd
								+ " for user: " + this.envarg[1] + " on machine: "
								+ this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			} catch (PropertyVetoException e) {
				logger.log(Level.SEVERE,
						"PropertyVetoException on execute command: " + this.cmd
								+ " for user: " + this.envarg[1] + " on machine: "
								+ this.envarg[0]);
				logger.log(Level.SEVERE, "Reason: " + e);
				e.printStackTrace();
				throw e;
			}
			logger.log(Level.FINEST, "Exiting spawnChildProcess() method for " +
					"command: " + this.cmd);
		}	


	@Override
	public void setCommandArray(String[] cmdArray) throws Exception {
		this.cmdArray = cmdArray;
		
	}
	
	public void setCodePage(String cp) {
		this.cp = cp;

	}

	
	/**
	 * Recomputes cmdName so the error check and the spool reader follow the new command; a null
	 * cmd leaves cmdName null.
	 */
	@Override
	public void setCommandString(String cmd) throws Exception {
		this.cmd = cmd;
		this.setCmdName();		
	}	

	/**
	 * Builds a fresh AS400 and CommandCall from envarg[0..2], replacing any earlier pair held by
	 * this object.
	 */
	@Override
	public void setCommandEnvironment(String[] envarg) throws Exception {
		this.envarg = envarg;
		this.as400 = new AS400(this.envarg[0], this.envarg[1], this.envarg[2]);
		this.com = new CommandCall(as400);
	}

	@Override
	public void setCommandWorkingDir(String directory) throws Exception {
		this.directory = directory;
		
	}

	@Override
	public void setProcessTimeout(long l) throws Exception {
		this.timeOut = l;
		
	}
	
	/**
	 * Reads an IFS file on the connected system in one pass: available() sizes the buffer, one
	 * read fills it, and an AS400Text built for the connection with that byte count converts it to
	 * a String.
	 */
	public String readFileString(String Filepath) throws AS400SecurityException, java.io.IOException{
		
		IFSFile File = null;
		IFSFileInputStream IFSFis = null;
		
		File = new IFSFile(as400, Filepath);
		IFSFis = new IFSFileInputStream(File, -3);
		byte[] output = new byte[IFSFis.available()];
		IFSFis.read(output);
		IFSFis.close();
		logger.log(Level.INFO, "readFileString()-> Length : " + output.length);
		AS400Text text = new AS400Text(output.length, as400);

		return (String)text.toObject(output);            
	} 
	

	/**
	 * Builds text only after a successful run. For each message of com's last run it writes a line
	 * "ID : text", then the message's help text on its own line; after a failed run it returns an
	 * empty string.
	 */
	@Override
	public String getOutputFromProcess() throws Exception {
		String output = "";
		AS400Message[] as = com.getMessageList();
				
		if (success) {
			for (int i=0; i<as.length; i++) {
				output += as[i].getID();
				output += " : ";
				output += as[i].getText();
				output += "\n";
				
				// load() retrieves the message's further details, including its help, from the
				// system before getHelp reads them; this costs one more server request per
				// message.
				as[i].load();
				
				output += as[i].getHelp();
				output += "\n";			
			}
		}
		
		return output;
	}

	/**
	 * Mirror of getOutputFromProcess, keyed on a failed run, so for any given run at most one of
	 * the two returns non-empty text.
	 */
	@Override
	public String getErrorsFromProcess() throws Exception {
		String output = "";
		AS400Message[] as = com.getMessageList();
		
		if (!success) {
			for (int i=0; i<as.length; i++) {
				output += as[i].getID();
				output += " : ";
				output += as[i].getText();
				output += "\n";
				
				as[i].load();
								
				output += as[i].getHelp();
				output += "\n";
			}
		}
		
		return output;
	}
	

	/**
	 * Logs the server job's name, user and number, ignoring any error in that lookup, then
	 * disconnects every service of as400, which must already exist.
	 */
	public void cleanUp() { 
		if (com != null) {
			try {
				Job j = com.getServerJob();
				logger.info("Disconnecting job '" + j.getName() + "/" + j.getUser() + "/" + j.getNumber() + "'");
			} catch (InterruptedException ie) { 
			} catch (IOException ie) {
			} catch (AS400SecurityException ase) {
			} catch (ErrorCompletingRequestException ecre) {
			}
		}
		
		as400.disconnectAllServices();

	}

	/**
	 * Always empty; a run's outcome is carried by success and the message lists instead.
	 */
	@Override
	public String getExitValueFromProcess() throws Exception {
		return "";
	}

	
	/**
	 * Takes effect on the next spawn call; null skips the library-list step.
	 */
	public void setLibrarys(String[] librarys) {
		this.librarys = librarys;

	}	

	public String[] getLibrarys() {

		return this.librarys;
	}

	/**
	 * Replaces the job's library list with exactly the names in librarys by running CHGLIBL and
	 * returns whether that run succeeded. librarys must be non-null; errors inside the try are
	 * logged and turned into false rather than thrown.
	 */
	private boolean modifyLibl(){
		String cmdname = "CHGLIBL";
		String lible = null;
		// Local flag, separate from the success field.
		boolean success = false;
		
		
		// Joins the names with single spaces, so LIBA and LIBB give LIBA LIBB; an empty array
		// leaves lible null.
		for (int i=0; i<this.librarys.length; i++){
			if (null==lible){
				lible = this.librarys[i];			
			} else {
				lible += " "+this.librarys[i];
			}
		}
		
		try{
			// The last handler catches this, so an empty list returns false without running
			// anything.
			if (null==lible){		
				throw new Exception("Somehow the Libraries to add is empty.");
			}
			// With the example names the command becomes CHGLIBL LIBL(LIBA LIBB).
			String cmd = cmdname+" LIBL("+lible+")";
			logger.log(Level.FINE, "Command to run is: " + cmd);
			// This run also replaces com's message list; the main command runs after it, so later
			// message reads see only the main command's messages.
			if (com.run(cmd)) {
				// set the command execution for this command as successful
				success = true;
				logger.log(Level.FINE, "Successfully executed command: " + cmd);
			} else {
				logger.log(Level.SEVERE, "Failed to execute command: " + cmd);						
			}
		} catch (AS400SecurityException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (ErrorCompletingRequestException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (IOException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (InterruptedException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (PropertyVetoException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Failed to get the output from the execution of the command.");
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		}
		logger.log(Level.FINEST, "Exiting modifyLibl() method: ");
		return success;
	}
	

	/**
	 * Takes the text before the first space, so RSTLIB LIB(X) gives RSTLIB; a command with no
	 * space is used whole, and a null cmd gives a null name.
	 */
	private void setCmdName(){
		if (this.cmd!=null && this.cmd.indexOf(" ")!=-1){
			this.cmdName = this.cmd.substring(0, this.cmd.indexOf(" "));
		} else {
			this.cmdName = this.cmd;
		}					
	}
	
	/**
	 * Classifies a failed run by cmdName. For each known name it scans that name's ID list in
	 * order and throws an Exception naming the first ID found, unless an exemption covers it. When
	 * no listed ID appears it logs and returns normally, while a name with no list always throws;
	 * cmdName is compared case-sensitively.
	 */
	public void hasCommandErrors() throws Exception {
		
		// On a failed run success is false, so stdout is empty and every ID match comes from
		// stderr. The informational filters below therefore check stdout and stderr together.
		String stdout = this.getOutputFromProcess();
		String stderr = this.getErrorsFromProcess();
	
		
		if ("CRTSAVF".equals(this.cmdName)){
			for (int i=0; i<CRTSAVF_ERR_MSGS.length;i++){							
				if (stdout.indexOf(CRTSAVF_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(CRTSAVF_ERR_MSGS[i])!=-1){
					logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when creating a save file to the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
					throw new Exception("Exception is: "+CRTSAVF_ERR_MSGS[i]);								
				}
			}			
		} else if ("CPYFRMSTMF".equals(this.cmdName)){
			for (int i=0; i<CPYFRMSTMF_ERR_MSGS.length;i++){							
				if (stdout.indexOf(CPYFRMSTMF_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(CPYFRMSTMF_ERR_MSGS[i])!=-1){
					logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Copying the stream file to the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
					throw new Exception("Exception is: "+CPYFRMSTMF_ERR_MSGS[i]);								
				}
			}						
		}  else if ("CLRLIB".equals(this.cmdName)){
			for (int i=0; i<CLRLIB_ERR_MSGS.length;i++){							
				if (stdout.indexOf(CLRLIB_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(CLRLIB_ERR_MSGS[i])!=-1){
					logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Clearing the library on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
					throw new Exception("Exception is: "+CLRLIB_ERR_MSGS[i]);								
				}
			}									
		} else if ("RSTOBJ".equals(this.cmdName)){
			for (int i=0; i<RSTOBJ_ERR_MSGS.length;i++){							
				if (stdout.indexOf(RSTOBJ_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(RSTOBJ_ERR_MSGS[i])!=-1){
					logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Restoring the library on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
					throw new Exception("Exception is: "+RSTOBJ_ERR_MSGS[i]);								
				}
			}										
		} else if ("RSTLIB".equals(this.cmdName)){
			// When CPF3848 or CPF3773 appears anywhere in the combined text, each matched ID is
			// logged at INFO and the loop goes on. Otherwise the first matched ID throws.
			for (int i=0; i<RSTLIB_ERR_MSGS.length;i++){
				if (stdout.indexOf(RSTLIB_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(RSTLIB_ERR_MSGS[i])!=-1){
					
					// must throw out all references to CPF3848, CPF3773, and RSTOBJ 0 not restored for informational purposes.
					if (((stdout+stderr).indexOf("CPF3848")!=-1) || ((stdout+stderr).indexOf("CPF3773")!=-1) || 
							("CPF3773".equalsIgnoreCase(RSTLIB_ERR_MSGS[i])
									&& 
							((stdout+stderr).indexOf("0 not restored")!=-1))) {
						logger.log(Level.INFO, "Cmd: "+this.cmdName+" Informational message: "+stdout);
					} else {					
						logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Restoring the library on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
						throw new Exception("Exception is: "+RSTLIB_ERR_MSGS[i]);
					}
				}
			}											
		}  else if ("DLTLIB".equals(this.cmdName)){
			for (int i=0; i<DLTLIB_ERR_MSGS.length;i++){							
				if (stdout.indexOf(DLTLIB_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(DLTLIB_ERR_MSGS[i])!=-1){
					logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Deleting the library on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
					throw new Exception("Exception is: "+DLTLIB_ERR_MSGS[i]);								
				}
			}												
		}  else if ("RST".equals(this.cmdName)){
			// Only CPF383E can be excused, and only when the text contains 0 objects not restored.
			// The loop goes on after it, so any other listed ID found later still throws.
			for (int i=0; i<RST_ERR_MSGS.length;i++){
				if (stdout.indexOf(RST_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(RST_ERR_MSGS[i])!=-1){
					
					// must throw out all references to CPF383E  for informational purposes.
					if (("CPF383E".equalsIgnoreCase(RST_ERR_MSGS[i])
							&& 
							((stdout+stderr).indexOf("0 objects not restored")!=-1))) {
						logger.log(Level.INFO, "Cmd: "+this.cmdName+" Informational message: "+stdout);
					}else {
						logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Restoring the ifs object on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
						throw new Exception("Exception is: "+RST_ERR_MSGS[i]);
					}
				}
			}												
		}  else if ("MOV".equals(this.cmdName)){
			for (int i=0; i<MOV_ERR_MSGS.length;i++){
				if (stdout.indexOf(MOV_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(MOV_ERR_MSGS[i])!=-1){
					logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Moving object(s) on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
					throw new Exception("Exception is: "+MOV_ERR_MSGS[i]);
				}
			}														
		}  else if ("STRQSH".equals(this.cmdName)){
			for (int i=0; i<STRQSH_ERR_MSGS.length;i++){
				if (stdout.indexOf(STRQSH_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(STRQSH_ERR_MSGS[i])!=-1){
					logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Moving object(s) on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
					throw new Exception("Exception is: "+STRQSH_ERR_MSGS[i]);
				}
			}														
		}  else if ("MKDIR".equals(this.cmdName)){
			// When both CPFA0A0 and Object already exists appear in the combined text, every
			// matched ID is logged at INFO instead of thrown.
			for (int i=0; i<MKDIR_ERR_MSGS.length;i++){
				if (stdout.indexOf(MKDIR_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(MKDIR_ERR_MSGS[i])!=-1){
					
					if (((stdout+stderr).indexOf("CPFA0A0")!=-1) &&
							((stdout+stderr).indexOf("Object already exists")!=-1)) {
						logger.log(Level.INFO, "Cmd: "+this.cmdName+" Informational message: "+stdout);
					}else {
						logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Restoring the library on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);						
						throw new Exception("Exception is: "+MKDIR_ERR_MSGS[i]);
					}
				}
			}														
		}  else if ("SBMJOB".equals(this.cmdName)){
			for (int i=0; i<SBMJOB_ERR_MSGS.length;i++){
				if (stdout.indexOf(SBMJOB_ERR_MSGS[i])!=-1 ||
						stderr.indexOf(SBMJOB_ERR_MSGS[i])!=-1){
					logger.log(Level.SEVERE, "Cmd: "+this.cmdName+" An error occurred when Submitting Job on the iSeries: \nStdout: "+stdout+"\nStderr"+stderr);
					throw new Exception("Exception is: "+SBMJOB_ERR_MSGS[i]);
				}
			}														
		}  else {
			// write msg to stdout and log
			logger.log(Level.FINE, "Cmd: "+this.cmdName);
			logger.log(Level.FINE, "Stdout: "+stdout);
			logger.log(Level.FINE, "Stderr: "+stderr);
			
			// Every command name without an ID list ends here with an exception, whatever messages
			// came back.
			throw new Exception("Exception found check log file.");							
		}
		// Reached only when no listed ID matched or every match was excused.
		logger.log(Level.INFO, "Finished checking for command run errors, command: "+this.cmdName);
	}
	 
	
	/*
	 * Reads the spooled files created between the start and end time
	 * of the last command run and returns their cleaned-up text.
	 * 
	 * Only supported for WRKOBJLCK, STRTCPSVR, DSPJOB and SBMJOB.
	 */	
	public String readObjLckSpoolFile() {
		// rdsp collects the cleaned text of the current spooled file, and tchar holds the current
		// field, whose length decides how many tabs follow it.
		StringBuffer rdsp = new StringBuffer(32);
		StringBuffer tchar = new StringBuffer(32);
		String uname = null;
		String value = "";
		String line_ptr = "";
		
		// Sec is the pause in seconds between polls, and max bounds the poll loop, which stops on
		// the pass where i exceeds it.
		int Sec = 20;
		int i=0;
		int maxcycle = 0;
		int tlensize = 0;
		int max = 5;		
		
		
		// startsWith is called on the literals, so besides the exact names any prefix of
		// STRTCPSVR, DSPJOB or SBMJOB, such as DSP, also qualifies; cmdName must be non-null here.
		if ("WRKOBJLCK".equals(this.cmdName) || "STRTCPSVR".startsWith(this.cmdName)
				|| "DSPJOB".startsWith(this.cmdName) || "SBMJOB".startsWith(this.cmdName)) {
			/* 
			use SpooledFileList to get the list of
			spool file to be read.
			 */
			if (this.getFilteredSpoolFileList(date, startTime, date, endTime).size()==0){
				logger.severe("No spooled files matching the filter.");
				return null;
			}
			// The filtered list is built again for the enumeration. Both calls filter on the
			// connection's user and on the window from date/startTime to date/endTime of the last
			// successful run.
			Enumeration slist = this.getFilteredSpoolFileList(date, startTime, date, endTime).getObjects();
			
			int count = 0;
			int splen = 0;

			while (slist.hasMoreElements()){
				count++;
				
				SpooledFile sf = (SpooledFile)slist.nextElement();

				logger.log(Level.FINER, count+"> Name: "+sf.getName()+
						" Spool number: "+sf.getNumber()+
						" Job Name: "+sf.getJobName()+
						" Job Number: "+sf.getJobNumber()+
						" Job User: "+sf.getJobUser()+
						" Create Date: "+sf.getCreateDate()+
						" Create Time: "+sf.getCreateTime());

				try {	
					// Converts the spooled bytes to Java text using the fixed CCSID given here.
					CharConverter con = new CharConverter(37, as400);
					PrintObjectInputStream is = null;
					
					logger.log(Level.FINER, "Start job: \t" + new Date().toString());
					// poll until the spooled file stops growing or the retry limit is passed
					while (true) {
						
						logger.log(Level.FINER, "Size of file in previous iteration: " + splen);
						
						i++;
						// When the accumulated exception text contains CPF33D7 or CPF3C40, the
						// loop waits Sec seconds and polls again. Any other AS400Exception, and
						// each of the other caught exceptions, returns null.
						try {
							is = sf.getInputStream();
							sf.update();
						} catch (AS400Exception ae) {
							// value gathers every exception's text across retries, so an ID seen
							// once keeps matching on later passes; the file's text overwrites it
							// once the file is read.
							value += ae;

							if ((value.indexOf("CPF33D7") != -1)
									|| (value.indexOf("CPF3C40") != -1)) {
								Thread.sleep(Sec * 1000);
							} else {
								logger.log(Level.SEVERE, "Exception reading file: " + ae);
								return null;
							}
						} catch (AS400SecurityException ase) {
							logger.log(Level.SEVERE, "Caught AS400SecurityException: "+ase);
							return null;
						} catch (ErrorCompletingRequestException ecre){
							logger.log(Level.SEVERE, "Caught ErrorCompletingRequestException: "+ecre);
							return null;								
						} catch (RequestNotSupportedException rns){
							logger.log(Level.SEVERE, "Caught RequestNotSupportedException: "+rns);
							return null;
						}
						
						if (is != null) {
							int nowlen = is.available();
							logger
							.log(Level.FINER, "Size of file in this iteration: " + nowlen);
							
							// A stable size ends polling: readings of 0 then 1500 sleep and record
							// 1500, and a second 1500 breaks. A first reading of 0 breaks at once,
							// since splen starts at 0.
							if (splen == nowlen) {
								break;
							} else {
								logger
								.log(Level.INFO, "Sleeping because file is being processed");
								Thread.sleep(Sec * 1000);
								splen = nowlen;
							}
						}
						logger.log(Level.FINEST, "iteration number: " + i);
						
						// Bounds the loop when the size keeps changing or the stream never opens;
						// it breaks on the pass where i exceeds max.
						if (i > max) {
							break;
						}
											
					}
	
					if (is != null) {
						// Each spooled file contributes at most 2048 bytes, taken by one read call
						// into this buffer.
						byte[] bbuff = new byte[2048];
						
						// keep printable characters and turn the separators into tabs
						char lastChar = ' ';
						int jstart = 0;	
						int tstart =0;
						
						is.read(bbuff);
						value = con.byteArrayToString(bbuff);
						is.close();
						
						tlensize = value.length();							
						char[] tbchar = new char[tlensize];
						value.getChars(0,tlensize,tbchar,0);	
						
						logger.log(Level.FINER, "Starting cleanup...");						
						
						for (int j=0;j<tlensize;j++){
							char mychar = tbchar[j];
							
							// Codes 32 to 122, space through lower-case z, go both into the output
							// and into the current field.
							if ((mychar>=32) && (mychar<=122)){
								tchar.append(mychar);
								rdsp.append(mychar);
								lastChar = mychar;
							} else if (((int)mychar)==133) { // newline char
								rdsp.append('\n');
								// rdsp and tchar are cleared once each spooled file's text has
								// been added to line_ptr.
								tchar = tchar.delete(0,tchar.length());
								// Setting lastChar to a tab keeps a separator right after a line
								// break from adding tabs.
								lastChar = '\t';
							} else if (lastChar!='\t'){								
								uname = new String(tchar);								
								jstart = uname.trim().length();
								tstart =  uname.trim().length();
								splen = tchar.length();
								
								// Exactly one of these rules fires. A trimmed length above 5 with
								// padding gives one tab; a trimmed length of 5 or less, or an
								// unpadded field under 8 characters, gives two; an unpadded field
								// of 8 or more gives one. For example, LIB padded to 5 gets two
								// tabs, ABCDEFG (7) gets two and ABCDEFGHI (9) gets one.
								if ( (jstart>5) && (splen!=jstart)) rdsp.append("\t");
								if ( (tstart<=5) || ( (splen==jstart) && splen<8) ) rdsp.append("\t\t");
								if ( splen==jstart && splen>7 ) rdsp.append("\t");
								lastChar = '\t';
								
								tchar = tchar.delete(0,splen);
							}
						}							
					} else {
						// A missing stream ends the whole read with null and drops any text
						// gathered from earlier files.
						logger.log(Level.INFO, "The system was unable to process the request at this time.");
						return null;
					}
				} catch (InterruptedException ie){
					logger.log(Level.SEVERE, "Thread sleep was interrupted: "+ie);
					return null;
				} catch (IOException ioe){
					logger.log(Level.SEVERE, "Caught IOException: "+ioe);
					return null;
				}
				
				// line_ptr becomes the concatenation of all matching spooled files, in enumeration
				// order.
				line_ptr += rdsp.toString();
				rdsp.setLength(0);
				tchar.setLength(0);
			}
		} else {
			logger.info("This method can only be run with command 'WRKOBJLCK'.");
			return null;
		}
		
		// null marks every failure path; an empty string means the matching files yielded no text.
		return line_ptr;
		
	}
	
	/**
	 * Builds a SpooledFileList for the connection's user with the given start and end date/time
	 * filters and opens it synchronously. A failure while setting filters or opening is printed,
	 * and the list is still returned, possibly unopened.
	 */
	private SpooledFileList getFilteredSpoolFileList(String sd, String st, String ed, String et){
		SpooledFileList sfl = new SpooledFileList(as400);
		try {				
			sfl.setUserFilter(as400.getUserId());
			sfl.setStartDateFilter(sd);
			sfl.setStartTimeFilter(st);
			sfl.setEndDateFilter(ed);
			sfl.setEndTimeFilter(et);
			sfl.openSynchronously();		
		} catch (Exception e){
			e.printStackTrace();
		}
		return sfl;
	}
	
	/**
	 * Replaces each occurrence of ofind with rs, scanning characters and counting how many
	 * characters of ofind have matched in a row. Any null argument gives null, and a search string
	 * longer than ostring returns ostring unchanged.
	 */
	private String replaceString(String ostring, String ofind, String rs){
		if (null==ostring){
			return null;
		}
		if (null==ofind){
			return null;
		}
		if (null==rs){
			return null;
		}
		
		StringBuffer string = new StringBuffer(ostring);
		int foundstring = 0;
		if (ofind.length()>ostring.length()){
			logger.log(Level.FINER, "String to find is longer than original string.  Returning.");
			return ostring;
		}		
		    for (int ii=0; ii<string.length(); ii++){
		    	
		    	// On a full match, z is the start of the match; after the replace the scan resumes
		    	// at z, and the loop increment moves it one further. Tracing 09:15:30 with a colon
		    	// and an empty rs: index 2 matches, giving 0915:30, then the colon now at index 4
		    	// matches, giving 091530.
		    	if (string.charAt(ii)==ofind.charAt(foundstring)){
		    		foundstring++;
		    		if (foundstring==ofind.length()){
		    			
		    			int z = ii-(foundstring-1);		    			
		    			string.replace(z, z+ofind.length(), rs);
		    			foundstring=0;
		    			ii=z; 
		    		}		    		
		    	} else {
		    		foundstring=0;
		    	}		    	
		    }		 
		
		    return string.toString();		    
	}
	
	/**
	 * Appends librarys to the end of the library list with one command, such as ADDLIBLE LIB(LIBA
	 * LIBB) POSITION(*LAST). Like modifyLibl, it logs failures and returns false rather than
	 * throwing.
	 */
	private boolean addLible(){
		String cmdname = "ADDLIBLE";
		String lible = null;
		boolean success = false;
		
		
		for (int i=0; i<this.librarys.length; i++){
			if (null==lible){
				lible = this.librarys[i];			
			} else {
				lible += " "+this.librarys[i];
			}
		}
		
		try{
			if (null==lible){		
				throw new Exception("Somehow the Libraries to add is empty.");
			}
			String cmd = cmdname+" LIB("+lible+")"+" POSITION(*LAST)";
			logger.log(Level.FINE, "Command to run is: " + cmd);
			if (com.run(cmd)) {
				// set the command execution for this command as successful
				success = true;
				logger.log(Level.FINE, "Successfully executed command: " + cmd);
			} else {
				logger.log(Level.SEVERE, "Failed to execute command: " + cmd);						
			}
		} catch (AS400SecurityException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (ErrorCompletingRequestException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (IOException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (InterruptedException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (PropertyVetoException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Failed to get the output from the execution of the command.");
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		}
		logger.log(Level.FINEST, "Exiting addLible() method: ");
		return success;
	}	
	
	/**
	 * Removes the librarys names with RMVLIBLE LIB(...), joined the same way as in addLible, and
	 * returns true only when that run succeeded.
	 */
	private boolean rmVLible(){
		String cmdname = "RMVLIBLE";
		String lible = null;
		boolean success = false;
		
		for (int i=0; i<this.librarys.length; i++){
			if (null==lible){
				lible = this.librarys[i];			
			} else {
				lible += " "+this.librarys[i];
			}
		}
		
		try{
			if (null==lible){		
				throw new Exception("Somehow the Libraries to add is empty.");
			}
			String cmd = cmdname+" LIB("+lible+")";
			logger.log(Level.FINE, "Command to run is: " + cmd);
			if (com.run(cmd)) {
				// set the command execution for this command as successful
				success = true;
				logger.log(Level.FINE, "Successfully executed command: " + cmd);
			} else {
				logger.log(Level.SEVERE, "Failed to execute command: " + cmd);						
			}
		} catch (AS400SecurityException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (ErrorCompletingRequestException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (IOException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (InterruptedException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (PropertyVetoException e) {
			logger.log(Level.SEVERE,
					"Failed to execute command: " + this.com
							+ " for user: " + this.envarg[1] + " on machine: "
							+ this.envarg[0]);
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Failed to get the output from the execution of the command.");
			logger.log(Level.SEVERE, "Reason: " + e);
			e.printStackTrace();
		}
		logger.log(Level.FINEST, "Exiting addLible() method: ");
		return success;
	}		
	
}
