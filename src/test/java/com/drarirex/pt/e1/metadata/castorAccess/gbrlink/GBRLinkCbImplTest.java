/*
 * Checks that an event rule link read from XML keeps its product type, form, object and cell, and
 * that changes made through its setters survive a write and a second read. The second read goes
 * through the same Java serializer that the first read and the write use, so the round trip covers
 * both directions. It also checks that a link without its event is refused, and that a required
 * key cannot be cleared through the setter.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrlink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

/**
 * Reads an event rule link through the Java serializer, changes it and writes it back through it.
 */
class GBRLinkCbImplTest {

    /**
     * Link XML in the spec namespace, with every attribute filled in; the second test drops its
     * EventID attribute to build an invalid link.
     */
    private static final String LINK = "<GBRLink xmlns=\"http://drarirex.com/e1/metadata/v1.0\" ProductType=\"APPL\""
            + " ApplicationID=\"P01012\" VersionID=\"ZJDE0001\" FormOrSectionID=\"W01012A\" ObjectID=\"12\" EventID=\"7\""
            + " CellID=\"3\" EventSpecKey=\"P01012_W01012A_7\"/>";

    @Test
    void linkIsReadChangedAndWrittenBack() throws Exception {
        // The spec type passed to the serializer picks the kind of object it builds; the cast
        // holds only because GBRLINK is asked for.
        IGBRLink link = (IGBRLink) SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(LINK), JdeSpecType.GBRLINK);
        assertEquals(JdeSpecType.GBRLINK, link.getSpecType());
        assertEquals(IGBRLink.ProductType.APPL, link.getProductType());
        assertEquals("W01012A", link.getFormOrSectionID().toString());
        assertEquals(12, link.getObjectID().toLong());
        assertEquals(3, link.getCellID().toLong());

        link.setProductType(IGBRLink.ProductType.UBE);
        link.setApplicationID(NID.createNIDNoThrow("R01403"));
        // A null version is accepted, and the second read returns it as null, so the version is
        // optional on a link.
        link.setVersionID(null);
        // The default cell is stored as absent, so it is left out of the written link.
        link.setCellID(UnsignedInt.ZERO_VALUE);
        link.setEventID(new UnsignedInt(9));

        StringWriter out = new StringWriter();
        SerializerFactory.getJavaSerializer().getXMLFromInstance(out, link);
        assertFalse(out.toString().contains("CellID"), out.toString());

        // Reads the written text back so each change is checked in serialized form rather than on
        // the changed object.
        IGBRLink back = (IGBRLink) SerializerFactory.getJavaSerializer().getInstanceFromXML(new StringReader(out.toString()), JdeSpecType.GBRLINK);
        assertEquals(IGBRLink.ProductType.UBE, back.getProductType());
        assertEquals("R01403", back.getApplicationID().toString());
        assertNull(back.getVersionID());
        // The cell left out of the XML comes back as zero, the value it was set to.
        assertEquals(0, back.getCellID().toLong());
        assertEquals(9, back.getEventID().toLong());
        // The event spec key was never changed, so it must pass through the write and read
        // untouched.
        assertEquals("P01012_W01012A_7", back.getEventSpecKey().toString());
    }

    @Test
    void linkWithoutItsEventIsRejected() {
        // With its EventID attribute removed, the link is refused with a SerializationException
        // rather than read with a default event.
        assertThrows(SerializationException.class, () -> SerializerFactory.getJavaSerializer()
                .getInstanceFromXML(new StringReader(LINK.replace(" EventID=\"7\"", "")), JdeSpecType.GBRLINK));
        // The required values cannot be cleared through the link either.
        assertThrows(IllegalArgumentException.class, () -> new GBRLinkCbImpl().setEventSpecKey(null));
    }
}
