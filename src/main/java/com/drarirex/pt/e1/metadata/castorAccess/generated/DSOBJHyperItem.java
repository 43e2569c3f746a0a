/*
 * Binds the DSOBJHyperItem XML element, holding only the required idObject attribute as a long
 * through field-level JAXB access.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJHyperItem")
public class DSOBJHyperItem {

    @XmlAttribute(name = "idObject", required = true)
    protected long idObject;

    /**
     * Ruft den Wert der idObject-Eigenschaft ab.
     * 
     */
    public long getIdObject() {
        return idObject;
    }

    /**
     * Legt den Wert der idObject-Eigenschaft fest.
     * 
     */
    public void setIdObject(long value) {
        // There is no range check, so any long, including negative values, is stored and later
        // written back as the attribute text.
        this.idObject = value;
    }

}
