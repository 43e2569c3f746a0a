/*
 * Binds an errorReport element whose code and state attributes and text child are all kept as
 * plain strings.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class ErrorReport {

    @XmlAttribute(name = "code")
    private String mCode;

    @XmlAttribute(name = "state")
    private String mState;

    /**
     * Exposed through getMessage and setMessage although the element is named text; the value is
     * neither trimmed nor parsed.
     */
    @XmlElement(name = "text")
    private String mMessage;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

}
