package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Calculation record
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dsobjExpression" })
@XmlRootElement(name = "RDACalc")
public class RDACalc {

  // The element is required by the schema, but the field stays null until it is set or
  // unmarshalled, so callers should still check before use.
  @XmlElement(name = "DSOBJExpression", required = true)
  protected DSOBJExpression dsobjExpression;
  @XmlAttribute(name = "calcType")
  protected String calcType;
  @XmlAttribute(name = "SectionID", required = true)
  protected long sectionID;
  @XmlAttribute(name = "ObjectID", required = true)
  protected long objectID;
  // EventID is optional and is boxed so that a missing attribute stays null and is left out on
  // marshalling.
  @XmlAttribute(name = "EventID")
  protected Integer eventID;
  @XmlAttribute(name = "SequenceID")
  protected Long sequenceID;

  /**
   * Gets the value of the dsobjExpression property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression }
   * 
   */
  public DSOBJExpression getDSOBJExpression() {
    return dsobjExpression;
  }

  /**
   * Sets the value of the dsobjExpression property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression }
   * 
   */
  public void setDSOBJExpression(DSOBJExpression value) {
    this.dsobjExpression = value;
  }

  /**
   * Gets the value of the calcType property.
   * 
   * @return possible object is {@link java.lang.String }
   * 
   */
  public String getCalcType() {
    // A missing calcType attribute reads as "REGULAR", but the field itself stays null, so the
    // attribute is still omitted when marshalled back.
    if (calcType == null) {
      // The default appears only through this getter; direct field access from a subclass sees
      // null.
      return "REGULAR";
    } else {
      return calcType;
    }
  }

  /**
   * Sets the value of the calcType property.
   * 
   * @param value
   *          allowed object is {@link java.lang.String }
   * 
   */
  public void setCalcType(String value) {
    // Passing null restores the "REGULAR" default on read and drops the attribute on write.
    this.calcType = value;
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
   * Gets the value of the eventID property.
   * 
   * @return possible object is {@link java.lang.Integer }
   * 
   */
  public Integer getEventID() {
    return eventID;
  }

  /**
   * Sets the value of the eventID property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Integer }
   * 
   */
  public void setEventID(Integer value) {
    this.eventID = value;
  }

  /**
   * Gets the value of the sequenceID property.
   * 
   * @return possible object is {@link java.lang.Long }
   * 
   */
  public Long getSequenceID() {
    return sequenceID;
  }

  /**
   * Sets the value of the sequenceID property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Long }
   * 
   */
  public void setSequenceID(Long value) {
    this.sequenceID = value;
  }

}
