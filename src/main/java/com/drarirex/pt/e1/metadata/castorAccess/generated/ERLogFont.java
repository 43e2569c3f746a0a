package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Maps the ERLogFont root element. With FIELD access, JAXB reads and writes the fields directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "jdeLogFont"
})
@XmlRootElement(name = "ERLogFont")
public class ERLogFont {

    // Required child in the erptypes namespace. The field can still be null if it is never set.
    @XmlElement(name = "JdeLogFont", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected JdeLogFont jdeLogFont;
    // The Short and Long wrappers keep an absent attribute as null rather than 0.
    @XmlAttribute(name = "pointSize")
    protected Short pointSize;
    @XmlAttribute(name = "colorRef")
    protected Long colorRef;

    /**
     * Gets the value of the jdeLogFont property.
     * 
     * @return
     *     possible object is
     *     {@link JdeLogFont }
     *     
     */
    public JdeLogFont getJdeLogFont() {
        return jdeLogFont;
    }

    /**
     * Sets the value of the jdeLogFont property.
     * 
     * @param value
     *     allowed object is
     *     {@link JdeLogFont }
     *     
     */
    public void setJdeLogFont(JdeLogFont value) {
        this.jdeLogFont = value;
    }

    /**
     * Gets the value of the pointSize property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getPointSize() {
        return pointSize;
    }

    /**
     * Sets the value of the pointSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setPointSize(Short value) {
        this.pointSize = value;
    }

    /**
     * Gets the value of the colorRef property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getColorRef() {
        return colorRef;
    }

    /**
     * Sets the value of the colorRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setColorRef(Long value) {
        this.colorRef = value;
    }

}
