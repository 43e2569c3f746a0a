package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Anonymous type whose field access bypasses the accessors during XML binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJTextSub")
public class DSOBJTextSub {

    /**
     * Required, but being a reference it is left null when the attribute is missing.
     */
    @XmlAttribute(name = "szDict", required = true)
    protected String szDict;
    /**
     * Optional and boxed, so null means the attribute is absent and is omitted on output. Unboxing
     * it without a null check throws.
     */
    @XmlAttribute(name = "ulLength")
    protected Long ulLength;

    /**
     * Gets the value of the szDict property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzDict() {
        return szDict;
    }

    /**
     * Sets the value of the szDict property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzDict(String value) {
        this.szDict = value;
    }

    /**
     * Gets the value of the ulLength property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getUlLength() {
        return ulLength;
    }

    /**
     * Sets the value of the ulLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setUlLength(Long value) {
        this.ulLength = value;
    }

}
