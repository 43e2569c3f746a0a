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
 *       &lt;attribute name="TabPageTitleId" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="ObjectId" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="Flags" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDATabPage")
public class FDATabPage {

    /**
     * A required string, but it is null if missing and no validation is set.
     */
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    /**
     * All the primitive fields here read as 0 when their attribute is missing. A 0 id cannot be
     * told apart from an absent one.
     */
    @XmlAttribute(name = "TabControlObjectId", required = true)
    protected long tabControlObjectId;
    /**
     * This is an int, unlike the long ids. Values outside the int range fail to convert on
     * unmarshal.
     */
    @XmlAttribute(name = "PageNumber", required = true)
    protected int pageNumber;
    @XmlAttribute(name = "TabPageTitleId", required = true)
    protected long tabPageTitleId;
    /**
     * Required and primitive here, whereas ObjectId in FDAPCKey is an optional Long.
     */
    @XmlAttribute(name = "ObjectId", required = true)
    protected long objectId;
    /**
     * The only optional attribute on this type. It stays null when absent, with no default.
     */
    @XmlAttribute(name = "Flags")
    protected Long flags;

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
     * Gets the value of the tabPageTitleId property.
     * 
     */
    public long getTabPageTitleId() {
        return tabPageTitleId;
    }

    /**
     * Sets the value of the tabPageTitleId property.
     * 
     */
    public void setTabPageTitleId(long value) {
        this.tabPageTitleId = value;
    }

    /**
     * Gets the value of the objectId property.
     * 
     */
    public long getObjectId() {
        return objectId;
    }

    /**
     * Sets the value of the objectId property.
     * 
     */
    public void setObjectId(long value) {
        this.objectId = value;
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
