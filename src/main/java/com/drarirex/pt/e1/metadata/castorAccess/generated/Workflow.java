package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "gbrslbf", "gbrElse", "gbrEndIf", "gbrEndWhile", "gbrEvent", "gbrbf", "gbrcrit",
        "gbrvar", "gbroptions", "gbrinterfacevar", "gbrinvoke", "gbrfi", "gbrri", "gbrassign", "gbrcomment",
        "gbrcomEvent", "gbrFileIOOp" })
@XmlRootElement(name = "Workflow")
public class Workflow {

    // Each child is a single optional element, and the whole list is bound by FIELD access.
    // propOrder fixes the output order to match the field sequence: GBRSLBF first, GBRFileIOOp
    // last. Any child left null is simply omitted.
    @XmlElement(name = "GBRSLBF")
    protected GBRSLBF gbrslbf;
    // The XML element names keep their mixed case, such as GBRElse, and must match the schema
    // exactly even where the Java field name differs.
    @XmlElement(name = "GBRElse")
    protected GBRElse gbrElse;
    @XmlElement(name = "GBREndIf")
    protected GBREndIf gbrEndIf;
    @XmlElement(name = "GBREndWhile")
    protected GBREndWhile gbrEndWhile;
    @XmlElement(name = "GBREvent")
    protected GBREvent gbrEvent;
    // GBRBF is a separate element from GBRSLBF, with its own name and type.
    @XmlElement(name = "GBRBF")
    protected GBRBF gbrbf;
    @XmlElement(name = "GBRCRIT")
    protected GBRCRIT gbrcrit;
    @XmlElement(name = "GBRVAR")
    protected GBRVAR gbrvar;
    @XmlElement(name = "GBROPTIONS")
    protected GBROPTIONS gbroptions;
    // An interface variable is held as a distinct element from the plain GBRVAR.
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
    // The GBRCOMEvent element is distinct from GBREvent, and each is bound independently.
    @XmlElement(name = "GBRCOMEvent")
    protected GBRCOMEvent gbrcomEvent;
    // The last entry in propOrder is written after every other child.
    @XmlElement(name = "GBRFileIOOp")
    protected GBRFileIOOp gbrFileIOOp;

    /**
     * Gets the value of the gbrslbf property.
     *
     * @return possible object is {@link GBRSLBF }
     */
    public GBRSLBF getGBRSLBF() {
        // This returns null when the element is absent. The same holds for every getter in this
        // class.
        return gbrslbf;
    }

    /**
     * Sets the value of the gbrslbf property.
     *
     * @param value allowed object is {@link GBRSLBF }
     */
    public void setGBRSLBF(GBRSLBF value) {
        // Setting a value to null removes the corresponding element from the marshalled output.
        this.gbrslbf = value;
    }

    /**
     * Gets the value of the gbrElse property.
     *
     * @return possible object is {@link GBRElse }
     */
    public GBRElse getGBRElse() {
        return gbrElse;
    }

    /**
     * Sets the value of the gbrElse property.
     *
     * @param value allowed object is {@link GBRElse }
     */
    public void setGBRElse(GBRElse value) {
        this.gbrElse = value;
    }

    /**
     * Gets the value of the gbrEndIf property.
     *
     * @return possible object is {@link GBREndIf }
     */
    public GBREndIf getGBREndIf() {
        return gbrEndIf;
    }

    /**
     * Sets the value of the gbrEndIf property.
     *
     * @param value allowed object is {@link GBREndIf }
     */
    public void setGBREndIf(GBREndIf value) {
        this.gbrEndIf = value;
    }

    /**
     * Gets the value of the gbrEndWhile property.
     *
     * @return possible object is {@link GBREndWhile }
     */
    public GBREndWhile getGBREndWhile() {
        return gbrEndWhile;
    }

    /**
     * Sets the value of the gbrEndWhile property.
     *
     * @param value allowed object is {@link GBREndWhile }
     */
    public void setGBREndWhile(GBREndWhile value) {
        this.gbrEndWhile = value;
    }

    /**
     * Gets the value of the gbrEvent property.
     *
     * @return possible object is {@link GBREvent }
     */
    public GBREvent getGBREvent() {
        return gbrEvent;
    }

    /**
     * Sets the value of the gbrEvent property.
     *
     * @param value allowed object is {@link GBREvent }
     */
    public void setGBREvent(GBREvent value) {
        this.gbrEvent = value;
    }

    /**
     * Gets the value of the gbrbf property.
     *
     * @return possible object is {@link GBRBF }
     */
    public GBRBF getGBRBF() {
        return gbrbf;
    }

    /**
     * Sets the value of the gbrbf property.
     *
     * @param value allowed object is {@link GBRBF }
     */
    public void setGBRBF(GBRBF value) {
        this.gbrbf = value;
    }

