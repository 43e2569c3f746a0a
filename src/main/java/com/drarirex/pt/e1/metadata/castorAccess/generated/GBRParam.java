package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This holds one DSItem child element plus two attributes. propOrder lists only the element,
 * because attributes have no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsItem"
})
@XmlRootElement(name = "GBRParam")
public class GBRParam {

    // The element is marked required, but nothing here enforces it. The field is null after
    // reading a document that lacks it.
    @XmlElement(name = "DSItem", required = true)
    protected DSItem dsItem;
    // This is an attribute whose value is converted through the EVDT type's own XML binding. A
    // value that cannot be converted on reading does not produce a usable EVDT.
    @XmlAttribute(name = "idEVDT", required = true)
    protected EVDT idEVDT;
    // This is optional, and null omits the attribute.
    @XmlAttribute(name = "paramDesc")
    protected String paramDesc;

    /**
     * Gets the value of the dsItem property.
     * 
     * @return
     *     possible object is
     *     {@link DSItem }
     *     
     */
    public DSItem getDSItem() {
        return dsItem;
    }

    /**
     * Sets the value of the dsItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSItem }
     *     
     */
    public void setDSItem(DSItem value) {
        this.dsItem = value;
    }

    /**
     * Gets the value of the idEVDT property.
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
     * Sets the value of the idEVDT property.
     * 
     * @param value
     *     allowed object is
     *     {@link EVDT }
     *     
     */
    public void setIdEVDT(EVDT value) {
        this.idEVDT = value;
    }

    /**
     * Gets the value of the paramDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParamDesc() {
        return paramDesc;
    }

    /**
     * Sets the value of the paramDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParamDesc(String value) {
        this.paramDesc = value;
    }

}
