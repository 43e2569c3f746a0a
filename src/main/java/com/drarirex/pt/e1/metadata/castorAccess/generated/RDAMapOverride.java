package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Mapping Override record
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ddOverrides" })
@XmlRootElement(name = "RDAMapOverride")
public class RDAMapOverride {

  // DdOverrides is bound in the erptypes namespace; an unqualified element will not populate this
  // field.
  @XmlElement(name = "DdOverrides", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
  protected DdOverrides ddOverrides;
  @XmlAttribute(name = "SectionID", required = true)
  protected long sectionID;
  @XmlAttribute(name = "ObjectID", required = true)
  protected long objectID;
  // SectionID, ObjectID and SequenceID are all required primitives and are always marshalled, as 0
  // when never set.
  @XmlAttribute(name = "SequenceID", required = true)
  protected long sequenceID;
  // OverrideFlags has no default getter, so callers must handle null before doing bit operations
  // on it.
  @XmlAttribute(name = "OverrideFlags")
  protected Long overrideFlags;

  /**
   * Gets the value of the ddOverrides property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides }
   * 
   */
  public DdOverrides getDdOverrides() {
    return ddOverrides;
  }

  /**
   * Sets the value of the ddOverrides property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides }
   * 
   */
  public void setDdOverrides(DdOverrides value) {
    this.ddOverrides = value;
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
   * Gets the value of the sequenceID property.
   * 
   */
  public long getSequenceID() {
    return sequenceID;
  }

  /**
   * Sets the value of the sequenceID property.
   * 
   */
  public void setSequenceID(long value) {
    this.sequenceID = value;
  }

  /**
   * Gets the value of the overrideFlags property.
   * 
   * @return possible object is {@link java.lang.Long }
   * 
   */
  public Long getOverrideFlags() {
    return overrideFlags;
  }

  /**
   * Sets the value of the overrideFlags property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Long }
   * 
   */
  public void setOverrideFlags(Long value) {
    this.overrideFlags = value;
  }

}
