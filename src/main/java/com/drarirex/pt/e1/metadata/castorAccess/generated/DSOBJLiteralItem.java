package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "literalString",
    "literalInt",
    "literalLong",
    "literalID",
    "erLogFont",
    "erddOverrides"
})
@XmlRootElement(name = "DSOBJLiteralItem")
public class DSOBJLiteralItem {

    // All value children are wrapper types or objects, so each one that is absent stays null.
    // Callers must null-check before unboxing literalInt, literalLong or literalID.
    @XmlElement(name = "LiteralString")
    protected String literalString;
    @XmlElement(name = "LiteralInt")
    protected Integer literalInt;
    @XmlElement(name = "LiteralLong")
    protected Long literalLong;
    @XmlElement(name = "LiteralID")
    protected Long literalID;
    @XmlElement(name = "ERLogFont")
    protected ERLogFont erLogFont;
    @XmlElement(name = "ERDDOverrides")
    protected ERDDOverrides erddOverrides;
    // The attribute is required in the schema, but JAXB does not enforce this when unmarshalling
    // without a schema, so the field can still be null.
    @XmlAttribute(name = "idEVDT", required = true)
    protected EVDT idEVDT;

    /**
     * Ruft den Wert der literalString-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLiteralString() {
        return literalString;
    }

    /**
     * Legt den Wert der literalString-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLiteralString(String value) {
        this.literalString = value;
    }

    /**
     * Ruft den Wert der literalInt-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLiteralInt() {
        return literalInt;
    }

    /**
     * Legt den Wert der literalInt-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLiteralInt(Integer value) {
        this.literalInt = value;
    }

    /**
     * Ruft den Wert der literalLong-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLiteralLong() {
        return literalLong;
    }

    /**
     * Legt den Wert der literalLong-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLiteralLong(Long value) {
        this.literalLong = value;
    }

    /**
     * Ruft den Wert der literalID-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLiteralID() {
        return literalID;
    }

    /**
     * Legt den Wert der literalID-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLiteralID(Long value) {
        this.literalID = value;
    }

    /**
     * Ruft den Wert der erLogFont-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ERLogFont }
     *     
     */
    public ERLogFont getERLogFont() {
        return erLogFont;
    }

    /**
     * Legt den Wert der erLogFont-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ERLogFont }
     *     
     */
    public void setERLogFont(ERLogFont value) {
        this.erLogFont = value;
    }

    /**
     * Ruft den Wert der erddOverrides-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link ERDDOverrides }
     *     
     */
    public ERDDOverrides getERDDOverrides() {
        return erddOverrides;
    }

    /**
     * Legt den Wert der erddOverrides-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link ERDDOverrides }
     *     
     */
    public void setERDDOverrides(ERDDOverrides value) {
        this.erddOverrides = value;
    }

    /**
     * Ruft den Wert der idEVDT-Eigenschaft ab.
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
     * Legt den Wert der idEVDT-Eigenschaft fest.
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
