/*
 * Runs one round trip per spec type through the shared Java serializer: read a hand-made spec,
 * check values through the metadata interfaces, change some, write, and read the result again. The
 * read helper checks the spec type of each result, write returns the text, and list copies an
 * Iterable so elements can be indexed. Several checks show that values equal to their defaults are
 * left out of the written spec and read back as those defaults. The last test checks that the
 * ToJaxb factory has a builder for every spec type except UNDEFINED.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateDetail;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.IUpdatePackage;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.base.metadata.manifest.SpecManifestType;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateDetail;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCOutputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.tble.IDDTABL;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.bsfn.BSFNCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.tableConversion.TCHeaderCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTImpl;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * For each spec type: read a hand-made spec, change it through the metadata interfaces, write it
 * back and read the written spec again, through the serializer SerializerFactory hands out (JaxbSerializer,
 * reading through the factory ToJaxbFactory registers for the type). Every read is validated against jdespec.xsd.
 */
class SpecTypeJobsTest {

    /**
     * Namespace attribute for the root element of each hand-made spec.
     */
    private static final String NS = " xmlns=\"http://drarirex.com/e1/metadata/v1.0\"";

    /**
     * The spec type check catches a spec read as the wrong type.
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

    /**
     * Keeps the Iterable's order, so index 0 is the first element in the document.
     */
    private static <T> List<T> list(Iterable<T> items) {
        List<T> l = new ArrayList<>();
        items.forEach(l::add);
        return l;
    }

    @Test
    void tableSpec() throws Exception {
        String xml = "<Table" + NS + " TableID=\"F0101\" SQLTableName=\"F0101\">"
                + "<TableColumn SQLColumnName=\"ABAN8\"><DataItem Alias=\"AN8\" LongName=\"Address Number\""
                + " EVDType=\"MathNumeric\" Type=\"P\" GlossaryClass=\"D\" Length=\"8\"/></TableColumn>"
                + "<TableColumn SQLColumnName=\"ABALPH\" IsSpecial=\"true\"><DataItem Alias=\"ALPH\" LongName=\"Name\""
                + " EVDType=\"String\" Type=\"A\" GlossaryClass=\"A\" Length=\"40\"/></TableColumn>"
                + "<TableIndex ID=\"1\" Description=\"Address\" IsPrimary=\"true\" IsUnique=\"true\">"
                + "<IndexColumn ColumnDataItem=\"AN8\"/></TableIndex>"
                + "<TableIndex ID=\"2\" Description=\"Name\"><IndexColumn ColumnDataItem=\"ALPH\" SortOrder=\"D\"/>"
                + "<IndexColumn ColumnDataItem=\"AN8\"/></TableIndex></Table>";
        // A Table root is read as GLBLTBL.
        ITable table = (ITable) read(xml, JdeSpecType.GLBLTBL);
        assertEquals("F0101", table.getTableName());
        List<ITableColumn> columns = list(table.getTableColumns());
        // The columns carry no Sequence attribute, so the sequence follows document order: the
        // second column is 2.
        assertEquals(2, columns.get(1).getSequenceNumber());
        assertEquals("ALPH", columns.get(1).getColumnAlias());
        assertTrue(columns.get(1).isSpecial());
        // The length comes from the nested DataItem.
        assertEquals(8, columns.get(0).getDDict().getLength());
        // The first column, sequence 1, compares below the second, sequence 2.
        assertTrue(columns.get(0).compareTo(columns.get(1)) < 0);
        List<ITableIndex> indices = list(table.getTableIndices());
        assertTrue(indices.get(0).isPrimary());
        // The first column of the second index, ALPH, has SortOrder D.
        ITableIndexCol nameCol = (ITableIndexCol) list(indices.get(1).getColumns()).get(0);
        assertEquals(IDDKEYD.OrderBy.D, nameCol.getOrderBy());
        // The index column sequence also follows document order: AN8 is second in index 2.
        assertEquals(2, ((ITableIndexCol) list(indices.get(1).getColumns()).get(1)).getColumnSequence());

        table.setTableName(new NID("F0101Z"));
        columns.get(1).setSpecial(false);
        columns.get(0).setColumnName("ABAN8Z");
        // A is the default sort order, which the check on written relies on.
        nameCol.setSortOrder(IDDKEYD.OrderBy.A);
        String written = write(table);
        // The defaults are left out of the written spec.
        assertFalse(written.contains("SortOrder") || written.contains("IsSpecial"), written);

        ITable back = (ITable) read(written, JdeSpecType.GLBLTBL);
        List<ITableColumn> backColumns = list(back.getTableColumns());
        assertEquals("ABAN8Z", backColumns.get(0).getColumnName());
        // The omitted IsSpecial reads back as false.
        assertFalse(backColumns.get(1).isSpecial());
        List<ITableIndex> backIndices = list(back.getTableIndices());
        ITableIndexCol backNameCol = (ITableIndexCol) list(backIndices.get(1).getColumns()).get(0);
        assertEquals(IDDKEYD.OrderBy.A, backNameCol.getOrderBy());
        // An index column reports the renamed table, F0101Z, and the ID of its index, 2.
        assertEquals("F0101Z", backNameCol.getTableName());
        assertEquals(2, backNameCol.getIndexIdentifier());
    }

