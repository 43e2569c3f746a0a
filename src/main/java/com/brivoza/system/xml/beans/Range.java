/*
 * Binds a RANGE operand as two ValueHolder bounds, LITERAL_FROM and LITERAL_TO. The bounds are
 * separate optional elements; nothing here orders or compares them, so either may be null after
 * unmarshalling.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Range {

    @XmlElement(name = "LITERAL_FROM")
    private ValueHolder mLiteralFrom;

    @XmlElement(name = "LITERAL_TO")
    private ValueHolder mLiteralTo;

    public ValueHolder getLiteralFrom() {
        return mLiteralFrom;
    }

    public ValueHolder getLiteralTo() {
        return mLiteralTo;
    }

    public void setLiteralFrom(ValueHolder literalFrom) {
        mLiteralFrom = literalFrom;
    }

    public void setLiteralTo(ValueHolder literalTo) {
        mLiteralTo = literalTo;
    }

}
