package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes these members without going through the
 * getters or setters below; a default supplied by a getter never reaches the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FDAControlBase", propOrder = {
    "dbref",
    "ddOverrides"
})
@XmlSeeAlso({
    // Listing the subclasses lets one JAXB context built from this base class also bind the
    // concrete control elements, so any new subclass must be added here too.
    FDABIControl.class,
    FDASubFormProxy.class,
    FDAHyperButtonControl.class,
    FDAGridControl.class,
    FDACheckBoxControl.class,
    FDARadioButtonControl.class,
    FDAEditControl.class,
    FDABitmapControl.class,
    FDAControl.class
})
public class FDAControlBase {

    // Only dbref and ddOverrides are child elements, written in the propOrder sequence; every
    // other field is an XML attribute.
    @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
    protected DBRefType dbref;
    @XmlElement(name = "DdOverrides", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
    protected DdOverrides ddOverrides;
    // Required means the schema expects this attribute, but the field itself is still null until
    // it is set or read from the XML.
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    // A primitive long cannot record absence, so a missing TabOrderIndex reads as 0 rather than
    // null.
    @XmlAttribute(name = "TabOrderIndex", required = true)
    protected long tabOrderIndex;
    @XmlAttribute(name = "PushButtonAutoBehavior")
    protected String pushButtonAutoBehavior;
    // The boxed Boolean keeps an absent attribute distinguishable from an explicit false; only the
    // getter folds null into false.
    @XmlAttribute(name = "IsValueRequired")
    protected Boolean isValueRequired;
    // Short holds only -32768 to 32767, so a larger DBGroupID in the XML will not fit this field.
    @XmlAttribute(name = "DBGroupID")
    protected Short dbGroupID;
    @XmlAttribute(name = "LeftCoordinate")
    protected Long leftCoordinate;
    @XmlAttribute(name = "TopCoordinate")
    protected Long topCoordinate;
    @XmlAttribute(name = "Width")
    protected Long width;
    @XmlAttribute(name = "Height")
    protected Long height;
    @XmlAttribute(name = "WinStyleFlag")
    protected Long winStyleFlag;
    @XmlAttribute(name = "OverrideTextFlag")
    protected Boolean overrideTextFlag;
    @XmlAttribute(name = "TextId")
    protected Long textId;
    @XmlAttribute(name = "ToolTipTextId")
    protected Long toolTipTextId;
    // As with tabOrderIndex, a missing ObjectId leaves 0, which cannot be told apart from a real
    // id of 0.
    @XmlAttribute(name = "ObjectId", required = true)
    protected long objectId;
    @XmlAttribute(name = "WindowItemId")
    protected Long windowItemId;
    @XmlAttribute(name = "StandardFlags")
    protected Long standardFlags;
    @XmlAttribute(name = "ExWindowsStyleFlag")
    protected Long exWindowsStyleFlag;
    @XmlAttribute(name = "CGStyle")
    protected Long cgStyle;

    /**
     * Gets the value of the dbref property.
     * 
     * @return
     *     possible object is
     *     {@link DBRefType }
     *     
     */
    public DBRefType getDbref() {
        return dbref;
    }

    /**
     * Sets the value of the dbref property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBRefType }
     *     
     */
    public void setDbref(DBRefType value) {
        this.dbref = value;
    }

    /**
     * Gets the value of the ddOverrides property.
     * 
     * @return
     *     possible object is
     *     {@link DdOverrides }
     *     
     */
    public DdOverrides getDdOverrides() {
        return ddOverrides;
    }

    /**
     * Sets the value of the ddOverrides property.
     * 
     * @param value
     *     allowed object is
     *     {@link DdOverrides }
     *     
     */
    public void setDdOverrides(DdOverrides value) {
        this.ddOverrides = value;
    }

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
     * Gets the value of the tabOrderIndex property.
     * 
     */
    public long getTabOrderIndex() {
        return tabOrderIndex;
    }

    /**
     * Sets the value of the tabOrderIndex property.
     * 
     */
    public void setTabOrderIndex(long value) {
        this.tabOrderIndex = value;
    }

    /**
     * Gets the value of the pushButtonAutoBehavior property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPushButtonAutoBehavior() {
        return pushButtonAutoBehavior;
    }

    /**
     * Sets the value of the pushButtonAutoBehavior property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPushButtonAutoBehavior(String value) {
        this.pushButtonAutoBehavior = value;
    }

    /**
     * Gets the value of the isValueRequired property.
     * 
     */
    public boolean isIsValueRequired() {
        // An absent IsValueRequired attribute is reported as false, so callers cannot tell "unset"
        // from "false" through this getter.
        if (isValueRequired == null) {
            return false;
        } else {
            return isValueRequired;
        }
    }

    /**
     * Sets the value of the isValueRequired property.
     * 
     */
    public void setIsValueRequired(Boolean value) {
        this.isValueRequired = value;
    }

    /**
     * Gets the value of the dbGroupID property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getDBGroupID() {
        return dbGroupID;
    }

    /**
     * Sets the value of the dbGroupID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setDBGroupID(Short value) {
        this.dbGroupID = value;
    }

    /**
     * Gets the value of the leftCoordinate property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLeftCoordinate() {
        return leftCoordinate;
    }

    /**
     * Sets the value of the leftCoordinate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLeftCoordinate(Long value) {
        this.leftCoordinate = value;
    }

    /**
     * Gets the value of the topCoordinate property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTopCoordinate() {
        return topCoordinate;
    }

    /**
     * Sets the value of the topCoordinate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTopCoordinate(Long value) {
        this.topCoordinate = value;
    }

    /**
     * Gets the value of the width property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setWidth(Long value) {
        this.width = value;
    }

    /**
     * Gets the value of the height property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getHeight() {
        return height;
    }

    /**
     * Sets the value of the height property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setHeight(Long value) {
        this.height = value;
    }

    /**
     * Gets the value of the winStyleFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getWinStyleFlag() {
        return winStyleFlag;
    }

    /**
     * Sets the value of the winStyleFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setWinStyleFlag(Long value) {
        this.winStyleFlag = value;
    }

    /**
     * Gets the value of the overrideTextFlag property.
     * 
     */
    public boolean isOverrideTextFlag() {
        // An absent OverrideTextFlag reads as false; a setter given null restores that absent
        // state.
        if (overrideTextFlag == null) {
            return false;
        } else {
            return overrideTextFlag;
        }
    }

    /**
     * Sets the value of the overrideTextFlag property.
     * 
     */
    public void setOverrideTextFlag(Boolean value) {
        this.overrideTextFlag = value;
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
     * Gets the value of the toolTipTextId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getToolTipTextId() {
        return toolTipTextId;
    }

    /**
     * Sets the value of the toolTipTextId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setToolTipTextId(Long value) {
        this.toolTipTextId = value;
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
     * Gets the value of the windowItemId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getWindowItemId() {
        return windowItemId;
    }

    /**
     * Sets the value of the windowItemId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setWindowItemId(Long value) {
        this.windowItemId = value;
    }

    /**
     * Gets the value of the standardFlags property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getStandardFlags() {
        return standardFlags;
    }

    /**
     * Sets the value of the standardFlags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setStandardFlags(Long value) {
        this.standardFlags = value;
    }

    /**
     * Gets the value of the exWindowsStyleFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getExWindowsStyleFlag() {
        return exWindowsStyleFlag;
    }

    /**
     * Sets the value of the exWindowsStyleFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setExWindowsStyleFlag(Long value) {
        this.exWindowsStyleFlag = value;
    }

    /**
     * Gets the value of the cgStyle property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCGStyle() {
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
    public void setCGStyle(Long value) {
        this.cgStyle = value;
    }

}
