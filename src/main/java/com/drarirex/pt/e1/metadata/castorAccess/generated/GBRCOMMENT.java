package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 *  '<B>GBRCOMMENT</B>' represents a comment line of an event rule; the comment is held in its Text attribute
 *  (a record that extends GBRRecordBase cannot carry element text).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GBRCOMMENT")
public class GBRCOMMENT
    extends GBRRecordBase
{

    /**
     * This attribute is optional with no default, so getText returns null when it is absent.
     */
    @XmlAttribute(name = "Text")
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
