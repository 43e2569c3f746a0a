/*
 * Reads a workflow spec holding a single business function call, changes the call's flags, writes
 * it and reads it again. The write must keep the Workflow root element rather than a general event
 * rule root, and the function's template name must pass through unchanged.
 */
package com.drarirex.pt.e1.metadata.castorAccess.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRBF;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Reads a workflow spec (one event rule record) through the Java serializer, changes it and
 * writes it back through the serializer.
 */
class WorkflowGBRCbImplTest {

    /**
     * The GBRBF element carries no flags attribute, so any flags value read back comes from the
     * change below.
     */
    private static final String WORKFLOW = "<Workflow xmlns=\"http://drarirex.com/e1/metadata/v1.0\">"
            + "<GBRBF szFuncName=\"SendWorkflowMessage\" szTmplName=\"D0100002\"/></Workflow>";

    @Test
    void workflowIsReadChangedAndWrittenBack() throws Exception {
        IGBR workflow = (IGBR) SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(WORKFLOW), JdeSpecType.WORKFLOW);
        assertEquals(JdeSpecType.WORKFLOW, workflow.getSpecType());
        IGBRRecord[] records = workflow.getGBRRecordsAsArray();
        // The one GBRBF element gives exactly one record.
        assertEquals(1, records.length);
        IGBRBF call = (IGBRBF) records[0];
        assertEquals("SendWorkflowMessage", call.getFunctionName().toString());

        // The flags are changed on the record the spec holds, so the write picks them up.
        call.setFlags(new UnsignedInt(4));

        StringWriter out = new StringWriter();
        SerializerFactory.getJavaSerializer().getXMLFromInstance(out, workflow);
        // The root element must stay Workflow, so the text can be read again as a WORKFLOW spec.
        assertTrue(out.toString().contains("<Workflow"), out.toString());

        IGBR back = (IGBR) SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(out.toString()), JdeSpecType.WORKFLOW);
        IGBRBF backCall = (IGBRBF) back.getGBRRecordsAsArray()[0];
        assertEquals(4, backCall.getFlags().toLong());
        // The template name was not changed and must survive the round trip.
        assertEquals("D0100002", backCall.getTmplName().toString());
    }
}
