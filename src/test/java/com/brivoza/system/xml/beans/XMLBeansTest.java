package com.brivoza.system.xml.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class XMLBeansTest {

    @Test
    void sampleRequestIsParsedAndMarshalledBack() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            XMLBeans.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String xml = printed.toString("UTF-8");
        assertTrue(xml.contains("<jdeRequest "), xml);
        assertTrue(xml.contains("sessionidle=\"1000\""), xml);
        assertTrue(xml.contains("environment=\"DV7333\""), xml);
        assertTrue(xml.contains("<TABLE_NAME VALUE=\"F98611\"/>"), xml);
        assertTrue(xml.contains("<ACTION TYPE=\"CreateList\">"), xml);
    }

    @Test
    void responseIsReadAndErrorsAreThrown() throws Exception {
        JdeResponse ok = XMLBeans.unmarshal("<jdeResponse session=\"42\" type=\"list\"><returnCode code=\"0\"/></jdeResponse>");
        assertEquals("42", ok.getSession());
        assertNull(ok.getErrorReport());

        XMLBeansException failed = assertThrows(XMLBeansException.class, () -> XMLBeans
                .unmarshal("<jdeResponse><errorReport code=\"3\" state=\"E\"><text>no table</text></errorReport></jdeResponse>"));
        // The generic handler wraps the reply's error once more; the report rides on the cause.
        assertEquals("no table", ((XMLBeansException) failed.getCause()).getErrorReport().getMessage());

        XMLBeansException nonZero = assertThrows(XMLBeansException.class,
                () -> XMLBeans.unmarshal("<jdeResponse><returnCode code=\"7\"/></jdeResponse>"));
        assertEquals("7", ((XMLBeansException) nonZero.getCause()).getReturnCode().getCode());

        XMLBeansException broken = assertThrows(XMLBeansException.class, () -> XMLBeans.unmarshal("<jdeResponse>"));
        assertNull(broken.getReturnCode());
        assertThrows(XMLBeansException.class, () -> XMLBeans.marshal(null));
    }
}
