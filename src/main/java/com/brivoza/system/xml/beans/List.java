/*
 * Collects the lowercase literal children of a LIST operand as ValueHolder entries in document
 * order. Inside this package its simple name shadows java.util.List.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.Collection;

@XmlAccessorType(XmlAccessType.NONE)
public class List {

    @XmlElement(name = "literal")
    private Collection<ValueHolder> mLiterals;

    public Collection getLiterals() {
        return mLiterals;
    }

    public void setLiterals(Collection literals) {
        mLiterals = literals;
    }

}
