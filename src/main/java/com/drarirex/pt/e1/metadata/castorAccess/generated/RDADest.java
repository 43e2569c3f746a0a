package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Destination record
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RDADest")
public class RDADest {

  @XmlAttribute(name = "SectionID", required = true)
  protected long sectionID;
  @XmlAttribute(name = "ObjectID")
  protected Long objectID;
  @XmlAttribute(name = "FlatFileFlag")
  protected Boolean flatFileFlag;
  @XmlAttribute(name = "TableName")
  protected String tableName;
  @XmlAttribute(name = "Operation")
  protected String operation;
  @XmlAttribute(name = "FlatFilePath")
  protected String flatFilePath;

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
   * Gets the value of the objectID property.
   * 
   */
  public long getObjectID() {
    // A missing ObjectID reads as 1, matching the defaulting used for ColObjectID on RDACell.
    if (objectID == null) {
      return 1;
    } else {
      return objectID;
    }
  }

  /**
   * Sets the value of the objectID property.
   * 
   */
  public void setObjectID(Long value) {
    this.objectID = value;
  }

  /**
   * Gets the value of the flatFileFlag property.
   * 
   */
  public boolean isFlatFileFlag() {
    // An absent FlatFileFlag reads as false, so table output is assumed unless the flag is set to
    // true.
    if (flatFileFlag == null) {
      return false;
    } else {
      return flatFileFlag;
    }
  }

  /**
   * Sets the value of the flatFileFlag property.
   * 
   */
  public void setFlatFileFlag(Boolean value) {
    this.flatFileFlag = value;
  }

  /**
   * Gets the value of the tableName property.
   * 
   * @return possible object is {@link java.lang.String }
   * 
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * Sets the value of the tableName property.
   * 
   * @param value
   *          allowed object is {@link java.lang.String }
   * 
   */
  public void setTableName(String value) {
    this.tableName = value;
  }

  /**
   * Gets the value of the operation property.
   * 
   * @return possible object is {@link java.lang.String }
   * 
   */
  public String getOperation() {
    if (operation == null) {
      // With no Operation attribute the destination reads as "INSERT_ONLY"; the string is compared
      // as given and not validated here.
      return "INSERT_ONLY";
    } else {
      return operation;
    }
  }

  /**
   * Sets the value of the operation property.
   * 
   * @param value
   *          allowed object is {@link java.lang.String }
   * 
   */
  public void setOperation(String value) {
    this.operation = value;
  }

  /**
   * Gets the value of the flatFilePath property.
   * 
   * @return possible object is {@link java.lang.String }
   * 
   */
  public String getFlatFilePath() {
    // FlatFilePath has no default and may be null even when isFlatFileFlag returns true.
    return flatFilePath;
  }

  /**
   * Sets the value of the flatFilePath property.
   * 
   * @param value
   *          allowed object is {@link java.lang.String }
   * 
   */
  public void setFlatFilePath(String value) {
    this.flatFilePath = value;
  }

}
