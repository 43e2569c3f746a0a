package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJConstant")
public class DSOBJConstant {

    /**
     * The primitive long fields default to 0 when the attribute is missing, because required is
     * not checked without schema validation. A stored 0 cannot be told apart from an absent
     * attribute.
     */
    @XmlAttribute(name = "idVariable", required = true)
    protected long idVariable;
    @XmlAttribute(name = "idConstant", required = true)
    protected long idConstant;
    /**
     * This is an object reference, so unlike the long ids it stays null when the attribute is
     * absent.
     */
    @XmlAttribute(name = "idEVDT", required = true)
    protected EVDT idEVDT;

    /**
     * Ruft den Wert der idVariable-Eigenschaft ab.
     * 
     */
    public long getIdVariable() {
        return idVariable;
    }

    /**
     * Legt den Wert der idVariable-Eigenschaft fest.
     * 
     */
    public void setIdVariable(long value) {
        this.idVariable = value;
    }

    /**
     * Ruft den Wert der idConstant-Eigenschaft ab.
     * 
     */
    public long getIdConstant() {
        return idConstant;
    }

    /**
     * Legt den Wert der idConstant-Eigenschaft fest.
     * 
     */
    public void setIdConstant(long value) {
        this.idConstant = value;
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
