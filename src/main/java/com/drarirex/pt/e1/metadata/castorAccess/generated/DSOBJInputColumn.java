package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dbref"
})
@XmlRootElement(name = "DSOBJInputColumn")
public class DSOBJInputColumn {

    // This child lives in the erptypes namespace, not the default one, so an unqualified Dbref
    // element in input is not bound and leaves the field null.
    @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
    protected DBRefType dbref;
    // Both sequence numbers are primitive ints that become 0 when absent. Validation is required
    // to tell a missing value from 0.
    @XmlAttribute(name = "nTableSeq", required = true)
    protected int nTableSeq;
    @XmlAttribute(name = "nDataItemSeq", required = true)
    protected int nDataItemSeq;

    /**
     * Ruft den Wert der dbref-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DBRefType }
     *     
     */
    public DBRefType getDbref() {
        return dbref;
    }

    /**
     * Legt den Wert der dbref-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DBRefType }
     *     
     */
    public void setDbref(DBRefType value) {
        this.dbref = value;
    }

    /**
     * Ruft den Wert der nTableSeq-Eigenschaft ab.
     * 
     */
    public int getNTableSeq() {
        return nTableSeq;
    }

    /**
     * Legt den Wert der nTableSeq-Eigenschaft fest.
     * 
     */
    public void setNTableSeq(int value) {
        this.nTableSeq = value;
    }

    /**
     * Ruft den Wert der nDataItemSeq-Eigenschaft ab.
     * 
     */
    public int getNDataItemSeq() {
        return nDataItemSeq;
    }

    /**
     * Legt den Wert der nDataItemSeq-Eigenschaft fest.
     * 
     */
    public void setNDataItemSeq(int value) {
        this.nDataItemSeq = value;
    }

}
