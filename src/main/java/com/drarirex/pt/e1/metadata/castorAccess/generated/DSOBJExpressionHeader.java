package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsobjOperationHeader"
})
@XmlRootElement(name = "DSOBJExpressionHeader")
public class DSOBJExpressionHeader {

    // Optional child element; it is null when absent.
    @XmlElement(name = "DSOBJOperationHeader")
    protected DSOBJOperationHeader dsobjOperationHeader;
    // The text attribute is required but may still be null. name is optional; its getter
    // substitutes "?" for a missing value.
    @XmlAttribute(name = "text", required = true)
    protected String text;
    @XmlAttribute(name = "name")
    protected String name;

    /**
     * Ruft den Wert der dsobjOperationHeader-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DSOBJOperationHeader }
     *     
     */
    public DSOBJOperationHeader getDSOBJOperationHeader() {
        return dsobjOperationHeader;
    }

    /**
     * Legt den Wert der dsobjOperationHeader-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DSOBJOperationHeader }
     *     
     */
    public void setDSOBJOperationHeader(DSOBJOperationHeader value) {
        this.dsobjOperationHeader = value;
    }

    /**
     * Ruft den Wert der text-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Legt den Wert der text-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // Unlike the other getters here, this one never returns null: a header whose optional name
        // attribute is absent reads as "?", so callers can print or compare it without a null
        // check. A caller cannot tell an absent name from a literal "?" through this getter.
        if (name == null)
            return "?";
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
