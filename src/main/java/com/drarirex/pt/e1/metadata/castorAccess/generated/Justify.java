/*
 * Maps the Justify XML enumeration to three constants whose XML text is exactly the constant name.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "Justify", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
@XmlEnum
public enum Justify {

    CENTER,
    LEFT,
    RIGHT;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf is case-sensitive. It throws IllegalArgumentException for unknown text and
     * NullPointerException for null.
     */
    public static Justify fromValue(String v) {
        return valueOf(v);
    }

}
