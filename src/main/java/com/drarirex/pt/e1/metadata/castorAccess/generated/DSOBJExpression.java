package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsobjExpressionHeader"
})
@XmlRootElement(name = "DSOBJExpression")
public class DSOBJExpression {

    // The header element and the idEVDT attribute are marked required, but both can still be null
    // after unmarshalling without validation.
    @XmlElement(name = "DSOBJExpressionHeader", required = true)
    protected DSOBJExpressionHeader dsobjExpressionHeader;
    @XmlAttribute(name = "idEVDT", required = true)
    protected EVDT idEVDT;

    /**
     * Ruft den Wert der dsobjExpressionHeader-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DSOBJExpressionHeader }
     *     
     */
    public DSOBJExpressionHeader getDSOBJExpressionHeader() {
        return dsobjExpressionHeader;
    }

    /**
     * Legt den Wert der dsobjExpressionHeader-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DSOBJExpressionHeader }
     *     
     */
    public void setDSOBJExpressionHeader(DSOBJExpressionHeader value) {
        this.dsobjExpressionHeader = value;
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
