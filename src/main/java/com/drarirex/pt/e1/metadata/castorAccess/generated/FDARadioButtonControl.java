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
 *       &lt;attribute name="CompareStyle" type="{http://drarirex.com/e1/metadata/v1.0/erptypes}CompareStyleType" />
 *       &lt;attribute name="ControlType" type="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAControlBaseType" default="RADIOBUTTON" />
 *       &lt;attribute name="ControlValue" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDARadioButtonControl")
public class FDARadioButtonControl
    extends FDAControlBase
{

    /**
     * This is null when the attribute is absent, and no default is supplied.
     */
    @XmlAttribute(name = "CompareStyle")
    protected CompareStyleType compareStyle;
    /**
     * The raw field stays null when absent. Only getControlType substitutes RADIOBUTTON, so the
     * attribute is not written back unless it was set.
     */
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;
    /**
     * This is nullable, with no default in the schema.
     */
    @XmlAttribute(name = "ControlValue")
    protected Long controlValue;

    /**
     * Gets the value of the compareStyle property.
     * 
     * @return
     *     possible object is
     *     {@link CompareStyleType }
     *     
     */
    public CompareStyleType getCompareStyle() {
        return compareStyle;
    }

    /**
     * Sets the value of the compareStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompareStyleType }
     *     
     */
    public void setCompareStyle(CompareStyleType value) {
        this.compareStyle = value;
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
        // A null value means the attribute is missing or was cleared. In that case the schema
        // default for this control kind is returned.
        if (controlType == null) {
            // This mirrors default="RADIOBUTTON" and shadows any control type handling in
            // FDAControlBase only through this getter.
            return FDAControlBaseType.RADIOBUTTON;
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
        // Setting null makes the getter report RADIOBUTTON again and omits the attribute when
        // marshalling.
        this.controlType = value;
    }

    /**
     * Gets the value of the controlValue property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getControlValue() {
        return controlValue;
    }

    /**
     * Sets the value of the controlValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setControlValue(Long value) {
        this.controlValue = value;
    }

}
