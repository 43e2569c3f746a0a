/*
 * Checks a deployment-server target built on a temporary install laid out like a Windows one. The
 * target should report the release from ptf.log and expose the jde.ini settings under the relative
 * c:/windows directory as metric attributes. It should also capture logs into a zip through the
 * diagnostics operation. Every file is written before the bean is created, because the assertions
 * read the values right after registration.
 */
package com.brivoza.mgmt.targets.depserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class DeploymentServerTest
{
	/** The deployment server reads its jde.ini from c:\windows, relative to the working directory here. */
	private static final File WINDOWS = new File("c:" + File.separatorChar + "windows");

	/**
	 * Runs once after every test and deletes the relative "c:" directory, which is the parent of
	 * WINDOWS, so nothing is left in the working directory.
	 */
	@AfterAll
	static void removeWindowsDirectory()
	{
		E1AgentUtils.recursiveDelete(WINDOWS.getParentFile());
	}

	@Test
	void deploymentServerReportsItsVersionAndCapturesItsLogs() throws Exception
	{
		E1Agent agent = AgentFixture.start();
		// Nests a path shaped like C:\JDEdwards\E920 under a fresh temp directory, so everything
		// written stays inside the temp tree.
		File install = new File(Files.createTempDirectory("ds").toFile(), "C:" + File.separator + "JDEdwards" + File.separator + "E920");
		AgentFixture.write(new File(install, "system/bin32/jdekrnl.dll"), "");
		AgentFixture.write(new File(install, "system/bin32/activConsole.exe"), "");
		AgentFixture.write(new File(install, "system/bin32/ptf.log"), "Release\nE920.9.2.8.1\n");
		// Both the log file entry here and the debug file entry in jde.ini point into the
		// install's log directory.
		AgentFixture.write(new File(install, "system/classes/jdelog.properties"), "[E1LOG]\nFILE=" + install + "/log/jderoot.log\n");
		AgentFixture.write(new File(WINDOWS, "jde.ini"), "[JDENET]\nmaxKernelRanges=10\n\n[DEBUG]\nDebugFile=" + install + "/log/jdedebug.log\n");

		String name = agent.createManagedBean("depserver", "jde:targetType=depserver,instanceName=dep1",
				new Object[] { "dep1", install.getAbsolutePath() }, new String[] { "java.lang.String", "java.lang.String" });
		MBeanServer server = Server.getServer().getMBeanServer();
		ObjectName target = new ObjectName(name);

		assertEquals("E920.9.2.8.1", server.getAttribute(target, "version"));
		// NET START is not available here, so the service state is unknown
		assertEquals(Integer.valueOf(-1), server.getAttribute(target, "state"));

		// The jde.ini settings of the server are its configuration metrics
		ObjectName jdenet = server.queryNames(new ObjectName("jde:instanceName=dep1,metricName=depserver_jdenet,*"), null).iterator().next();
		// The attribute name is the key from the [JDENET] section, and its value comes back as the
		// string "10".
		assertEquals("10", server.getAttribute(jdenet, "maxKernelRanges"));

		// Server Manager diagnostics: the agent's logs are captured into a zip
		String result = (String) server.invoke(target, "CaptureLogInfoDS", new Object[] { "0", "0", "0", "0", "1", "", "", "" },
				new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" });
		// The result holds a status character followed by the zip path. A leading '1' marks
		// success, and substring(1) strips it, so "1/tmp/x.zip" leaves "/tmp/x.zip".
		assertEquals('1', result.charAt(0));
		File zip = new File(result.substring(1));
		assertTrue(zip.exists());
		// The zip is opened to prove it holds at least one entry. It is closed in finally, so the
		// file is released even when the assertion fails.
		ZipFile zipFile = new ZipFile(zip);
		try {
			assertTrue(zipFile.size() > 0);
		}
		finally {
			zipFile.close();
		}
	}
}
