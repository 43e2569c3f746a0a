package com.drarirex.pt.e1.metadata.castorAccess.rda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.drarirex.pt.e1.base.metadata.rda.IRDAText;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Reads report specs through their spec type factories, changes them and writes them back;
 * every read is validated against jdespec.xsd.
 */
class RDASpecsTest {

    private static final String NS = " xmlns=\"http://drarirex.com/e1/metadata/v1.0\"";

    @Test
    void reportTextIsReadChangedAndWrittenBack() throws Exception {
        RDATextCbImpl text = (RDATextCbImpl) RDATextCbImpl.myFactory.createMetadataObject(new StringReader(
                "<RDAText" + NS + " Report=\"R0006P\" Version=\"XJDE0001\" TextID=\"40\" SystemCode=\"09\">Totals</RDAText>"));
        assertEquals(JdeSpecType.RDATEXT, text.getSpecType());
        assertEquals("XJDE0001", text.getVersionName().toString());
        assertEquals("09", text.getSystemCode().toString());
        assertEquals(Language.DEFAULT_LANG, text.getTextLanguage());

        text.setText("Grand Totals");
        text.setVersiontName(new NID("XJDE0002"));
        text.setTextLanguage(new Language("S"));
        // An empty system code is stored as absent.
        text.setSystemCode(new IRDAText.RDATextSystemCode(""));
        StringWriter out = new StringWriter();
        text.marshal(out);
        assertFalse(out.toString().contains("SystemCode"), out.toString());

        RDATextCbImpl back = (RDATextCbImpl) RDATextCbImpl.myFactory.createMetadataObject(new StringReader(out.toString()));
        assertEquals("R0006P", back.getReportName().toString());
        assertEquals("XJDE0002", back.getVersionName().toString());
        assertEquals("Grand Totals", back.getText());
        assertEquals("S", back.getTextLanguage().toString());
        assertNull(back.getSystemCode());
    }
}
