/*
 * Reads a full event rule spec from XML and checks each record in document order: variable,
 * assignment, criteria, business function call, end-if, comment and report call. It then changes
 * records through their interfaces, appends a new comment, writes the spec and reads it again to
 * confirm the changes. The records are the live objects held by the spec, so edits made to them
 * after the read are what the write emits. A second test swaps a criteria predicate for one of
 * another kind and checks that the new kind is what is read back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOVariable;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRAssignment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRComment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCriteria;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord.GBRRecordType;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Reads an event rule spec through the Java serializer, changes it through the record interfaces
 * and writes it back through the serializer.
 */
class GBRSpecCbImplTest {

    /**
     * Template for a string literal object; its single %s takes the literal text, so the same
     * wrapper serves the assignment source and the criteria predicate.
     */
    private static final String LITERAL = "<DSOBJLiteral><DSOBJLiteralItem idEVDT=\"String\"><LiteralString>%s</LiteralString>"
            + "</DSOBJLiteralItem></DSOBJLiteral>";

    /**
     * One record of each kind under test, in a fixed order that the array indexes used below
     * depend on.
     */
    private static final String SPEC = "<GBRSPEC xmlns=\"http://drarirex.com/e1/metadata/v1.0\" szEventSpecKey=\"P01012_W01012A_7\">"
            + "<GBREvent/>"
            + "<GBRVAR szVariableName=\"evt_Name\"><DSOBJVariable idVariable=\"1\" szDict=\"ALPH\" dataType=\"String\"/></GBRVAR>"
            + "<GBRASSIGN typeEVDT=\"String\" textString=\"evt_Name = ' Acme '\"><ObjTo><DSOBJVariable idVariable=\"1\"/></ObjTo>"
            + "<ObjFrom>" + String.format(LITERAL, "! Acme !") + "</ObjFrom></GBRASSIGN>"
            + "<GBRCRIT type=\"IF\"><CRE_HEADER><CRE_NODE idEVDT=\"String\" eCompType=\"NE\">"
            + "<zSubject><DSOBJVariable idVariable=\"1\"/></zSubject><zPredicate>" + String.format(LITERAL, "Acme") + "</zPredicate>"
            + "</CRE_NODE></CRE_HEADER></GBRCRIT>"
            + "<GBRBF szFuncName=\"GetAddressBookName\" szTmplName=\"D0100001\"><ERPARAM idItem=\"2\" wCopyWord=\"IN\">"
            + "<DSOBJVariable idVariable=\"1\"/></ERPARAM></GBRBF>"
            + "<GBREndIf/>"
            + "<GBRCOMMENT Text=\"look up the name\"/>"
            // A report call need not name a version object.
            + "<GBRRI reportName=\"R01403\" toSectionID=\"5\"/>"
            + "</GBRSPEC>";

    @Test
    void eventRulesAreReadChangedAndWrittenBack() throws Exception {
        IGBR spec = (IGBR) SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(SPEC), JdeSpecType.GBRSPEC);
        assertEquals(JdeSpecType.GBRSPEC, spec.getSpecType());
        assertEquals("P01012_W01012A_7", spec.getEventSpecKey().toString());
        // Record types follow document order: GBRVAR reads as GBRVARIABLE, a GBRCRIT of type IF
        // reads as GRT_IF and GBREndIf reads as EndIf.
        assertEquals(List.of(GBRRecordType.GBREvent, GBRRecordType.GBRVARIABLE, GBRRecordType.GBRASSIGN, GBRRecordType.GRT_IF,
                GBRRecordType.GBRBF, GBRRecordType.EndIf, GBRRecordType.GBRCOMMENT, GBRRecordType.GBRRI), recordTypes(spec));

        // Indexes match the order checked above: 2 is the assignment, 3 the criteria, 4 the
        // function call and 6 the comment.
        IGBRRecord[] records = spec.getGBRRecordsAsArray();
        IGBRAssignment assign = (IGBRAssignment) records[2];
        assertEquals(1, ((DSOVariable) assign.getDestinationObject()).getVariableID().toLong());
        // A literal with leading or trailing blanks is stored between '!' marks and read without them.
        DSOLiteralItem literal = (DSOLiteralItem) assign.getSourceObject();
        assertEquals(" Acme ", literal.getStringLiteral());

