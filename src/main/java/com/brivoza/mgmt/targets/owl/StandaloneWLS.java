/*
 * Runs a standalone WebLogic server as a managed target. Many of the interface operations are
 * empty or return fixed values. The working paths restart a server through a generated WLST
 * wrapper script, rewrite the TLS client protocol option in the startWebLogic script, redeploy the
 * running application from an EAR into its exploded directory with weblogic.Deployer, install JDBC
 * driver jars onto the server classpath, and set a JMX port on an authentication provider. The
 * constructor resolves the admin host, port and t3/t3s protocol once, and every JMX connection and
 * command line reuses them. Every JMX call goes through initConnection, which logs in as jde_admin
 * and retries once with a refreshed password.
 */
package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;

import weblogic.application.ApplicationAccess;

public class StandaloneWLS extends ManagedTarget implements IJ2EEServer {

	/**
	 * Plain-text jde_admin password. It is used for JMX credentials, for the deployer command line
	 * and as an argument to the restart script. resynchJDEAdminPassword replaces it when a JMX
	 * login is rejected.
	 */
	private String mJDEAdminPassword;
	/**
	 * Admin server port kept as a string; initConnection parses it with Integer.valueOf, so a
	 * non-numeric value makes every JMX connection throw NumberFormatException.
	 */
	private String mAdminPort;
	/**
	 * Either "t3" or "t3s"; it is the JMX service URL protocol and the scheme of the deployer
	 * -adminurl.
	 */
	private String mAdminProtocol;
	private String mAdminHost;
	private String mJDEHome;
	/**
	 * Overwritten on every getSourcePath call with the domain runtime service name before it is
	 * read.
	 */
	private ObjectName mServiceName;
	private static final String LoginModuleJar = "ManagementLoginModule_JAR.jar";
	/**
	 * Appended after "/jndi/" in initConnection to reach the domain runtime MBean server;
	 * getSourcePath uses it for read-only lookups.
	 */
	private static final String MBEAN_RUNTIME_SERVER = "weblogic.management.mbeanservers.domainruntime";
	/**
	 * Appended after "/jndi/" to reach the edit MBean server; setJMXPort and addJartoClassPath
	 * need it because they open edit sessions.
	 */
	private static final String MBEAN_EDIT_SERVER = "weblogic.management.mbeanservers.edit";
	private static final String APPDEPLOYMENT_MBEAN = "AppDeployments";
	/**
	 * Keys under which the constructor persists the resolved admin port and host.
	 */
	private final static String WLSADMINPORT_KEY = "WLSAdminPort";
	private final static String WLSADMINHOST_KEY = "WLSHostName";
	private static final Logger logger = Logger.getLogger(StandaloneWLS.class
			.getName());
	/**
	 * Target of the getEncryptedPasswordForUser invocation in resynchJDEAdminPassword; it is set
	 * once in the constructor.
	 */
	private ObjectName userManagerObjectName = null;

	/**
	 * Creates the managed target for the standalone WebLogic server.
	 * @param domainName name of the managed target
	 * @param jdeHomeDir JDE HOME directory
	 * @param password the jde_admin password bytes
	 * @param userManagerObjectName the JDE user manager object name
	 * @throws Exception for any errors thrown
	 */
	public StandaloneWLS(String domainName, String jdeHomeDir,
			byte[] password, ObjectName userManagerObjectName) throws Exception {
		super("StandaloneWLS", domainName);
		this.userManagerObjectName = userManagerObjectName;
		mJDEHome = jdeHomeDir;
		// new String(byte[]) decodes the bytes with the platform default charset.
		mJDEAdminPassword = new String(password);
		mAdminHost = E1Agent.getAgent().getManagementServerName();

		// Element 0 is the admin port; element 1 is parsed as a boolean that picks the protocol.
		// For example, "true" gives t3s, while "false", any other text or null gives t3.
		String[] adminDetails = E1Agent.getAgent().lookupAdminServerDetailsFromConfigXml();
		mAdminPort = adminDetails[0];
		mAdminProtocol = Boolean.parseBoolean(adminDetails[1]) ? "t3s" : "t3";

		logger.log(Level.FINER,
				"Determined WLS AdminServer Host to be " + mAdminHost);
		logger.log(Level.FINER,
				"Determined WLS AdminServer Port to be " + mAdminPort);
		logger.log(Level.FINER,
				"Determined WLS AdminServer Connection Protocol to be " + mAdminProtocol);

		// Persisted only after host, port and protocol are resolved; if any lookup above throws,
		// nothing is saved and construction fails.
		savePersistedProperty(WLSADMINPORT_KEY, mAdminPort);
		savePersistedProperty(WLSADMINHOST_KEY, mAdminHost);
	}

	public String getType() {
		return null;
	}

	public int getState() {
		return 0;
	}

	public int getApplicationState(String appName) {
		return 0;
	}

	public String getDescription() {
		return null;
	}

	/**
	 * Reads the weblogic.Name system property of this JVM, so the result is the name of the server
	 * this code runs in, or null when the property is unset.
	 */
	public String getName() {
		return System.getProperty("weblogic.Name");
	}

	public void start() throws Exception {

	}

	public void stop() throws Exception {

	}

