package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Unlike the other records in this package, GBRLink does not extend GBRRecordBase. Every value it
 * holds is an XML attribute, with no child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GBRLink")
public class GBRLink {

    /**
     * The required flag affects the generated schema. The setter below still accepts null.
     */
    @XmlAttribute(name = "ProductType", required = true)
    protected String productType;
    @XmlAttribute(name = "ApplicationID", required = true)
    protected String applicationID;
    @XmlAttribute(name = "VersionID")
    protected String versionID;
    @XmlAttribute(name = "FormOrSectionID")
    protected String formOrSectionID;
    /**
     * This is a nullable wrapper, but its getter converts null to 0. Callers cannot tell a missing
     * ObjectID from an explicit 0.
     */
    @XmlAttribute(name = "ObjectID")
    protected Long objectID;
    /**
     * This is a primitive long, so a document missing EventID leaves it at 0 instead of null. An
     * object built in code also always writes the attribute, even when it was never set.
     */
    @XmlAttribute(name = "EventID", required = true)
    protected long eventID;
    /**
     * This follows the same null-to-0 mapping as ObjectID, done in getCellID.
     */
    @XmlAttribute(name = "CellID")
    protected Long cellID;
    @XmlAttribute(name = "EventSpecKey", required = true)
    protected String eventSpecKey;

    /**
     * Gets the value of the productType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductType() {
        return productType;
    }

    /**
     * Sets the value of the productType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductType(String value) {
        this.productType = value;
    }

    /**
     * Gets the value of the applicationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationID() {
        return applicationID;
    }

    /**
     * Sets the value of the applicationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationID(String value) {
        this.applicationID = value;
    }

    /**
     * Gets the value of the versionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersionID() {
        return versionID;
    }

    /**
     * Sets the value of the versionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersionID(String value) {
        this.versionID = value;
    }

    /**
     * Gets the value of the formOrSectionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormOrSectionID() {
        return formOrSectionID;
    }

    /**
     * Sets the value of the formOrSectionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormOrSectionID(String value) {
        this.formOrSectionID = value;
    }

    /**
     * Gets the value of the objectID property.
     * 
     */
    public long getObjectID() {
        // A missing attribute is reported as 0L. Code that needs to detect absence must read the
        // field itself, because the getter hides it.
        if (objectID == null) {
            return  0L;
        } else {
            return objectID;
        }
    }

    /**
     * Sets the value of the objectID property.
     * 
     */
    public void setObjectID(Long value) {
        // Setting null here makes the attribute disappear on output, while getObjectID still
        // returns 0. A round trip therefore does not keep an explicit 0 distinct from absence.
        this.objectID = value;
    }

    /**
     * Gets the value of the eventID property.
     * 
     */
    public long getEventID() {
        return eventID;
    }

    /**
     * Sets the value of the eventID property.
     * 
     */
    public void setEventID(long value) {
        this.eventID = value;
    }

    /**
     * Gets the value of the cellID property.
     * 
     */
    public long getCellID() {
        // As with ObjectID, a null value is returned as 0L, so absence and 0 look the same to
        // callers.
        if (cellID == null) {
            return  0L;
        } else {
            return cellID;
        }
    }

    /**
     * Sets the value of the cellID property.
     * 
     */
    public void setCellID(Long value) {
        this.cellID = value;
    }

    /**
     * Gets the value of the eventSpecKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEventSpecKey() {
        return eventSpecKey;
    }

    /**
     * Sets the value of the eventSpecKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEventSpecKey(String value) {
        this.eventSpecKey = value;
    }

}
