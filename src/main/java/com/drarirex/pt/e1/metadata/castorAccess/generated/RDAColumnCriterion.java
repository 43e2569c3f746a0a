package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Column Criterion record
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RDAColumnCriterion")
public class RDAColumnCriterion extends RDACriterion {

  /**
   * ColumnID is required and primitive, so an unset value marshals as 0 rather than being omitted.
   */
  @XmlAttribute(name = "ColumnID", required = true)
  protected long columnID;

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

}
