/*
 * Binds each data-type name that appears as XML text to an enum constant, and keeps that same text
 * in a field so callers can convert in both directions with value() and fromValue(). ERPARAM's
 * idType getter returns UNDEFINED when the attribute is absent.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "EVDT", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
@XmlEnum
public enum EVDT {

    @XmlEnumValue("Char")
    CHAR("Char"),
    @XmlEnumValue("String")
    STRING("String"),
    @XmlEnumValue("Short")
    SHORT("Short"),
    @XmlEnumValue("Unsigned Short")
    UNSIGNED_SHORT("Unsigned Short"),
    @XmlEnumValue("Long")
    LONG("Long"),
    @XmlEnumValue("Unsigned Long")
    UNSIGNED_LONG("Unsigned Long"),
    ID("ID"),
    @XmlEnumValue("ID2")
    ID_2("ID2"),
    @XmlEnumValue("MathNumeric")
    MATH_NUMERIC("MathNumeric"),
    @XmlEnumValue("JDEDate")
    JDE_DATE("JDEDate"),
    @XmlEnumValue("Byte")
    BYTE("Byte"),
    @XmlEnumValue("Bool")
    BOOL("Bool"),
    @XmlEnumValue("Int")
    INT("Int"),
    @XmlEnumValue("Handle")
    HANDLE("Handle"),
    @XmlEnumValue("Long Varchar")
    LONG_VARCHAR("Long Varchar"),
    @XmlEnumValue("Long Var Binary")
    LONG_VAR_BINARY("Long Var Binary"),
    @XmlEnumValue("Binary")
    BINARY("Binary"),
    @XmlEnumValue("Var String")
    VAR_STRING("Var String"),
    @XmlEnumValue("Text")
    TEXT("Text"),
    NID("NID"),
    @XmlEnumValue("ActiveX/COM dispatch interface")
    ACTIVE_X_COM_DISPATCH_INTERFACE("ActiveX/COM dispatch interface"),
    @XmlEnumValue("Unsigned int")
    UNSIGNED_INT("Unsigned int"),
    @XmlEnumValue("Time Stamp")
    TIME_STAMP("Time Stamp"),
    @XmlEnumValue("Promo")
    PROMO("Promo"),
    @XmlEnumValue("Category")
    CATEGORY("Category"),
    @XmlEnumValue("Permission")
    PERMISSION("Permission"),
    @XmlEnumValue("Varchar")
    VARCHAR("Varchar"),
    @XmlEnumValue("JDE UTime")
    JDE_U_TIME("JDE UTime"),
    @XmlEnumValue("Struct")
    STRUCT("Struct"),
    @XmlEnumValue("Undefined")
    UNDEFINED("Undefined"),
    @XmlEnumValue("NoType")
    NO_TYPE("NoType");
    private final String value;

    EVDT(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is a linear scan with an exact, case-sensitive equals match, so "char" does not resolve
     * to CHAR. Text that is unknown or null matches no constant and ends in an
     * IllegalArgumentException.
     */
    public static EVDT fromValue(String v) {
        for (EVDT c: EVDT.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
