package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Standalone root type, not a subclass of FDAControlBase, even though it repeats FormName,
 * ObjectId and TextId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDAHyperItem")
public class FDAHyperItem {

    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    /**
     * Primitive long, so a missing HyperControlObjectId reads as 0.
     */
    @XmlAttribute(name = "HyperControlObjectId", required = true)
    protected long hyperControlObjectId;
    /**
     * Primitive long, so a missing ItemSequence reads as 0; nothing here checks that sequences are
     * unique or in order.
     */
    @XmlAttribute(name = "ItemSequence", required = true)
    protected long itemSequence;
    @XmlAttribute(name = "BitmapStrip")
    protected Integer bitmapStrip;
    @XmlAttribute(name = "CommandId")
    protected Integer commandId;
    @XmlAttribute(name = "InitState")
    protected Integer initState;
    @XmlAttribute(name = "StyleFlags")
    protected Long styleFlags;
    /**
     * The name is OverrideText here, not the OverrideTextFlag used on controls, so the XML
     * attribute names differ between the two types.
     */
    @XmlAttribute(name = "OverrideText")
    protected Boolean overrideText;
    @XmlAttribute(name = "ObjectId", required = true)
    protected long objectId;
    @XmlAttribute(name = "TextId")
    protected Long textId;
    /**
     * Short limits BitmapIndex to -32768 to 32767.
     */
    @XmlAttribute(name = "BitmapIndex")
    protected Short bitmapIndex;
    /**
     * The attribute is spelled CgStyle here, while FDAControlBase and FDAForm use CGStyle, and XML
     * attribute names are case-sensitive.
     */
    @XmlAttribute(name = "CgStyle")
    protected Long cgStyle;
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
     * Gets the value of the hyperControlObjectId property.
     * 
     */
    public long getHyperControlObjectId() {
        return hyperControlObjectId;
    }

    /**
     * Sets the value of the hyperControlObjectId property.
     * 
     */
    public void setHyperControlObjectId(long value) {
        this.hyperControlObjectId = value;
    }

    /**
     * Gets the value of the itemSequence property.
     * 
     */
    public long getItemSequence() {
        return itemSequence;
    }

    /**
     * Sets the value of the itemSequence property.
     * 
     */
    public void setItemSequence(long value) {
        this.itemSequence = value;
    }

    /**
     * Gets the value of the bitmapStrip property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBitmapStrip() {
        return bitmapStrip;
    }

    /**
     * Sets the value of the bitmapStrip property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBitmapStrip(Integer value) {
        this.bitmapStrip = value;
    }

    /**
     * Gets the value of the commandId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCommandId() {
        return commandId;
    }

    /**
     * Sets the value of the commandId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCommandId(Integer value) {
        this.commandId = value;
    }

    /**
     * Gets the value of the initState property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getInitState() {
        return initState;
    }

    /**
     * Sets the value of the initState property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setInitState(Integer value) {
        this.initState = value;
    }

    /**
     * Gets the value of the styleFlags property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getStyleFlags() {
        return styleFlags;
    }

    /**
     * Sets the value of the styleFlags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setStyleFlags(Long value) {
        this.styleFlags = value;
    }

    /**
     * Gets the value of the overrideText property.
     * 
     */
    public boolean isOverrideText() {
        // A missing OverrideText reads as false, and passing null to the setter clears it back to
        // that default.
        if (overrideText == null) {
            return false;
        } else {
            return overrideText;
        }
    }

    /**
     * Sets the value of the overrideText property.
     * 
     */
    public void setOverrideText(Boolean value) {
        this.overrideText = value;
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
     * Gets the value of the bitmapIndex property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getBitmapIndex() {
        return bitmapIndex;
    }

    /**
     * Sets the value of the bitmapIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setBitmapIndex(Short value) {
        this.bitmapIndex = value;
    }

    /**
     * Gets the value of the cgStyle property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCgStyle() {
        return cgStyle;
    }

    /**
     * Sets the value of the cgStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCgStyle(Long value) {
        this.cgStyle = value;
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
