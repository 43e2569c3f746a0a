/*
 * Lists eight object kinds bound to the XML schema type ObjectType; each constant's XML text is
 * exactly its name.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ObjectType.
 *
 */
@XmlType(name = "ObjectType")
@XmlEnum
public enum ObjectType {

    APPL,
    BSFN,
    BSVW,
    DSTR,
    NER,
    TBLE,
    TER,
    UBE;

    public String value() {
        return name();
    }

    /**
     * Matching is case-sensitive: an unknown string throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static ObjectType fromValue(String v) {
        return valueOf(v);
    }

}
