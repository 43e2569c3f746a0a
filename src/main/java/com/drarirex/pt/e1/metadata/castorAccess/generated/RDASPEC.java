package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;


/**
 * Root element for one report spec. It holds a single RDARecord plus the Report and Version
 * attributes that identify it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "rdaRecord"
})
@XmlRootElement(name = "RDASPEC")
public class RDASPEC {

    // RDARecord is in the default namespace, unlike the erptypes elements in the sibling classes.
    @XmlElement(name = "RDARecord", required = true)
    protected RDARecord rdaRecord;
    // Report and Version are plain strings with no defaults. Either may be null on an object that
    // was built or parsed without them.
    @XmlAttribute(name = "Report", required = true)
    protected String report;
    @XmlAttribute(name = "Version", required = true)
    protected String version;

    /**
     * Gets the value of the rdaRecord property.
     * 
     * @return
     *     possible object is
     *     {@link RDARecord }
     *     
     */
    public RDARecord getRDARecord() {
        return rdaRecord;
    }

    /**
     * Sets the value of the rdaRecord property.
     * 
     * @param value
     *     allowed object is
     *     {@link RDARecord }
     *     
     */
    public void setRDARecord(RDARecord value) {
        this.rdaRecord = value;
    }

    /**
     * Gets the value of the report property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReport() {
        return report;
    }

    /**
     * Sets the value of the report property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReport(String value) {
        this.report = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
