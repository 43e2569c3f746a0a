/*
 * Binds a PARENS element with a type attribute and a numeric count.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.NONE)
public class Parens {

    @XmlAttribute(name = "type")
    private String mType;

    /**
     * A primitive int, so an absent count attribute leaves 0, and marshalling always writes a
     * count, even 0.
     */
    @XmlAttribute(name = "count")
    private int mCount;

    public int getCount() {
        return mCount;
    }

    public String getType() {
        return mType;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public void setType(String type) {
        this.mType = type;
    }

}
