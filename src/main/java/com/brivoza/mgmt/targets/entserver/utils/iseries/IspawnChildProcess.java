package com.brivoza.mgmt.targets.entserver.utils.iseries;

/**
 * A command run as a child process (on IBM i through the host's command server): set the command,
 * its environment, working directory and timeout, run it and read what it returned.
 */
public interface IspawnChildProcess
{
	void spawnChildProcess() throws Exception;

	void setCommandArray(String[] cmdArray) throws Exception;

	void setCommandString(String cmd) throws Exception;

	void setCommandEnvironment(String[] envarg) throws Exception;

	void setCommandWorkingDir(String directory) throws Exception;

	void setProcessTimeout(long timeout) throws Exception;

	String getOutputFromProcess() throws Exception;

	String getErrorsFromProcess() throws Exception;

	/**
	 * The exit value comes back as a String, not an int, so callers compare or parse text.
	 */
	String getExitValueFromProcess() throws Exception;
}
