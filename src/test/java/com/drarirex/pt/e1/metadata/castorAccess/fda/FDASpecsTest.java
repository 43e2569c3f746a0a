package com.drarirex.pt.e1.metadata.castorAccess.fda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.fda.IFDAControl.FDAControlTypes;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Reads form specs through their spec type factories, changes them and writes them back; every
 * read is validated against jdespec.xsd.
 */
class FDASpecsTest {

    private static final String NS = " xmlns=\"http://drarirex.com/e1/metadata/v1.0\"";

    private static String write(Object spec) throws Exception {
        StringWriter out = new StringWriter();
        ((IMarshaler) spec).marshal(out);
        return out.toString();
    }

    @Test
    void serverDetailIsReadChangedAndWrittenBack() throws Exception {
        ASVRDetailCbImpl detail = (ASVRDetailCbImpl) ASVRDetailCbImpl.myFactory.createMetadataObject(new StringReader(
                "<ASVRDetail" + NS + " ApplicationName=\"P01012\" FormName=\"W01012B\" IsEntryPoint=\"true\"/>"));
        assertEquals(JdeSpecType.SVRDTL, detail.getSpecType());
        assertEquals("W01012B", detail.getFormName().toString());
        assertTrue(detail.getIsEntryPoint());
        assertNull(detail.getFormInterconnectTemplateName());

        detail.setFormName(new NID("W01012A"));
        detail.setFormInterconnectTemplateName(new NID("D01012A"));
        // false is the default and is left out of the written spec.
        detail.setIsEntryPoint(false);
        String xml = write(detail);
        assertFalse(xml.contains("IsEntryPoint"), xml);

        ASVRDetailCbImpl back = (ASVRDetailCbImpl) ASVRDetailCbImpl.myFactory.createMetadataObject(new StringReader(xml));
        assertEquals("P01012", back.getApplicationName().toString());
        assertEquals("W01012A", back.getFormName().toString());
        assertEquals("D01012A", back.getFormInterconnectTemplateName().toString());
        assertFalse(back.getIsEntryPoint());
    }

    @Test
    void formTextIsReadChangedAndWrittenBack() throws Exception {
        FDATextCbImpl text = (FDATextCbImpl) FDATextCbImpl.myFactory.createMetadataObject(new StringReader(
                "<FDAText" + NS + " Application=\"P01012\" Form=\"W01012B\" TextID=\"12\" Language=\"F\">Carnet d'adresses</FDAText>"));
        assertEquals(JdeSpecType.FDATEXT, text.getSpecType());
        assertEquals("P01012", text.getApplicationName().toString());
        assertEquals(12, text.getTextID().toLong());
        assertEquals("F", text.getTextLanguage().toString());
        assertNull(text.getSystemCode());

        text.setText("Address Book");
        text.setTextID(new UnsignedInt(13));
        text.setFormName(null);
        // The base language is the default and is left out of the written spec.
        text.setTextLanguage(Language.DEFAULT_LANG);
        String xml = write(text);
        assertFalse(xml.contains("Language"), xml);
        assertFalse(xml.contains("Form="), xml);

        FDATextCbImpl back = (FDATextCbImpl) FDATextCbImpl.myFactory.createMetadataObject(new StringReader(xml));
        assertEquals("Address Book", back.getText());
        assertEquals(13, back.getTextID().toLong());
        assertNull(back.getFormName());
        assertEquals(Language.DEFAULT_LANG, back.getTextLanguage());
    }

    @Test
    void controlBuilderIsPickedByControlType() {
        // As FDACbImpl does when it is loaded: the control table is filled before any control
        // subclass is loaded.
        FDAControlCbImpl.loadThisClass();
        FDAEditControlCbImpl udcEdit = new FDAEditControlCbImpl();
        udcEdit.setControlType(FDAControlTypes.UDCEDIT);
        assertInstanceOf(FDAEditControlBuilderCbImpl.class, FDAControlCbImpl.myFactory.createMetadataBuilder(udcEdit));

        FDAGridControlCbImpl parentChild = new FDAGridControlCbImpl();
        parentChild.setControlType(FDAControlTypes.PC);
        assertInstanceOf(FDAGridControlBuilderCbImpl.class, FDAControlCbImpl.myFactory.createMetadataBuilder(parentChild));

        assertInstanceOf(FDAHyperButtonControlBuilderCbImpl.class,
                FDAControlCbImpl.myFactory.createMetadataBuilder(new FDAHyperButtonControlCbImpl()));

        // A control type without a builder of its own, and a control with no type, get the
        // plain control builder.
        FDAControlCbImpl pushButton = new FDAControlCbImpl();
        assertEquals(FDAControlTypes.UNDEFINED, pushButton.getControlType());
        assertInstanceOf(FDAControlBuilderCbImpl.class, FDAControlCbImpl.myFactory.createMetadataBuilder(pushButton));
        pushButton.setControlType(FDAControlTypes.PUSHBUTTON);
        assertInstanceOf(FDAControlBuilderCbImpl.class, FDAControlCbImpl.myFactory.createMetadataBuilder(pushButton));
    }
}
