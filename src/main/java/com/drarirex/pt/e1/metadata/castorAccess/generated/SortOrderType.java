/*
 * Maps the XML SortOrder attribute to two constants whose names are the XML text; SequenceInfoType
 * treats an absent attribute as A.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "SortOrderType", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
@XmlEnum
public enum SortOrderType {

    A,
    D;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case-sensitive through valueOf, so any other string throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static SortOrderType fromValue(String v) {
        return valueOf(v);
    }

}
