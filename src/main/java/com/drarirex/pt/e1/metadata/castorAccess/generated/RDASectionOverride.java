package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;


/**
 * Not tied to any criterion base class. Only SectionID and EventID are required. The Row* and Col*
 * groups are optional and have no defaults, so each field can be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RDASectionOverride")
public class RDASectionOverride {

    @XmlAttribute(name = "SectionID", required = true)
    protected long sectionID;
    /**
     * An int, unlike the long IDs, so the value must fit in 32 bits.
     */
    @XmlAttribute(name = "EventID", required = true)
    protected int eventID;
    /**
     * Row and column references each come as a report, version and section ID triple. Nothing here
     * checks that a triple is complete, so any member may be null while the others are set.
     */
    @XmlAttribute(name = "RowReport")
    protected String rowReport;
    @XmlAttribute(name = "RowVersion")
    protected String rowVersion;
    @XmlAttribute(name = "RowSectionID")
    protected Long rowSectionID;
    @XmlAttribute(name = "ColReport")
    protected String colReport;
    @XmlAttribute(name = "ColVersion")
    protected String colVersion;
    @XmlAttribute(name = "ColSectionID")
    protected Long colSectionID;

    /**
     * Gets the value of the sectionID property.
     * 
     */
    public long getSectionID() {
        return sectionID;
    }

    /**
     * Sets the value of the sectionID property.
     * 
     */
    public void setSectionID(long value) {
        this.sectionID = value;
    }

    /**
     * Gets the value of the eventID property.
     * 
     */
    public int getEventID() {
        return eventID;
    }

    /**
     * Sets the value of the eventID property.
     * 
     */
    public void setEventID(int value) {
        this.eventID = value;
    }

    /**
     * Gets the value of the rowReport property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRowReport() {
        return rowReport;
    }

    /**
     * Sets the value of the rowReport property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRowReport(String value) {
        this.rowReport = value;
    }

    /**
     * Gets the value of the rowVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRowVersion() {
        return rowVersion;
    }

    /**
     * Sets the value of the rowVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRowVersion(String value) {
        this.rowVersion = value;
    }

    /**
     * Gets the value of the rowSectionID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRowSectionID() {
        return rowSectionID;
    }

    /**
     * Sets the value of the rowSectionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRowSectionID(Long value) {
        this.rowSectionID = value;
    }

    /**
     * Gets the value of the colReport property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColReport() {
        return colReport;
    }

    /**
     * Sets the value of the colReport property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColReport(String value) {
        this.colReport = value;
    }

    /**
     * Gets the value of the colVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColVersion() {
        return colVersion;
    }

    /**
     * Sets the value of the colVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColVersion(String value) {
        this.colVersion = value;
    }

    /**
     * Gets the value of the colSectionID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getColSectionID() {
        return colSectionID;
    }

    /**
     * Sets the value of the colSectionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setColSectionID(Long value) {
        this.colSectionID = value;
    }

}
