package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * An element whose one value is its VALUE attribute, such as TABLE_NAME or LITERAL.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ValueHolder {

    @XmlAttribute(name = "VALUE")
    private String mValue;

    /**
     * The no-argument constructor is the one JAXB uses to create instances while unmarshalling.
     */
    public ValueHolder() {
    }

    public ValueHolder(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Returns null when VALUE was absent. String concatenation then shows the text "null".
     */
    public String toString() {
        return mValue;
    }

}
