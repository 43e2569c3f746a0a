package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}JdeLogFont"/>
 *       &lt;/sequence>
 *       &lt;attribute name="FormName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="TextBlockControlObjectId" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="SegmentId" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="FontPointSize" type="{http://www.w3.org/2001/XMLSchema}int" default="120" />
 *       &lt;attribute name="SegmentColor" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="Clickable" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="FDATextId" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "jdeLogFont"
})
@XmlRootElement(name = "FDATextSegment")
public class FDATextSegment {

    // This is the one child element, in the erptypes namespace. It may be null after reading if
    // the element is absent and no schema is set.
    @XmlElement(name = "JdeLogFont", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected JdeLogFont jdeLogFont;
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    // A primitive long, so a missing attribute reads as 0.
    @XmlAttribute(name = "TextBlockControlObjectId", required = true)
    protected long textBlockControlObjectId;
    @XmlAttribute(name = "SegmentId", required = true)
    protected long segmentId;
    // This is nullable, so absence is preserved and the attribute is omitted on output. The
    // default of 120 comes only from the getter.
    @XmlAttribute(name = "FontPointSize")
    protected Integer fontPointSize;
    @XmlAttribute(name = "SegmentColor")
    protected Long segmentColor;
    // This is a Boolean rather than a boolean, so an unset value is kept as null and not written
    // out.
    @XmlAttribute(name = "Clickable")
    protected Boolean clickable;
    // The field name fdaTextId maps to the attribute FDATextId and the accessors get/setFDATextId.
    // Required and primitive, it reads as 0 if missing.
    @XmlAttribute(name = "FDATextId", required = true)
    protected long fdaTextId;

    /**
     * Gets the value of the jdeLogFont property.
     * 
     * @return
     *     possible object is
     *     {@link JdeLogFont }
     *     
     */
    public JdeLogFont getJdeLogFont() {
        return jdeLogFont;
    }

    /**
     * Sets the value of the jdeLogFont property.
     * 
     * @param value
     *     allowed object is
     *     {@link JdeLogFont }
     *     
     */
    public void setJdeLogFont(JdeLogFont value) {
        this.jdeLogFont = value;
    }

    /**
     * Gets the value of the formName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormName() {
        return formName;
    }

    /**
     * Sets the value of the formName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormName(String value) {
        this.formName = value;
    }

    /**
     * Gets the value of the textBlockControlObjectId property.
     * 
     */
    public long getTextBlockControlObjectId() {
        return textBlockControlObjectId;
    }

    /**
     * Sets the value of the textBlockControlObjectId property.
     * 
     */
    public void setTextBlockControlObjectId(long value) {
        this.textBlockControlObjectId = value;
    }

    /**
     * Gets the value of the segmentId property.
     * 
     */
    public long getSegmentId() {
        return segmentId;
    }

    /**
     * Sets the value of the segmentId property.
     * 
     */
    public void setSegmentId(long value) {
        this.segmentId = value;
    }

    /**
     * Gets the value of the fontPointSize property.
     * 
     */
    public int getFontPointSize() {
        // Null means the attribute was absent or was cleared via the setter.
        if (fontPointSize == null) {
            // This mirrors default="120" in the schema and is returned without being stored in the
            // field.
            return 120;
        } else {
            return fontPointSize;
        }
    }

    /**
     * Sets the value of the fontPointSize property.
     * 
     */
    public void setFontPointSize(Integer value) {
        // Setting null makes the getter return 120 again and drops the attribute on marshalling.
        this.fontPointSize = value;
    }

    /**
     * Gets the value of the segmentColor property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSegmentColor() {
        return segmentColor;
    }

    /**
     * Sets the value of the segmentColor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSegmentColor(Long value) {
        this.segmentColor = value;
    }

    /**
     * Gets the value of the clickable property.
     * 
     */
    public boolean isClickable() {
        // The schema gives no default for Clickable. This getter treats absent as false, while the
        // field keeps null.
        if (clickable == null) {
            return false;
        } else {
            return clickable;
        }
    }

    /**
     * Sets the value of the clickable property.
     * 
     */
    public void setClickable(Boolean value) {
        // Passing null leaves isClickable reporting false and omits the attribute on output.
        this.clickable = value;
    }

    /**
     * Gets the value of the fdaTextId property.
     * 
     */
    public long getFDATextId() {
        return fdaTextId;
    }

    /**
     * Sets the value of the fdaTextId property.
     * 
     */
    public void setFDATextId(long value) {
        this.fdaTextId = value;
    }

}
