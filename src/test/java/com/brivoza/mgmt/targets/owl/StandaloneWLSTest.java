/*
 * Runs the target in a second JVM. The test writes agent.properties and a bin directory under a
 * temporary home, and a config.xml into a temporary domain directory. It then launches this
 * class's main with that home as jde.home and the domain as the working directory. main creates
 * the target, invokes restart and exits with the agent type. The parent compares that exit code
 * with E1Agent.MANAGEMENT_SERVER, then reads the persisted admin port and checks the restart
 * script and log.
 */
package com.brivoza.mgmt.targets.owl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/**
 * The standalone WebLogic target lives in the management console running in WebLogic, so it is
 * run in a JVM of its own: a console (agent type 1) in the domain directory of a WebLogic server.
 */
class StandaloneWLSTest
{
	/** The console JVM: creates the target as the console does and restarts the server. */
	public static void main(String[] args) throws Exception
	{
		E1Agent agent = E1Agent.getAgent();
		// The four arguments are the domain name, the home passed in by the parent, the password
		// as bytes and a null object name. "[B" is the signature string for a byte array.
		String name = agent.createManagedBean("StandaloneWLS", "jde:targetType=StandaloneWLS,instanceName=e1_domain",
				new Object[] { "e1_domain", args[0], "secret".getBytes(), null },
				new String[] { "java.lang.String", "java.lang.String", "[B", "javax.management.ObjectName" });
		com.brivoza.mgmt.agent.Server.getServer().getMBeanServer().invoke(new ObjectName(name), "restart", null, null);
		// The exit code carries the agent type back to the parent process, which reads it through
		// exitValue.
		System.exit(agent.getAgentType());
	}

	@Test
	void restartScriptIsWrittenAndAdminPortReadFromConfigXml() throws Exception
	{
		File jdeHome = Files.createTempDirectory("console").toFile();
		File domain = Files.createTempDirectory("e1_domain").toFile();
		AgentFixture.write(new File(jdeHome, "config/agent.properties"), "management.server.port=0\n");
		new File(jdeHome, "bin").mkdirs();
		AgentFixture.write(new File(domain, "config/config.xml"),
				"<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\"><name>e1_domain</name>"
				+ "<server><name>AdminServer</name><listen-port>7101</listen-port></server>"
				+ "<admin-server-name>AdminServer</admin-server-name></domain>");

		// The child reuses this JVM's java binary and class path. weblogic.Name and user.dir name
		// the server and domain directory it sees, and its combined output goes to console.out
		// under the home.
		Process console = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"),
				"-Djde.home=" + jdeHome, "-Dweblogic.Name=AdminServer", "-Duser.dir=" + domain,
				StandaloneWLSTest.class.getName(), jdeHome.getAbsolutePath())
				.directory(domain).redirectErrorStream(true).redirectOutput(new File(jdeHome, "console.out")).start();
		// waitFor returns false if the child is still running after 60 seconds, which fails the
		// test instead of hanging it.
		assertTrue(console.waitFor(60, TimeUnit.SECONDS));
		assertEquals(E1Agent.MANAGEMENT_SERVER, console.exitValue());

		Properties persisted = new Properties();
		FileInputStream in = new FileInputStream(new File(jdeHome, "targets/e1_domain/target.properties"));
		try {
			persisted.load(in);
		}
		finally {
			in.close();
		}
		// 7101 is the listen-port of AdminServer, the server that config.xml names as admin
		// server.
		assertEquals("7101", persisted.getProperty("WLSAdminPort"));

		String script = AgentFixture.read(new File(jdeHome, "bin/restartManagementConsole.sh"));
		// The script calls wlst.sh under common/bin, passing restart.py from the home's bin
		// directory.
		assertTrue(script.contains("common/bin/wlst.sh " + jdeHome + "/bin/restart.py"));
		assertTrue(new File(jdeHome, "bin/restart.log").exists());
	}
}
