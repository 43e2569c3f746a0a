package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Criterion object
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RDACriterion", propOrder = { "creheader" })
@XmlSeeAlso({ RDACellCriterion.class, RDAColumnCriterion.class, RDARowCriterion.class, RDASelect.class })
public class RDACriterion {

  // The schema requires CRE_HEADER, yet the field is null until set, and every subclass inherits
  // this element.
  @XmlElement(name = "CRE_HEADER", required = true)
  protected CREHEADER creheader;
  // Being a long primitive, SectionID is always written, defaulting to 0 when never set.
  @XmlAttribute(name = "SectionID", required = true)
  protected long sectionID;

  /**
   * Gets the value of the cREHEADER property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER }
   * 
   */
  public CREHEADER getCREHEADER() {
    return creheader;
  }

  /**
   * Sets the value of the cREHEADER property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER }
   * 
   */
  public void setCREHEADER(CREHEADER value) {
    this.creheader = value;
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

}
