package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Cell Criterion record: the criterion of the cell at
 * one row and column of a section.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RDACellCriterion")
public class RDACellCriterion extends RDACriterion {

  /**
   * Primitive long, so a missing RowID unmarshals as 0 rather than null; the required flag alone
   * does not reject the element.
   */
  @XmlAttribute(name = "RowID", required = true)
  protected long rowID;

  /**
   * Same rule as RowID: an absent ColumnID reads as 0.
   */
  @XmlAttribute(name = "ColumnID", required = true)
  protected long columnID;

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

}
