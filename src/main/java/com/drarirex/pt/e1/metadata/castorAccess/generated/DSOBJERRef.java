package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Bound as the root element DSOBJERRef with an anonymous type. The propOrder list must name every
 * mapped field exactly once; adding or renaming a field without updating it makes JAXB context
 * creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "gbrslbf",
    "gbrElse",
    "gbrEndIf",
    "gbrEndWhile",
    "gbrEvent",
    "gbrbf",
    "gbrcrit",
    "gbrvar",
    "gbroptions",
    "gbrinterfacevar",
    "gbrinvoke",
    "gbrfi",
    "gbrri",
    "gbrassign",
    "gbrcomment",
    "gbrcomEvent",
    "gbrFileIOOp"
})
@XmlRootElement(name = "DSOBJERRef")
public class DSOBJERRef {

    // Each field maps one optional child element. With field access, JAXB fills these directly and
    // leaves absent elements null, so any subset may be set. On marshalling, the elements are
    // written in the propOrder sequence above, not in the order they were set.
    @XmlElement(name = "GBRSLBF")
    protected GBRSLBF gbrslbf;
    @XmlElement(name = "GBRElse")
    protected GBRElse gbrElse;
    @XmlElement(name = "GBREndIf")
    protected GBREndIf gbrEndIf;
    @XmlElement(name = "GBREndWhile")
    protected GBREndWhile gbrEndWhile;
    @XmlElement(name = "GBREvent")
    protected GBREvent gbrEvent;
    @XmlElement(name = "GBRBF")
    protected GBRBF gbrbf;
    @XmlElement(name = "GBRCRIT")
    protected GBRCRIT gbrcrit;
    @XmlElement(name = "GBRVAR")
    protected GBRVAR gbrvar;
    @XmlElement(name = "GBROPTIONS")
    protected GBROPTIONS gbroptions;
    @XmlElement(name = "GBRINTERFACEVAR")
    protected GBRINTERFACEVAR gbrinterfacevar;
    @XmlElement(name = "GBRINVOKE")
    protected GBRINVOKE gbrinvoke;
    @XmlElement(name = "GBRFI")
    protected GBRFI gbrfi;
    @XmlElement(name = "GBRRI")
    protected GBRRI gbrri;
    @XmlElement(name = "GBRASSIGN")
    protected GBRASSIGN gbrassign;
    @XmlElement(name = "GBRCOMMENT")
    protected GBRCOMMENT gbrcomment;
    @XmlElement(name = "GBRCOMEvent")
    protected GBRCOMEvent gbrcomEvent;
    @XmlElement(name = "GBRFileIOOp")
    protected GBRFileIOOp gbrFileIOOp;

    /**
     * Ruft den Wert der gbrslbf-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRSLBF }
     *     
     */
    public GBRSLBF getGBRSLBF() {
        return gbrslbf;
    }

    /**
     * Legt den Wert der gbrslbf-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRSLBF }
     *     
     */
    public void setGBRSLBF(GBRSLBF value) {
        this.gbrslbf = value;
    }

    /**
     * Ruft den Wert der gbrElse-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRElse }
     *     
     */
    public GBRElse getGBRElse() {
        return gbrElse;
    }

    /**
     * Legt den Wert der gbrElse-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRElse }
     *     
     */
    public void setGBRElse(GBRElse value) {
        this.gbrElse = value;
    }

    /**
     * Ruft den Wert der gbrEndIf-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBREndIf }
     *     
     */
    public GBREndIf getGBREndIf() {
        return gbrEndIf;
    }

    /**
     * Legt den Wert der gbrEndIf-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBREndIf }
     *     
     */
    public void setGBREndIf(GBREndIf value) {
        this.gbrEndIf = value;
    }

    /**
     * Ruft den Wert der gbrEndWhile-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBREndWhile }
     *     
     */
    public GBREndWhile getGBREndWhile() {
        return gbrEndWhile;
    }

    /**
     * Legt den Wert der gbrEndWhile-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBREndWhile }
     *     
     */
    public void setGBREndWhile(GBREndWhile value) {
        this.gbrEndWhile = value;
    }

    /**
     * Ruft den Wert der gbrEvent-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBREvent }
     *     
     */
    public GBREvent getGBREvent() {
        return gbrEvent;
    }

    /**
     * Legt den Wert der gbrEvent-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBREvent }
     *     
     */
    public void setGBREvent(GBREvent value) {
        this.gbrEvent = value;
    }

