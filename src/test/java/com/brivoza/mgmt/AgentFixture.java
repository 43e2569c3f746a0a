package com.brivoza.mgmt;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.standin.ManagementConsoleStandIn;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;

/**
 * Starts, once per test JVM, the console stand-in and a standalone agent (through E1Agent.main)
 * whose jde.home is a directory made here.
 */
public final class AgentFixture
{
	public static ManagementConsoleStandIn console;
	public static File jdeHome;

	private AgentFixture() {}

	public static synchronized E1Agent start() throws Exception
	{
		// console doubles as the started flag; synchronized keeps two callers from starting the
		// agent twice.
		if (console == null) {
			console = new ManagementConsoleStandIn(0, 0);
			jdeHome = Files.createTempDirectory("jdehome").toFile();
			new File(jdeHome, "config").mkdirs();
			write(new File(jdeHome, "config/agent.properties"),
					"management.server.name=localhost\n"
					+ "management.server.port=" + console.getPort() + "\n"
					+ "management.server.usesecurejmx=false\n"
					+ "management.server.httpport=-1\n"
					+ "management.server.usingssl=false\n"
					+ "updateagent=false\n"
					+ "log.level=FINE\n");
			System.setProperty("jde.home", jdeHome.getAbsolutePath());
			System.setProperty("jde.agent.standalone", "true");
			E1Agent.main(new String[0]);
			// The wait ends when the server listens or after 20 seconds. A timeout throws nothing,
			// so a late listener shows up as failing assertions.
			long deadline = System.currentTimeMillis() + 20000;
			while (!Server.getServer().isListening() && System.currentTimeMillis() < deadline)
				Thread.sleep(100);
		}
		return E1Agent.getAgent();
	}

	public static void write(File file, String text) throws IOException
	{
		// Parent directories are created first, so nested fixture paths can be written in one
		// call.
		file.getParentFile().mkdirs();
		Writer out = new FileWriter(file);
		try {
			out.write(text);
		}
		finally {
			out.close();
		}
	}

	public static String read(File file) throws IOException
	{
		// Decoded with the platform default charset.
		return new String(Files.readAllBytes(file.toPath()));
	}
}
