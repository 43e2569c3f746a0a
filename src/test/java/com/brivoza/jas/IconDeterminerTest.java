/*
 * Checks how IconDeterminer picks icon file names for apps, reports and orchestration
 * notifications. A match on the object id wins, then the system code, and otherwise each kind
 * falls back to its own default image, including when both arguments are null.
 */
package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class IconDeterminerTest {

    @Test
    void iconsComeByIdThenBySystemCodeThenTheDefault() {
        // icon_mapping.xml lists P0101 among the ids of one app entry
        assertEquals("address_book.png", IconDeterminer.getIconForApp("P0101", "42").toString());
        // P9999 has no id mapping, so system code 42 selects the sales image; with code 77 on the
        // next line neither matches, and the default remains.
        assertEquals("sales_system.png", IconDeterminer.getIconForApp("P9999", "42").toString());
        assertEquals("default_app.png", IconDeterminer.getIconForApp("P9999", "77").toString());
        assertEquals("default_app.png", IconDeterminer.getIconForApp(null, null).toString());

        assertEquals("business_unit_report.svg", IconDeterminer.getIconForReport("R0006P", null).toString());
        assertEquals("general_ledger_report.png", IconDeterminer.getIconForReport("R09999", "09").toString());
        assertEquals("default_report.png", IconDeterminer.getIconForReport("R55UNKNOWN", null).toString());

        assertEquals("system_notification.png", IconDeterminer.getIconForOrchNtf("N5500001", "98").toString());
        assertEquals("default_orchntf.png", IconDeterminer.getIconForOrchNtf("N5500001", null).toString());
    }
}
