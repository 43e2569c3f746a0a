package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Cell record
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "jdeLogFont" })
@XmlRootElement(name = "RDACell")
public class RDACell {

  // This element lives in the erptypes namespace, unlike the class's other content, so documents
  // must qualify it with that namespace or it will not bind.
  @XmlElement(name = "JdeLogFont", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
  protected JdeLogFont jdeLogFont;
  @XmlAttribute(name = "SectionID", required = true)
  protected long sectionID;
  @XmlAttribute(name = "RowID", required = true)
  protected long rowID;
  @XmlAttribute(name = "ColumnID", required = true)
  protected long columnID;
  @XmlAttribute(name = "TextID")
  protected Long textID;
  @XmlAttribute(name = "CellTextID")
  protected Long cellTextID;
  @XmlAttribute(name = "ColObjectID")
  protected Long colObjectID;
  // Type and the other defaulted attributes keep null in the field when absent, so a round trip
  // does not write out default values that were never present.
  @XmlAttribute(name = "Type")
  protected RDAType type;
  @XmlAttribute(name = "PropertyFlags")
  protected Long propertyFlags;
  @XmlAttribute(name = "ULineThickness")
  protected Integer uLineThickness;
  @XmlAttribute(name = "ULineMargin")
  protected Integer uLineMargin;
  @XmlAttribute(name = "DispLength")
  protected Integer dispLength;
  @XmlAttribute(name = "DispDecimals")
  protected Integer dispDecimals;
  @XmlAttribute(name = "EditCode")
  protected String editCode;
  @XmlAttribute(name = "PointSize")
  protected Integer pointSize;
  @XmlAttribute(name = "RGBColorRef")
  protected Long rgbColorRef;
  @XmlAttribute(name = "Justify")
  protected Justify justify;
  @XmlAttribute(name = "DispStyle")
  protected Short dispStyle;

  /**
   * Gets the value of the jdeLogFont property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont }
   * 
   */
  public JdeLogFont getJdeLogFont() {
    return jdeLogFont;
  }

  /**
   * Sets the value of the jdeLogFont property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont }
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
   * Gets the value of the columnID property.
   * 
   */
  public long getColumnID() {
    return columnID;
  }

  /**
   * Sets the value of the columnID property.
   * 
   */
  public void setColumnID(long value) {
    this.columnID = value;
  }

  /**
   * Gets the value of the textID property.
   * 
   * @return possible object is {@link java.lang.Long }
   * 
   */
  public Long getTextID() {
    return textID;
  }

  /**
   * Sets the value of the textID property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Long }
   * 
   */
  public void setTextID(Long value) {
    this.textID = value;
  }

  /**
   * Gets the value of the cellTextID property.
   * 
   * @return possible object is {@link java.lang.Long }
   * 
   */
  public Long getCellTextID() {
    return cellTextID;
  }

  /**
   * Sets the value of the cellTextID property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Long }
   * 
   */
  public void setCellTextID(Long value) {
    this.cellTextID = value;
  }

  /**
   * Gets the value of the colObjectID property.
   * 
   */
  public long getColObjectID() {
    // A missing ColObjectID reads as 1, so callers cannot tell an absent attribute from an
    // explicit 1.
    if (colObjectID == null) {
      return 1;
    } else {
      // Unboxing is only reached when the field is non-null, so this getter never throws on a
      // missing attribute.
      return colObjectID;
    }
  }

  /**
   * Sets the value of the colObjectID property.
   * 
   */
  public void setColObjectID(Long value) {
    this.colObjectID = value;
  }

  /**
   * Gets the value of the type property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.RDAType }
   * 
   */
  public RDAType getType() {
    if (type == null) {
      // A cell with no Type attribute is treated as TEXT.
      return RDAType.TEXT;
    } else {
      return type;
    }
  }

  /**
   * Sets the value of the type property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.RDAType }
   * 
   */
  public void setType(RDAType value) {
    this.type = value;
  }

  /**
   * Gets the value of the propertyFlags property.
   * 
   */
  public long getPropertyFlags() {
    if (propertyFlags == null) {
      // Absent PropertyFlags read as 1L; code testing individual bits sees only the lowest bit set
      // in that case.
      return 1L;
    } else {
      return propertyFlags;
    }
  }

  /**
   * Sets the value of the propertyFlags property.
   * 
   */
  public void setPropertyFlags(Long value) {
    this.propertyFlags = value;
  }

  /**
   * Gets the value of the uLineThickness property.
   * 
   * @return possible object is {@link java.lang.Integer }
   * 
   */
  public Integer getULineThickness() {
    return uLineThickness;
  }

  /**
   * Sets the value of the uLineThickness property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Integer }
   * 
   */
  public void setULineThickness(Integer value) {
    this.uLineThickness = value;
  }

  /**
   * Gets the value of the uLineMargin property.
   * 
   * @return possible object is {@link java.lang.Integer }
   * 
   */
  public Integer getULineMargin() {
    return uLineMargin;
  }

  /**
   * Sets the value of the uLineMargin property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Integer }
   * 
   */
  public void setULineMargin(Integer value) {
    this.uLineMargin = value;
  }

  /**
   * Gets the value of the dispLength property.
   * 
   * @return possible object is {@link java.lang.Integer }
   * 
   */
  public Integer getDispLength() {
    return dispLength;
  }

  /**
   * Sets the value of the dispLength property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Integer }
   * 
   */
  public void setDispLength(Integer value) {
    this.dispLength = value;
  }

  /**
   * Gets the value of the dispDecimals property.
   * 
   * @return possible object is {@link java.lang.Integer }
   * 
   */
  public Integer getDispDecimals() {
    return dispDecimals;
  }

  /**
   * Sets the value of the dispDecimals property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Integer }
   * 
   */
  public void setDispDecimals(Integer value) {
    this.dispDecimals = value;
  }

  /**
   * Gets the value of the editCode property.
   * 
   * @return possible object is {@link java.lang.String }
   * 
   */
  public String getEditCode() {
    // A missing EditCode reads as a single space, not null or an empty string, so comparisons
    // against " " match absent values too.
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
   *          allowed object is {@link java.lang.String }
   * 
   */
  public void setEditCode(String value) {
    this.editCode = value;
  }

  /**
   * Gets the value of the pointSize property.
   * 
   */
  public int getPointSize() {
    // The getter returns a primitive int while the setter takes an Integer, so null can be stored
    // but is read back as 70.
    if (pointSize == null) {
      return 70;
    } else {
      return pointSize;
    }
  }

  /**
   * Sets the value of the pointSize property.
   * 
   */
  public void setPointSize(Integer value) {
    this.pointSize = value;
  }

  /**
   * Gets the value of the rgbColorRef property.
   * 
   * @return possible object is {@link java.lang.Long }
   * 
   */
  public Long getRGBColorRef() {
    return rgbColorRef;
  }

  /**
   * Sets the value of the rgbColorRef property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Long }
   * 
   */
  public void setRGBColorRef(Long value) {
    this.rgbColorRef = value;
  }

  /**
   * Gets the value of the justify property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.Justify }
   * 
   */
  public Justify getJustify() {
    if (justify == null) {
      // Cells with no Justify attribute default to RIGHT.
      return Justify.RIGHT;
    } else {
      return justify;
    }
  }

  /**
   * Sets the value of the justify property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.Justify }
   * 
   */
  public void setJustify(Justify value) {
    this.justify = value;
  }

  /**
   * Gets the value of the dispStyle property.
   * 
   * @return possible object is {@link java.lang.Short }
   * 
   */
  public Short getDispStyle() {
    return dispStyle;
  }

  /**
   * Sets the value of the dispStyle property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Short }
   * 
   */
  public void setDispStyle(Short value) {
    this.dispStyle = value;
  }

}