    @Test
    void specManifest() throws Exception {
        String xml = "<SpecManifest" + NS + " Name=\"PY920\">"
                + "<PackageManifest Name=\"PY920FA\" Built=\"2024-03-01T10:00:00Z\" Deployed=\"2024-03-02T10:00:00Z\">"
                + "<UpdatePackage Name=\"PY920U1\" Built=\"2024-04-01T10:00:00Z\" Deployed=\"2024-04-02T10:00:00Z\">"
                + "<ObjectRef name=\"F0101\" type=\"TBLE\"/><ObjectRef name=\"P01012\" type=\"APPL\"/>"
                + "</UpdatePackage></PackageManifest></SpecManifest>";
        ISpecManifest manifest = (ISpecManifest) read(xml, JdeSpecType.MANIFEST);
        // A manifest with a PackageManifest is of type PACKAGE; one without it is UNKNOWN, as the
        // empty manifest below shows.
        assertSame(SpecManifestType.PACKAGE, manifest.getManifestType());
        assertEquals("PY920FA", manifest.getPackageManifest().getPackageName());
        // The Deployed date-time is read as a Date at the same instant.
        assertEquals(Date.from(Instant.parse("2024-03-02T10:00:00Z")), manifest.getPackageManifest().getDeployedDate());
        IUpdatePackage update = (IUpdatePackage) manifest.getPackageManifest().getUpdatePackages().iterator().next();
        List<IObjectRef> refs = list(update.getObjectRefs());
        // TBLE reads as object type 4 and APPL as 1.
        assertEquals(4, refs.get(0).getObjectType().toShort());
        assertEquals(1, refs.get(1).getObjectType().toShort());

        manifest.setManifestName(new ManifestName("PY920B"));
        refs.get(1).setObjectName("R0006P");
        // UBE reads back below as object type 6.
        refs.get(1).setObjectType(PackageObjectType.UBE);

        ISpecManifest back = (ISpecManifest) read(write(manifest), JdeSpecType.MANIFEST);
        assertEquals("PY920B", back.getManifestName().toString());
        // The manifest objects compare by content, so the written and re-read ones are equal.
        assertEquals(manifest.getPackageManifest(), back.getPackageManifest());
        IUpdatePackage backUpdate = (IUpdatePackage) back.getPackageManifest().getUpdatePackages().iterator().next();
        // Raw iterator; the first object reference is skipped to reach the changed one.
        Iterator refIter = backUpdate.getObjectRefs().iterator();
        refIter.next();
        IObjectRef report = (IObjectRef) refIter.next();
        assertEquals("R0006P", report.getObjectName());
        assertEquals(6, report.getObjectType().toShort());

        // A manifest with only a name has no package manifest.
        ISpecManifest empty = (ISpecManifest) read("<SpecManifest" + NS + " Name=\"DV920\"/>", JdeSpecType.MANIFEST);
        assertSame(SpecManifestType.UNKNOWN, empty.getManifestType());
        assertNull(empty.getPackageManifest());
    }

