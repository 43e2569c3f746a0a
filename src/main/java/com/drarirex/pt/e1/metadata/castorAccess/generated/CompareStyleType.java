/*
 * Enumerates the CompareStyleType XML values; each constant's name is its XML text, and fromValue
 * throws IllegalArgumentException for any other string.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "CompareStyleType")
@XmlEnum
public enum CompareStyleType {

    EQ,
    GT,
    GTE,
    LT,
    LTE,
    NOT,
    NE,
    RT_SELECT;

    public String value() {
        return name();
    }

    public static CompareStyleType fromValue(String v) {
        return valueOf(v);
    }

}
