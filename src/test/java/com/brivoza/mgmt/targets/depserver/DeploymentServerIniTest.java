package com.brivoza.mgmt.targets.depserver;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.nio.file.Files;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** Runs in the JVM of the surefire execution "windows" (see pom.xml): the registry tools stand-in is on its path. */
class DeploymentServerIniTest
{
	/** The deployment server reads its jde.ini from c:\windows, relative to the working directory here. */
	private static final File WINDOWS = new File("c:" + File.separatorChar + "windows");

	/**
	 * Deletes "c:" in the working directory, the parent of WINDOWS, so no jde.ini is left for
	 * another run.
	 */
	@AfterAll
	static void removeWindowsDirectory()
	{
		E1AgentUtils.recursiveDelete(WINDOWS.getParentFile());
	}

	@Test
	void theIniFilesAreSavedAndRestored() throws Exception
	{
		E1Agent agent = AgentFixture.start();
		// The install path ends in C:/JDEdwards/E920 as on a Windows host; elsewhere "C:" is an
		// ordinary directory name.
		File install = new File(Files.createTempDirectory("ds").toFile(), "C:" + File.separator + "JDEdwards" + File.separator + "E920");
		AgentFixture.write(new File(install, "system/bin32/jdekrnl.dll"), "");
		AgentFixture.write(new File(install, "system/bin32/activConsole.exe"), "");
		AgentFixture.write(new File(install, "system/bin32/ptf.log"), "Release\nE920.9.2.8.1\n");
		AgentFixture.write(new File(WINDOWS, "jde.ini"), "[JDENET]\nmaxKernelRanges=10\n");
		File web = new File(install, "webclient");
		File classes = new File(web, "WEB-INF/classes");
		// The four files are saved and restored from webclient/WEB-INF/classes.
		String[] names = { "jdbj.ini", "jas.ini", "jdelog.properties", "tnsnames.ora" };
		for (int i = 0; i < names.length; i++)
			AgentFixture.write(new File(classes, names[i]), names[i] + " as the customer set it\n");
		File clientInstall = new File(install, "OneWorld Client Install");
		AgentFixture.write(new File(clientInstall, "install/oraparam.ini"), "[Oracle]\nDEFAULT_HOME_NAME=client\n");
		AgentFixture.write(new File(clientInstall, "InstallManager.htm"), "<html>customer</html>\n");
		// A target that has not checked the registry yet reads the 32-bit view
		AgentFixture.write(new File(System.getenv("JDE_REGISTRY")),
				"[HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\JDEdwards\\HTMLWebServer]\n\"WebInfDir\"=\"" + web.getAbsolutePath() + "\"\n");

		String name = agent.createManagedBean("depserver", "jde:targetType=depserver,instanceName=depIni",
				new Object[] { "depIni", install.getAbsolutePath() }, new String[] { "java.lang.String", "java.lang.String" });
		MBeanServer server = Server.getServer().getMBeanServer();
		ObjectName target = new ObjectName(name);
		// as a tools release change starts: the registry is exported into the script directory
		File scripts = new File(install, "scriptFiles");
		scripts.mkdirs();
		server.setAttribute(target, new Attribute("scriptDir", scripts.getAbsolutePath()));

		assertEquals(Boolean.TRUE, server.invoke(target, "saveINIFiles", new Object[0], new String[0]));
		// The backup keeps the classes files under classes/ and the client install's files under
		// Install/.
		File backup = new File(install, "backupSpecialFiles");
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i] + " as the customer set it\n", AgentFixture.read(new File(backup, "classes/" + names[i])));
		// oraparam.ini is copied from the client install's install directory.
		assertEquals("[Oracle]\nDEFAULT_HOME_NAME=client\n", AgentFixture.read(new File(backup, "Install/oraparam.ini")));

		// A new tools release brings its own files; the customer's come back
		AgentFixture.write(new File(classes, "jas.ini"), "jas.ini of the tools release\n");
		// InstallManager.htm is overwritten as well, so restore is seen putting back client
		// install files too, not only the classes ones.
		AgentFixture.write(new File(clientInstall, "InstallManager.htm"), "<html>tools release</html>\n");
		assertEquals(Boolean.TRUE, server.invoke(target, "restoreINIFiles", new Object[0], new String[0]));
		assertEquals("jas.ini as the customer set it\n", AgentFixture.read(new File(classes, "jas.ini")));
		assertEquals("<html>customer</html>\n", AgentFixture.read(new File(clientInstall, "InstallManager.htm")));
	}
}
