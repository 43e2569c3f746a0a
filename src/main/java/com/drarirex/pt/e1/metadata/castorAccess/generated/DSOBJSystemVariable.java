package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so the getters and setters are bypassed during marshalling and
 * unmarshalling. The empty type name makes this an anonymous type reachable only through its root
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJSystemVariable")
public class DSOBJSystemVariable {

    /**
     * Required, but as a primitive long it silently defaults to 0 when the attribute is absent on
     * unmarshal.
     */
    @XmlAttribute(name = "idVariable", required = true)
    protected long idVariable;
    /**
     * Required in the schema, yet the object reference stays null if the attribute is missing on
     * input; callers should check it before use.
     */
    @XmlAttribute(name = "idEVDT", required = true)
    protected EVDT idEVDT;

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
     * Gets the value of the idEVDT property.
     * 
     * @return
     *     possible object is
     *     {@link EVDT }
     *     
     */
    public EVDT getIdEVDT() {
        return idEVDT;
    }

    /**
     * Sets the value of the idEVDT property.
     * 
     * @param value
     *     allowed object is
     *     {@link EVDT }
     *     
     */
    public void setIdEVDT(EVDT value) {
        this.idEVDT = value;
    }

}
