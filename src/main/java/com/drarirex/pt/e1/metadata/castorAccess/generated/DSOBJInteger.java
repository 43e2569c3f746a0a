/*
 * Binds the DSOBJInteger XML element, carrying one required iValue attribute as a Java int.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJInteger")
public class DSOBJInteger {

    /**
     * Stored as a primitive int, so the getter never returns null, and an element without the
     * attribute reads as 0.
     */
    @XmlAttribute(name = "iValue", required = true)
    protected int iValue;

    /**
     * Ruft den Wert der iValue-Eigenschaft ab.
     * 
     */
    public int getIValue() {
        return iValue;
    }

    /**
     * Legt den Wert der iValue-Eigenschaft fest.
     * 
     */
    public void setIValue(int value) {
        this.iValue = value;
    }

}
