/*
 * Binds a HANDLE element with a VALUE attribute and a text child, and keeps a separate unbound
 * copy that toString returns.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.NONE)
public class Handle {

    /**
     * XmlTransient keeps this copy out of the XML; only the two setters write it.
     */
    @XmlTransient
    private String mValue;

    @XmlAttribute(name = "VALUE")
    private String mInputValue;

    @XmlElement(name = "text")
    private String mOutputValue;

    public String getInputValue() {
        return mInputValue;
    }

    public String getOutputValue() {
        return mOutputValue;
    }

    /**
     * Each setter copies the value into both the unbound copy and the VALUE attribute and clears
     * the text child, so a handle built in code marshals as an attribute only.
     */
    public void setInputValue(String value) {
        mInputValue = value;
        mValue = mInputValue;
        mOutputValue = null;
    }

    public void setOutputValue(String value) {
        mValue = value;
        mInputValue = mValue;
        mOutputValue = null;
    }

    public String toString() {
        return mValue;
    }

}
