package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * The returnCode element of a response: its code attribute, zero on success.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ReturnCode {

    @XmlAttribute(name = "code")
    private String mCode;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    /**
     * True when the code is present and is not the number zero.
     */
    public boolean isNonZero() {
        // A missing or blank code counts as success.
        if (mCode == null || mCode.trim().length() == 0) {
            return false;
        }
        try {
            // Trimmed first, so " 0 " gives false and "-3" gives true.
            return Integer.parseInt(mCode.trim()) != 0;
        } catch (NumberFormatException e) {
            // Any code that is not an integer counts as a failure.
            return true;
        }
    }

    /**
     * Null when no code attribute was read.
     */
    public String toString() {
        return mCode;
    }

}
