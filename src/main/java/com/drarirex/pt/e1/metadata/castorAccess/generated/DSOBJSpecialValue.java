package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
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
 *       &lt;attribute name="data" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="nType" use="required" type="{http://www.w3.org/2001/XMLSchema}short" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJSpecialValue")
public class DSOBJSpecialValue {

    /**
     * Optional string; null omits the data attribute on output, while an empty string writes data
     * with no characters.
     */
    @XmlAttribute(name = "data")
    protected String data;
    /**
     * Short matches xsd:short, so only -32768 to 32767 fit; a missing nType unmarshals to zero.
     */
    @XmlAttribute(name = "nType", required = true)
    protected short nType;

    /**
     * Gets the value of the data property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setData(String value) {
        this.data = value;
    }

    /**
     * Gets the value of the nType property.
     */
    public short getNType() {
        return nType;
    }

    /**
     * Sets the value of the nType property.
     */
    public void setNType(short value) {
        this.nType = value;
    }

}
