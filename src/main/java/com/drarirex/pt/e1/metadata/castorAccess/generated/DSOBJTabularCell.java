package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Anonymous type carrying three attributes and no child elements, bound by field access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJTabularCell")
public class DSOBJTabularCell {

    /**
     * All three ids are primitive longs, so any one that is absent from input unmarshals as 0
     * instead of failing.
     */
    @XmlAttribute(name = "idSection", required = true)
    protected long idSection;
    @XmlAttribute(name = "idRow", required = true)
    protected long idRow;
    @XmlAttribute(name = "idColumn", required = true)
    protected long idColumn;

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

    /**
     * Gets the value of the idColumn property.
     * 
     */
    public long getIdColumn() {
        return idColumn;
    }

    /**
     * Sets the value of the idColumn property.
     * 
     */
    public void setIdColumn(long value) {
        this.idColumn = value;
    }

}
