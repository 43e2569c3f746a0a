package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * VersionObj is written before the ERPARAM elements, as fixed by propOrder. All the other values
 * are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "versionObj",
    "erparam"
})
@XmlRootElement(name = "GBRRI")
public class GBRRI
extends GBRRecordBase
{

    // This is optional and may be null, both after reading and before writing.
    @XmlElement(name = "VersionObj")
    protected DSOBJType versionObj;
    // This repeats once per ERPARAM element, in list order. It is reached only through the lazy
    // getter, because no setter exists.
    @XmlElement(name = "ERPARAM")
    protected List<ERPARAM> erparam;
    // This is a primitive long, so it defaults to 0 and is always written, even if it was never
    // set.
    @XmlAttribute(name = "toSectionID", required = true)
    protected long toSectionID;
    @XmlAttribute(name = "versionDesc")
    protected String versionDesc;
    @XmlAttribute(name = "reportName", required = true)
    protected String reportName;
    @XmlAttribute(name = "tmplName")
    protected String tmplName;
    // This is a nullable wrapper, so null omits the attribute. Unlike getObjectID in GBRLink, its
    // getter returns null rather than 0.
    @XmlAttribute(name = "flags")
    protected Long flags;

    /**
     * Gets the value of the versionObj property.
     * 
     * @return
     *     possible object is
     *     {@link DSOBJType }
     *     
     */
    public DSOBJType getVersionObj() {
        return versionObj;
    }

    /**
     * Sets the value of the versionObj property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSOBJType }
     *     
     */
    public void setVersionObj(DSOBJType value) {
        this.versionObj = value;
    }

    /**
     * Gets the value of the erparam property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the erparam property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getERPARAM().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ERPARAM }
     * 
     * 
     */
    public List<ERPARAM> getERPARAM() {
        // The list is created on first access, so callers never get null. A record with no ERPARAM
        // elements gets an empty, writable list.
        if (erparam == null) {
            erparam = new ArrayList<ERPARAM>();
        }
        // This returns the live list, so changes made through it are what gets marshalled.
        return this.erparam;
    }

    /**
     * Gets the value of the toSectionID property.
     * 
     */
    public long getToSectionID() {
        return toSectionID;
    }

    /**
     * Sets the value of the toSectionID property.
     * 
     */
    public void setToSectionID(long value) {
        this.toSectionID = value;
    }

    /**
     * Gets the value of the versionDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersionDesc() {
        return versionDesc;
    }

    /**
     * Sets the value of the versionDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersionDesc(String value) {
        this.versionDesc = value;
    }

    /**
     * Gets the value of the reportName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReportName() {
        return reportName;
    }

    /**
     * Sets the value of the reportName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReportName(String value) {
        this.reportName = value;
    }

    /**
     * Gets the value of the tmplName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTmplName() {
        return tmplName;
    }

    /**
     * Sets the value of the tmplName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTmplName(String value) {
        this.tmplName = value;
    }

    /**
     * Gets the value of the flags property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFlags() {
        // This can be null. Unboxing it without a check throws a NullPointerException.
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
