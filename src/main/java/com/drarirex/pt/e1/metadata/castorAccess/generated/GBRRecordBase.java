package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GBRRecordBase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GBRRecordBase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="disabled" type="{http://drarirex.com/e1/metadata/v1.0}Boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GBRRecordBase")
@XmlSeeAlso({
    // JAXB registers only the subclasses listed here when binding this abstract type, so a new
    // record subclass must be added to this list or it cannot be bound polymorphically.
    GBRFileIOOp.class,
    GBRCOMEvent.class,
    GBRCOMMENT.class,
    GBRASSIGN.class,
    GBRRI.class,
    GBRFI.class,
    GBRINVOKE.class,
    GBRINTERFACEVAR.class,
    GBROPTIONS.class,
    GBRVAR.class,
    GBRCRIT.class,
    GBRBF.class,
    GBREvent.class,
    GBREndWhile.class,
    GBREndIf.class,
    GBRElse.class,
    GBRSLBF.class
})
public abstract class GBRRecordBase {

    @XmlAttribute(name = "disabled")
    protected Boolean disabled;

    /**
     * Gets the value of the disabled property.
     * 
     * @return
     *     the attribute value, or {@code false} if it is not set
     *     
     */
    public boolean isDisabled() {
        // A missing attribute leaves the field null, and getters report that as false, so an
        // absent attribute and an explicit false look the same to callers.
        if (disabled == null) {
            return false;
        } else {
            return disabled;
        }
    }

    /**
     * Sets the value of the disabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDisabled(Boolean value) {
        // Passing null clears the attribute so it is left out when marshalled, while isDisabled
        // still reports false.
        this.disabled = value;
    }

}
