package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The order in propOrder fixes the output: PropertiesByteArray is written before
 * LicenseKeyByteArray.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "propertiesByteArray",
    "licenseKeyByteArray"
})
@XmlRootElement(name = "FDAComObject")
public class FDAComObject {

    /**
     * Optional based upon specified control. Contains property settings for Com Object
     * 
     */
    @XmlElement(name = "PropertiesByteArray")
    protected byte[] propertiesByteArray;
    /**
     * Optional based upon specified control. This value must be stored in the metadata file, but it will NOT be generated in ER output streams.
     * 
     */
    @XmlElement(name = "LicenseKeyByteArray")
    protected byte[] licenseKeyByteArray;
    // Optional; null when the FormName attribute is absent.
    @XmlAttribute(name = "FormName")
    protected String formName;
    // Optional; null when the attribute is absent.
    @XmlAttribute(name = "AutomationObjectSequenceNumber")
    protected Integer automationObjectSequenceNumber;
    /**
     * An ActiveX control object parent indicator used by Controls or Grid columns, if the ActiveXControl's parent is a field or grid column, this Object ID contains that reference.
     * 
     */
    @XmlAttribute(name = "ActiveXControlObjectID")
    protected Long activeXControlObjectID;
    // Optional; null when the ComObjectType attribute is absent.
    @XmlAttribute(name = "ComObjectType")
    protected String comObjectType;
    /**
     * The class ID ie: 58940454-28CC-101B-B9C5-08002B2F4F5A
     * 
     */
    @XmlAttribute(name = "COMClassId", required = true)
    protected String comClassId;
    /**
     * For Dialogs only--not applicable to ActiveX Control Objects.
     * 
     */
    @XmlAttribute(name = "IIDCP")
    protected String iidcp;
    /**
     * Optional based upon specified control. This is part of the TypeLibAttr structure.
     * 
     */
    @XmlAttribute(name = "MajorLibVersionNumber")
    protected Short majorLibVersionNumber;
    /**
     * Optional based upon specified control.
     * 
     */
    @XmlAttribute(name = "MinorLibVersionNumber")
    protected Short minorLibVersionNumber;
    /**
     * Flags set for the object
     * 
     */
    @XmlAttribute(name = "Flags")
    protected Long flags;

    /**
     * Optional based upon specified control. Contains property settings for Com Object
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getPropertiesByteArray() {
        // A byte[] element is carried as base64 text in the XML by JAXB; null when the element is
        // absent.
        return propertiesByteArray;
    }

    /**
     * Sets the value of the propertiesByteArray property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setPropertiesByteArray(byte[] value) {
        // The array reference is stored as given, so later changes by the caller show through this
        // object.
        this.propertiesByteArray = value;
    }

    /**
     * Optional based upon specified control. This value must be stored in the metadata file, but it will NOT be generated in ER output streams.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getLicenseKeyByteArray() {
        // Returned as stored; this class does nothing to keep the key out of any output, and
        // serializing this object writes the element.
        return licenseKeyByteArray;
    }

    /**
     * Sets the value of the licenseKeyByteArray property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setLicenseKeyByteArray(byte[] value) {
        // The array reference is stored as given.
        this.licenseKeyByteArray = value;
    }

    // Returned as stored, with no default.
    public String getFormName() {
        return formName;
    }

    /**
     * Sets the value of the formName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormName(String value) {
        this.formName = value;
    }

    // Returned as stored, with no default.
    public Integer getAutomationObjectSequenceNumber() {
        return automationObjectSequenceNumber;
    }

    /**
     * Sets the value of the automationObjectSequenceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setAutomationObjectSequenceNumber(Integer value) {
        this.automationObjectSequenceNumber = value;
    }

    /**
     * An ActiveX control object parent indicator used by Controls or Grid columns, if the ActiveXControl's parent is a field or grid column, this Object ID contains that reference.
     * 
     */
    public Long getActiveXControlObjectID() {
        return activeXControlObjectID;
    }

    /**
     * Sets the value of the activeXControlObjectID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setActiveXControlObjectID(Long value) {
        this.activeXControlObjectID = value;
    }

    // Returned as stored, with no default.
    public String getComObjectType() {
        return comObjectType;
    }

    /**
     * Sets the value of the comObjectType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComObjectType(String value) {
        this.comObjectType = value;
    }

    /**
     * The class ID ie: 58940454-28CC-101B-B9C5-08002B2F4F5A
     * 
     */
    public String getCOMClassId() {
        // The class ID string is returned as stored; its format is not checked here.
        return comClassId;
    }

    /**
     * Sets the value of the comClassId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCOMClassId(String value) {
        this.comClassId = value;
    }

    /**
     * For Dialogs only--not applicable to ActiveX Control Objects.
     * 
     */
    public String getIIDCP() {
        return iidcp;
    }

    /**
     * Sets the value of the iidcp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIIDCP(String value) {
        this.iidcp = value;
    }

    /**
     * Optional based upon specified control. This is part of the TypeLibAttr structure.
     * 
     */
    public Short getMajorLibVersionNumber() {
        // A Short, null when the attribute is absent.
        return majorLibVersionNumber;
    }

    /**
     * Sets the value of the majorLibVersionNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setMajorLibVersionNumber(Short value) {
        this.majorLibVersionNumber = value;
    }

    /**
     * Optional based upon specified control.
     * 
     */
    public Short getMinorLibVersionNumber() {
        return minorLibVersionNumber;
    }

    /**
     * Sets the value of the minorLibVersionNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setMinorLibVersionNumber(Short value) {
        this.minorLibVersionNumber = value;
    }

    /**
     * Flags set for the object
     * 
     */
    public Long getFlags() {
        return flags;
    }

    /**
     * Sets the value of the flags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFlags(Long value) {
        this.flags = value;
    }

}
