package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Unlike the typed control classes, this one supplies no default control type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDAControl")
public class FDAControl
    extends FDAControlBase
{

    /**
     * Used internally
     * 
     */
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;

    /**
     * Used internally
     * 
     */
    public FDAControlBaseType getControlType() {
        // No default is supplied: a missing ControlType attribute reads as null here, whereas the
        // BI, bitmap and checkbox controls fall back to their own type.
        return controlType;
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
