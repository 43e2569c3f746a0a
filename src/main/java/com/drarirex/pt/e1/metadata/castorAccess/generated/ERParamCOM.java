package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Maps the ERParamCOM root element. It wraps a single ERPARAM together with attributes of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "erparam"
})
@XmlRootElement(name = "ERParamCOM")
public class ERParamCOM {

    // The child element is written without a namespace, unlike the erptypes children in the other
    // classes.
    @XmlElement(name = "ERPARAM", required = true)
    protected ERPARAM erparam;
    // This idType is a plain long, not the EVDT enum used by ERPARAM.idType. Being a primitive, it
    // defaults to 0 when it is never set.
    @XmlAttribute(name = "idType", required = true)
    protected long idType;
    @XmlAttribute(name = "optional")
    protected Boolean optional;
    @XmlAttribute(name = "returnValue")
    protected Boolean returnValue;

    /**
     * Gets the value of the erparam property.
     * 
     * @return
     *     possible object is
     *     {@link ERPARAM }
     *     
     */
    public ERPARAM getERPARAM() {
        return erparam;
    }

    /**
     * Sets the value of the erparam property.
     * 
     * @param value
     *     allowed object is
     *     {@link ERPARAM }
     *     
     */
    public void setERPARAM(ERPARAM value) {
        this.erparam = value;
    }

    /**
     * Gets the value of the idType property.
     * 
     */
    public long getIdType() {
        return idType;
    }

    /**
     * Sets the value of the idType property.
     * 
     */
    public void setIdType(long value) {
        this.idType = value;
    }

    /**
     * Gets the value of the optional property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isOptional() {
        // A missing attribute reads as false. setOptional(null) therefore makes this getter return
        // false, and the attribute is left out when marshalling.
        if (optional == null) {
            return false;
        } else {
            return optional;
        }
    }

    /**
     * Sets the value of the optional property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOptional(Boolean value) {
        this.optional = value;
    }

    /**
     * Gets the value of the returnValue property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isReturnValue() {
        // A missing attribute reads as false, the same way as in isOptional.
        if (returnValue == null) {
            return false;
        } else {
            return returnValue;
        }
    }

    /**
     * Sets the value of the returnValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturnValue(Boolean value) {
        this.returnValue = value;
    }

}
