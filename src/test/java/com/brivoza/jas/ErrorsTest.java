package com.brivoza.jas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class ErrorsTest {

    @Test
    void messagesByCodeFromTheTableAndFromTheMessageBundle() {
        // Without a bundle the codes are answered from the table; a code it lacks, such as 9999,
        // gets "UNKNOWN ERROR" rather than null or an exception.
        assertEquals("Invalid Password", Errors.get(331));
        assertEquals("Next page id is not valid, or expired", Errors.get(300));
        assertEquals("UNKNOWN ERROR", Errors.get(9999));

        ResourceBundle bundle = ResourceBundle.getBundle("com.brivoza.jas.res.OWResource", Locale.US);
        assertEquals("Invalid Password", Errors.get(331, bundle));
        // a key of the second block of the bundle
        assertEquals("JAS_MSG349: Row Security Violation - Update operation is not allowed on table.",
                bundle.getString("JAS_MSG349U"));
        // a code without a message in the bundle is answered as the table answers it
        assertEquals("UNKNOWN ERROR", Errors.get(9999, bundle));
    }
}