    @Test
    void businessFunctionSpec() throws Exception {
        String xml = "<BSFN" + NS + " szFcnName=\"AddressBookMasterMBF\" szSourceFileName=\"N0100041\""
                + " cSibflocn=\"1\" szAuthor=\"DEV\" szFcnBriefDesc=\"Address Book MBF\" szDsTmplName=\"D0100041\"/>";
        BSFNCbImpl bsfn = (BSFNCbImpl) read(xml, JdeSpecType.BUSFUNC);
        assertEquals("AddressBookMasterMBF", bsfn.getFunctionName().toString());
        // cSibflocn is read as the char '1'.
        assertEquals('1', bsfn.getLocation());

        bsfn.setFunctionName(new FunctionName("AddressBookMasterMBF2"));
        bsfn.setLocation('2');
        // An empty description is left out of the written spec and reads back as null.
        bsfn.setDescription("");
        String written = write(bsfn);
        // Location '2' is not written yet reads back as '2', so '2' is what an absent cSibflocn
        // reads as.
        assertFalse(written.contains("cSibflocn") || written.contains("szFcnBriefDesc"), written);

        BSFNCbImpl back = (BSFNCbImpl) read(written, JdeSpecType.BUSFUNC);
        assertEquals("AddressBookMasterMBF2", back.getFunctionName().toString());
        assertEquals('2', back.getLocation());
        assertNull(back.getDescription());
        // The data structure name is kept though it was never changed.
        assertEquals("D0100041", back.getDataStructureName().toString());
    }

    @Test
    void smartTemplate() throws Exception {
        String xml = "<SmartTemplateHeader" + NS + " DataStructureTemplateName=\"D0100041\" NamedMappingName=\"MAP1\">"
                + "<SmartTemplateDetail SequenceNumber=\"1\" DataDictionaryAlias=\"AN8\" SmartTemplateType=\"SMRT_TABLE\""
                + " TableName=\"F0101\"/><SmartTemplateDetail SequenceNumber=\"2\" DataDictionaryAlias=\"ALPH\""
                + " Literal=\"ABC\"/></SmartTemplateHeader>";
        ISmartTemplateHeader header = (ISmartTemplateHeader) read(xml, JdeSpecType.SMRTTMPL);
        List<ISmartTemplateDetail> details = list(header.getSmartTemplateDetail());
        assertEquals("F0101", details.get(0).getTableName().toString());
        assertEquals("ABC", details.get(1).getLiteral().toString());

        header.setNamedMappingName(new NID("MAP2"));
        // Setting the default type leaves it out of the written spec.
        details.get(0).setSmartTemplateType(ISmartTemplateDetail.SmartFieldsParamType.getEnumFromLabel("SMRT_TABLE"));
        // The second detail's sequence moves from 1... to 5 through an UnsignedInt.
        details.get(1).setSequenceNumber(new UnsignedInt(5));
        String written = write(header);
        assertFalse(written.contains("SmartTemplateType"), written);

        ISmartTemplateHeader back = (ISmartTemplateHeader) read(written, JdeSpecType.SMRTTMPL);
        assertEquals("MAP2", back.getNamedMappingName().toString());
        List<ISmartTemplateDetail> backDetails = list(back.getSmartTemplateDetail());
        // The omitted type reads back as SMRT_TABLE.
        assertEquals("SMRT_TABLE", backDetails.get(0).getSmartTemplateType().toString());
        assertEquals(5, backDetails.get(1).getSequenceNumber().toLong());
    }

    @Test
    void tableHeaderAndColumnRecords() throws Exception {
        // A DDTABL spec with only its table ID and SQL name.
        IDDTABL header = (IDDTABL) read("<DDTABL" + NS + " TableID=\"F0101\" SQLTableName=\"F0101\"/>", JdeSpecType.DDTABL);
        assertEquals("F0101", header.getTableName());
        header.setSQLTableName(new IDDTABL.SQLTableName("F0101_ADT"));
        // write takes an IMetaDataObject, so the header is cast to one.
        assertEquals("F0101_ADT", ((IDDTABL) read(write((IMetaDataObject) header), JdeSpecType.DDTABL))
                .getSQLTableName().toString());

        IDDCLMN column = (IDDCLMN) read("<DDCLMN" + NS + " TableID=\"F0101\" DataItem=\"AN8\" Sequence=\"1\"/>",
                JdeSpecType.DDCLMN);
        assertEquals(1, column.getSequenceNumber());
        column.setColumnAlias(new NID("ALPH"));
        // The sequence number is set as a short.
        column.setSequenceNumber((short) 2);
        IDDCLMN backColumn = (IDDCLMN) read(write((IMetaDataObject) column), JdeSpecType.DDCLMN);
        assertEquals("ALPH", backColumn.getColumnAlias());
        assertEquals(2, backColumn.getSequenceNumber());
    }

