package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DSOBJGridColumnType")
public class DSOBJGridColumnType {

    /**
     * szView is optional and null when absent. The id fields are primitives and default to 0.
     */
    @XmlAttribute(name = "szView")
    protected String szView;
    @XmlAttribute(name = "idGrid", required = true)
    protected long idGrid;
    @XmlAttribute(name = "idObject", required = true)
    protected long idObject;

    /**
     * Ruft den Wert der szView-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzView() {
        return szView;
    }

    /**
     * Legt den Wert der szView-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzView(String value) {
        this.szView = value;
    }

    /**
     * Ruft den Wert der idGrid-Eigenschaft ab.
     * 
     */
    public long getIdGrid() {
        return idGrid;
    }

    /**
     * Legt den Wert der idGrid-Eigenschaft fest.
     * 
     */
    public void setIdGrid(long value) {
        this.idGrid = value;
    }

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
        this.idObject = value;
    }

}
