package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA ER Override record
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RDAEROverride")
public class RDAEROverride {

  /**
   * The only content is the required SectionID, which marshals as 0 if never set.
   */
  @XmlAttribute(name = "SectionID", required = true)
  protected long sectionID;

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

}
