/*
 * Checks two properties of the metadata enums: each generated XML enum value maps through its
 * label to a model enum and back to itself, and each JdeSpecType maps to its number and back, with
 * numbers outside the range rejected.
 */
package com.drarirex.pt.e1.base.metadata.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CopyWord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SortOrderType;

import org.junit.jupiter.api.Test;

/**
 * The wrappers convert between the model enums and the XML enums through their labels, so every
 * XML value must have a model value with the same label.
 */
class TypeLabelsTest {

    @Test
    void everyXmlValueHasAModelValueWithTheSameLabel() {
        for (EVDT v : EVDT.values()) {
            // The round trip goes from the XML value's label to the model enum, then through
            // toString back to the XML enum, so the model's toString must return the label.
            assertEquals(v, EVDT.fromValue(JdeEVDT.getEnumFromLabel(v.value()).toString()));
        }
        for (CopyWord v : CopyWord.values()) {
            assertEquals(v, CopyWord.fromValue(COPYWORD.getEnumFromLabel(v.value()).toString()));
        }
        for (Justify v : Justify.values()) {
            assertEquals(v, Justify.fromValue(JDEJustify.getEnumFromLabel(v.value()).toString()));
        }
        for (SortOrderType v : SortOrderType.values()) {
            assertEquals(v, SortOrderType.fromValue(IDDKEYD.OrderBy.getEnumFromLabel(v.value()).toString()));
        }
        // An unknown label throws instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> JdeEVDT.getEnumFromLabel("Float"));
    }

    @Test
    void specTypesRoundTripThroughTheirNumbers() {
        for (JdeSpecType t : JdeSpecType.values()) {
            assertEquals(t, JdeSpecType.getEnumFromNum((short) t.toInt()));
        }
        // The number equal to the count of spec types is already out of range.
        assertThrows(IllegalArgumentException.class, () -> JdeSpecType.getEnumFromNum((short) JdeSpecType.getNumOfSpecTypes()));
        assertThrows(IllegalArgumentException.class, () -> JdeSpecType.getEnumFromNum((short) -1));
        // The no-throw variant returns null for null input.
        assertNull(NID.createNIDNoThrow(null));
    }
}
