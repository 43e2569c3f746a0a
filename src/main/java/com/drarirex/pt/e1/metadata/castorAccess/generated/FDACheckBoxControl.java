package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Field access binds fields directly, so the CHECKBOX default below does not reach the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDACheckBoxControl")
public class FDACheckBoxControl
    extends FDAControlBase
{

    /**
     * Not currently supported
     * 
     */
    @XmlAttribute(name = "CheckedCompareStyle")
    protected CompareStyleType checkedCompareStyle;
    /**
     * Not currently supported
     * 
     */
    @XmlAttribute(name = "UncheckedCompareStyle")
    protected CompareStyleType uncheckedCompareStyle;
    /**
     * Used internally
     * 
     */
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;
    /**
     * The value of the CheckBox
     * 
     */
    @XmlAttribute(name = "ControlValue")
    protected Long controlValue;

    /**
     * Not currently supported
     * 
     */
    public CompareStyleType getCheckedCompareStyle() {
        // Returned as stored with no default; null when the attribute is absent.
        return checkedCompareStyle;
    }

    /**
     * Sets the value of the checkedCompareStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompareStyleType }
     *     
     */
    public void setCheckedCompareStyle(CompareStyleType value) {
        this.checkedCompareStyle = value;
    }

    /**
     * Not currently supported
     * 
     */
    public CompareStyleType getUncheckedCompareStyle() {
        return uncheckedCompareStyle;
    }

    /**
     * Sets the value of the uncheckedCompareStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompareStyleType }
     *     
     */
    public void setUncheckedCompareStyle(CompareStyleType value) {
        this.uncheckedCompareStyle = value;
    }

    /**
     * Used internally
     * 
     */
    public FDAControlBaseType getControlType() {
        // A missing ControlType attribute reads as CHECKBOX, the type this class stands for.
        if (controlType == null) {
            return FDAControlBaseType.CHECKBOX;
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
        // Setting null restores the CHECKBOX default for readers.
        this.controlType = value;
    }

    /**
     * The value of the CheckBox
     * 
     */
    public Long getControlValue() {
        // Null when ControlValue is absent; callers must tell that apart from an explicit value.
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
