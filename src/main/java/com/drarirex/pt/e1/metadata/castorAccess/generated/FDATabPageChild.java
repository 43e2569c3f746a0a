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
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="FormName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="TabControlObjectId" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="PageNumber" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="SequenceNumber" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="ChildObjectId" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDATabPageChild")
public class FDATabPageChild {

    /**
     * A required string, but it is null if missing and no validation is set.
     */
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    /**
     * Every attribute is required and every id field is primitive, so absent values read as 0 or
     * null rather than causing an error.
     */
    @XmlAttribute(name = "TabControlObjectId", required = true)
    protected long tabControlObjectId;
    /**
     * This is an int, unlike the other numeric fields, which are long.
     */
    @XmlAttribute(name = "PageNumber", required = true)
    protected int pageNumber;
    /**
     * Required here with no default, unlike the optional SequenceNumber defaulting to 1 in
     * FDAPCKey.
     */
    @XmlAttribute(name = "SequenceNumber", required = true)
    protected long sequenceNumber;
    @XmlAttribute(name = "ChildObjectId", required = true)
    protected long childObjectId;

    /**
     * Gets the value of the formName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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

    /**
     * Gets the value of the tabControlObjectId property.
     * 
     */
    public long getTabControlObjectId() {
        return tabControlObjectId;
    }

    /**
     * Sets the value of the tabControlObjectId property.
     * 
     */
    public void setTabControlObjectId(long value) {
        this.tabControlObjectId = value;
    }

    /**
     * Gets the value of the pageNumber property.
     * 
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Sets the value of the pageNumber property.
     * 
     */
    public void setPageNumber(int value) {
        this.pageNumber = value;
    }

    /**
     * Gets the value of the sequenceNumber property.
     * 
     */
    public long getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Sets the value of the sequenceNumber property.
     * 
     */
    public void setSequenceNumber(long value) {
        this.sequenceNumber = value;
    }

    /**
     * Gets the value of the childObjectId property.
     * 
     */
    public long getChildObjectId() {
        return childObjectId;
    }

    /**
     * Sets the value of the childObjectId property.
     * 
     */
    public void setChildObjectId(long value) {
        this.childObjectId = value;
    }

}
