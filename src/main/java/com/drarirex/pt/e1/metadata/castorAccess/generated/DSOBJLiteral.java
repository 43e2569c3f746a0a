package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Marshalling order is list, then range, then item, following propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsobjLiteralList",
    "dsobjLiteralRange",
    "dsobjLiteralItem"
})
@XmlRootElement(name = "DSOBJLiteral")
public class DSOBJLiteral {

    // The three children are optional, and any combination may be null after unmarshalling.
    // Nothing in this class enforces that only one is present.
    @XmlElement(name = "DSOBJLiteralList")
    protected DSOBJLiteralList dsobjLiteralList;
    @XmlElement(name = "DSOBJLiteralRange")
    protected DSOBJLiteralRange dsobjLiteralRange;
    @XmlElement(name = "DSOBJLiteralItem")
    protected DSOBJLiteralItem dsobjLiteralItem;

    /**
     * Ruft den Wert der dsobjLiteralList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DSOBJLiteralList }
     *     
     */
    public DSOBJLiteralList getDSOBJLiteralList() {
        return dsobjLiteralList;
    }

    /**
     * Legt den Wert der dsobjLiteralList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DSOBJLiteralList }
     *     
     */
    public void setDSOBJLiteralList(DSOBJLiteralList value) {
        this.dsobjLiteralList = value;
    }

    /**
     * Ruft den Wert der dsobjLiteralRange-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DSOBJLiteralRange }
     *     
     */
    public DSOBJLiteralRange getDSOBJLiteralRange() {
        return dsobjLiteralRange;
    }

    /**
     * Legt den Wert der dsobjLiteralRange-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DSOBJLiteralRange }
     *     
     */
    public void setDSOBJLiteralRange(DSOBJLiteralRange value) {
        this.dsobjLiteralRange = value;
    }

    /**
     * Ruft den Wert der dsobjLiteralItem-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DSOBJLiteralItem }
     *     
     */
    public DSOBJLiteralItem getDSOBJLiteralItem() {
        return dsobjLiteralItem;
    }

    /**
     * Legt den Wert der dsobjLiteralItem-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DSOBJLiteralItem }
     *     
     */
    public void setDSOBJLiteralItem(DSOBJLiteralItem value) {
        this.dsobjLiteralItem = value;
    }

}
