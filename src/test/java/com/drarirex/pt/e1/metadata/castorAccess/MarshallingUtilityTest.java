/*
 * Reads a business view through MarshallingUtility, edits the generated BSVW directly and its
 * first Dbref through a DbrefCbImpl wrapper, writes it, and reads it again. Schema violations fail
 * both when reading and when writing, each as a SerializationException with VALIDATION_EXCEPTION.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW;

import jakarta.xml.bind.UnmarshalException;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Reads a business view spec, changes it through the spec wrappers and writes it back, all
 * validated against jdespec.xsd.
 */
class MarshallingUtilityTest {

    /**
     * BSVW is in the default namespace and Dbref in the et-prefixed erptypes namespace.
     */
    private static final String VIEW = "<BSVW xmlns=\"http://drarirex.com/e1/metadata/v1.0\""
            + " xmlns:et=\"http://drarirex.com/e1/metadata/v1.0/erptypes\" szView=\"V0101A\" szDescription=\"Address Book\">"
            + "<DbrefCollection><et:Dbref szTable=\"F0101\" idInstance=\"2\" szDict=\"AN8\"/></DbrefCollection>"
            + "</BSVW>";

    @Test
    void specIsReadChangedAndWrittenBack() throws Exception {
        BSVW view = (BSVW) MarshallingUtility.unmarshalObject(new StringReader(VIEW), BSVW.class);
        // The wrapper's setters change the generated Dbref inside view, which is why they show up
        // when view is written.
        DbrefCbImpl dbref = new DbrefCbImpl(view.getDbrefCollection().getDbref().get(0));
        assertEquals("F0101", dbref.getSzTable().toString());
        // The idInstance attribute is read as the number 2.
        assertEquals(2, dbref.getIdInstance());

        view.setSzDescription("Address Book Master");
        dbref.setSzDict(NID.createNIDNoThrow("ALPH"));
        // The default instance is stored as absent, so it is left out of the written spec.
        dbref.setIdInstance(UnsignedInt.ZERO_VALUE);

        StringWriter out = new StringWriter();
        MarshallingUtility.marshalObject(view, out);
        // The written text is the failure message, so a stray idInstance is visible.
        assertFalse(out.toString().contains("idInstance"), out.toString());

        BSVW back = (BSVW) MarshallingUtility.unmarshalObject(new StringReader(out.toString()), BSVW.class);
        assertEquals("V0101A", back.getSzView());
        assertEquals("Address Book Master", back.getSzDescription());
        DbrefCbImpl backRef = new DbrefCbImpl(back.getDbrefCollection().getDbref().get(0));
        assertEquals("ALPH", backRef.getSzDict().toString());
        assertEquals("F0101", backRef.getSzTable().toString());
        // The absent attribute reads back as 0.
        assertEquals(0, backRef.getIdInstance());
    }

    @Test
    void documentThatBreaksTheSchemaIsRejected() {
        // szView is required and idInstance must be a number.
        String invalid = VIEW.replace(" szView=\"V0101A\"", "").replace("\"2\"", "\"two\"");
        // The failure carries VALIDATION_EXCEPTION and wraps the UnmarshalException;
        // printExceptionCause supplies the failure message.
        SerializationException e = assertThrows(SerializationException.class,
                () -> MarshallingUtility.unmarshalObject(new StringReader(invalid), BSVW.class));
        assertEquals(SerializationException.ErrorCode.VALIDATION_EXCEPTION, e.getErrorCode(),
                MarshallingUtility.printExceptionCause(e));
        assertInstanceOf(UnmarshalException.class, e.getCause());

        // A view written without its required name is rejected as well.
        e = assertThrows(SerializationException.class, () -> MarshallingUtility.marshalObject(new BSVW(), new StringWriter()));
        assertEquals(SerializationException.ErrorCode.VALIDATION_EXCEPTION, e.getErrorCode(),
                MarshallingUtility.printExceptionCause(e));
    }
}
