/*
 * Checks MOUtil.isInvalidMOExtensions. Names ending in a forbidden extension are rejected in any
 * letter case, even with a trailing space. An allowed extension, a bare word with no dot, and null
 * are accepted.
 */
package com.brivoza.base.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MOUtilTest {

    @Test
    void attachmentNamesWithAForbiddenExtensionAreRejectedInAnyCase() {
        assertTrue(MOUtil.isInvalidMOExtensions("setup.Exe "));
        assertTrue(MOUtil.isInvalidMOExtensions("run.bat"));
        assertTrue(MOUtil.isInvalidMOExtensions("page.JSP"));
        assertFalse(MOUtil.isInvalidMOExtensions("invoice.pdf"));
        assertFalse(MOUtil.isInvalidMOExtensions("exe"));
        assertFalse(MOUtil.isInvalidMOExtensions(null));
    }
}
