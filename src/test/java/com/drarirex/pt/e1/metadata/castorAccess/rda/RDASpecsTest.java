/*
 * Round-trips report specs through the serializer: a report spec with a report record, a spec
 * built from scratch holding an override record, and a report text. The shared read helper also
 * checks that each object comes back as the spec type asked for. Each test changes values, writes,
 * asserts on the XML text, then reads again and checks the changed values. Several cases show that
 * empty or null values are left out of the written XML and how each one reads back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDAPrintInfo;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord.RDARecordType;
import com.drarirex.pt.e1.base.metadata.rda.IRDAReport;
import com.drarirex.pt.e1.base.metadata.rda.IRDAText;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Reads report specs through the serializer SerializerFactory hands out, changes them and writes
 * them back; every read is validated against jdespec.xsd.
 */
class RDASpecsTest {

    /**
     * Default-namespace attribute with a leading space, so it can be concatenated straight after a
     * root element name.
     */
    private static final String NS = " xmlns=\"http://drarirex.com/e1/metadata/v1.0\"";

    /**
     * Fails the test at once if the serializer returns a spec of another type than the one
     * requested.
     */
    private static IMetaDataObject read(String xml, JdeSpecType type) throws Exception {
        IMetaDataObject spec = SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(xml), type);
        assertEquals(type, spec.getSpecType());
        return spec;
    }

    private static String write(IMetaDataObject spec) throws Exception {
        StringWriter out = new StringWriter();
        SerializerFactory.getJavaSerializer().getXMLFromInstance(out, spec);
        return out.toString();
    }

    @Test
    void reportSpecIsReadChangedAndWrittenBack() throws Exception {
        // The et prefix binds the erptypes namespace that the JdeLogFont element needs; the
        // report's other elements use the default namespace.
        IRDA spec = (IRDA) read("<RDASPEC" + NS + " xmlns:et=\"http://drarirex.com/e1/metadata/v1.0/erptypes\""
                + " Report=\"R0006P\" Version=\"XJDE0001\"><RDARecord>"
                + "<RDAReport PropertyFlags=\"0\" ReportFlags=\"2\" POTemplate=\"T0006P\" NextTextID=\"41\" PaperType=\"LETTER\">"
                + "<RDAPrintInfo RDAFont=\"Courier\"/><et:JdeLogFont charSet=\"0\" faceName=\"Arial\"/></RDAReport>"
                + "</RDARecord></RDASPEC>", JdeSpecType.RDASPEC);
        assertEquals("R0006P", spec.getReportName().toString());
        assertEquals("XJDE0001", spec.getVersionName().toString());
        IRDAReport report = (IRDAReport) spec.getRDARecord();
        assertEquals(RDARecordType.RDAREPORT, report.getRecordType());
        assertEquals("T0006P", report.getPOTemplateName().toString());
        assertEquals("Courier", report.getPrintInfo().getFont().toString());

        ((RDASpecCbImpl) spec).setVersionName(new NID("XJDE0002"));
        report.setPOTemplateName(new NID("T0006Q"));
        report.setNextTextID(new UnsignedInt(42));
        // A null paper type is omitted from the XML and read back as null.
        report.setPaperType(null);
        // A blank font is stored as absent and read back as the empty font.
        report.getPrintInfo().setFont(new IRDAPrintInfo.RDAFont(" "));
        String xml = write(spec);
        assertFalse(xml.contains("PaperType"), xml);
        assertFalse(xml.contains("RDAFont"), xml);

        IRDA back = (IRDA) read(xml, JdeSpecType.RDASPEC);
        IRDAReport backReport = (IRDAReport) back.getRDARecord();
        assertEquals("XJDE0002", back.getVersionName().toString());
        assertEquals("T0006Q", backReport.getPOTemplateName().toString());
        assertEquals(42, backReport.getNextTextID().toLong());
        assertNull(backReport.getPaperType());
        assertEquals(IRDAPrintInfo.RDAFont.EMPTY_STRING, backReport.getPrintInfo().getFont());
        // The log font was not changed, so its face name must survive the round trip as read.
        assertEquals("Arial", backReport.getLogFont().getLFFaceName().toString());
    }

    @Test
    void recordSetOnAReportSpecIsWrittenAndReadBackAsItsOwnKind() throws Exception {
        // Built without any XML, to show that a record set in code is written with its own element
        // and read back as the same class.
        RDASpecCbImpl spec = new RDASpecCbImpl();
        spec.setReportName(new NID("R0006P"));
        spec.setVersionName(new NID("XJDE0001"));
        RDAEROverrideCbImpl override = new RDAEROverrideCbImpl();
        override.setSectionID(new UnsignedInt(7));
        spec.setRDARecord(override);

        // The cast holds only if the serializer writes and reads the override as an override, not
        // as a generic record.
        RDAEROverrideCbImpl back = (RDAEROverrideCbImpl) ((IRDA) read(write(spec), JdeSpecType.RDASPEC)).getRDARecord();
        assertEquals(RDARecordType.RDAEROVERRIDE, back.getRecordType());
        // The section ID set on the override is read back as the first key element of its key
        // info: 7 in, 7 out.
        assertEquals(7, back.getKeyInfo().getKeyElement1().toLong());

        // The record number of a row or cell calculation decides the calculation type stored.
        assertEquals(RDARecordType.RDAROWCALC, new RDACalculationCbImpl(RDARecordType.RDAROWCALC).getRecordType());
        assertEquals(RDARecordType.RDACELLCALC, new RDACalculationCbImpl(RDARecordType.RDACELLCALC).getRecordType());
        // Each constructor argument below is the record type the new calculation reports: row,
        // cell or plain.
        assertEquals(RDARecordType.RDACALC, new RDACalculationCbImpl(RDARecordType.RDACALC).getRecordType());
    }

    @Test
    void reportTextIsReadChangedAndWrittenBack() throws Exception {
        // No language attribute is given, so the text reads with the default language.
        RDATextCbImpl text = (RDATextCbImpl) read(
                "<RDAText" + NS + " Report=\"R0006P\" Version=\"XJDE0001\" TextID=\"40\" SystemCode=\"09\">Totals</RDAText>",
                JdeSpecType.RDATEXT);
        assertEquals("XJDE0001", text.getVersionName().toString());
        assertEquals("09", text.getSystemCode().toString());
        assertEquals(Language.DEFAULT_LANG, text.getTextLanguage());

        text.setText("Grand Totals");
        // setVersiontName is the setter's name as it stands; its effect is checked through
        // getVersionName after the reread.
        text.setVersiontName(new NID("XJDE0002"));
        text.setTextLanguage(new Language("S"));
        // An empty system code is stored as absent.
        text.setSystemCode(new IRDAText.RDATextSystemCode(""));
        String xml = write(text);
        assertFalse(xml.contains("SystemCode"), xml);

        RDATextCbImpl back = (RDATextCbImpl) read(xml, JdeSpecType.RDATEXT);
        assertEquals("R0006P", back.getReportName().toString());
        assertEquals("XJDE0002", back.getVersionName().toString());
        assertEquals("Grand Totals", back.getText());
        assertEquals("S", back.getTextLanguage().toString());
        // The empty system code that was left out of the XML comes back as null, not as an empty
        // code.
        assertNull(back.getSystemCode());
    }
}
