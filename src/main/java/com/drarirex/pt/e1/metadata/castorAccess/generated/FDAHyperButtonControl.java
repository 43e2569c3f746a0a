package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDAHyperButtonControl")
public class FDAHyperButtonControl
    extends FDAControlBase
{

    /**
     * NextEvent is a required primitive int, so a missing attribute reads as 0.
     */
    @XmlAttribute(name = "NextEvent", required = true)
    protected int nextEvent;
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;

    /**
     * Gets the value of the nextEvent property.
     * 
     */
    public int getNextEvent() {
        return nextEvent;
    }

    /**
     * Sets the value of the nextEvent property.
     * 
     */
    public void setNextEvent(int value) {
        this.nextEvent = value;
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
        // An absent ControlType reports HYPERBUTTON, though the stored field stays null.
        if (controlType == null) {
            return FDAControlBaseType.HYPERBUTTON;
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
