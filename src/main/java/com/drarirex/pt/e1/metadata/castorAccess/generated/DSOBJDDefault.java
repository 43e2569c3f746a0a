package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJDDefault")
public class DSOBJDDefault {

    /**
     * szDict is optional and stays null when the attribute is absent; nothing here substitutes a
     * default.
     */
    @XmlAttribute(name = "szDict")
    protected String szDict;

    /**
     * Ruft den Wert der szDict-Eigenschaft ab.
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
     * Legt den Wert der szDict-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzDict(String value) {
        this.szDict = value;
    }

}
