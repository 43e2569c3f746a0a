package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * All three attributes are optional Booleans. A missing attribute reads as null, not false.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GBROPTIONS")
public class GBROPTIONS
extends GBRRecordBase
{

    /**
     * The XML names keep their underscores, while the Java names drop them. Only the name
     * attribute links the two.
     */
    @XmlAttribute(name = "dwGBROPT_HTMLPOST")
    protected Boolean dwGBROPTHTMLPOST;
    @XmlAttribute(name = "dwGBROPT_REPEAT")
    protected Boolean dwGBROPTREPEAT;
    @XmlAttribute(name = "bDisable")
    protected Boolean bDisable;

    /**
     * Gets the value of the dwGBROPTHTMLPOST property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDwGBROPTHTMLPOST() {
        // This getter returns the wrapper, so it can be null. Using it directly in an if statement
        // throws a NullPointerException when the attribute was absent.
        return dwGBROPTHTMLPOST;
    }

    /**
     * Sets the value of the dwGBROPTHTMLPOST property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDwGBROPTHTMLPOST(Boolean value) {
        this.dwGBROPTHTMLPOST = value;
    }

    /**
     * Gets the value of the dwGBROPTREPEAT property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDwGBROPTREPEAT() {
        return dwGBROPTREPEAT;
    }

    /**
     * Sets the value of the dwGBROPTREPEAT property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDwGBROPTREPEAT(Boolean value) {
        this.dwGBROPTREPEAT = value;
    }

    /**
     * Gets the value of the bDisable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBDisable() {
        // As above, null means the attribute was absent. Treat null explicitly rather than
        // unboxing it.
        return bDisable;
    }

    /**
     * Sets the value of the bDisable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBDisable(Boolean value) {
        this.bDisable = value;
    }

}
