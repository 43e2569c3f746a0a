package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Join record
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "rdaChildDBRef", "rdaParentDBRef" })
@XmlRootElement(name = "RDAJoin")
public class RDAJoin {

  // Only the child reference is required; rdaParentDBRef may be null, so propOrder still puts the
  // child first.
  @XmlElement(name = "RDAChildDBRef", required = true)
  protected DBRefType rdaChildDBRef;
  @XmlElement(name = "RDAParentDBRef")
  protected DBRefType rdaParentDBRef;
  @XmlAttribute(name = "SectionID", required = true)
  protected long sectionID;
  @XmlAttribute(name = "ObjectID", required = true)
  protected long objectID;
  // ParentDerived is boxed so that absence can be told apart, but the getter maps both absent and
  // false to false.
  @XmlAttribute(name = "ParentDerived")
  protected Boolean parentDerived;
  @XmlAttribute(name = "ParentObjectID")
  protected Long parentObjectID;

  /**
   * Gets the value of the rdaChildDBRef property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType }
   * 
   */
  public DBRefType getRDAChildDBRef() {
    return rdaChildDBRef;
  }

  /**
   * Sets the value of the rdaChildDBRef property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType }
   * 
   */
  public void setRDAChildDBRef(DBRefType value) {
    this.rdaChildDBRef = value;
  }

  /**
   * Gets the value of the rdaParentDBRef property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType }
   * 
   */
  public DBRefType getRDAParentDBRef() {
    return rdaParentDBRef;
  }

  /**
   * Sets the value of the rdaParentDBRef property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType }
   * 
   */
  public void setRDAParentDBRef(DBRefType value) {
    this.rdaParentDBRef = value;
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
   * Gets the value of the parentDerived property.
   * 
   */
  public boolean isParentDerived() {
    // Callers that need to know whether the attribute was present must read the field, because
    // this getter hides null.
    if (parentDerived == null) {
      return false;
    } else {
      return parentDerived;
    }
  }

  /**
   * Sets the value of the parentDerived property.
   * 
   */
  public void setParentDerived(Boolean value) {
    this.parentDerived = value;
  }

  /**
   * Gets the value of the parentObjectID property.
   * 
   * @return possible object is {@link java.lang.Long }
   * 
   */
  public Long getParentObjectID() {
    // ParentObjectID has no default and stays null when absent, unlike the defaulted IDs
    // elsewhere.
    return parentObjectID;
  }

  /**
   * Sets the value of the parentObjectID property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Long }
   * 
   */
  public void setParentObjectID(Long value) {
    this.parentObjectID = value;
  }

}