    @Test
    void indexHeaderAndColumnRecords() throws Exception {
        IDDKEYH index = (IDDKEYH) read("<DDKEYH" + NS + " TableID=\"F0101\" ID=\"1\" Description=\"Address\""
                + " IsPrimary=\"true\"/>", JdeSpecType.DDKEYH);
        assertTrue(index.isPrimary());
        index.setPrimary(false);
        index.setUnique(true);
        String written = write((IMetaDataObject) index);
        // A false IsPrimary is left out.
        assertFalse(written.contains("IsPrimary"), written);
        IDDKEYH backIndex = (IDDKEYH) read(written, JdeSpecType.DDKEYH);
        assertFalse(backIndex.isPrimary());
        assertTrue(backIndex.isUnique());

        // Index column record of index 2, sorted descending.
        IDDKEYD key = (IDDKEYD) read("<DDKEYD" + NS + " TableID=\"F0101\" IndexID=\"2\" Sequence=\"1\""
                + " ColumnDataItem=\"ALPH\" SortOrder=\"D\"/>", JdeSpecType.DDKEYD);
        assertEquals(IDDKEYD.OrderBy.D, key.getOrderBy());
        key.setOrderBy(IDDKEYD.OrderBy.A);
        key.setColumnSequence(3);
        written = write((IMetaDataObject) key);
        // A is the default order, so SortOrder is left out.
        assertFalse(written.contains("SortOrder"), written);
        IDDKEYD backKey = (IDDKEYD) read(written, JdeSpecType.DDKEYD);
        assertEquals(IDDKEYD.OrderBy.A, backKey.getOrderBy());
        assertEquals(3, backKey.getColumnSequence());
        // The index ID 2, never changed, survives the round trip.
        assertEquals(2, backKey.getIndexIdentifier());

        // A sort order the schema does not know is rejected.
        assertThrows(SerializationException.class, () -> read("<DDKEYD" + NS + " TableID=\"F0101\" IndexID=\"2\""
                + " Sequence=\"1\" ColumnDataItem=\"ALPH\" SortOrder=\"X\"/>", JdeSpecType.DDKEYD));
    }

    @Test
    void processingOptionText() throws Exception {
        // The text holds a newline and accented letters, which the read keeps as they are.
        POTEXTImpl text = (POTEXTImpl) read("<POTEXT" + NS + " TemplateName=\"T0101\" TextID=\"3\" Language=\"F\">"
                + "<Text>Valeurs\npar défaut</Text></POTEXT>", JdeSpecType.POTEXT);
        assertEquals("F", text.getLanguage().toString());
        assertEquals("Valeurs\npar défaut", text.getText());

        // The default language is left out of the written spec and reads back as DEFAULT_LANG.
        text.setLanguage(Language.DEFAULT_LANG);
        text.setText("Default\nvalues");
        String written = write(text);
        assertFalse(written.contains("Language"), written);
        POTEXTImpl back = (POTEXTImpl) read(written, JdeSpecType.POTEXT);
        assertEquals(Language.DEFAULT_LANG, back.getLanguage());
        assertEquals("Default\nvalues", back.getText());
        // The text ID 3 survives, though it was never changed.
        assertEquals(3, back.getTextID().toLong());
    }

