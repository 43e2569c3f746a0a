package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Getters in this class map absent optional attributes to sentinel values, so null and an explicit
 * sentinel look the same through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSTemplateDetail")
public class DSTemplateDetail {

    @XmlAttribute(name = "ItemID", required = true)
    protected long      itemID;
    /**
     * This is boxed, so an absent PageNumber can be told apart from 0 inside the field.
     */
    @XmlAttribute(name = "PageNumber")
    protected Short     pageNumber;
    /**
     * DisplaySequence is a primitive and required, so it reads as 0 when unset.
     */
    @XmlAttribute(name = "DisplaySequence", required = true)
    protected short     displaySequence;
    @XmlAttribute(name = "CopyWord")
    protected CopyWord  copyWord;
    @XmlAttribute(name = "DsPromptID")
    protected Long      dsPromptID;
    @XmlAttribute(name = "DDAlias", required = true)
    protected String    ddAlias;
    @XmlAttribute(name = "Required")
    protected Boolean   required;
    @XmlAttribute(name = "IOType")
    protected String    ioType;
    @XmlAttribute(name = "FieldName", required = true)
    protected String    fieldName;
    @XmlAttribute(name = "DsStyle")
    protected Long      dsStyle;
    @XmlAttribute(name = "LengthInVersData")
    protected Long      lengthInVersData;

    /**
     * Gets the value of the itemID property.
     * 
     */
    public long getItemID() {
        return itemID;
    }

    /**
     * Sets the value of the itemID property.
     * 
     */
    public void setItemID(long value) {
        this.itemID = value;
    }

    /**
     * Gets the value of the pageNumber property, or -1 when it is not set.
     * 
     */
    public short getPageNumber() {
        // An absent page number reads as -1, so callers cannot tell it apart from an explicit -1.
        if (pageNumber == null) {
            return -1;
        } else {
            return pageNumber;
        }
    }

    /**
     * Sets the value of the pageNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setPageNumber(Short value) {
        this.pageNumber = value;
    }

    /**
     * Gets the value of the displaySequence property.
     * 
     */
    public short getDisplaySequence() {
        return displaySequence;
    }

    /**
     * Sets the value of the displaySequence property.
     * 
     */
    public void setDisplaySequence(short value) {
        this.displaySequence = value;
    }

    /**
     * Gets the value of the copyWord property.
     * 
     * @return
     *     possible object is
     *     {@link CopyWord }
     *     
     */
    public CopyWord getCopyWord() {
        // An absent copyWord reads as CopyWord.UNDEFINED rather than null.
        if (copyWord == null) {
            return CopyWord.UNDEFINED;
        } else {
            return copyWord;
        }
    }

    /**
     * Sets the value of the copyWord property.
     * 
     * @param value
     *     allowed object is
     *     {@link CopyWord }
     *     
     */
    public void setCopyWord(CopyWord value) {
        this.copyWord = value;
    }

    /**
     * Gets the value of the dsPromptID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDsPromptID() {
        return dsPromptID;
    }

    /**
     * Sets the value of the dsPromptID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDsPromptID(Long value) {
        this.dsPromptID = value;
    }

    /**
     * Gets the value of the ddAlias property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDDAlias() {
        return ddAlias;
    }

    /**
     * Sets the value of the ddAlias property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDDAlias(String value) {
        this.ddAlias = value;
    }

    /**
     * Gets the value of the required property, or false when it is not set.
     * 
     */
    public boolean isRequired() {
        // An absent Required attribute reads as false, so it matches an explicit false.
        if (required == null) {
            return false;
        } else {
            return required;
        }
    }

    /**
     * Sets the value of the required property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRequired(Boolean value) {
        this.required = value;
    }

    /**
     * Gets the value of the ioType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIOType() {
        // An absent IOType yields the literal string "UNDEFINED", so an explicit attribute with
        // that text looks the same to callers.
        if (ioType == null) {
            return "UNDEFINED";
        } else {
            return ioType;
        }
    }

    /**
     * Sets the value of the ioType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIOType(String value) {
        this.ioType = value;
    }

    /**
     * Gets the value of the fieldName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Sets the value of the fieldName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFieldName(String value) {
        this.fieldName = value;
    }

    /**
     * Gets the value of the dsStyle property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDsStyle() {
        return dsStyle;
    }

    /**
     * Sets the value of the dsStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDsStyle(Long value) {
        this.dsStyle = value;
    }

    /**
     * Gets the value of the lengthInVersData property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLengthInVersData() {
        return lengthInVersData;
    }

    /**
     * Sets the value of the lengthInVersData property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLengthInVersData(Long value) {
        this.lengthInVersData = value;
    }

}
