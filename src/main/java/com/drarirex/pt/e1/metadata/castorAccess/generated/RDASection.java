package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;


/**
 * Same binding pattern as RDARow. Getters with defaults are pointSize, scaleFactor, revSign and
 * printZeroRows. The fields themselves stay null, so the attributes are left out when the object
 * is written back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "jdeLogFont"
})
@XmlRootElement(name = "RDASection")
public class RDASection {

    @XmlElement(name = "JdeLogFont", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected JdeLogFont jdeLogFont;
    @XmlAttribute(name = "SectionID", required = true)
    protected long sectionID;
    // Optional and returned as is, so this can be null.
    @XmlAttribute(name = "ViewName")
    protected String viewName;
    @XmlAttribute(name = "PropertyFlags")
    protected Long propertyFlags;
    @XmlAttribute(name = "TabularPropertyFlags")
    protected Long tabularPropertyFlags;
    // A free string, not an enum, so unmarshalling does not check the value.
    @XmlAttribute(name = "SectionType", required = true)
    protected String sectionType;
    // BigInteger, so there is no width limit on the flag value, unlike the Long propertyFlags
    // beside it.
    @XmlAttribute(name = "StyleFlags")
    protected BigInteger styleFlags;
    // This is an int while topCoordinate is a long. The two do not share a range, so values above
    // Integer.MAX_VALUE fit only the top coordinate.
    @XmlAttribute(name = "LeftCoordinate", required = true)
    protected int leftCoordinate;
    @XmlAttribute(name = "TopCoordinate", required = true)
    protected long topCoordinate;
    @XmlAttribute(name = "Width", required = true)
    protected int width;
    @XmlAttribute(name = "Height", required = true)
    protected int height;
    // Here TextID is required and primitive, unlike RDARow where it is an optional Long. A missing
    // value reads as 0.
    @XmlAttribute(name = "TextID", required = true)
    protected long textID;
    @XmlAttribute(name = "ObjectID", required = true)
    protected long objectID;
    @XmlAttribute(name = "NextObjectID")
    protected Long nextObjectID;
    @XmlAttribute(name = "PointSize")
    protected Integer pointSize;
    @XmlAttribute(name = "RGBColorRef")
    protected Long rgbColorRef;
    @XmlAttribute(name = "ScaleFactor")
    protected BigInteger scaleFactor;
    @XmlAttribute(name = "ParentSectionID")
    protected Long parentSectionID;
    @XmlAttribute(name = "TriggerSectionID")
    protected Long triggerSectionID;
    @XmlAttribute(name = "TriggerObjectID")
    protected Long triggerObjectID;
    // The Short attributes below accept -32768..32767. No other range is checked.
    @XmlAttribute(name = "MaxColumnHeaderLines")
    protected Short maxColumnHeaderLines;
    @XmlAttribute(name = "NumOfRowItems")
    protected Short numOfRowItems;
    @XmlAttribute(name = "RowDescColObjectID")
    protected Long rowDescColObjectID;
    @XmlAttribute(name = "SpaceStyleFlag")
    protected Short spaceStyleFlag;
    @XmlAttribute(name = "LevelOfDetail")
    protected Integer levelOfDetail;
    // The getter returns "OFF" when this is absent. The check is exact, so an empty string is
    // returned as it is.
    @XmlAttribute(name = "RevSign")
    protected String revSign;
    // The getter returns "Y" when this is absent. Any other value, including "", is passed through
    // unchanged.
    @XmlAttribute(name = "PrintZeroRows")
    protected String printZeroRows;
    @XmlAttribute(name = "WizardTmplD")
    protected Long wizardTmplD;

    /**
     * Gets the value of the jdeLogFont property.
     * 
     * @return
     *     possible object is
     *     {@link JdeLogFont }
     *     
     */
    public JdeLogFont getJdeLogFont() {
        return jdeLogFont;
    }

    /**
     * Sets the value of the jdeLogFont property.
     * 
     * @param value
     *     allowed object is
     *     {@link JdeLogFont }
     *     
     */
    public void setJdeLogFont(JdeLogFont value) {
        this.jdeLogFont = value;
    }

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
     * Gets the value of the viewName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getViewName() {
        return viewName;
    }

    /**
     * Sets the value of the viewName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setViewName(String value) {
        this.viewName = value;
    }

    /**
     * Gets the value of the propertyFlags property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPropertyFlags() {
        return propertyFlags;
    }

    /**
     * Sets the value of the propertyFlags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPropertyFlags(Long value) {
        this.propertyFlags = value;
    }

    /**
     * Gets the value of the tabularPropertyFlags property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTabularPropertyFlags() {
        return tabularPropertyFlags;
    }

    /**
     * Sets the value of the tabularPropertyFlags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTabularPropertyFlags(Long value) {
        this.tabularPropertyFlags = value;
    }

    /**
     * Gets the value of the sectionType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSectionType() {
        return sectionType;
    }

    /**
     * Sets the value of the sectionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSectionType(String value) {
        this.sectionType = value;
    }

    /**
     * Gets the value of the styleFlags property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getStyleFlags() {
        return styleFlags;
    }

    /**
     * Sets the value of the styleFlags property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setStyleFlags(BigInteger value) {
        this.styleFlags = value;
    }

    /**
     * Gets the value of the leftCoordinate property.
     * 
     */
    public int getLeftCoordinate() {
        return leftCoordinate;
    }

    /**
     * Sets the value of the leftCoordinate property.
     * 
     */
    public void setLeftCoordinate(int value) {
        this.leftCoordinate = value;
    }

    /**
     * Gets the value of the topCoordinate property.
     * 
     */
    public long getTopCoordinate() {
        return topCoordinate;
    }

    /**
     * Sets the value of the topCoordinate property.
     * 
     */
    public void setTopCoordinate(long value) {
        this.topCoordinate = value;
    }

    /**
     * Gets the value of the width property.
     * 
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     * 
     */
    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Gets the value of the height property.
     * 
     */
    public int getHeight() {
        return height;
    }

    /**
     * Sets the value of the height property.
     * 
     */
    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Gets the value of the textID property.
     * 
     */
    public long getTextID() {
        return textID;
    }

    /**
     * Sets the value of the textID property.
     * 
     */
    public void setTextID(long value) {
        this.textID = value;
    }

    /**
     * Gets the value of the objectID property.
     * 
     */
    public long getObjectID() {
        return objectID;
    }

    /**
     * Sets the value of the objectID property.
     * 
     */
    public void setObjectID(long value) {
        this.objectID = value;
    }

    /**
     * Gets the value of the nextObjectID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNextObjectID() {
        return nextObjectID;
    }

    /**
     * Sets the value of the nextObjectID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNextObjectID(Long value) {
        this.nextObjectID = value;
    }

    /**
     * Gets the value of the pointSize property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getPointSize() {
        // The null check comes before unboxing into the int return. Absent means 70, the same as
        // in RDARow.
        if (pointSize == null) {
        	return 70;
        } else {
            return pointSize;
        }
    }

    /**
     * Sets the value of the pointSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPointSize(Integer value) {
        this.pointSize = value;
    }

    /**
     * Gets the value of the rgbColorRef property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRGBColorRef() {
        return rgbColorRef;
    }

    /**
     * Sets the value of the rgbColorRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRGBColorRef(Long value) {
        this.rgbColorRef = value;
    }

    /**
     * Gets the value of the scaleFactor property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getScaleFactor() {
        if (scaleFactor == null) {
        	// A new BigInteger of 1 is made on every call when this is absent, so compare with
        	// equals.
        	return new BigInteger("1");
        } else {
            return scaleFactor;
        }
    }

    /**
     * Sets the value of the scaleFactor property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setScaleFactor(BigInteger value) {
        this.scaleFactor = value;
    }

    /**
     * Gets the value of the parentSectionID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getParentSectionID() {
        return parentSectionID;
    }

    /**
     * Sets the value of the parentSectionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setParentSectionID(Long value) {
        this.parentSectionID = value;
    }

    /**
     * Gets the value of the triggerSectionID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTriggerSectionID() {
        return triggerSectionID;
    }

    /**
     * Sets the value of the triggerSectionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTriggerSectionID(Long value) {
        this.triggerSectionID = value;
    }

    /**
     * Gets the value of the triggerObjectID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTriggerObjectID() {
        return triggerObjectID;
    }

    /**
     * Sets the value of the triggerObjectID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTriggerObjectID(Long value) {
        this.triggerObjectID = value;
    }

    /**
     * Gets the value of the maxColumnHeaderLines property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getMaxColumnHeaderLines() {
        return maxColumnHeaderLines;
    }

    /**
     * Sets the value of the maxColumnHeaderLines property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setMaxColumnHeaderLines(Short value) {
        this.maxColumnHeaderLines = value;
    }

    /**
     * Gets the value of the numOfRowItems property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNumOfRowItems() {
        return numOfRowItems;
    }

    /**
     * Sets the value of the numOfRowItems property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNumOfRowItems(Short value) {
        this.numOfRowItems = value;
    }

    /**
     * Gets the value of the rowDescColObjectID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRowDescColObjectID() {
        return rowDescColObjectID;
    }

    /**
     * Sets the value of the rowDescColObjectID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRowDescColObjectID(Long value) {
        this.rowDescColObjectID = value;
    }

    /**
     * Gets the value of the spaceStyleFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getSpaceStyleFlag() {
        return spaceStyleFlag;
    }

    /**
     * Sets the value of the spaceStyleFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setSpaceStyleFlag(Short value) {
        this.spaceStyleFlag = value;
    }

    /**
     * Gets the value of the levelOfDetail property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLevelOfDetail() {
        return levelOfDetail;
    }

    /**
     * Sets the value of the levelOfDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLevelOfDetail(Integer value) {
        this.levelOfDetail = value;
    }

    /**
     * Gets the value of the revSign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRevSign() {
        // This is a literal default string, not an enum. Callers must compare the text exactly.
        if (revSign == null) {
        	return "OFF";
        } else {
            return revSign;
        }
    }

    /**
     * Sets the value of the revSign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRevSign(String value) {
        this.revSign = value;
    }

    /**
     * Gets the value of the printZeroRows property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrintZeroRows() {
        if (printZeroRows == null) {
        	return "Y";
        } else {
            return printZeroRows;
        }
    }

    /**
     * Sets the value of the printZeroRows property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrintZeroRows(String value) {
        this.printZeroRows = value;
    }

    /**
     * Gets the value of the wizardTmplD property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getWizardTmplD() {
        return wizardTmplD;
    }

    /**
     * Sets the value of the wizardTmplD property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setWizardTmplD(Long value) {
        this.wizardTmplD = value;
    }

}
