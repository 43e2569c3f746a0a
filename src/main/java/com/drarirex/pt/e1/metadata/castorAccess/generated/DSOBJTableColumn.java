package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The property order holds only the single Dbref child element; iSeq is an attribute and takes no
 * part in element ordering.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dbref"
})
@XmlRootElement(name = "DSOBJTableColumn")
public class DSOBJTableColumn {

    // This element lives in a separate namespace from the enclosing document, so input using the
    // default namespace will not bind here and dbref stays null.
    @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected DBRefType dbref;
    // Primitive int, so an absent attribute yields 0 and cannot be told apart from an explicit
    // zero.
    @XmlAttribute(name = "iSeq", required = true)
    protected int iSeq;

    /**
     * Gets the value of the dbref property.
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
     * Sets the value of the dbref property.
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
     * Gets the value of the iSeq property.
     * 
     */
    public int getISeq() {
        return iSeq;
    }

    /**
     * Sets the value of the iSeq property.
     * 
     */
    public void setISeq(int value) {
        this.iSeq = value;
    }

}