        // The header's first node is the only one in the XML, a not-equal test of variable 1
        // against the literal "Acme".
        ICriteriaNode node = (ICriteriaNode) ((IGBRCriteria) records[3]).getCriteriaHeaderObj().getNodes().iterator().next();
        assertEquals(ICriteriaNode.CRECOMPREL.NE, node.getCompType());
        assertEquals("Acme", ((DSOLiteralItem) node.getPredicate()).getStringLiteral());

        IGBRBF call = (IGBRBF) records[4];
        assertEquals("D0100001", call.getTmplName().toString());
        IERParam param = (IERParam) call.getParams().iterator().next();
        // The copy word is compared through its label lookup, so the IN label in the XML must map
        // to the same constant.
        assertEquals(COPYWORD.getEnumFromLabel("IN"), param.getCopyWord());
        assertEquals(1, ((DSOVariable) param.getFromObject()).getVariableID().toLong());

        // The literal is the object the assignment holds, so changing it changes what the spec
        // writes; "Acme Corp" has no edge blanks and needs no '!' marks.
        literal.setStringLiteral("Acme Corp");
        call.setFunctionName(new FunctionName("GetAddressBookNameAndType"));
        call.setDisabled(true);
        ((IGBRComment) records[6]).setCommentText(new IGBRComment.CommentText("look up name and type"));
        // A new record comes from the class's factory; it is not yet part of any spec until it is
        // added below.
        GBRCommentCbImpl added = (GBRCommentCbImpl) GBRCommentCbImpl.myFactory.createGBRRecordCbImpl();
        added.setCommentText(new IGBRComment.CommentText("done"));
        // The default (not disabled) is left out of the written record.
        added.setDisabled(false);
        // Appended after the eight records read, so it becomes index 8.
        spec.getGBRRecords().add(added);

        StringWriter out = new StringWriter();
        SerializerFactory.getJavaSerializer().getXMLFromInstance(out, spec);
        // No '!' may appear, because no literal in the changed spec has leading or trailing
        // blanks.
        assertFalse(out.toString().contains("!"), out.toString());
        // Counts occurrences by splitting: one "disabled=" gives two pieces, so 2 - 1 = 1, the
        // call set to disabled; the added comment's false is left out.
        assertEquals(1, out.toString().split("disabled=").length - 1, out.toString());

        IGBR back = (IGBR) SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(out.toString()), JdeSpecType.GBRSPEC);
        IGBRRecord[] backRecords = back.getGBRRecordsAsArray();
        // Eight records read plus the one added gives 9.
        assertEquals(9, backRecords.length);
        assertEquals("Acme Corp", ((DSOLiteralItem) ((IGBRAssignment) backRecords[2]).getSourceObject()).getStringLiteral());
        assertEquals("GetAddressBookNameAndType", ((IGBRBF) backRecords[4]).getFunctionName().toString());
        assertTrue(backRecords[4].isDisabled());
        assertEquals("look up name and type", ((IGBRComment) backRecords[6]).getCommentText().toString());
        assertEquals("done", ((IGBRComment) backRecords[8]).getCommentText().toString());
        assertFalse(backRecords[8].isDisabled());
    }

    @Test
    void aCriteriaPredicateOfAnotherKindReplacesTheOldOne() throws Exception {
        IGBR spec = (IGBR) SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(SPEC), JdeSpecType.GBRSPEC);
        ICriteriaNode node = (ICriteriaNode) ((IGBRCriteria) spec.getGBRRecordsAsArray()[3]).getCriteriaHeaderObj().getNodes().iterator().next();
        // The subject is a variable, so the literal predicate is replaced by an object of another
        // kind.
        node.setPredicate(node.getSubject());
        StringWriter out = new StringWriter();
        SerializerFactory.getJavaSerializer().getXMLFromInstance(out, spec);
        IGBR back = (IGBR) SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(out.toString()), JdeSpecType.GBRSPEC);
        node = (ICriteriaNode) ((IGBRCriteria) back.getGBRRecordsAsArray()[3]).getCriteriaHeaderObj().getNodes().iterator().next();
        // After the round trip the predicate must be the variable; a leftover literal would fail
        // this check.
        assertTrue(node.getPredicate() instanceof DSOVariable);
    }

    /**
     * Collects each record's type in iteration order for the order check above; the records are
     * cast because the collection is untyped.
     */
    private static List<GBRRecordType> recordTypes(IGBR spec) {
        List<GBRRecordType> types = new ArrayList<>();
        for (Object record : spec.getGBRRecords()) {
            types.add(((IGBRRecord) record).getRecordType());
        }
        return types;
    }
}
