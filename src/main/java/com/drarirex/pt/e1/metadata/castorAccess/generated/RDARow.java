package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;


/**
 * JAXB reads and writes the fields directly, so the getter defaults below apply only to Java
 * callers. A missing optional attribute stays null in the field and is still left out when the
 * object is written back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "jdeLogFont"
})
@XmlRootElement(name = "RDARow")
public class RDARow {

    // This element sits in the erptypes namespace, not the default one, so a JdeLogFont without
    // that namespace will not bind here. It is the only child element, and propOrder lists it
    // alone.
    @XmlElement(name = "JdeLogFont", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected JdeLogFont jdeLogFont;
    // Primitive fields that are marked required default to 0 when the attribute is absent. JAXB
    // does not enforce "required" while unmarshalling unless a schema is set, so 0 can mean either
    // missing or zero.
    @XmlAttribute(name = "SectionID", required = true)
    protected long sectionID;
    @XmlAttribute(name = "RowID", required = true)
    protected long rowID;
    @XmlAttribute(name = "Type", required = true)
    protected RDAType type;
    // The boxed type lets a missing attribute stay null. This keeps "not given" apart from 0, and
    // null is also what keeps the attribute out of the output.
    @XmlAttribute(name = "PropertyFlags")
    protected Long propertyFlags;
    @XmlAttribute(name = "LeftCoordinate", required = true)
    protected long leftCoordinate;
    @XmlAttribute(name = "TopCoordinate", required = true)
    protected long topCoordinate;
    @XmlAttribute(name = "Width", required = true)
    protected int width;
    @XmlAttribute(name = "Height", required = true)
    protected int height;
    @XmlAttribute(name = "ULineThickness")
    protected Integer uLineThickness;
    @XmlAttribute(name = "ULineMargin")
    protected Integer uLineMargin;
    @XmlAttribute(name = "DispLength")
    protected Integer dispLength;
    @XmlAttribute(name = "DispDecimals")
    protected Integer dispDecimals;
    // This field can be null, but getEditCode never returns null.
    @XmlAttribute(name = "EditCode")
    protected String editCode;
    // The getter falls back to 1 when this is absent, which keeps a missing scale factor neutral
    // for a multiplier.
    @XmlAttribute(name = "ScaleFactor")
    protected BigInteger scaleFactor;
    @XmlAttribute(name = "TextID")
    protected Long textID;
    @XmlAttribute(name = "RowTextID")
    protected Long rowTextID;
    @XmlAttribute(name = "ObjectID", required = true)
    protected long objectID;
    @XmlAttribute(name = "PointSize")
    protected Integer pointSize;
    @XmlAttribute(name = "RGBColorRef")
    protected Long rgbColorRef;
    @XmlAttribute(name = "Justify")
    protected Justify justify;
    // The Short type bounds the attribute to -32768..32767. A larger value does not fit this
    // field.
    @XmlAttribute(name = "DispStyle")
    protected Short dispStyle;
    @XmlAttribute(name = "TotalType")
    protected TotalType totalType;
    @XmlAttribute(name = "ObjectIDFromRow")
    protected Long objectIDFromRow;
    @XmlAttribute(name = "ObjectIDThruRow")
    protected Long objectIDThruRow;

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
     * Gets the value of the rowID property.
     * 
     */
    public long getRowID() {
        return rowID;
    }

    /**
     * Sets the value of the rowID property.
     * 
     */
    public void setRowID(long value) {
        this.rowID = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link RDAType }
     *     
     */
    public RDAType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link RDAType }
     *     
     */
    public void setType(RDAType value) {
        this.type = value;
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
     * Gets the value of the leftCoordinate property.
     * 
     */
    public long getLeftCoordinate() {
        return leftCoordinate;
    }

    /**
     * Sets the value of the leftCoordinate property.
     * 
     */
    public void setLeftCoordinate(long value) {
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
     * Gets the value of the uLineThickness property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getULineThickness() {
        return uLineThickness;
    }

    /**
     * Sets the value of the uLineThickness property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setULineThickness(Integer value) {
        this.uLineThickness = value;
    }

    /**
     * Gets the value of the uLineMargin property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getULineMargin() {
        return uLineMargin;
    }

    /**
     * Sets the value of the uLineMargin property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setULineMargin(Integer value) {
        this.uLineMargin = value;
    }

    /**
     * Gets the value of the dispLength property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDispLength() {
        return dispLength;
    }

    /**
     * Sets the value of the dispLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDispLength(Integer value) {
        this.dispLength = value;
    }

    /**
     * Gets the value of the dispDecimals property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDispDecimals() {
        return dispDecimals;
    }

    /**
     * Sets the value of the dispDecimals property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDispDecimals(Integer value) {
        this.dispDecimals = value;
    }

    /**
     * Gets the value of the editCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEditCode() {
    	// An absent edit code is read as a single space rather than null or "". The stored field
    	// stays null, so callers comparing against " " match both cases.
    	if (editCode == null) {
        	return " ";
        } else {
        	return editCode;
        }
    }

    /**
     * Sets the value of the editCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEditCode(String value) {
        this.editCode = value;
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
        	// Each call builds a new BigInteger, so two calls give equal but not identical
        	// objects. Compare them with equals, not ==.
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
     * Gets the value of the textID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTextID() {
        return textID;
    }

    /**
     * Sets the value of the textID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTextID(Long value) {
        this.textID = value;
    }

    /**
     * Gets the value of the rowTextID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRowTextID() {
        return rowTextID;
    }

    /**
     * Sets the value of the rowTextID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRowTextID(Long value) {
        this.rowTextID = value;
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
     * Gets the value of the pointSize property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getPointSize() {
    	// The return type is int but the field is Integer. The null branch comes first so a
    	// missing value is not unboxed, which would throw NullPointerException. Absent means 70.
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
     * Gets the value of the justify property.
     * 
     * @return
     *     possible object is
     *     {@link Justify }
     *     
     */
    public Justify getJustify() {
    	// With no justify attribute, callers get RIGHT while the field stays null.
    	if (justify == null) {
        	return Justify.RIGHT;
        } else {
            return justify;
        }
    }

    /**
     * Sets the value of the justify property.
     * 
     * @param value
     *     allowed object is
     *     {@link Justify }
     *     
     */
    public void setJustify(Justify value) {
        this.justify = value;
    }

    /**
     * Gets the value of the dispStyle property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getDispStyle() {
        return dispStyle;
    }

    /**
     * Sets the value of the dispStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setDispStyle(Short value) {
        this.dispStyle = value;
    }

    /**
     * Gets the value of the totalType property.
     * 
     * @return
     *     possible object is
     *     {@link TotalType }
     *     
     */
    public TotalType getTotalType() {
        return totalType;
    }

    /**
     * Sets the value of the totalType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TotalType }
     *     
     */
    public void setTotalType(TotalType value) {
        this.totalType = value;
    }

    /**
     * Gets the value of the objectIDFromRow property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getObjectIDFromRow() {
        return objectIDFromRow;
    }

    /**
     * Sets the value of the objectIDFromRow property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setObjectIDFromRow(Long value) {
        this.objectIDFromRow = value;
    }

    /**
     * Gets the value of the objectIDThruRow property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getObjectIDThruRow() {
        return objectIDThruRow;
    }

    /**
     * Sets the value of the objectIDThruRow property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setObjectIDThruRow(Long value) {
        this.objectIDThruRow = value;
    }

}
