package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Root Element
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fdaRecord"
})
@XmlRootElement(name = "FDA")
public class FDA {

    /**
     * All versions of Forms metadata extract from and into this structure.  This must be a single record as a Form cannot be part of multiple Applications within an XML file.
     * 
     */
    @XmlElement(name = "FDARecord", required = true)
    protected FDARecord fdaRecord;
    /**
     * Indicates from which application the data was extracted
     * 
     */
    @XmlAttribute(name = "ApplicationName", required = true)
    protected String applicationName;

    /**
     * All versions of Forms metadata extract from and into this structure.  This must be a single record as a Form cannot be part of multiple Applications within an XML file.
     * 
     * @return
     *     possible object is
     *     {@link FDARecord }
     *     
     */
    public FDARecord getFDARecord() {
        // Null until an FDARecord element has been unmarshalled or set; the schema marks it
        // required, but this getter does no check of its own.
        return fdaRecord;
    }

    /**
     * Sets the value of the fdaRecord property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDARecord }
     *     
     */
    public void setFDARecord(FDARecord value) {
        // Nothing here enforces the single-record rule; a later call simply replaces the earlier
        // record.
        this.fdaRecord = value;
    }

    /**
     * Indicates from which application the data was extracted
     * 
     */
    public String getApplicationName() {
        // Read from the ApplicationName attribute of the root element; null if the attribute was
        // absent, since the required flag is not checked on read.
        return applicationName;
    }

    /**
     * Sets the value of the applicationName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationName(String value) {
        this.applicationName = value;
    }

}
