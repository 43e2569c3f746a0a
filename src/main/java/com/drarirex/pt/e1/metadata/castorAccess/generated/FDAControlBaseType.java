/*
 * Lists the control kinds used in the ControlType attribute of the control classes, each written
 * to and read from XML under its exact constant name.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "FDAControlBaseType")
@XmlEnum
public enum FDAControlBaseType {

    PUSHBUTTON,
    CHECKBOX,
    RADIOBUTTON,
    STATIC,
    COMBOBOX,
    GROUPBOX,
    DBGROUP,
    HYPERITEM,
    BITMAP,
    TAB,
    TEXTVAR,
    TABPAGE,
    TREE,
    GRIDCOL,
    MEDIAOBJECT,
    ACTIVEX,
    TEXTBLOCK,
    GRID,
    PC,
    EDIT,
    HYPERBUTTON,
    UDCEDIT,
    SUBFORMPROXYEMBEDDED,
    SUBFORMPROXYALIAS,
    SAVEDQUERY,
    CALENDAR,
    PORTLET,
    FUNCTION,
    WIZARD,
    TEXTSEARCH,
    CHART,
    BI;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case-sensitive, so an unknown string throws IllegalArgumentException
     * and null throws NullPointerException.
     */
    public static FDAControlBaseType fromValue(String v) {
        return valueOf(v);
    }

}
