/*
 * Enumerates the CopyWord values of the erptypes namespace; each constant's XML text is its exact
 * name, including case.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "CopyWord", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
@XmlEnum
public enum CopyWord {

    EMPTY,
    IN,
    OUT,
    INANDOUT,
    UNDEFINED,
    EQUAL,
    NOTEQUAL,
    LESSTHAN,
    GRTRTHAN,
    LESSOREQ,
    GRTROREQ,
    INLIST,
    NOTINLIST,
    INRANGE,
    NOTINRANGE,
    EQORBLANK,
    LIKE;

    public String value() {
        return name();
    }

    /**
     * Relies on valueOf, so an unknown string throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static CopyWord fromValue(String v) {
        return valueOf(v);
    }

}
