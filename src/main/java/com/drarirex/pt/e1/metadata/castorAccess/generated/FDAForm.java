package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This is a standalone root type and does not inherit from FDAControlBase, so the fields it shares
 * with controls are declared again here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDAForm")
public class FDAForm
    
{

    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    @XmlAttribute(name = "BusinessViewName")
    protected String businessViewName;
    @XmlAttribute(name = "FormType", required = true)
    protected String formType;
    /**
     * Width, Height, FormTitleId, NextObjectId and CGStyle are primitives, so each one reads as 0
     * when missing.
     */
    @XmlAttribute(name = "Width", required = true)
    protected long width;
    @XmlAttribute(name = "Height", required = true)
    protected long height;
    @XmlAttribute(name = "GUIStyleFlag")
    protected Long guiStyleFlag;
    @XmlAttribute(name = "FormTitleId", required = true)
    protected long formTitleId;
    @XmlAttribute(name = "NextObjectId", required = true)
    protected long nextObjectId;
    /**
     * Boxed Integer lets the guide size stay unset; the getters then supply defaults without
     * storing them.
     */
    @XmlAttribute(name = "FormGuideHeight")
    protected Integer formGuideHeight;
    @XmlAttribute(name = "FormGuideWidth")
    protected Integer formGuideWidth;
    /**
     * Unlike the optional Long CGStyle on controls, the form's CGStyle is required and primitive.
     */
    @XmlAttribute(name = "CGStyle", required = true)
    protected long cgStyle;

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
     * Gets the value of the formType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormType() {
        return formType;
    }

    /**
     * Sets the value of the formType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormType(String value) {
        this.formType = value;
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
     * Gets the value of the guiStyleFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGUIStyleFlag() {
        return guiStyleFlag;
    }

    /**
     * Sets the value of the guiStyleFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGUIStyleFlag(Long value) {
        this.guiStyleFlag = value;
    }

    /**
     * Gets the value of the formTitleId property.
     * 
     */
    public long getFormTitleId() {
        return formTitleId;
    }

    /**
     * Sets the value of the formTitleId property.
     * 
     */
    public void setFormTitleId(long value) {
        this.formTitleId = value;
    }

    /**
     * Gets the value of the nextObjectId property.
     * 
     */
    public long getNextObjectId() {
        return nextObjectId;
    }

    /**
     * Sets the value of the nextObjectId property.
     * 
     */
    public void setNextObjectId(long value) {
        this.nextObjectId = value;
    }

    /**
     * Gets the value of the formGuideHeight property.
     * 
     */
    public int getFormGuideHeight() {
        // Defaults to 600 when the attribute is absent; the field stays null, so the default is
        // never written back.
        if (formGuideHeight == null) {
            return  600;
        } else {
            return formGuideHeight;
        }
    }

    /**
     * Sets the value of the formGuideHeight property.
     * 
     */
    public void setFormGuideHeight(Integer value) {
        this.formGuideHeight = value;
    }

    /**
     * Gets the value of the formGuideWidth property.
     * 
     */
    public int getFormGuideWidth() {
        // Defaults to 800 when the attribute is absent, paired with the 600 height default, so an
        // unset guide is 800 by 600.
        if (formGuideWidth == null) {
            return  800;
        } else {
            return formGuideWidth;
        }
    }

    /**
     * Sets the value of the formGuideWidth property.
     * 
     */
    public void setFormGuideWidth(Integer value) {
        this.formGuideWidth = value;
    }

    /**
     * Gets the value of the cgStyle property.
     * 
     */
    public long getCGStyle() {
        return cgStyle;
    }

    /**
     * Sets the value of the cgStyle property.
     * 
     */
    public void setCGStyle(long value) {
        this.cgStyle = value;
    }

}
