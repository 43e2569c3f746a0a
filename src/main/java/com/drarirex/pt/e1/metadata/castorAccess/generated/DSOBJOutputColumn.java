package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}Dbref" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nTableSeq" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="nDataItemSeq" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "dbref"
})
@XmlRootElement(name = "DSOBJOutputColumn")
public class DSOBJOutputColumn {

    // Unlike the other children here, Dbref is bound in the erptypes namespace explicitly;
    // changing it would stop matching Dbref elements in the XML.
    @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
    protected DBRefType dbref;
    // Primitive int: a missing nTableSeq unmarshals to zero, which looks the same as a real
    // sequence of zero.
    @XmlAttribute(name = "nTableSeq", required = true)
    protected int nTableSeq;
    // Same rule as nTableSeq; zero after unmarshalling may mean the attribute was absent, and
    // marshalling always writes this attribute.
    @XmlAttribute(name = "nDataItemSeq", required = true)
    protected int nDataItemSeq;

    /**
     * Gets the value of the dbref property.
     *
     * @return possible object is
     *         {@link DBRefType }
     */
    public DBRefType getDbref() {
        return dbref;
    }

    /**
     * Sets the value of the dbref property.
     *
     * @param value allowed object is
     *              {@link DBRefType }
     */
    public void setDbref(DBRefType value) {
        this.dbref = value;
    }

    /**
     * Gets the value of the nTableSeq property.
     */
    public int getNTableSeq() {
        return nTableSeq;
    }

    /**
     * Sets the value of the nTableSeq property.
     */
    public void setNTableSeq(int value) {
        this.nTableSeq = value;
    }

    /**
     * Gets the value of the nDataItemSeq property.
     */
    public int getNDataItemSeq() {
        return nDataItemSeq;
    }

    /**
     * Sets the value of the nDataItemSeq property.
     */
    public void setNDataItemSeq(int value) {
        this.nDataItemSeq = value;
    }

}
