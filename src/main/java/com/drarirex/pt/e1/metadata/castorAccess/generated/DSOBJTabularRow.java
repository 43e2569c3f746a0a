package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Anonymous type with two attributes and no child elements, bound directly on its fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJTabularRow")
public class DSOBJTabularRow {

    /**
     * Both ids are primitive, so an absent attribute unmarshals as 0 rather than null.
     */
    @XmlAttribute(name = "idSection", required = true)
    protected long idSection;
    @XmlAttribute(name = "idRow", required = true)
    protected long idRow;

    /**
     * Gets the value of the idSection property.
     * 
     */
    public long getIdSection() {
        return idSection;
    }

    /**
     * Sets the value of the idSection property.
     * 
     */
    public void setIdSection(long value) {
        this.idSection = value;
    }

    /**
     * Gets the value of the idRow property.
     * 
     */
    public long getIdRow() {
        return idRow;
    }

    /**
     * Sets the value of the idRow property.
     * 
     */
    public void setIdRow(long value) {
        this.idRow = value;
    }

}
