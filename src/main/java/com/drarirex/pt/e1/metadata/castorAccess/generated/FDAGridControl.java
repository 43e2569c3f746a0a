package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDAGridControl")
public class FDAGridControl
    extends FDAControlBase
{

    @XmlAttribute(name = "BusinessViewName")
    protected String businessViewName;
    /**
     * Short limits NumberJoinColumns to at most 32767.
     */
    @XmlAttribute(name = "NumberJoinColumns")
    protected Short numberJoinColumns;
    @XmlAttribute(name = "HTMLGridRowCount")
    protected Integer htmlGridRowCount;
    @XmlAttribute(name = "AlternateGridFormatTextId")
    protected Long alternateGridFormatTextId;
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;

    /**
     * Gets the value of the businessViewName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBusinessViewName() {
        return businessViewName;
    }

    /**
     * Sets the value of the businessViewName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBusinessViewName(String value) {
        this.businessViewName = value;
    }

    /**
     * Gets the value of the numberJoinColumns property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNumberJoinColumns() {
        return numberJoinColumns;
    }

    /**
     * Sets the value of the numberJoinColumns property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNumberJoinColumns(Short value) {
        this.numberJoinColumns = value;
    }

    /**
     * Gets the value of the htmlGridRowCount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getHTMLGridRowCount() {
        return htmlGridRowCount;
    }

    /**
     * Sets the value of the htmlGridRowCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setHTMLGridRowCount(Integer value) {
        this.htmlGridRowCount = value;
    }

    /**
     * Gets the value of the alternateGridFormatTextId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAlternateGridFormatTextId() {
        return alternateGridFormatTextId;
    }

    /**
     * Sets the value of the alternateGridFormatTextId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAlternateGridFormatTextId(Long value) {
        this.alternateGridFormatTextId = value;
    }

    /**
     * Gets the value of the controlType property.
     * 
     * @return
     *     possible object is
     *     {@link FDAControlBaseType }
     *     
     */
    public FDAControlBaseType getControlType() {
        // An absent ControlType reports GRID; setting null brings back that default instead of
        // clearing it to null.
        if (controlType == null) {
            return FDAControlBaseType.GRID;
        } else {
            return controlType;
        }
    }

    /**
     * Sets the value of the controlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAControlBaseType }
     *     
     */
    public void setControlType(FDAControlBaseType value) {
        this.controlType = value;
    }

}
