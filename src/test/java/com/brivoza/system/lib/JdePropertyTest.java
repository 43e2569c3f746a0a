/*
 * Checks typed reads from jas.ini through JdeProperty and from jde.ini through JdeIniProperty,
 * each falling back to its default when a key is absent. It also checks that reload discards
 * values changed with setProperty, and how a value that does not parse behaves for int and boolean
 * reads.
 */
package com.brivoza.system.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JdePropertyTest {

    @Test
    void settingsAreReadFromJasIniAndJdeIni() {
        assertTrue(JdeProperty.getConfigName().endsWith("jas.ini"), JdeProperty.getConfigName());
        // The type of the default picks the overload, so an int default gives an int; 16503 comes
        // from the file, and 6003 is unused.
        assertEquals(16503, JdeProperty.getProperty("JDENET", "serviceNameConnect", 6003));
        assertEquals("http", JdeProperty.getProperty("OWWEB", "simplifieduxprotocol", "https"));
        assertTrue(JdeProperty.getProperty("OWWEB", "keepUBE", false));
        assertEquals("absent", JdeProperty.getProperty("OWWEB", "NoSuchKey", "absent"));
        assertEquals(10000L, JdeUtil.getDefaultTimeout());

        assertEquals(16503, JdeIniProperty.getProperty("JDENET", "serviceNameListen", 6003));
        assertEquals("DV920", JdeIniProperty.getProperty("DB SYSTEM SETTINGS", "Default PathCode", ""));
        // The path code " DV920 ", spaces included, gives the package name "DV920FA".
        assertEquals("DV920FA", JdeIniProperty.getLocalSpecPackageName(" DV920 "));
    }

    @Test
    void aReloadReadsTheFileAgain() throws Exception {
        // setProperty changes only the in-memory value; the reload rereads jas.ini and restores
        // "http".
        JdeProperty.setProperty("OWWEB", "simplifieduxprotocol", "ftp");
        JdeProperty.reload();
        assertEquals("http", JdeProperty.getProperty("OWWEB", "simplifieduxprotocol", "https"));
    }

    @Test
    void aValueThatIsNotANumberGivesTheDefault() {
        JdeProperty.setProperty("CACHE", "Probe", "twelve");
        // "twelve" does not parse as a number, so the int read returns its default of 7.
        assertEquals(7, JdeProperty.getProperty("CACHE", "Probe", 7));
        // The boolean read does not fall back to its default of true: "twelve" reads as false.
        assertFalse(JdeProperty.getProperty("CACHE", "Probe", true));
    }
}