	public void restart() throws Exception {
		// The start script is brought in line with the agent's TLS client protocol before the
		// restart is launched; restart uses the weblogic.Name system property as the server to
		// restart.
		updateTLSEntryInStartWeblogicScriptFile();
		restartServerUsingScript(E1AgentUtils
				.getSystemProperty("weblogic.Name"));		
	}

	private void restartServerUsingScript(String serverName) {
		// The extension is "cmd" on windows and "sh" on linux and solaris; any other platform
		// leaves it empty, giving a file named "restartManagementConsole.".
		String ext = "", cmd;
		String agentPlatform = E1Agent.getAgent().getPlatform();
		if ("windows".equals(agentPlatform))
			ext = "cmd";
		else if ("linux".equals(agentPlatform)
				|| "solaris".equals(agentPlatform))
			ext = "sh";

		File script = new File(mJDEHome + File.separatorChar + "bin"
				+ File.separatorChar + "restartManagementConsole" + "." + ext);

		// The wrapper script is generated only when absent; an existing file is reused unchanged,
		// so edits to the generation below have no effect until that file is removed.
		if (!script.exists()) {
			FileWriter os = null;
			try {
				// setExecutable(true, false) grants execute permission to all users, not only the
				// owner, on the Unix platforms.
				script.createNewFile();
				if ("linux".equals(agentPlatform)
						|| "solaris".equals(agentPlatform)) {
					// setting the restartManagementConsole.<ext> file as executable file
					script.setExecutable(true, false);
				}
				os = new FileWriter(script);
				String wlhome = "";
				String redirectOutput = "";

				// The five positional parameters and the redirect target match command[1] to
				// command[6] below: user, password, port, server name, host, and the log file that
				// receives stdout and stderr.
				if ("windows".equals(agentPlatform)) {
					redirectOutput = "%1 %2 %3 %4 %5 >%6 2>&1";
					wlhome = "%WL_HOME%";
				} else {
					redirectOutput = "$1 $2 $3 $4 $5 >$6 2>&1";
					wlhome = "$WL_HOME";
				}

				// For example, on linux cmd becomes "$WL_HOME/common/bin/wlst.sh
				// <home>/bin/restart.py $1 $2 $3 $4 $5 >$6 2>&1".
				cmd = wlhome + File.separator + "common" + File.separator
						+ "bin" + File.separator + "wlst." + ext;
				String script1 = mJDEHome + File.separatorChar + "bin"
						+ File.separatorChar + "restart.py";
				if ("windows".equals(agentPlatform)) {
					// On windows the whole line is wrapped in a Runas call with an opening quote
					// here and a closing quote appended after the redirect.
					cmd = "Runas /trustlevel:0x20000 \"" + cmd;
				}
				cmd = cmd + " " + script1 + " " + redirectOutput;
				if ("windows".equals(agentPlatform)) {
					cmd = cmd + "\"";
				}
				os.write(cmd);
				os.close();
			} catch (IOException e) {
				logger.log(Level.SEVERE,
						"Exception occured while creating restartManagementConsole file ",
						e);
			}
		}
		try {
			// Argument 0 is the script path; the remaining six fill the script's positional
			// parameters in order.
			String[] command = new String[7];
			command[0] = script.getAbsolutePath();
			command[1] = "jde_admin";
			command[2] = mJDEAdminPassword;
			command[3] = mAdminPort;
			command[4] = serverName;
			command[5] = mAdminHost;
			command[6] = mJDEHome + File.separator + "bin" + File.separator
					+ "restart.log";
			// The command result is not inspected here; any Throwable from launching it is logged
			// and swallowed, so restart never reports a failure.
			E1AgentUtils.CommandLineReader.getInstance(command);
		} catch (Throwable t) {
			logger.log(Level.SEVERE,
					"Exception occured while invoking StandaloneWLS::restart command",
					t);
		}
	}