    @Test
    void businessView() throws Exception {
        // One table, two columns of which only the first is required, one join and one GT data
        // structure.
        String xml = "<BSVW" + NS + " szView=\"V0101A\" szTable=\"F0101\" szDescription=\"Address Book\">"
                + "<Bob_TableCollection><Bob_Table szTable=\"F0101\" idPrimaryIndex=\"1\"/></Bob_TableCollection>"
                + "<Bob_ColumnCollection><Bob_Column nSeq=\"1\" szTable=\"F0101\" szDict=\"AN8\" bRequired=\"1\"/>"
                + "<Bob_Column nSeq=\"2\" szTable=\"F0101\" szDict=\"ALPH\"/></Bob_ColumnCollection>"
                + "<Bob_JoinCollection><Bob_Join szFTable=\"F0116\" szFDict=\"AN8\" szPTable=\"F0101\" szPDict=\"AN8\""
                + " chOperator=\"61\"/></Bob_JoinCollection><GT>D0100041</GT></BSVW>";
        IBSVW view = (IBSVW) read(xml, JdeSpecType.BUSVIEW);
        assertEquals("V0101A", view.getSzView().toString());
        List<IBSVWColumn> columns = list(view.getColumns());
        // A required column always reports flag bit 1.
        assertEquals(1, columns.get(0).getIFlags());
        // A column without bRequired reports flags 0.
        assertEquals(0, columns.get(1).getIFlags());
        // The join operator is read as a number.
        assertEquals(61, ((IBSVWJoin) view.getJoins().iterator().next()).getChOperator().toShort());

        view.setSzDescription("Address Book Master");
        // After this the second column reads back with flag 1.
        columns.get(1).setBRequired(1);
        // The collection getJoins returns belongs to the view, so clearing it removes the join
        // from the written spec.
        view.getJoins().clear();
        // Added to the GT structure already read, giving 2 after the round trip.
        view.addGTDataStructure(new NID("D0100042"));
        String written = write(view);
        // An empty collection is left out of the written spec.
        assertFalse(written.contains("Bob_Join"), written);

        IBSVW back = (IBSVW) read(written, JdeSpecType.BUSVIEW);
        assertEquals("Address Book Master", back.getSzDescription());
        assertEquals(1, ((IBSVWColumn) list(back.getColumns()).get(1)).getIFlags());
        assertTrue(back.getJoins().isEmpty());
        assertEquals(2, back.getGTDataStructures().length);
        // The single table survives unchanged.
        assertEquals(1, list(back.getTables()).size());
    }

    @Test
    void dataStructureTemplate() throws Exception {
        // Template with two details: the first is copied IN and required, the second has IO type
        // UNDEFINED.
        String xml = "<DSTemplate" + NS + " DsTemplateName=\"D0100041\" TemplateType=\"1\" NextItemID=\"3\" SystemCode=\"01\">"
                + "<DSTemplateDetails><DSTemplateDetail ItemID=\"1\" DisplaySequence=\"1\" DDAlias=\"AN8\""
                + " FieldName=\"mnAddressNumber\" CopyWord=\"IN\" Required=\"true\"/>"
                + "<DSTemplateDetail ItemID=\"2\" DisplaySequence=\"2\" DDAlias=\"ALPH\" FieldName=\"szNameAlpha\""
                + " IOType=\"UNDEFINED\"/></DSTemplateDetails></DSTemplate>";
        IDSTemplate template = (IDSTemplate) read(xml, JdeSpecType.DSTMPL);
        assertEquals("01", template.getSystemCode().toString());
        List<IDSTemplateDetail> details = list(template.getDSTemplateDetails());
        // The CopyWord label IN reads as COPYWORD.IN.
        assertSame(COPYWORD.IN, details.get(0).getCopyWord());
        assertTrue(details.get(0).getRequired());

        // Set with leading and trailing spaces, the name reads back trimmed.
        template.setFullTemplateName(new IDSTemplate.FullTemplateName(" Address Book Master Business Function "));
        details.get(0).setCopyWord(COPYWORD.UNDEFINED);
        // Setting the default IO type leaves it out of the written spec.
        details.get(1).setIOType(IDSTemplateDetail.IOType.getEnumFromLabel("UNDEFINED"));
        String written = write(template);
        // An UNDEFINED CopyWord and the default IO type are left out, and DSComments, never set,
        // is not written.
        assertFalse(written.contains("CopyWord") || written.contains("IOType") || written.contains("DSComments"), written);

        IDSTemplate back = (IDSTemplate) read(written, JdeSpecType.DSTMPL);
        assertEquals("Address Book Master Business Function", back.getFullTemplateName().toString());
        List<IDSTemplateDetail> backDetails = list(back.getDSTemplateDetails());
        // The absent CopyWord reads back as UNDEFINED.
        assertSame(COPYWORD.UNDEFINED, backDetails.get(0).getCopyWord());
        assertEquals("szNameAlpha", backDetails.get(1).getFieldName().toString());
        assertEquals("UNDEFINED", backDetails.get(1).getIOType().toString());
    }

