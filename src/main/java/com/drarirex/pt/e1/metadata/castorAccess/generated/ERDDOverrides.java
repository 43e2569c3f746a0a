package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Maps the ERDDOverrides root element. FIELD access makes JAXB bind the protected fields directly,
 * so the getters and setters play no part in reading or writing XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ddOverrides"
})
@XmlRootElement(name = "ERDDOverrides")
public class ERDDOverrides {

    // Required child in the erptypes namespace. The schema demands it, but nothing here enforces
    // it, so the field can still be null after a set or an unmarshal.
    @XmlElement(name = "DdOverrides", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected DdOverrides ddOverrides;
    // Wrapper types leave an absent attribute as null, and a null attribute is left out when
    // marshalling.
    @XmlAttribute(name = "flags")
    protected Long flags;
    @XmlAttribute(name = "rowColumnOneDesc")
    protected String rowColumnOneDesc;
    @XmlAttribute(name = "columnTwoDesc")
    protected String columnTwoDesc;

    /**
     * Gets the value of the ddOverrides property.
     * 
     * @return
     *     possible object is
     *     {@link DdOverrides }
     *     
     */
    public DdOverrides getDdOverrides() {
        return ddOverrides;
    }

    /**
     * Sets the value of the ddOverrides property.
     * 
     * @param value
     *     allowed object is
     *     {@link DdOverrides }
     *     
     */
    public void setDdOverrides(DdOverrides value) {
        this.ddOverrides = value;
    }

    /**
     * Gets the value of the flags property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFlags() {
        return flags;
    }

    /**
     * Sets the value of the flags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFlags(Long value) {
        this.flags = value;
    }

    /**
     * Gets the value of the rowColumnOneDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRowColumnOneDesc() {
        return rowColumnOneDesc;
    }

    /**
     * Sets the value of the rowColumnOneDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRowColumnOneDesc(String value) {
        this.rowColumnOneDesc = value;
    }

    /**
     * Gets the value of the columnTwoDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColumnTwoDesc() {
        return columnTwoDesc;
    }

    /**
     * Sets the value of the columnTwoDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColumnTwoDesc(String value) {
        this.columnTwoDesc = value;
    }

}
