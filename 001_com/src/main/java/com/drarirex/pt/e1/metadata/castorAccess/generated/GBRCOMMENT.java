package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

/**
 *  '<B>GBRCOMMENT</B>' represents a comment line of an event rule; the comment is the element's text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "text" })
@XmlRootElement(name = "GBRCOMMENT")
public class GBRCOMMENT
    extends GBRRecordBase
{

    @XmlValue
    protected String text;

    /**
     * Gets the value of the text property.
     * 
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     */
    public void setText(String value) {
        this.text = value;
    }

}
