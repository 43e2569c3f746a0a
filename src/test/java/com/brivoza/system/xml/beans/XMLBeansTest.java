/*
 * Tests the XML binding of the request and response beans. The first test captures what
 * XMLBeans.main prints to standard out and checks the sample request in it. It then builds a
 * request through the bean setters, marshals it, and reads it back as a response to check that
 * each nested value survives. The second test checks that an error report, a non-zero return code,
 * malformed XML and a null bean each surface as XMLBeansException.
 */
package com.brivoza.system.xml.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Set;

import org.junit.jupiter.api.Test;

class XMLBeansTest {

    @Test
    void sampleRequestIsParsedAndMarshalledBack() throws Exception {
        // The original stream is kept so the finally block can restore it even when main throws;
        // without that, every later print in this JVM would go into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer at once, and the buffer is decoded below
        // with the same UTF-8 charset it was written in.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            XMLBeans.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String xml = printed.toString("UTF-8");
        // Each check passes the whole printout as the failure message, so a mismatch shows what
        // main actually wrote.
        assertTrue(xml.contains("<jdeRequest "), xml);
        assertTrue(xml.contains("sessionidle=\"1000\""), xml);
        assertTrue(xml.contains("environment=\"DV7333\""), xml);
        assertTrue(xml.contains("<TABLE_NAME VALUE=\"F98611\"/>"), xml);
        assertTrue(xml.contains("<ACTION TYPE=\"CreateList\">"), xml);

        // This List is the bean class of this package, not java.util.List; the format columns
        // below spell out java.util.List to get the collection type.
        List literals = new List();
        // Set.of gives one-element sets, so the read-back checks can take their single element
        // with first whatever the iteration order.
        literals.setLiterals(Set.of(new ValueHolder("JDE")));
        Operand operand = new Operand();
        operand.setList(literals);
        Clause clause = new Clause();
        clause.setColumn(column("F0101.AN8"));
        clause.setOperator(new Operator("IN"));
        clause.setOperand(operand);
        DataSelection selection = new DataSelection();
        selection.setClauses(Set.of(clause));
        Data data = new Data();
        data.setSort("ASC");
        data.setColumns(Set.of(column("F0101.ALPH")));
        DataSequencing sequencing = new DataSequencing();
        sequencing.setDatas(Set.of(data));
        GroupBy groupBy = new GroupBy();
        groupBy.setColumns(Set.of(column("F0101.AT1")));
        sequencing.setGroupBys(Set.of(groupBy));
        ColumnSelection columns = new ColumnSelection();
        columns.setColumns(Set.of(column("F0101.AT1")));
        // Data selection and sequencing go in through the constructor, while the column selection
        // is added afterwards through its setter.
        RuntimeOptions options = new RuntimeOptions(selection, sequencing);
        options.setColumnSelection(columns);
        Format format = new Format();
        format.setName("CSV");
        format.setColumns(java.util.List.of(column("F0101.AN8")));
        Action action = new Action();
        action.setType("CreateList");
        action.setColumns(Set.of(column("F0101.AN8")));
        action.setFormats(Set.of(format));
        action.setRuntimeOptions(options);
        JdeRequest request = new JdeRequest();
        request.setAction(action);
        String built = XMLBeans.marshal(request);
        // The expected fragments have no whitespace between elements, so they match only compact
        // output. Most names are upper-case, but literal, group_by and the group-by column are
        // lower-case.
        assertTrue(built.contains("<COLUMN_SELECTION><COLUMN NAME=\"F0101.AT1\"/></COLUMN_SELECTION>"), built);
        assertTrue(built.contains("<LIST><literal VALUE=\"JDE\"/></LIST>"), built);
        assertTrue(built.contains("<DATA SORT=\"ASC\"><COLUMN NAME=\"F0101.ALPH\"/></DATA>"), built);
        assertTrue(built.contains("<FORMAT NAME=\"CSV\"><COLUMN NAME=\"F0101.AN8\"/></FORMAT>"), built);
        assertTrue(built.contains("<group_by><column NAME=\"F0101.AT1\"/></group_by>"), built);
        // unmarshal yields a JdeResponse, so every jdeRequest in the text, opening and closing tag
        // alike, is renamed to jdeResponse before the request is read back.
        Action back = XMLBeans.unmarshal(built.replace("jdeRequest", "jdeResponse")).getAction();
        assertEquals("F0101.AN8", ((Column) first(back.getColumns())).getName());
        assertEquals("CSV", ((Format) first(back.getFormats())).getName());
        Clause clauseBack = (Clause) first(back.getRuntimeOptions().getDataSelection().getClauses());
        assertEquals("JDE", ((ValueHolder) first(clauseBack.getOperand().getList().getLiterals())).getValue());
        Data dataBack = (Data) first(back.getRuntimeOptions().getDataSequencing().getDatas());
        assertEquals("F0101.ALPH", ((Column) first(dataBack.getColumns())).getName());
        assertEquals("F0101.AT1", ((Column) first(back.getRuntimeOptions().getColumnSelection().getColumns())).getName());
    }

    private static Column column(String name) {
        Column column = new Column();
        column.setName(name);
        return column;
    }

    /**
     * Returns the first element in iteration order; an empty collection makes next throw
     * NoSuchElementException.
     */
    private static Object first(Collection items) {
        return items.iterator().next();
    }

    @Test
    void responseIsReadAndErrorsAreThrown() throws Exception {
        // A return code of "0" passes: nothing is thrown and the response has no error report.
        JdeResponse ok = XMLBeans.unmarshal("<jdeResponse session=\"42\" type=\"list\"><returnCode code=\"0\"/></jdeResponse>");
        assertEquals("42", ok.getSession());
        assertNull(ok.getErrorReport());

        // An errorReport element is thrown as an exception that carries the report, whose message
        // is the text element.
        XMLBeansException failed = assertThrows(XMLBeansException.class, () -> XMLBeans
                .unmarshal("<jdeResponse><errorReport code=\"3\" state=\"E\"><text>no table</text></errorReport></jdeResponse>"));
        assertEquals("no table", failed.getErrorReport().getMessage());

        // Any other code, here "7", is thrown with the return code attached.
        XMLBeansException nonZero = assertThrows(XMLBeansException.class,
                () -> XMLBeans.unmarshal("<jdeResponse><returnCode code=\"7\"/></jdeResponse>"));
        assertEquals("7", nonZero.getReturnCode().getCode());

        // An unclosed root is a parse failure, still reported as XMLBeansException but with no
        // return code.
        XMLBeansException broken = assertThrows(XMLBeansException.class, () -> XMLBeans.unmarshal("<jdeResponse>"));
        assertNull(broken.getReturnCode());
        // A null bean is refused with the same exception type.
        assertThrows(XMLBeansException.class, () -> XMLBeans.marshal(null));
    }
}
