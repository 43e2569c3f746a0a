/*
 * Binds an OPERATOR element that names the comparison in its TYPE attribute.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.NONE)
public class Operator {

    @XmlAttribute(name = "TYPE")
    private String mType;

    /**
     * JAXB needs this no-argument constructor; code building clauses can pass the type to the
     * other one instead.
     */
    public Operator() {
    }

    public Operator(String type) {
        setType(type);
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
