package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TotalType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <p>
 *
 * <pre>
 * &lt;simpleType name="TotalType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUM"/>
 *     &lt;enumeration value="AVG"/>
 *     &lt;enumeration value="MIN"/>
 *     &lt;enumeration value="MAX"/>
 *     &lt;enumeration value="CNT"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "TotalType")
@XmlEnum
public enum TotalType {

    /**
     * The constant names must match the schema enumeration strings exactly, because value() and
     * fromValue() rely on name() and valueOf().
     */
    SUM,

    AVG,

    MIN,

    MAX,

    CNT;

    /**
     * This returns the constant name as it appears in XML, for example "SUM".
     */
    public String value() {
        return name();
    }

    /**
     * The match is case-sensitive. "sum" or an unknown string throws IllegalArgumentException, and
     * a null argument throws NullPointerException.
     */
    public static TotalType fromValue(String v) {
        return valueOf(v);
    }

}
