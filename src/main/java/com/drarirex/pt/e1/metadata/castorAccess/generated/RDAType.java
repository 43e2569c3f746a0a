/*
 * Lists the row kinds a Type attribute may hold, converting to and from text by constant name.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;


@XmlType(name = "RDAType")
@XmlEnum
public enum RDAType {

    INCLUSION,
    CALCULATION,
    TEXT,
    UNDERLINE,
    SUM;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown or differently cased text.
     */
    public static RDAType fromValue(String v) {
        return valueOf(v);
    }

}
