package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This root element inherits every base attribute and element and adds only the three fields
 * below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDAEditControl")
public class FDAEditControl
    extends FDAControlBase
{

    @XmlAttribute(name = "AssocDescId")
    protected Long assocDescId;
    /**
     * An attribute value that does not match a CompareStyleType constant cannot be bound to this
     * field.
     */
    @XmlAttribute(name = "CompareStyle")
    protected CompareStyleType compareStyle;
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;

    /**
     * Gets the value of the assocDescId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAssocDescId() {
        return assocDescId;
    }

    /**
     * Sets the value of the assocDescId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAssocDescId(Long value) {
        this.assocDescId = value;
    }

    /**
     * Gets the value of the compareStyle property.
     * 
     * @return
     *     possible object is
     *     {@link CompareStyleType }
     *     
     */
    public CompareStyleType getCompareStyle() {
        return compareStyle;
    }

    /**
     * Sets the value of the compareStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompareStyleType }
     *     
     */
    public void setCompareStyle(CompareStyleType value) {
        this.compareStyle = value;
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
        // When ControlType is absent, EDIT is reported while the field stays null, so
        // getControlType and the written XML can differ.
        if (controlType == null) {
            return FDAControlBaseType.EDIT;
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
