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
 *       &lt;attribute name="BusinessViewName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="TextId" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="Width" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="Height" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="NextPersistentObjectID" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="StateFlags" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="DSTemplateName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDASubForm")
public class FDASubForm {

    /**
     * Required, but it still reads as null when the attribute is missing and there is no schema
     * validation.
     */
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    @XmlAttribute(name = "BusinessViewName")
    protected String businessViewName;
    /**
     * This is a nullable Long with no default, so null means no text id was given.
     */
    @XmlAttribute(name = "TextId")
    protected Long textId;
    /**
     * A primitive, so an absent Width reads as 0 instead of failing.
     */
    @XmlAttribute(name = "Width", required = true)
    protected long width;
    /**
     * A primitive, so an absent Height reads as 0 in the same way as Width.
     */
    @XmlAttribute(name = "Height", required = true)
    protected long height;
    /**
     * A primitive long, so a missing attribute reads as 0. Nothing here advances or checks the
     * value; it is stored as read.
     */
    @XmlAttribute(name = "NextPersistentObjectID", required = true)
    protected long nextPersistentObjectID;
    /**
     * This is nullable and has no schema default. The getter returns null rather than 0 when the
     * attribute is absent.
     */
    @XmlAttribute(name = "StateFlags")
    protected Integer stateFlags;
    /**
     * The field is named dsTemplateName but is exposed as get/setDSTemplateName. The XML name is
     * fixed by the annotation.
     */
    @XmlAttribute(name = "DSTemplateName")
    protected String dsTemplateName;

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
     * Gets the value of the businessViewName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBusinessViewName() {
        return businessViewName;
    }

    /**
     * Sets the value of the businessViewName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBusinessViewName(String value) {
        this.businessViewName = value;
    }

    /**
     * Gets the value of the textId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTextId() {
        return textId;
    }

    /**
     * Sets the value of the textId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTextId(Long value) {
        this.textId = value;
    }

    /**
     * Gets the value of the width property.
     * 
     */
    public long getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     * 
     */
    public void setWidth(long value) {
        this.width = value;
    }

    /**
     * Gets the value of the height property.
     * 
     */
    public long getHeight() {
        return height;
    }

    /**
     * Sets the value of the height property.
     * 
     */
    public void setHeight(long value) {
        this.height = value;
    }

    /**
     * Gets the value of the nextPersistentObjectID property.
     * 
     */
    public long getNextPersistentObjectID() {
        return nextPersistentObjectID;
    }

    /**
     * Sets the value of the nextPersistentObjectID property.
     * 
     */
    public void setNextPersistentObjectID(long value) {
        this.nextPersistentObjectID = value;
    }

    /**
     * Gets the value of the stateFlags property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getStateFlags() {
        // Unlike the defaulted getters elsewhere, this returns the raw Integer, so unboxing a null
        // result throws NullPointerException.
        return stateFlags;
    }

    /**
     * Sets the value of the stateFlags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setStateFlags(Integer value) {
        this.stateFlags = value;
    }

    /**
     * Gets the value of the dsTemplateName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDSTemplateName() {
        return dsTemplateName;
    }

    /**
     * Sets the value of the dsTemplateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDSTemplateName(String value) {
        this.dsTemplateName = value;
    }

}
