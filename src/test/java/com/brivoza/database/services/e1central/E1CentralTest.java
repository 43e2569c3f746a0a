/*
 * Copies INI files into the central configuration table and back through E1Central. Setup reads
 * the data source and login from the classpath jdbj.ini and creates the system tables over a plain
 * DB2 JDBC connection. It then writes an e1central.properties into a temporary directory that the
 * default_path system property points to. The test imports a group jas.ini and an instance jas.ini
 * and counts the rows over JDBC. It then saves the webserver configuration and checks that
 * instance values win over group values.
 */
package com.brivoza.database.services.e1central;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.util.IniFile;
import com.brivoza.database.TestDatabase;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The central configuration: INI files copied into its table (F98CCONF) in the test database and
 * back, with E1Central connected as e1central.properties tells. e1central.properties turns the
 * whole database configuration of the JVM to central mode, so this test runs in a JVM of its own
 * (see pom.xml).
 */
class E1CentralTest
{
	/**
	 * Temporary directory holding e1central.properties, the home directory, the INI files and the
	 * saved jas.ini.
	 */
	private static File sDir;
	/**
	 * JDBC URL and login shared by the setup and by the row count in the test.
	 */
	private static String sUrl;
	private static Properties sLogin = new Properties();

	@BeforeAll
	static void configure() throws Exception
	{
		// The database of the tests, as their jdbj.ini names it.
		IniFile jdbj;
		try (Reader reader = new InputStreamReader(E1CentralTest.class.getResourceAsStream("/jdbj.ini"),
			StandardCharsets.UTF_8))
		{
			jdbj = new IniFile(reader);
		}
		// Section of jdbj.ini that names the data source; its keys feed both the JDBC URL and
		// e1central.properties.
		String ds = "JDBj-BOOTSTRAP DATA SOURCE";
		sLogin.put("user", jdbj.getValue("JDBj-BOOTSTRAP SESSION", "user"));
		sLogin.put("password", jdbj.getValue("JDBj-BOOTSTRAP SESSION", "password"));
		sUrl = "jdbc:db2://" + jdbj.getValue(ds, "server") + ":" + jdbj.getValue(ds, "serverPort") + "/"
			+ jdbj.getValue(ds, "database");
		// Loads the DB2 driver so that DriverManager can open the URL.
		Class.forName("com.ibm.db2.jcc.DB2Driver");
		try (Connection connection = DriverManager.getConnection(sUrl, sLogin);
			Statement statement = connection.createStatement())
		{
			// The script comes split into single statements, each run in turn on one Statement.
			for (String sql : TestDatabase.scriptStatements("/com/brivoza/database/services/system-tables.sql"))
			{
				statement.execute(sql);
			}
		}

		sDir = Files.createTempDirectory("e1central").toFile();
		File home = new File(sDir, "home");
		home.mkdirs();
		StringBuilder props = new StringBuilder();
		// Copies each of these keys from the data source section, writing one key=value line per
		// key.
		for (String key : new String[] {"name", "databaseType", "server", "serverPort", "database", "physicalDatabase",
			"owner"})
		{
			props.append(key).append('=').append(jdbj.getValue(ds, key)).append('\n');
		}
		props.append("user=").append(sLogin.get("user")).append('\n');
		props.append("password=").append(sLogin.get("password")).append('\n');
		props.append("jde.home=").append(home.getPath()).append('\n');
		// inst1 matches the instance name passed to the instance import in the test.
		props.append("jde.instance.name=inst1\njde.group=grp1\njde.hostname=testhost\n");
		write(new File(sDir, "e1central.properties"), props.toString());
		// Both properties are set here, before the test makes its first E1Central.getInstance
		// call.
		System.setProperty("default_path", sDir.getPath());
		System.setProperty("jde.home", home.getPath());
	}

	@AfterAll
	static void disconnect()
	{
		E1Central.getInstance().disconnect();
	}

	private static File write(File file, String text) throws Exception
	{
		// Creates missing parent directories, so group/ and instance/ need not exist beforehand;
		// the file is returned for use in the calling expression.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	void copiesIniFilesIntoTheTableAndBackWithInstanceValuesOverGroupValues() throws Exception
	{
		E1Central central = E1Central.getInstance();
		assertTrue(E1Central.isE1Central());
		// Three keys in the group file and two in the instance file make the five JAS.INI rows
		// counted below; the count query names the file in upper case.
		File group = write(new File(sDir, "group/jas.ini"),
			"[OWWEB]\nMaxUser=100\nPathCodes=DV920\n[SECURITY]\nSecurityServer=secsrv\n");
		File instance = write(new File(sDir, "instance/jas.ini"), "[OWWEB]\nPathCodes=PD920\nTimeout=20\n");
		// The group import passes null for home and instance, while the instance import passes the
		// home directory and inst1.
		assertTrue(central.ImportINTItoDB(group.getPath(), null, null, "webserver"));
		assertTrue(central.ImportINTItoDB(instance.getPath(), new File(sDir, "home").getPath(), "inst1", "webserver"));
		try (Connection connection = DriverManager.getConnection(sUrl, sLogin);
			Statement statement = connection.createStatement();
			ResultSet rs = statement.executeQuery("SELECT count(*) FROM F98CCONF WHERE CCCONFFILE = 'JAS.INI'"))
		{
			rs.next();
			assertEquals(5, rs.getInt(1));
		}

		// The saved jas.ini lands in the directory named by default_path. PathCodes there is PD920
		// from the instance file over DV920 from the group. MaxUser and SecurityServer come from
		// the group alone, and Timeout from the instance alone.
		assertTrue(central.SaveWebserverConfig());
		File saved = new File(sDir, "jas.ini");
		IniFile ini = new IniFile(new StringReader(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8)));
		assertEquals("100", ini.getValue("OWWEB", "MaxUser"));
		assertEquals("PD920", ini.getValue("OWWEB", "PathCodes"));
		assertEquals("20", ini.getValue("OWWEB", "Timeout"));
		assertEquals("secsrv", ini.getValue("SECURITY", "SecurityServer"));
		// A file without rows is left as it is.
		assertFalse(new File(sDir, "jdbj.ini").exists());
	}
}
