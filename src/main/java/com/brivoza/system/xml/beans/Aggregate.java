/*
 * Binds an aggregate entry: a type attribute and one nested lowercase column element, which must
 * match that spelling exactly since XML names are case-sensitive.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Aggregate {

    @XmlAttribute(name = "type")
    private String mType;

    @XmlElement(name = "column")
    private Column mColumn;

    public Column getColumn() {
        return mColumn;
    }

    public String getType() {
        return mType;
    }

    public void setColumn(Column column) {
        mColumn = column;
    }

    public void setType(String type) {
        mType = type;
    }
}
