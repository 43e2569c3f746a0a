package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAControlBase">
 *       &lt;attribute name="SubFormProxyName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="SubFormProxyApp" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ControlType" type="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAControlBaseType" default="SUBFORMPROXYEMBEDDED" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDASubFormProxy")
public class FDASubFormProxy
    extends FDAControlBase
{

    /**
     * Required, but it is not validated on read without a schema, so it may be null.
     */
    @XmlAttribute(name = "SubFormProxyName", required = true)
    protected String subFormProxyName;
    /**
     * This is optional, and null when the attribute is absent.
     */
    @XmlAttribute(name = "SubFormProxyApp")
    protected String subFormProxyApp;
    /**
     * Null is kept when the attribute is absent, so marshalling omits it. The default is supplied
     * only by getControlType.
     */
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;

    /**
     * Gets the value of the subFormProxyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubFormProxyName() {
        return subFormProxyName;
    }

    /**
     * Sets the value of the subFormProxyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubFormProxyName(String value) {
        this.subFormProxyName = value;
    }

    /**
     * Gets the value of the subFormProxyApp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubFormProxyApp() {
        return subFormProxyApp;
    }

    /**
     * Sets the value of the subFormProxyApp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubFormProxyApp(String value) {
        this.subFormProxyApp = value;
    }

    /**
     * Gets the value of the controlType property.
     * 
     * @return
     *     possible object is
     *     {@link FDAControlBaseType }
     *     
     */
    public FDAControlBaseType getControlType() {
        // A null value means the attribute is absent or was cleared, in which case the schema
        // default is returned.
        if (controlType == null) {
            // This mirrors default="SUBFORMPROXYEMBEDDED" from the schema fragment.
            return FDAControlBaseType.SUBFORMPROXYEMBEDDED;
        } else {
            return controlType;
        }
    }

    /**
     * Sets the value of the controlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAControlBaseType }
     *     
     */
    public void setControlType(FDAControlBaseType value) {
        // Passing null restores the SUBFORMPROXYEMBEDDED default for readers of getControlType.
        this.controlType = value;
    }

}
