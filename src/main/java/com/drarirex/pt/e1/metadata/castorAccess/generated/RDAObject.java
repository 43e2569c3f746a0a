package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Maps one report object to XML via JAXB using field access, so the annotations on the fields, not
 * the getters, decide what is read and written. The getters that substitute defaults therefore
 * never change what gets marshalled: a missing attribute stays null in the field and stays absent
 * on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"dbref","jdeLogFont"})
@XmlRootElement(name="RDAObject")
public class RDAObject {

    // Unlike the attributes, both child elements live in the erptypes namespace. If the namespace
    // is dropped, elements in incoming documents will not bind and this field stays null.
    @XmlElement(name="Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes" )
    protected DBRefType dbref;

    @XmlElement(name="JdeLogFont", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
    protected JdeLogFont jdeLogFont;

    // Required attributes are declared as primitives, so an absent value reads as 0 rather than
    // null. JAXB does not enforce required=true while unmarshalling unless schema validation is
    // on, so 0 here can mean either zero or missing.
    @XmlAttribute(name = "SectionID", required=true)
    protected long sectionID;

    @XmlAttribute(name = "SequenceID", required=true)
    protected long sequenceID;

    // Optional attributes use wrapper types so that null can mean the attribute was absent. Such
    // attributes are left out when marshalling; do not change them to primitives or absent and
    // zero become the same.
    @XmlAttribute(name = "ObjectSequence")
    protected Integer objectSequence;

    @XmlAttribute(name = "PropertyFlags")
    protected Long propertyFlags;

    @XmlAttribute(name = "ObjectType", required=true)
    protected String objectType;

    @XmlAttribute(name = "StyleFlags")
    protected Long styleFlags;

    // The Short type limits accepted values to -32768..32767. A larger number in the XML fails
    // conversion instead of being silently truncated.
    @XmlAttribute(name = "DBGroup")
    protected Short dbGroup;

    @XmlAttribute(name = "LeftCoordinate", required=true)
    protected int leftCoordinate;

    @XmlAttribute(name = "TopCoordinate", required=true)
    protected int topCoordinate;

    @XmlAttribute(name = "Width", required=true)
    protected int width;

    @XmlAttribute(name = "Height", required=true)
    protected int height;

    // DataType is required but is an object type, so it can still be null after unmarshalling
    // without validation. Callers of getDataType must handle null.
    @XmlAttribute(name = "DataType", required=true)
    protected EVDT dataType;

    @XmlAttribute(name = "DispLength")
    protected Integer dispLength;

    @XmlAttribute(name = "DispDecimals")
    protected Integer dispDecimals;

    @XmlAttribute(name = "DisplayStyle")
    protected Short displayStyle;

    @XmlAttribute(name = "EditCode")
    protected String editCode;

    // Unlike RDAReport, this getter adds no default for scaleFactor and returns null when the
    // attribute is absent.
    @XmlAttribute(name = "ScaleFactor")
    protected BigInteger scaleFactor;

    @XmlAttribute(name = "TextID")
    protected Long textID;

    @XmlAttribute(name = "ColumnHeaderTextID")
    protected Long columnHeaderTextID;

    @XmlAttribute(name = "ObjectID")
    protected Long objectID;

    @XmlAttribute(name = "PointSize")
    protected Integer pointSize;

    @XmlAttribute(name = "RGBColorRef")
    protected Long rgbColorRef;

    @XmlAttribute(name = "Justify")
    protected Justify justify;

    @XmlAttribute(name = "TotalType")
    protected TotalType totalType;

    @XmlAttribute(name = "SourceSectionID")
    protected Long sourceSectionID;

    @XmlAttribute(name = "SourceObjectID")
    protected Long sourceObjectID;

    @XmlAttribute(name = "AssociateObjectID")
    protected Long associateObjectID;

    /**
     * Gets the value of the dbref property.
     *
     * @return Object of type DBRefType
     */
    public DBRefType getDbref() {
        return dbref;
    }

    /**
     * Sets the value of the dbref property.
     *
     * @param value Object of type DBRefType
     */
    public void setDbref(DBRefType value) {
        this.dbref = value;
    }

    /**
     * Gets the value of the jdeLogFont property.
     *
     * @return Object of type JdeLogFont
     */
    public JdeLogFont getJdeLogFont() {
        return jdeLogFont;
    }

    /**
     * Sets the value of the jdeLogFont property.
     *
     * @param value Object of type JdeLogFont
     */
    public void setJdeLogFont(JdeLogFont value) {
        this.jdeLogFont = value;
    }

    /**
     * Gets the value of the sectionID property.
     *
     * @return long
     */
    public long getSectionID() {
        return sectionID;
    }

    /**
     * Sets the value of the sectionID property.
     *
     * @param value long
     */
    public void setSectionID(long value) {
        this.sectionID = value;
    }

    /**
     * Gets the value of the sequenceID property.
     *
     * @return long
     */
    public long getSequenceID() {
        return sequenceID;
    }

    /**
     * Sets the value of the sequenceID property.
     *
     * @param value long
     */
    public void setSequenceID(long value) {
        this.sequenceID = value;
    }

    /**
     * Gets the value of the objectSequence property.
     *
     * @return Integer
     */
    public Integer getObjectSequence() {
        return objectSequence;
    }

    /**
     * Sets the value of the objectSequence property.
     *
     * @param value Integer
     */
    public void setObjectSequence(Integer value) {
        this.objectSequence = value;
    }

    /**
     * Gets the value of the propertyFlags property.
     *
     * @return Long
     */
    public Long getPropertyFlags() {
        return propertyFlags;
    }

    /**
     * Sets the value of the propertyFlags property.
     *
     * @param value Long
     */
    public void setPropertyFlags(Long value) {
        this.propertyFlags = value;
    }

    /**
     * Gets the value of the objectType property.
     *
     * @return String
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the value of the objectType property.
     *
     * @param value String
     */
    public void setObjectType(String value) {
        this.objectType = value;
    }

    /**
     * Gets the value of the styleFlags property.
     *
     * @return Long
     */
    public Long getStyleFlags() {
        return styleFlags;
    }

    /**
     * Sets the value of the styleFlags property.
     *
     * @param value Long
     */
    public void setStyleFlags(Long value) {
        this.styleFlags = value;
    }

    /**
     * Gets the value of the dbGroup property.
     *
     * @return Short
     */
    public Short getDBGroup() {
        return dbGroup;
    }

    /**
     * Sets the value of the dbGroup property.
     *
     * @param value Short
     */
    public void setDBGroup(Short value) {
        this.dbGroup = value;
    }

    /**
     * Gets the value of the leftCoordinate property.
     *
     * @return int
     */
    public int getLeftCoordinate() {
        return leftCoordinate;
    }

    /**
     * Sets the value of the leftCoordinate property.
     *
     * @param value int
     */
    public void setLeftCoordinate(int value) {
        this.leftCoordinate = value;
    }

    /**
     * Gets the value of the topCoordinate property.
     *
     * @return int
     */
    public int getTopCoordinate() {
        return topCoordinate;
    }

    /**
     * Sets the value of the topCoordinate property.
     *
     * @param value int
     */
    public void setTopCoordinate(int value) {
        this.topCoordinate = value;
    }

    /**
     * Gets the value of the width property.
     *
     * @return int
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     *
     * @param value int
     */
    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Gets the value of the height property.
     *
     * @return int
     */
    public int getHeight() {
        return height;
    }

    /**
     * Sets the value of the height property.
     *
     * @param value int
     */
    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Gets the value of the dataType property.
     *
     * @return Object of type EVDT
     */
    public EVDT getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     *
     * @param value Object of type EVDT
     */
    public void setDataType(EVDT value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the dispLength property.
     *
     * @return Integer
     */
    public Integer getDispLength() {
        return dispLength;
    }

    /**
     * Sets the value of the dispLength property.
     *
     * @param value Integer
     */
    public void setDispLength(Integer value) {
        this.dispLength = value;
    }

    /**
     * Gets the value of the dispDecimals property.
     *
     * @return Integer
     */
    public Integer getDispDecimals() {
        return dispDecimals;
    }

    /**
     * Sets the value of the dispDecimals property.
     *
     * @param value Integer
     */
    public void setDispDecimals(Integer value) {
        this.dispDecimals = value;
    }

    /**
     * Gets the value of the displayStyle property.
     *
     * @return Short
     */
    public Short getDisplayStyle() {
        return displayStyle;
    }

    /**
     * Sets the value of the displayStyle property.
     *
     * @param value Short
     */
    public void setDisplayStyle(Short value) {
        this.displayStyle = value;
    }

    /**
     * Gets the value of the editCode property.
     *
     * @return String
     */
    public String getEditCode() {
    	if (this.editCode == null)
    	{
    		return " ";
    	}
    	else
    		return editCode;
    }

    /**
     * Sets the value of the editCode property.
     *
     * @param value String
     */
    public void setEditCode(String value) {
        this.editCode = value;
    }

    /**
     * Gets the value of the scaleFactor property.
     *
     * @return BigInteger
     */
    public BigInteger getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Sets the value of the scaleFactor property.
     *
     * @param value BigInteger
     */
    public void setScaleFactor(BigInteger value) {
        this.scaleFactor = value;
    }

    /**
     * Gets the value of the textID property.
     *
     * @return Long
     */
    public Long getTextID() {
        return textID;
    }

    /**
     * Sets the value of the textID property.
     *
     * @param value Long
     */
    public void setTextID(Long value) {
        this.textID = value;
    }

    /**
     * Gets the value of the columnHeaderTextID property.
     *
     * @return Long
     */
    public Long getColumnHeaderTextID() {
        return columnHeaderTextID;
    }

    /**
     * Sets the value of the columnHeaderTextID property.
     *
     * @param value Long
     */
    public void setColumnHeaderTextID(Long value) {
        this.columnHeaderTextID = value;
    }

    /**
     * Gets the value of the objectID property.
     *
     * @return Long
     */
    public Long getObjectID() {
        return objectID;
    }

    /**
     * Sets the value of the objectID property.
     *
     * @param value Long
     */
    public void setObjectID(Long value) {
        this.objectID = value;
    }

    /**
     * Gets the value of the pointSize property.
     *
     * @return int
     */
    public int getPointSize() {
   		if (this.pointSize == null)
    	{
    		return 70;
    	}
    	else
    		return pointSize;
    }

    /**
     * Sets the value of the pointSize property.
     *
     * @param value Integer
     */
    public void setPointSize(Integer value) {
        this.pointSize = value;
    }

    /**
     * Gets the value of the rgbColorRef property.
     *
     * @return Long
     */
    public Long getRGBColorRef() {
        return rgbColorRef;
    }

    /**
     * Sets the value of the rgbColorRef property.
     *
     * @param value Long
     */
    public void setRGBColorRef(Long value) {
        this.rgbColorRef = value;
    }

    /**
     * Gets the value of the justify property.
     *
     * @return Object of type Justify
     */
    public Justify getJustify() {
   		if (this.justify == null)
    	{
    		return Justify.RIGHT;
    	}
    	else
    		return justify;
    }

    /**
     * Sets the value of the justify property.
     *
     * @param value Object of type Justify
     */
    public void setJustify(Justify value) {
        this.justify = value;
    }

    /**
     * Gets the value of the totalType property.
     *
     * @return Object of type TotalType
     */
    public TotalType getTotalType() {
        return totalType;
    }

    /**
     * Sets the value of the totalType property.
     *
     * @param value Object of type TotalType
     */
    public void setTotalType(TotalType value) {
        this.totalType = value;
    }

    /**
     * Gets the value of the sourceSectionID property.
     *
     * @return Long
     */
    public Long getSourceSectionID() {
        return sourceSectionID;
    }

    /**
     * Sets the value of the sourceSectionID property.
     *
     * @param value Long
     */
    public void setSourceSectionID(Long value) {
        this.sourceSectionID = value;
    }

    /**
     * Gets the value of the sourceObjectID property.
     *
     * @return Long
     */
    public Long getSourceObjectID() {
        return sourceObjectID;
    }

    /**
     * Sets the value of the sourceObjectID property.
     *
     * @param value Long
     */
    public void setSourceObjectID(Long value) {
        this.sourceObjectID = value;
    }

    /**
     * Gets the value of the associateObjectID property.
     *
     * @return Long
     */
    public Long getAssociateObjectID() {
        return associateObjectID;
    }

    /**
     * Sets the value of the associateObjectID property.
     *
     * @param value Long
     */
    public void setAssociateObjectID(Long value) {
        this.associateObjectID = value;
    }

}
