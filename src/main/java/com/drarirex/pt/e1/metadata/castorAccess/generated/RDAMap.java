package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * This object represents a resource Rapid DA Mapping record
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "rdaTargetDBRef", "targetFlatFile", "rdaSourceDBRef" })
@XmlRootElement(name = "RDAMap")
public class RDAMap {

  // The target is either a database reference or a flat file; both are optional here and nothing
  // in this class makes sure that only one of them is set.
  @XmlElement(name = "RDATargetDBRef")
  protected DBRefType rdaTargetDBRef;
  // propOrder places TargetFlatFile between the two DB references, so marshalled output keeps
  // target elements before the source.
  @XmlElement(name = "TargetFlatFile")
  protected TargetFlatFile targetFlatFile;
  @XmlElement(name = "RDASourceDBRef")
  protected DBRefType rdaSourceDBRef;
  @XmlAttribute(name = "SectionID", required = true)
  protected long sectionID;
  // SourceSectionID is optional and null when absent, while SectionID is required.
  @XmlAttribute(name = "SourceSectionID")
  protected Long sourceSectionID;
  @XmlAttribute(name = "TargetObjectID", required = true)
  protected long targetObjectID;
  @XmlAttribute(name = "SourceObjectID", required = true)
  protected long sourceObjectID;
  // SequenceID is required on a map, whereas on RDACalc the same attribute is optional and boxed.
  @XmlAttribute(name = "SequenceID", required = true)
  protected long sequenceID;
  @XmlAttribute(name = "Derived")
  protected Boolean derived;

  /**
   * Gets the value of the rdaTargetDBRef property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType }
   * 
   */
  public DBRefType getRDATargetDBRef() {
    return rdaTargetDBRef;
  }

  /**
   * Sets the value of the rdaTargetDBRef property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType }
   * 
   */
  public void setRDATargetDBRef(DBRefType value) {
    this.rdaTargetDBRef = value;
  }

  /**
   * Gets the value of the targetFlatFile property.
   * 
   * @return possible object is {@link TargetFlatFile }
   * 
   */
  public TargetFlatFile getTargetFlatFile() {
    return targetFlatFile;
  }

  /**
   * Sets the value of the targetFlatFile property.
   * 
   * @param value
   *          allowed object is {@link TargetFlatFile }
   * 
   */
  public void setTargetFlatFile(TargetFlatFile value) {
    this.targetFlatFile = value;
  }

  /**
   * Gets the value of the rdaSourceDBRef property.
   * 
   * @return possible object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType }
   * 
   */
  public DBRefType getRDASourceDBRef() {
    return rdaSourceDBRef;
  }

  /**
   * Sets the value of the rdaSourceDBRef property.
   * 
   * @param value
   *          allowed object is {@link com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType }
   * 
   */
  public void setRDASourceDBRef(DBRefType value) {
    this.rdaSourceDBRef = value;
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
   * Gets the value of the sourceSectionID property.
   * 
   * @return possible object is {@link java.lang.Long }
   * 
   */
  public Long getSourceSectionID() {
    return sourceSectionID;
  }

  /**
   * Sets the value of the sourceSectionID property.
   * 
   * @param value
   *          allowed object is {@link java.lang.Long }
   * 
   */
  public void setSourceSectionID(Long value) {
    this.sourceSectionID = value;
  }

  /**
   * Gets the value of the targetObjectID property.
   * 
   */
  public long getTargetObjectID() {
    return targetObjectID;
  }

  /**
   * Sets the value of the targetObjectID property.
   * 
   */
  public void setTargetObjectID(long value) {
    this.targetObjectID = value;
  }

  /**
   * Gets the value of the sourceObjectID property.
   * 
   */
  public long getSourceObjectID() {
    return sourceObjectID;
  }

  /**
   * Sets the value of the sourceObjectID property.
   * 
   */
  public void setSourceObjectID(long value) {
    this.sourceObjectID = value;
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
   * Gets the value of the derived property.
   * 
   */
  public boolean isDerived() {
    // Absent and false are the same for callers of isDerived.
    if (derived == null) {
      return false;
    } else {
      return derived;
    }
  }

  /**
   * Sets the value of the derived property.
   * 
   */
  public void setDerived(Boolean value) {
    this.derived = value;
  }

  /**
   * <p>
   * Java class for anonymous complex type.
   * 
   * <p>
   * The following schema fragment specifies the expected content contained within this class.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;attribute name="Sequence" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "")
  public static class TargetFlatFile {

    /**
     * Sequence is required and primitive, so a TargetFlatFile created without setting it marshals
     * Sequence="0".
     */
    @XmlAttribute(name = "Sequence", required = true)
    protected long sequence;

    /**
     * Gets the value of the sequence property.
     * 
     */
    public long getSequence() {
      return sequence;
    }

    /**
     * Sets the value of the sequence property.
     * 
     */
    public void setSequence(long value) {
      this.sequence = value;
    }

  }

}
