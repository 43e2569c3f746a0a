/*
 * JAXB binding for the DSOBJTabPage root element, whose only data is the required idObject
 * attribute; DSOBJType holds one as an optional child.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJTabPage")
public class DSOBJTabPage {

    /**
     * Being a primitive long, an unset idObject reads as 0, not null.
     */
    @XmlAttribute(name = "idObject", required = true)
    protected long idObject;

    /**
     * Gets the value of the idObject property.
     * 
     */
    public long getIdObject() {
        return idObject;
    }

    /**
     * Sets the value of the idObject property.
     * 
     */
    public void setIdObject(long value) {
        this.idObject = value;
    }

}