    @Test
    void tableConversionOfAReport() throws Exception {
        // References are positions. FormatRef 0 is the first TCFormat, RefInputTable 0 the first
        // TCTable (F0101), and RefOutputTable 1 the second TCTable (F0101Z1).
        String xml = "<RDASPEC" + NS + " Report=\"R894\" Version=\"ZJDE0001\"><RDARecord>"
                + "<TCHeader NextSequenceID=\"4\" Title=\"Copy addresses\">"
                + "<TCTable Name=\"F0101\" Sequence=\"1\"><TCProperty Name=\"DataSource\"><StringValue>Business Data"
                + "</StringValue></TCProperty><RefTableFormat FormatRef=\"0\"/></TCTable>"
                + "<TCTable Name=\"F0101Z1\" Sequence=\"2\"/>"
                + "<TCFormat Name=\"F0101\" Sequence=\"3\"/>"
                + "<TCInputTable RefInputTable=\"0\"/><TCOutputTable RefOutputTable=\"1\" ClearTable=\"true\"/>"
                + "</TCHeader></RDARecord></RDASPEC>";
        IMetaDataObject report = read(xml, JdeSpecType.RDASPEC);
        TCHeaderCbImpl header = (TCHeaderCbImpl) ((IRDA) report).getRDARecord();
        assertSame(IRDARecord.RDARecordType.TCHEADER, header.getRecordType());
        // The references by position resolve to the wrapped tables and formats.
        List<ITCTable> tables = list(header.getTables());
        ITCInputTable input = (ITCInputTable) header.getInputTables().iterator().next();
        ITCOutputTable output = (ITCOutputTable) header.getOutputTables().iterator().next();
        // assertSame checks that the reference resolves to the wrapper object the header returns,
        // not just an equal one.
        assertSame(tables.get(0), input.getTableRef());
        assertSame(tables.get(1), output.getTable());
        assertTrue(output.clearTable());
        ITCFormat format = (ITCFormat) header.getTableFormats().iterator().next();
        // The table's format reference resolves to the same format object the header holds.
        assertSame(format, tables.get(0).getTableFormats()[0]);
        ITCProperty property = (ITCProperty) tables.get(0).getProperties().iterator().next();
        // A StringValue child makes the property a string property.
        assertSame(ITCProperty.TCPropertyType.eTCPropString, property.getType());

        // With the format reference removed, RefTableFormat is not written.
        tables.get(0).removeTCFormatRef(format);
        output.setClearTable(false);
        // An int value is set on what was a string property and reads back as 7.
        property.setPropertyValue(7);
        String written = write(report);
        // A false ClearTable is left out as the default.
        assertFalse(written.contains("RefTableFormat") || written.contains("ClearTable"), written);

        TCHeaderCbImpl back = (TCHeaderCbImpl) ((IRDA) read(written,
                JdeSpecType.RDASPEC)).getRDARecord();
        ITCTable backTable = (ITCTable) back.getTables().iterator().next();
        // The table reads back with no format references.
        assertEquals(0, backTable.getTableFormats().length);
        assertEquals(7, ((ITCProperty) backTable.getProperties().iterator().next()).getIntPropertyValue());

        // A reference to a table the header does not have is reported as such.
        SerializationException e = assertThrows(SerializationException.class,
                () -> read(xml.replace("RefInputTable=\"0\"", "RefInputTable=\"5\""), JdeSpecType.RDASPEC));
        assertSame(SerializationException.ErrorCode.UNKNOWN_TC_REF, e.getErrorCode());
    }

    @Test
    void everySpecTypeHasAFactory() throws Exception {
        // ToJaxb factory, the one the serializer reads through.
        MetadataFactory factory = MetadataFactory.createToJaxbFactory();
        for (JdeSpecType type : JdeSpecType.values()) {
            if (type == JdeSpecType.UNDEFINED) {
                // UNDEFINED has no builder, and asking for one throws.
                assertThrows(IllegalArgumentException.class, () -> factory.createBuilder(type));
            } else {
                // The type name is the failure message, so a type without a builder is named.
                assertTrue(factory.createBuilder(type) instanceof Builder, type.toString());
            }
        }
    }
}
