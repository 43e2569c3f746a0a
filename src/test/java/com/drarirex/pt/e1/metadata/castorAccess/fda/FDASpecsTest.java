/*
 * Tests reading form specs, server header and detail specs and form text from XML with the Java
 * serializer, changing them through their implementation classes, and writing them back. The read
 * helper checks that the spec type it gets matches the one requested, and the write helper fills a
 * StringWriter. Most tests then read the written XML again to show the change survived. Attributes
 * set to null or to their default must drop out of the written XML, and the record kind on a form
 * spec decides which class comes back. One test checks that the builder chosen for a control
 * follows its control type.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl.FDAControlTypes;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord.FDARecordTypes;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Reads form specs through the serializer SerializerFactory hands out, changes them and writes
 * them back; every read is validated against jdespec.xsd.
 */
class FDASpecsTest {

    /**
     * Default-namespace attribute spliced into each root element so the serializer treats the
     * hand-written XML as a spec of its own schema.
     */
    private static final String NS = " xmlns=\"http://drarirex.com/e1/metadata/v1.0\"";

    private static IMetaDataObject read(String xml, JdeSpecType type) throws Exception {
        // Passing the expected type lets the serializer pick the spec class; the assertion after
        // it catches a mismatch at the point of reading.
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
    void formSpecIsReadChangedAndWrittenBack() throws Exception {
        IFDA fda = (IFDA) read("<FDA" + NS
                + " ApplicationName=\"P01012\"><FDARecord><FDAForm FormName=\"W01012B\" BusinessViewName=\"V0101A\""
                + " FormType=\"FINDBROWSE\" Width=\"600\" Height=\"400\" FormTitleId=\"3\" NextObjectId=\"57\" CGStyle=\"0\"/>"
                + "</FDARecord></FDA>", JdeSpecType.FDASPEC);
        assertEquals("P01012", fda.getApplicationName().toString());
        // The single FDAForm child of FDARecord comes back as the form record, typed DR_FORM.
        IFDAForm form = (IFDAForm) fda.getFDARecord();
        assertEquals(FDARecordTypes.DR_FORM, form.getRecordType());
        // The form name doubles as the first key element, so W01012B is read back through the key
        // info.
        assertEquals("W01012B", form.getKeyInfo().getKeyElement1().toString());

        FDAFormCbImpl formImpl = (FDAFormCbImpl) form;
        assertEquals("FINDBROWSE", formImpl.getFormType().toString());
        formImpl.setFormName(new NID("W01012C"));
        // Setting null removes the attribute, which the assertion three lines down checks in the
        // written text.
        formImpl.setBusinessViewName(null);
        formImpl.setNextObjectId(new UnsignedInt(58));
        String xml = write(fda);
        assertFalse(xml.contains("BusinessViewName"), xml);

        IFDA back = (IFDA) read(xml, JdeSpecType.FDASPEC);
        FDAFormCbImpl backForm = (FDAFormCbImpl) back.getFDARecord();
        assertEquals("W01012C", backForm.getFormName().toString());
        assertNull(backForm.getBusinessViewName());
        // The next object id was raised from 57 to 58, and the XML holds 58 after writing and
        // reading again.
        assertEquals(58, backForm.getNextObjectId().toLong());
        assertEquals("FINDBROWSE", backForm.getFormType().toString());
    }

    @Test
    void recordSetOnAFormSpecIsWrittenAndReadBackAsItsOwnKind() throws Exception {
        // Builds the spec from scratch instead of parsing it, so writing has to produce the record
        // element itself.
        FDACbImpl fda = new FDACbImpl();
        fda.setApplicationName(new NID("P01012"));
        FDATabPageChildCbImpl child = new FDATabPageChildCbImpl();
        child.setFormName(new NID("W01012A"));
        child.setTabControlObjectId(new UnsignedInt(20));
        child.setPageNumber(new UnsignedShort(2));
        child.setSequenceNumber(new UnsignedInt(5));
        child.setChildObjectId(new UnsignedInt(31));
        fda.setFDARecord(child);

        IFDA back = (IFDA) read(write(fda), JdeSpecType.FDASPEC);
        FDATabPageChildCbImpl backChild = (FDATabPageChildCbImpl) back.getFDARecord();
        // The written element kind is enough to bring the record back as a tab page child.
        assertEquals(FDARecordTypes.DR_TABPAGECHILD, backChild.getRecordType());
        assertEquals(31, backChild.getChildObjectId().toLong());
        // Page number 2 is stored as key element 3 and sequence number 5 as key element 4, next to
        // the form name as key element 1.
        assertEquals(2, backChild.getKeyInfo().getKeyElement3().toInt());
        assertEquals(5, backChild.getKeyInfo().getKeyElement4().toLong());

        // A hyper button is a control of its own kind, not a plain control.
        FDAHyperButtonControlCbImpl button = new FDAHyperButtonControlCbImpl();
        button.setFormName(new NID("W01012A"));
        button.setTabOrderIndex(new UnsignedInt(4));
        button.setObjectId(new UnsignedInt(44));
        button.setNextEvent(new UnsignedShort(9));
        ((FDACbImpl) fda).setFDARecord(button);
        String xml = write(fda);
        // No ControlType attribute is written, yet the type reads back as HYPERBUTTON, so the
        // element kind alone carries it.
        assertFalse(xml.contains("ControlType"), xml);
        FDAHyperButtonControlCbImpl backButton = (FDAHyperButtonControlCbImpl) ((IFDA) read(xml, JdeSpecType.FDASPEC))
                .getFDARecord();
        assertEquals(FDAControlTypes.HYPERBUTTON, backButton.getControlType());
        assertEquals(9, backButton.getNextEvent().toInt());
        assertEquals(44, backButton.getObjectId().toLong());
    }

    @Test
    void serverHeaderIsReadChangedAndWrittenBack() throws Exception {
        // The server header is a root spec of its own, type SVRHDR, not a record inside an FDA.
        ASVRHeaderCbImpl header = (ASVRHeaderCbImpl) read(
                "<ASVRHeader" + NS + " ApplicationName=\"P01012\" ProcessingOptionTemplateName=\"T01012\"/>", JdeSpecType.SVRHDR);
        assertEquals("T01012", header.getProcessingOptionTemplateName().toString());

        header.setApplicationName(new NID("P0101"));
        // Clearing the template name removes the attribute, and a fresh read returns null for it.
        header.setProcessingOptionTemplateName(null);
        String xml = write(header);
        assertFalse(xml.contains("ProcessingOptionTemplateName"), xml);

        ASVRHeaderCbImpl back = (ASVRHeaderCbImpl) read(xml, JdeSpecType.SVRHDR);
        assertEquals("P0101", back.getApplicationName().toString());
        assertNull(back.getProcessingOptionTemplateName());
    }

    @Test
    void serverDetailIsReadChangedAndWrittenBack() throws Exception {
        ASVRDetailCbImpl detail = (ASVRDetailCbImpl) read(
                "<ASVRDetail" + NS + " ApplicationName=\"P01012\" FormName=\"W01012B\" IsEntryPoint=\"true\"/>", JdeSpecType.SVRDTL);
        assertEquals("W01012B", detail.getFormName().toString());
        assertTrue(detail.getIsEntryPoint());
        // An attribute that is absent when read comes back as null, not an empty name.
        assertNull(detail.getFormInterconnectTemplateName());

        detail.setFormName(new NID("W01012A"));
        detail.setFormInterconnectTemplateName(new NID("D01012A"));
        // false is the default and is left out of the written spec.
        detail.setIsEntryPoint(false);
        String xml = write(detail);
        assertFalse(xml.contains("IsEntryPoint"), xml);

        ASVRDetailCbImpl back = (ASVRDetailCbImpl) read(xml, JdeSpecType.SVRDTL);
        // The application name was not changed, so it must survive the write unchanged next to the
        // edited fields.
        assertEquals("P01012", back.getApplicationName().toString());
        assertEquals("W01012A", back.getFormName().toString());
        assertEquals("D01012A", back.getFormInterconnectTemplateName().toString());
        assertFalse(back.getIsEntryPoint());
    }

    @Test
    void formTextIsReadChangedAndWrittenBack() throws Exception {
        // The element's text content becomes the text, and the Language attribute F becomes the
        // text language.
        FDATextCbImpl text = (FDATextCbImpl) read(
                "<FDAText" + NS + " Application=\"P01012\" Form=\"W01012B\" TextID=\"12\" Language=\"F\">Carnet d'adresses</FDAText>",
                JdeSpecType.FDATEXT);
        assertEquals("P01012", text.getApplicationName().toString());
        assertEquals(12, text.getTextID().toLong());
        assertEquals("F", text.getTextLanguage().toString());
        assertNull(text.getSystemCode());

        text.setText("Address Book");
        text.setTextID(new UnsignedInt(13));
        // Clearing the form name drops the Form attribute; the check looks for "Form=" so the
        // FDAText element name itself does not match.
        text.setFormName(null);
        // The base language is the default and is left out of the written spec.
        text.setTextLanguage(Language.DEFAULT_LANG);
        String xml = write(text);
        assertFalse(xml.contains("Language"), xml);
        assertFalse(xml.contains("Form="), xml);

        FDATextCbImpl back = (FDATextCbImpl) read(xml, JdeSpecType.FDATEXT);
        assertEquals("Address Book", back.getText());
        assertEquals(13, back.getTextID().toLong());
        assertNull(back.getFormName());
        // The omitted attribute reads back as the default language, so nothing is lost by leaving
        // it out.
        assertEquals(Language.DEFAULT_LANG, back.getTextLanguage());
    }

    @Test
    void controlBuilderIsPickedByControlType() throws Exception {
        // Registering the form spec factory loads the form spec class, which fills the control
        // table before any control subclass is loaded.
        SerializerFactory.getJavaSerializer();
        FDAEditControlCbImpl udcEdit = new FDAEditControlCbImpl();
        udcEdit.setControlType(FDAControlTypes.UDCEDIT);
        // UDCEDIT is one edit control type for which myFactory returns the edit builder.
        assertInstanceOf(FDAEditControlBuilderCbImpl.class, FDAControlCbImpl.myFactory.createMetadataBuilder(udcEdit));

        FDAGridControlCbImpl parentChild = new FDAGridControlCbImpl();
        parentChild.setControlType(FDAControlTypes.PC);
        // A PC grid gets the grid builder, so the grid builder is not tied to one grid control
        // type.
        assertInstanceOf(FDAGridControlBuilderCbImpl.class, FDAControlCbImpl.myFactory.createMetadataBuilder(parentChild));

        // A hyper button needs no type set; its class alone leads to its own builder.
        assertInstanceOf(FDAHyperButtonControlBuilderCbImpl.class,
                FDAControlCbImpl.myFactory.createMetadataBuilder(new FDAHyperButtonControlCbImpl()));

        // A control type without a builder of its own, and a control with no type, get the
        // plain control builder.
        FDAControlCbImpl pushButton = new FDAControlCbImpl();
        // A newly made control starts with control type UNDEFINED.
        assertEquals(FDAControlTypes.UNDEFINED, pushButton.getControlType());
        assertInstanceOf(FDAControlBuilderCbImpl.class, FDAControlCbImpl.myFactory.createMetadataBuilder(pushButton));
        pushButton.setControlType(FDAControlTypes.PUSHBUTTON);
        assertInstanceOf(FDAControlBuilderCbImpl.class, FDAControlCbImpl.myFactory.createMetadataBuilder(pushButton));
    }

    @Test
    void removedDataDictionaryOverridesAreLeftOutOfTheWrittenSpec() throws Exception {
        // DD overrides and the Dbref live in the erptypes namespace, declared with the et prefix
        // on the column element.
        String et = " xmlns:et=\"http://drarirex.com/e1/metadata/v1.0/erptypes\"";
        IFDA fda = (IFDA) read("<FDA" + NS + " ApplicationName=\"P01012\"><FDARecord><FDAColumn" + et
                + " FormName=\"W01012B\" GridID=\"1\" SequenceNumber=\"1\" ObjectID=\"5\"><et:Dbref szDict=\"AN8\"/>"
                + "<et:DdOverrides bAllowBlank=\"true\"/></FDAColumn></FDARecord></FDA>", JdeSpecType.FDASPEC);
        ((FDAColumnCbImpl) fda.getFDARecord()).removeDdOverrides();
        String xml = write(fda);
        assertFalse(xml.contains("bAllowBlank"), xml);
        // The column still reads back as a column once its overrides are gone.
        assertInstanceOf(FDAColumnCbImpl.class, ((IFDA) read(xml, JdeSpecType.FDASPEC)).getFDARecord());

        FDAHyperButtonControlCbImpl button = new FDAHyperButtonControlCbImpl();
        button.setFormName(new NID("W01012A"));
        // Overrides created and set, then removed before any write, leave no DdOverrides element
        // in the output.
        button.createDdOverrides();
        button.getDdOverrides().setIsBlankAllowed(true);
        button.removeDdOverrides();
        ((FDACbImpl) fda).setFDARecord(button);
        assertFalse(write(fda).contains("DdOverrides"));
    }
}