	private void updateTLSEntryInStartWeblogicScriptFile() {
		final String FUNCTION_NAME = "updateTLSEntryInStartWeblogicScriptFile: ";
		logger.log(Level.FINER, FUNCTION_NAME + "entering");
		// The agent property holds the TLS client protocol; only TLSv1.2 and TLSv1.3 cause a
		// rewrite, and null or any other value takes the warning branch at the end.
		String tlsClientProtocol = E1Agent.getAgent()
				.getAgentProperty("home.jdk.tls.client.protocols");

		// proceed only if Server Manager is TLS enabled.
		if (null != tlsClientProtocol && (tlsClientProtocol.equals("TLSv1.2")
				|| tlsClientProtocol.equals("TLSv1.3"))) {
			logger.log(Level.FINER, FUNCTION_NAME
					+ "proceeding to configure TLS entry in Weblogic script file.");
			// The server's working directory is taken as the domain directory whose bin folder
			// holds the start script.
			String domainDir = E1AgentUtils.getSystemProperty("user.dir");
			String pattern = "-Djdk.tls.client.protocols=";
			String startWeblogicScript = null;
			String platform = E1Agent.getAgent().getPlatform();
			// On a platform other than windows, linux or solaris the script name stays null, so
			// the path ends in "null" and the open below fails and returns.
			if ("windows".equals(platform))
				startWeblogicScript = "startWebLogic.cmd";
			else if ("linux".equals(platform)
					|| "solaris".equals(platform))
				startWeblogicScript = "startWebLogic.sh";
			logger.log(Level.FINER, FUNCTION_NAME + "domainDir " + domainDir
					+ " platform " + platform + " startWeblogicScript "
					+ startWeblogicScript);

			BufferedReader bufferedReader = null;
			File weblogicScriptFile = new File(domainDir + File.separator
					+ "bin" + File.separator + startWeblogicScript);
			try {
				bufferedReader = new BufferedReader(new FileReader(
						weblogicScriptFile));
			} catch (FileNotFoundException e) {
				if (bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (IOException e1) {
					}
				}
				logger.log(Level.WARNING, FUNCTION_NAME + "exiting with error "
						+ e.getMessage());
				return;
			}

			String line = null;
			boolean patternFound = false;
			// For example, a protocol of TLSv1.3 gives the search text
			// "-Djdk.tls.client.protocols=TLSv1.3".
			pattern = pattern + tlsClientProtocol;
			try {
				// First pass: only checks whether the exact option is already present; when it is,
				// the file is left untouched.
				while ((line = bufferedReader.readLine()) != null) {
					if (line.contains(pattern)) {
						patternFound = true;
						break;
					}
				}
			} catch (IOException e) {
				if (bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (IOException e1) {
					}
				}
				logger.log(Level.WARNING, FUNCTION_NAME + "exiting with error "
						+ e.getMessage());
				return;
			}

			// A match ends the method without rewriting or backing up the script.
			if (patternFound == true) {
				/*
				 * The Weblogic Server startup script is already configured
				 * with this TLS property.
				 */
				try {
					bufferedReader.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, FUNCTION_NAME
							+ "exiting with error " + e.getMessage());
				}
				return;
			}

			try {
				bufferedReader.close();
			} catch (IOException e) {
			}

			/*
			 * The startup script does not contain the current TLS property
			 * yet, so rewrite it.
			 */
			BufferedReader br = null;
			StringBuffer contents = new StringBuffer(1024);

			try {
				br = new BufferedReader(new FileReader(weblogicScriptFile));
			} catch (FileNotFoundException e) {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e1) {
					}
				}
				logger.log(Level.WARNING, FUNCTION_NAME + "exiting with error "
						+ e.getMessage());
				return;
			}

			try {
				// Second pass builds the new file text line by line. A TLSv1.2 option is turned
				// into TLSv1.3 and a TLSv1.3 option into TLSv1.2, so a script holding the other
				// protocol is flipped to the current one. Lines holding neither get the option
				// added after the SAVE_JAVA_OPTIONS assignment.
				while ((line = br.readLine()) != null) {
					if (line.contains("-Djdk.tls.client.protocols=TLSv1.2"))
						line = line
								.replace(
										"-Djdk.tls.client.protocols=TLSv1.2",
										"-Djdk.tls.client.protocols=TLSv1.3");
					else if (line.contains("-Djdk.tls.client.protocols=TLSv1.3"))
						line = line
								.replace(
										"-Djdk.tls.client.protocols=TLSv1.3",
										"-Djdk.tls.client.protocols=TLSv1.2");
					else if ("windows".equals(platform)) {
						String oldText = "set SAVE_JAVA_OPTIONS=%JAVA_OPTIONS%";
						// Only a line that starts with the exact assignment text is changed; if no
						// such line exists and no option line exists either, the file is rewritten
						// with unchanged content.
						if (line.startsWith(oldText)) {
							String replacementText = "set SAVE_JAVA_OPTIONS=%JAVA_OPTIONS% "
									+ pattern;
							line = line.replace(oldText, replacementText);
						}
					} else if ("linux".equals(platform)
							|| "solaris".equals(platform)) {
						String oldText = "SAVE_JAVA_OPTIONS=\"${JAVA_OPTIONS}\"";
						if (line.startsWith(oldText)) {
							String replacementText = "SAVE_JAVA_OPTIONS=\"${JAVA_OPTIONS} "
									+ pattern + "\"";
							line = line.replace(oldText, replacementText);
						}
					}
					// Each line is rejoined with the platform line separator, so the file's
					// original line endings are normalized.
					contents.append(line + E1AgentUtils
							.getSystemProperty("line.separator"));
				}
			} catch (IOException e) {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e1) {
					}
				}
				logger.log(Level.WARNING, FUNCTION_NAME + "exiting with error "
						+ e.getMessage());
				return;
			}

			FileWriter fw = null;
			try {
				// The previous script is copied to a .bak file next to it before writing,
				// replacing any earlier backup.
				if (br != null)
					br.close();

				// take a backup of the current file
				Files.copy(new File(domainDir + File.separator + "bin"
						+ File.separator + startWeblogicScript).toPath(),
						new File(domainDir + File.separator + "bin"
								+ File.separator + startWeblogicScript + ".bak")
								.toPath(), StandardCopyOption.REPLACE_EXISTING);

				// FileWriter truncates the script and writes the rebuilt text with the default
				// charset.
				fw = new FileWriter(weblogicScriptFile);
				fw.write(contents.toString());
				fw.flush();
				fw.close();
				logger.log(Level.FINER, FUNCTION_NAME + "exiting with success");
				return;
			} catch (IOException e) {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e1) {
					}
				}
				if (fw != null) {
					try {
						fw.close();
					} catch (IOException e1) {
					}
				}
				logger.log(Level.WARNING, FUNCTION_NAME + "exiting with error "
						+ e.getMessage());
				return;
			}
		} else
			logger.log(
					Level.WARNING,
					FUNCTION_NAME
							+ "not configuring TLS entry in Weblogic script file as Server Manager is not TLS enabled.");
	}

	public void restartAdminServerUsingScript() throws Exception {
		// The domain's config/config.xml is read from the working directory to find the admin
		// server name; unlike restart, the TLS entry in the start script is not updated first.
		File ConfigXML = new File(E1AgentUtils.getSystemProperty("user.dir")
				+ File.separatorChar + "config" + File.separatorChar
				+ "config.xml");
		Document cfgdoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(ConfigXML);
		// The cast requires the DOM parser to return its own XMLElement nodes; any other DOM
		// implementation would throw ClassCastException.
		XMLElement docElement = (XMLElement) cfgdoc.getDocumentElement();
		String adminServerName = E1AgentUtils.getChildElementValue(docElement,
				"admin-server-name");
		restartServerUsingScript(adminServerName);
	}

	public void startApplication(String appName) throws Exception {
	}

	public void stopApplication(String appName) throws Exception {
	}

	public void restartApplication(String appName) throws Exception {

	}

	/**
	 * Redeploys the application this code runs in from the given EAR. It looks up its exploded
	 * source path through JMX, refreshes the war folder from the EAR, runs weblogic.Deployer with
	 * -redeploy, and then copies the login module jar into the domain lib folder. targetServer and
	 * params are not read.
	 */
	public String deployEAR(String earPath, String targetServer, Map params)
			throws Exception {

		String deployedAppName = getApplicationName();
		String weblogicExplodedDeploymentPath = getSourcePath(deployedAppName);

		// An empty source path means no deployment with this application name was found, and the
		// method returns "Failure" without changing anything.
		if (!"".equals(weblogicExplodedDeploymentPath)) {

			File path = new File(weblogicExplodedDeploymentPath);

			// The filter accepts any name containing ".war" anywhere, not only as a suffix.
			FileFilter fileFilter = new FileFilter() {
				public boolean accept(File file) {
					return file.getName().indexOf(".war") != -1;
				}
			};
			if (path.isDirectory()) {
				// Uses the first match from listFiles, whose order is unspecified; a directory
				// without such an entry makes the index below throw
				// ArrayIndexOutOfBoundsException.
				File[] tempWarFile = path.listFiles(fileFilter);

				// Delete the existing War folder before unzipping.
				E1AgentUtils.recursiveDelete(tempWarFile[0]);
				tempWarFile[0].mkdir();

				// unzip meta-inf directory from ear file to the deployment path
				boolean result = E1AgentUtils.extractJarFileEntry(earPath,
						weblogicExplodedDeploymentPath, "META-INF/", true);
				logger.log(Level.INFO, "Extracted " + earPath
						+ "META-INF/ : " + result + " to "
						+ weblogicExplodedDeploymentPath);

				// unzip the ear file into the war folder
				result = E1AgentUtils.extractJarFile(earPath,
						tempWarFile[0].getAbsolutePath(), true);
				logger.log(Level.INFO, "Extracted "
						+ tempWarFile[0].getAbsolutePath() + " : " + result
						+ " to " + earPath);

				// unzip the nested war file into the war folder
				File[] tempearFile = tempWarFile[0].listFiles(fileFilter);

				result = E1AgentUtils.extractJarFile(
						tempearFile[0].getAbsolutePath(),
						tempWarFile[0].getAbsolutePath(), true);
				logger.log(Level.INFO, "Extracted "
						+ tempWarFile[0].getAbsolutePath() + " : " + result
						+ " to " + tempearFile[0].getAbsolutePath());

				// The nested archive and the META-INF directory left in the war folder are removed
				// only when the nested extraction reported success.
				if (result) {
					result = tempearFile[0].delete();
					logger.log(Level.INFO, "Deleted "
							+ tempWarFile[0].getAbsolutePath() + " : " + result);
					File temp = new File(tempWarFile[0].getAbsolutePath() + File.separator + "META-INF");
					if(temp.exists() && temp.isDirectory())
						result = E1AgentUtils.recursiveDelete(temp);
					logger.log(Level.INFO, "Deleted "
							+ temp.getAbsolutePath() + " : " + result);
				}

				String classPath = null;

				// Constructing a classpath
				// Add Weblogic jar for deployment
				String sPath = E1Agent.getAgent().getSystemProperty(
						"java.class.path");
				// The current JVM classpath is used as is when it already names weblogic.jar.
				// Otherwise the lib/weblogic.jar path under weblogic.home, or under wls.home as a
				// fallback, is put in front of it.
				if (sPath != null && !sPath.isEmpty()
						&& sPath.contains("weblogic.jar")) {
					classPath = sPath;
				} else {

					String wlHome = E1Agent.getAgent().getSystemProperty(
							"weblogic.home");

					if (wlHome == null) {
						logger.log(Level.WARNING,
								"Unable to find weblogic.home system property.");
						// fall back to wls.home
						wlHome = E1Agent.getAgent().getSystemProperty(
								"wls.home");
					}
					if (wlHome == null) {
						logger.log(Level.WARNING,
								"Unable to find wls.home system property.");
					} else {
						logger.log(Level.FINEST, "Weblogic home retrieved: "
								+ wlHome);
						String wlJar = Paths.get(wlHome).normalize().toString()
								+ File.separatorChar + "lib"
								+ File.separatorChar + "weblogic.jar";

						File fJar = new File(wlJar);
						if (!fJar.exists()) {
							logger.log(Level.WARNING,
									"Unable to find weblogic.jar in location "
											+ wlJar);
						} else if (sPath != null && !sPath.isEmpty()) {
							classPath = wlJar + File.pathSeparatorChar
									+ sPath;
						}

					}
				}

				logger.log(Level.FINEST,
						"Classpath constructed for deployment: " + classPath);
				String[] command = new String[] { E1AgentUtils.getJavaExe(),
						"-cp", classPath, "weblogic.Deployer", "-adminurl",
						mAdminProtocol + "://" + mAdminHost + ":" + mAdminPort, "-user",
						"jde_admin", "-password", mJDEAdminPassword,
						"-redeploy", "-source", weblogicExplodedDeploymentPath,
						"-name", deployedAppName };

				E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader
						.getInstance(command);

				String[] stdOutAsArray = clr.getStdoutAsArray();
				logger.log(Level.INFO, "Self update command result is");
				for (String stdOut : stdOutAsArray) {
					logger.log(Level.INFO, stdOut);
				}

				// Any stderr output counts as failure and throws, even if the exit code is zero.
				if (clr.getStderr().length() > 0) {
					logger.fine(clr.getStderr());
					String errorMsg = "Failed to deploy '" + earPath
							+ "' with application name '" + deployedAppName
							+ "' to WLS '" + getName() + clr.getStderr();
					logger.log(Level.SEVERE, errorMsg);
					throw new Exception(errorMsg);
				} else {
					// After exit code 0 the login module jar is copied from WEB-INF/lib of the
					// first war entry in the exploded directory into the domain's lib folder,
					// using the same file name as the LoginModuleJar constant.
					if (clr.getExitCode() == 0) {
						// we had a successful invocation, copy version
						// dependent login module jar to lib folder.
						tempearFile = path.listFiles(fileFilter);
						String source = tempearFile[0].getAbsolutePath()
								+ File.separator + "WEB-INF" + File.separator + "lib"
								+ File.separator + "ManagementLoginModule_JAR.jar";
						String destination = Paths.get(
								E1AgentUtils.getSystemProperty("user.dir")
										+ File.separator + "lib").normalize().toString();
						File srcFile = new File(source);
						File destFile = new File(destination);
						E1AgentUtils.copyFile(srcFile, destFile);
					}
					return clr.getExitCode() == 0 ? "Success" : "Failure";
				}
			} else {
				// A source path that exists but is not a directory, such as an archived
				// deployment, is rejected with an exception.
				String msg = "Self update is only supported for exploded deployment, hence deployment of "
						+ earPath
						+ "' with application name '"
						+ deployedAppName
						+ "' to WLS Server'" + getName();
				logger.log(Level.SEVERE, msg);
				throw new Exception(msg);
			}

		}
		return "Failure";
	}

	public boolean undeployApplication(String appName) throws Exception {

		return false;
	}

	@Override
	public boolean install() {
		return false;
	}

	public void installJDBCDriver(String driverURL, String driverType)
			throws Exception {
		if (driverURL == null)
			throw new NullPointerException("driverURL");
		if (driverType == null)
			throw new NullPointerException("driverType");
		// Driver jars are downloaded into the lib folder under the JDE home, the same folder
		// getInstalledJDBCDrivers scans.
		String driverLocation = mJDEHome + File.separatorChar + "lib";

		logger.log(Level.INFO, "Installing the JDBC driver '" + driverType
				+ "' to instance '" + instanceName + "' to location '"
				+ driverLocation + "'.");
		// The driver type decides the file list; an unknown type gives null or an empty list and
		// is rejected below.
		String[] driverFileNames = JDBCDriverComponent
				.getRequiredDriverFiles(driverType);

		if (driverFileNames == null || driverFileNames.length == 0) {
			String message = "Unable to instance the JDBC driver of type '"
					+ driverType + "' to instance '" + instanceName
					+ "';  the driver was not recognized.";
			logger.log(Level.WARNING, message);
			throw new Exception(message);
		} else if (driverURL == null || driverURL.length() < 1) {
			String message = "Unable to download the JDBC driver from url '"
					+ driverURL + "' to location '" + driverLocation
					+ "';  the URL does not specify an actual file to download.";
			logger.log(Level.WARNING, message);
			throw new Exception(message);
		} else {
			try {
				int driverFileIndex = 0;
				while ((driverFileIndex < driverFileNames.length)) {
					// Each file URL is the base URL concatenated with the file name, so the base
					// must end with its separator. For example, "base/" plus "a.jar" gives
					// "base/a.jar".
					ComponentCollection.downloadFile(driverURL
							+ driverFileNames[driverFileIndex], driverLocation);
					driverFileIndex++;
				}
				// addJartoClassPath logs its own failures and does not throw, so a download
				// success is still reported as installed even when the classpath update fails.
				addJartoClassPath(driverLocation,driverFileNames);
			} catch (Exception e) {
				String message = "Unable to download the JDBC driver '"
						+ driverURL + "' from URL '" + driverURL
						+ "' to location '" + driverLocation
						+ "';  an exception occurred during the transfer.";
				logger.log(Level.WARNING, message, e);
				throw new Exception(message, e);
			}
		}
		logger.log(Level.INFO, "Successfully installed the JDBC driver '"
				+ driverType + "' to instance '" + instanceName
				+ "' to location '" + driverLocation + "'.");
	}

	public String[] getInstalledJDBCDrivers() {
		// Reports each known driver type whose required files all exist in the lib folder. A
		// missing lib folder gives an empty array, and a type with no required files is never
		// listed.
		File libDirectory = new File(mJDEHome, "lib");
		if (libDirectory.exists() == false) {
			String message = "Unable to determine the installed JDBC drivers;  the directory '"
					+ libDirectory.getAbsolutePath()
					+ "' expected to exist but was not found.";
			logger.log(Level.WARNING, message);
			return new String[0];
		}

		ArrayList types = new ArrayList();
		String[] driverTypes = JDBCDriverComponent.DRIVER_TYPES;
		for (int typeIndex = 0; typeIndex < driverTypes.length; typeIndex++) {
			String[] files = JDBCDriverComponent
					.getRequiredDriverFiles(driverTypes[typeIndex]);

			if (files == null || files.length == 0) {
				/* ignore */
			} else {
				boolean hasDriver = true;
				int fileIndex = 0;
				while (fileIndex < files.length) {
					// hasDriver stays true only if every required file exists; one missing file
					// excludes the type.
					hasDriver &= new File(libDirectory, files[fileIndex])
							.exists();
					fileIndex++;
				}
				if (hasDriver)
					types.add(driverTypes[typeIndex]);
			}
		}

		String[] jdbcDrivers = (String[]) types
				.toArray(new String[types.size()]);
		return jdbcDrivers;
	}

	@Override
	public boolean uninstall() {
		return false;
	}

	public void uninstallJDBCDriver(String driverType) throws Exception {

	}

	public void configureHttpPort(String serverName, int httpPort,
			String targetName) throws Exception {

	}

	public void configureHttpsPort(String serverName, int httpsPort,
			String targetName) throws Exception {

	}

	public String getInitialHeapSize() throws Exception {

		return null;
	}

	public void setInitialHeapSize(String heapSize) throws Exception {

	}

	public String getMaxHeapSize()
			throws Exception {
		return null;
	}

	public void setMaxHeapSize(String heapSize) throws Exception {

	}

	public boolean isDeployable() throws Exception {

		return false;
	}

	public void createJmsEntity(String params, String server, String jndiName,
			String entityName, String type, String dmDest, Map keystoreParams)
			throws Exception {

	}

	public void createJmsEntityFactory(String params, String server,
			String jndiName, String dmDest, String password) throws Exception {

	}

	public void createActivationSpec(String params, String server,
			String activationSpec, String password) throws Exception {

	}

	public void cleanupJMSEntities() throws Exception {

	}

	public void createSIBus(String busName, String server, String wmPath)
			throws Exception {

	}

	public void removeSIBus(String params, String server) throws Exception {

	}

	public String retrieveRMIPort() throws Exception {

		return null;
	}

	public String retrieveJMSServerQueuedPort() throws Exception {

		return null;
	}

	/**
	 * Returns the AbsoluteSourcePath of the deployment whose name matches case-insensitively; if
	 * several match, the last one wins, and no match gives "".
	 */
	private String getSourcePath(String applicationName) throws Exception {
		String source = "";
		MBeanServerConnection[] local_mbsc = new MBeanServerConnection[1];
		JMXConnector[] connectors = new JMXConnector[1];

		initConnection(connectors, local_mbsc,
				StandaloneWLS.MBEAN_RUNTIME_SERVER);
		mServiceName = new ObjectName(
				"com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");

		// DomainConfiguration leads to the domain bean, whose AppDeployments attribute lists every
		// deployed application.
		ObjectName objectName = (ObjectName) local_mbsc[0].getAttribute(
				mServiceName, "DomainConfiguration");

		ObjectName[] arrayAppDeployments = (ObjectName[]) local_mbsc[0]
				.getAttribute(objectName,
						StandaloneWLS.APPDEPLOYMENT_MBEAN);

		for (ObjectName mAppDeployment : arrayAppDeployments) {
			String mName = (String) local_mbsc[0].getAttribute(mAppDeployment,
					"Name");

			if (mName.equalsIgnoreCase(applicationName)) {
				source = (String) local_mbsc[0].getAttribute(mAppDeployment,
						"AbsoluteSourcePath");
			}
		}

		// The connector is closed and the array slots cleared once the lookup finishes.
		connectors[0].close();
		connectors[0] = null;
		local_mbsc[0] = null;
		return source;
	}

	/**
	 * The single-element arrays act as output parameters: slot 0 receives the opened connector and
	 * its MBean server connection, which the caller must close.
	 */
	private void initConnection(JMXConnector[] connectors,
			MBeanServerConnection[] local_mbsc, String jmxServer)
			throws MalformedURLException, IOException, Exception {
		JMXServiceURL serviceURL = new JMXServiceURL(mAdminProtocol, mAdminHost,
				Integer.valueOf(mAdminPort), "/jndi/" + jmxServer);

		Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
		hashtable.put("java.naming.security.principal", "jde_admin");
		hashtable.put("java.naming.security.credentials", mJDEAdminPassword);
		hashtable.put("jmx.remote.protocol.provider.pkgs",
				"weblogic.management.remote");
		final String tls = E1AgentUtils.getTlsClientProtocols();
		// Enabled TLS protocols are set for the connection only when the configured client
		// protocols are anything other than plain TLSv1.
		if(!tls.equals("TLSv1")) {
			hashtable.put("jmx.remote.tls.enabled.protocols", tls);
		}

		try {
			connectors[0] = JMXConnectorFactory.connect(serviceURL, hashtable);
		} catch (SecurityException e) {
			try {
				resynchJDEAdminPassword();
				hashtable.put("java.naming.security.credentials",
						mJDEAdminPassword);
				connectors[0] = JMXConnectorFactory
						.connect(serviceURL, hashtable);
			} catch (Exception jmxEx) {
				throw new Exception(
						"unable to perform remote authentication with wls admin server",
						jmxEx);
			}
		}

		local_mbsc[0] = connectors[0].getMBeanServerConnection();
	}

	/**
	 * Refreshes the jde_admin password from the user manager.
	 */
	private void resynchJDEAdminPassword() throws Exception {
		String encryptedPwd = null;
		try {
			// The encrypted password is fetched from the user manager MBean and decoded with
			// DecodeBufferV1ForSM; a null result keeps the current password.
			encryptedPwd = (String) mBeanServer.invoke(userManagerObjectName,
					"getEncryptedPasswordForUser", new Object[] { "jde_admin" },
					new String[] { "java.lang.String" });
			if (encryptedPwd != null) {
				mJDEAdminPassword = E1AgentUtils
						.DecodeBufferV1ForSM(encryptedPwd);
			}
		} catch (Exception e) {
			// Failures are only logged, so the caller retries with the unchanged password.
			logger.info("In StandaloneWLS.resynchJDEAdminPassword, failed to get jde_admin password");
		}

	}

	public void setJMXPort(int port) throws Exception {

		MBeanServerConnection[] mbsc = new MBeanServerConnection[1];
		JMXConnector[] connector = new JMXConnector[1];
		// A connection failure here propagates to the caller; after this point every error is
		// swallowed.
		initConnection(connector, mbsc, StandaloneWLS.MBEAN_EDIT_SERVER);

		try {
			ObjectName edit = ObjectName
					.getInstance("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");

			ObjectName changeManager = (ObjectName) mbsc[0].getAttribute(edit,
					"ConfigurationManager");

			logger.log(Level.INFO, "Connected to weblogic server");

			// Opens an edit session with the two integer arguments shown; the session bean it
			// returns gives access to the editable security configuration.
			ObjectName editSession = (ObjectName) mbsc[0].invoke(changeManager,
					"startEdit", new Integer[] { 1000, 1000 }, new String[] {
							"java.lang.Integer", "java.lang.Integer" });

			logger.log(Level.INFO, "started edit session to weblogic server");

			try {
				ObjectName secConfig = (ObjectName) mbsc[0].getAttribute(
						editSession, "SecurityConfiguration");
				ObjectName[] realms = (ObjectName[]) mbsc[0].getAttribute(
						secConfig, "Realms");

				logger.log(Level.INFO, "Got default security realm");

				// Only the realm flagged DefaultRealm is searched, and in it every provider whose
				// class name matches is updated with the port as a string.
				for (int i = 0; i < realms.length; i++) {
					// get the default realm
					if (((Boolean) mbsc[0].getAttribute(realms[i],
							"DefaultRealm")).booleanValue()) {
						// get all the authentication providers
						ObjectName[] entries = (ObjectName[]) mbsc[0]
								.getAttribute(realms[i],
										"AuthenticationProviders");
						// find the SCF authentication provider in the realm
						for (int j = 0; j < entries.length; j++) {
							String className = (String) mbsc[0].getAttribute(
									entries[j], "ProviderClassName");
							if (className
									.equalsIgnoreCase("com.brivoza.mgmt.security.SCFAuthenticationProviderImpl")) {

								logger.log(Level.INFO,
										"Got SCFAuthenticationProviderImpl"
												+ " authenticator");
								Attribute a = new Attribute("JMXPort",
										Integer.toString(port));
								mbsc[0].setAttribute(entries[j], a);
								logger.log(Level.INFO, "Updated JMXPort to {0}",
										new Object[] { port });
							}
						}
					}
				}

				// Pending changes are saved and then activated with the long timeout argument
				// shown; without activate the saved edit is not applied.
				mbsc[0].invoke(changeManager, "save", null, null);
				mbsc[0].invoke(changeManager, "activate",
						new Object[] { new Long(12000) },
						new String[] { "java.lang.Long" });
				logger.log(Level.INFO,
						"Done saving/activating the JMXPort changes");

			} catch (Throwable t) {
				// discard the pending edit session
				mbsc[0].invoke(changeManager, "stopEdit", null, null);
			}
		} catch (Throwable t) {
			return;
		} finally {
			// The connector is closed on every path after the connection succeeds.
			connector[0].close();
		}
	}

	/**
	 * @return the name of the application which is a part of the current classloader
	 */
	private String getApplicationName() {

		String currentApplication = "";
		try {
			// The WebLogic application name is resolved from this class's class loader; on any
			// Throwable the result stays "" after logging.
			currentApplication = ((ApplicationAccess.getApplicationAccess())
					.getApplicationName(StandaloneWLS.class.getClassLoader()));
			logger.log(Level.INFO, "CurrentApplicationName: {0}",
					currentApplication);
		} catch (Throwable e) {
			logger.log(
					Level.SEVERE,
					"Weblogic exception while invoking weblogic.application.ApplicationAccess.getApplicationAccess().getApplicationName: {0}",
					e.getMessage());
		}

		return currentApplication;
	}

	@Override
	public void start(String arg0) {

	}

	@Override
	public void stop(String arg0) {

	}

	@Override
	public void configureJVMOption(String parameter, String value)
			throws SCFException {
	}

	/**
	 * Adds the given jars to the ServerStart ClassPath of the first target of the deployment named
	 * like the current application, within one edit session. Every exception is logged and none is
	 * rethrown.
	 */
	private void addJartoClassPath(String location, String[] filename) {
		MBeanServerConnection[] mbsc = new MBeanServerConnection[1];
		JMXConnector[] connector = new JMXConnector[1];
		ObjectName changeManagerObj = null;
		ObjectName svc;
		try {
			StandaloneWLS.this.initConnection(connector, mbsc, MBEAN_EDIT_SERVER);
			svc = new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
			changeManagerObj = (ObjectName) mbsc[0].getAttribute(svc, "ConfigurationManager");
			ObjectName editSession = (ObjectName) mbsc[0].invoke(changeManagerObj, "startEdit", new Integer[] { 1000, 1000 },
							new String[] { "java.lang.Integer", "java.lang.Integer" });

			ObjectName[] arrayAppDeployments = (ObjectName[]) mbsc[0].getAttribute(editSession, "AppDeployments");
			String name = getApplicationName();

			for (ObjectName appDeployments : arrayAppDeployments) {
				String appName = (String) mbsc[0].getAttribute(appDeployments, "Name");
				if (appName.equalsIgnoreCase(name)) {
					ObjectName[] arrayServerTarget = (ObjectName[]) mbsc[0].getAttribute(appDeployments, "Targets");
					// Only the first target of the matching deployment is updated; a deployment
					// without targets throws and is logged below.
					ObjectName multiWLS = (ObjectName) mbsc[0].getAttribute(arrayServerTarget[0], "ServerStart");
					String clPath = (String) mbsc[0].getAttribute(multiWLS, "ClassPath");

					if (clPath == null) {
						clPath = "";
					}
					boolean addJar=false;
					for (String file : filename) {
						// The check looks for the bare file name anywhere in the classpath, so a
						// jar already listed under another directory is not added again.
						if (clPath.indexOf(file) ==-1) {	
							logger.log(Level.INFO, "Adding jar {0} to classpath{1}", new Object[] {file,clPath});
							/* jar path is added after the generated class path */
							clPath += File.pathSeparator + location + File.separator+ file+ File.pathSeparator;
							addJar=true;
						}
					}
					
					// The attribute is written, saved and activated only when at least one jar was
					// added; an invalid value is logged and the edit is left to the stopEdit
					// below.
					if(addJar){
					Attribute attribute = new Attribute("ClassPath", clPath);
					try {
						mbsc[0].setAttribute(multiWLS, attribute);
						// end the edit session
						mbsc[0].invoke(changeManagerObj, "save", null, null);
						mbsc[0].invoke(changeManagerObj, "activate", new Object[] { new Long(12000) }, new String[] { "java.lang.Long" });
					} catch (InvalidAttributeValueException IE) {
						logger.log(Level.SEVERE,"StandaloneWLS unable update the classpath for jar {0} got exception {1}", new Object[] {filename[0],IE.getMessage()});
					}
					}
					// Processing stops after the first deployment whose name matches.
					break;
				}
			}
		} catch (MalformedURLException MUE) {
			logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", MUE);
		} catch (IOException IOE) {
			logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", IOE);
		} catch (MalformedObjectNameException MFE) {
			logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", MFE);
		} catch (MBeanException MBE) {
			logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", MBE);
		} catch (AttributeNotFoundException ANFE) {
			logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", ANFE);
		} catch (InstanceNotFoundException INE) {
			logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", INE);
		} catch (ReflectionException RE) {
			logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", RE);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
		} finally {
			try {
				// stopEdit runs whenever the change manager was obtained, also after a successful
				// activate, and the connector is closed; any error here is ignored.
				if (changeManagerObj != null)
					mbsc[0].invoke(changeManagerObj, "stopEdit", null, null);
				connector[0].close();
			} catch (Throwable e) {

			}
		}
	}

	@Override
	public void setApplication(WebServer webServer) {
	}

	@Override
	public void attachPolicyBinding(String applicationFile, String WLSPlanFile) {
	}
}