    /**
     * Ruft den Wert der gbrbf-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRBF }
     *     
     */
    public GBRBF getGBRBF() {
        return gbrbf;
    }

    /**
     * Legt den Wert der gbrbf-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRBF }
     *     
     */
    public void setGBRBF(GBRBF value) {
        this.gbrbf = value;
    }

    /**
     * Ruft den Wert der gbrcrit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRCRIT }
     *     
     */
    public GBRCRIT getGBRCRIT() {
        return gbrcrit;
    }

    /**
     * Legt den Wert der gbrcrit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRCRIT }
     *     
     */
    public void setGBRCRIT(GBRCRIT value) {
        this.gbrcrit = value;
    }

    /**
     * Ruft den Wert der gbrvar-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRVAR }
     *     
     */
    public GBRVAR getGBRVAR() {
        return gbrvar;
    }

    /**
     * Legt den Wert der gbrvar-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRVAR }
     *     
     */
    public void setGBRVAR(GBRVAR value) {
        this.gbrvar = value;
    }

    /**
     * Ruft den Wert der gbroptions-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBROPTIONS }
     *     
     */
    public GBROPTIONS getGBROPTIONS() {
        return gbroptions;
    }

    /**
     * Legt den Wert der gbroptions-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBROPTIONS }
     *     
     */
    public void setGBROPTIONS(GBROPTIONS value) {
        this.gbroptions = value;
    }

    /**
     * Ruft den Wert der gbrinterfacevar-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRINTERFACEVAR }
     *     
     */
    public GBRINTERFACEVAR getGBRINTERFACEVAR() {
        return gbrinterfacevar;
    }

    /**
     * Legt den Wert der gbrinterfacevar-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRINTERFACEVAR }
     *     
     */
    public void setGBRINTERFACEVAR(GBRINTERFACEVAR value) {
        this.gbrinterfacevar = value;
    }

    /**
     * Ruft den Wert der gbrinvoke-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRINVOKE }
     *     
     */
    public GBRINVOKE getGBRINVOKE() {
        return gbrinvoke;
    }

    /**
     * Legt den Wert der gbrinvoke-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRINVOKE }
     *     
     */
    public void setGBRINVOKE(GBRINVOKE value) {
        this.gbrinvoke = value;
    }

    /**
     * Ruft den Wert der gbrfi-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRFI }
     *     
     */
    public GBRFI getGBRFI() {
        return gbrfi;
    }

    /**
     * Legt den Wert der gbrfi-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRFI }
     *     
     */
    public void setGBRFI(GBRFI value) {
        this.gbrfi = value;
    }

    /**
     * Ruft den Wert der gbrri-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRRI }
     *     
     */
    public GBRRI getGBRRI() {
        return gbrri;
    }

    /**
     * Legt den Wert der gbrri-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRRI }
     *     
     */
    public void setGBRRI(GBRRI value) {
        this.gbrri = value;
    }

    /**
     * Ruft den Wert der gbrassign-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRASSIGN }
     *     
     */
    public GBRASSIGN getGBRASSIGN() {
        return gbrassign;
    }

    /**
     * Legt den Wert der gbrassign-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRASSIGN }
     *     
     */
    public void setGBRASSIGN(GBRASSIGN value) {
        this.gbrassign = value;
    }

    /**
     * Ruft den Wert der gbrcomment-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRCOMMENT }
     *     
     */
    public GBRCOMMENT getGBRCOMMENT() {
        return gbrcomment;
    }

    /**
     * Legt den Wert der gbrcomment-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRCOMMENT }
     *     
     */
    public void setGBRCOMMENT(GBRCOMMENT value) {
        this.gbrcomment = value;
    }

    /**
     * Ruft den Wert der gbrcomEvent-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRCOMEvent }
     *     
     */
    public GBRCOMEvent getGBRCOMEvent() {
        return gbrcomEvent;
    }

    /**
     * Legt den Wert der gbrcomEvent-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRCOMEvent }
     *     
     */
    public void setGBRCOMEvent(GBRCOMEvent value) {
        this.gbrcomEvent = value;
    }

    /**
     * Ruft den Wert der gbrFileIOOp-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GBRFileIOOp }
     *     
     */
    public GBRFileIOOp getGBRFileIOOp() {
        return gbrFileIOOp;
    }

    /**
     * Legt den Wert der gbrFileIOOp-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRFileIOOp }
     *     
     */
    public void setGBRFileIOOp(GBRFileIOOp value) {
        this.gbrFileIOOp = value;
    }

}
