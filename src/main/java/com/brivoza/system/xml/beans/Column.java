/*
 * JAXB binds the element's NAME attribute to the field alone, since access type NONE leaves
 * unannotated members, including this getter and setter, unmapped.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * A column named by its NAME attribute.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Column {

    @XmlAttribute(name = "NAME")
    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

}
