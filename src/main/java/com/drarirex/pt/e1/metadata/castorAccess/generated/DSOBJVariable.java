package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * JAXB binds each annotated field directly rather than going through the accessors, so the
 * defaults the getters substitute never apply during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJVariable")
public class DSOBJVariable {

    /**
     * A primitive long is never null, so when the attribute is absent it reads as 0 and always
     * marshals as a value.
     */
    @XmlAttribute(name = "idVariable", required = true)
    protected long idVariable;
    @XmlAttribute(name = "szDict")
    protected String szDict;
    /**
     * The boxed wrapper types below stay null when the attribute is absent from the document, and
     * a null field is left out when marshalling.
     */
    @XmlAttribute(name = "wStyle")
    protected Integer wStyle;
    @XmlAttribute(name = "dataType")
    protected EVDT dataType;
    @XmlAttribute(name = "size")
    protected Integer size;

    /**
     * Gets the value of the idVariable property.
     * 
     */
    public long getIdVariable() {
        return idVariable;
    }

    /**
     * Sets the value of the idVariable property.
     * 
     */
    public void setIdVariable(long value) {
        this.idVariable = value;
    }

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
     * Gets the value of the wStyle property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getWStyle() {
        return wStyle;
    }

    /**
     * Sets the value of the wStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setWStyle(Integer value) {
        this.wStyle = value;
    }

    /**
     * Gets the value of the dataType property.
     * 
     * @return
     *     possible object is
     *     {@link EVDT }
     *     
     */
    public EVDT getDataType() {
        // An absent dataType reads as EVDT.UNDEFINED, so callers never see null from this getter;
        // the field itself stays null and is still omitted on output.
        if (dataType == null) {
            return EVDT.UNDEFINED;
        } else {
            return dataType;
        }
    }

    /**
     * Sets the value of the dataType property.
     * 
     * @param value
     *     allowed object is
     *     {@link EVDT }
     *     
     */
    public void setDataType(EVDT value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSize(Integer value) {
        this.size = value;
    }

}
