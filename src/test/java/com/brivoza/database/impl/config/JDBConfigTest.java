/*
 * Checks that JDBConfig's shared instance reads the jdbj.ini it is set up with, through string,
 * int and boolean lookups, section checks and raw section maps.
 */
package com.brivoza.database.impl.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class JDBConfigTest {

	@Test
	void readsTheSettingsOfJdbjIni() throws Exception {
		JDBConfig config = JDBConfig.getInstance();
		assertEquals("com.ibm.db2.jcc.DB2Driver", config.getConfigValue("JDBj-JDBC DRIVERS", "UDB"));
		assertEquals(5, config.getIntConfigValue("JDBj-CONNECTION POOL", "maxConnection", 50));
		assertFalse(config.getBooleanConfigValue("OWWEB", "StandAlone", true));
		// A missing key or section yields the default passed in rather than an error.
		assertEquals(77, config.getIntConfigValue("JDBj-CONNECTION POOL", "noSuchKey", 77));
		assertEquals("x", config.getConfigValue("NO SUCH SECTION", "key", "x"));
		assertTrue(config.ifSectionExists("JDBj-UDB"));
		assertFalse(config.ifSectionExists("NO SUCH SECTION"));
		assertEquals("127.0.0.1", config.getSection("JDBj-BOOTSTRAP DATA SOURCE").get("server"));
		assertTrue(config.getConfigFile().endsWith("jdbj.ini"));
	}

	@Test
	void aRefreshKeepsTheOverridingContents() throws Exception {
		JDBConfig config = JDBConfig.getInstance();
		// The file's own text is fed back as overriding contents, so after the refresh the same
		// values must still be read.
		config.overrideIniContents(new StringReader(Files.readString(Path.of(config.getConfigFile()))));
		config.refreshConfigCache();
		assertEquals("com.ibm.db2.jcc.DB2Driver", config.getConfigValue("JDBj-JDBC DRIVERS", "UDB"));
	}
}