    /**
     * Gets the value of the gbrcrit property.
     *
     * @return possible object is {@link GBRCRIT }
     */
    public GBRCRIT getGBRCRIT() {
        return gbrcrit;
    }

    /**
     * Sets the value of the gbrcrit property.
     *
     * @param value allowed object is {@link GBRCRIT }
     */
    public void setGBRCRIT(GBRCRIT value) {
        this.gbrcrit = value;
    }

    /**
     * Gets the value of the gbrvar property.
     *
     * @return possible object is {@link GBRVAR }
     */
    public GBRVAR getGBRVAR() {
        return gbrvar;
    }

    /**
     * Sets the value of the gbrvar property.
     *
     * @param value allowed object is {@link GBRVAR }
     */
    public void setGBRVAR(GBRVAR value) {
        this.gbrvar = value;
    }

    /**
     * Gets the value of the gbroptions property.
     *
     * @return possible object is {@link GBROPTIONS }
     */
    public GBROPTIONS getGBROPTIONS() {
        return gbroptions;
    }

    /**
     * Sets the value of the gbroptions property.
     *
     * @param value allowed object is {@link GBROPTIONS }
     */
    public void setGBROPTIONS(GBROPTIONS value) {
        this.gbroptions = value;
    }

    /**
     * Gets the value of the gbrinterfacevar property.
     *
     * @return possible object is {@link GBRINTERFACEVAR }
     */
    public GBRINTERFACEVAR getGBRINTERFACEVAR() {
        return gbrinterfacevar;
    }

    /**
     * Sets the value of the gbrinterfacevar property.
     *
     * @param value allowed object is {@link GBRINTERFACEVAR }
     */
    public void setGBRINTERFACEVAR(GBRINTERFACEVAR value) {
        this.gbrinterfacevar = value;
    }

    /**
     * Gets the value of the gbrinvoke property.
     *
     * @return possible object is {@link GBRINVOKE }
     */
    public GBRINVOKE getGBRINVOKE() {
        return gbrinvoke;
    }

    /**
     * Sets the value of the gbrinvoke property.
     *
     * @param value allowed object is {@link GBRINVOKE }
     */
    public void setGBRINVOKE(GBRINVOKE value) {
        this.gbrinvoke = value;
    }

    /**
     * Gets the value of the gbrfi property.
     *
     * @return possible object is {@link GBRFI }
     */
    public GBRFI getGBRFI() {
        return gbrfi;
    }

    /**
     * Sets the value of the gbrfi property.
     *
     * @param value allowed object is {@link GBRFI }
     */
    public void setGBRFI(GBRFI value) {
        this.gbrfi = value;
    }

    /**
     * Gets the value of the gbrri property.
     *
     * @return possible object is {@link GBRRI }
     */
    public GBRRI getGBRRI() {
        return gbrri;
    }

    /**
     * Sets the value of the gbrri property.
     *
     * @param value allowed object is {@link GBRRI }
     */
    public void setGBRRI(GBRRI value) {
        this.gbrri = value;
    }

    /**
     * Gets the value of the gbrassign property.
     *
     * @return possible object is {@link GBRASSIGN }
     */
    public GBRASSIGN getGBRASSIGN() {
        return gbrassign;
    }

    /**
     * Sets the value of the gbrassign property.
     *
     * @param value allowed object is {@link GBRASSIGN }
     */
    public void setGBRASSIGN(GBRASSIGN value) {
        this.gbrassign = value;
    }

    /**
     * Gets the value of the gbrcomment property.
     *
     * @return possible object is {@link GBRCOMMENT }
     */
    public GBRCOMMENT getGBRCOMMENT() {
        return gbrcomment;
    }

    /**
     * Sets the value of the gbrcomment property.
     *
     * @param value allowed object is {@link GBRCOMMENT }
     */
    public void setGBRCOMMENT(GBRCOMMENT value) {
        this.gbrcomment = value;
    }

    /**
     * Gets the value of the gbrcomEvent property.
     *
     * @return possible object is {@link GBRCOMEvent }
     */
    public GBRCOMEvent getGBRCOMEvent() {
        return gbrcomEvent;
    }

    /**
     * Sets the value of the gbrcomEvent property.
     *
     * @param value allowed object is {@link GBRCOMEvent }
     */
    public void setGBRCOMEvent(GBRCOMEvent value) {
        this.gbrcomEvent = value;
    }

    /**
     * Gets the value of the gbrFileIOOp property.
     *
     * @return possible object is {@link GBRFileIOOp }
     */
    public GBRFileIOOp getGBRFileIOOp() {
        // This may return null, like the other getters, so callers must check before use.
        return gbrFileIOOp;
    }

    /**
     * Sets the value of the gbrFileIOOp property.
     *
     * @param value allowed object is {@link GBRFileIOOp }
     */
    public void setGBRFileIOOp(GBRFileIOOp value) {
        this.gbrFileIOOp = value;
    }

}
