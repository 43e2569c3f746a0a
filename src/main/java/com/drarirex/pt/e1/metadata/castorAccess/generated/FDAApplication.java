package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the fields directly, so these getters and their defaults take no
 * part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDAApplication")
public class FDAApplication {

    /**
     * Can be either a regular or Runtime text id.  These values are obtained from an applications text substitution table
     */
    @XmlAttribute(name = "TextId")
    protected Long textId;
    /**
     * The "NextTextId" argument is used to indicate the next text identifier from a particular applications substitution text tables which can be used. There is no guarantee that the next text ID is in fact free as another application may have allocated that text id.
     * 
     */
    @XmlAttribute(name = "NextTextId", required = true)
    protected long nextTextId;
    /**
     * This entry defines what processing options template will be used for this application if the user opens the processing options form
     */
    @XmlAttribute(name = "ProcessingOptionTemplate")
    protected String processingOptionTemplate;

    /**
     * Can be either a regular or Runtime text id.  These values are obtained from an applications text substitution table
     */
    public long getTextId() {
        // An absent TextId attribute leaves the field null, and callers then see 2000 rather than
        // null.
        if (textId == null) {
            // The default is only supplied on read; the field stays null, so marshalling omits
            // TextId instead of writing 2000.
            return 2000L;
        } else {
            return textId;
        }
    }

    /**
     * Sets the value of the textId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTextId(Long value) {
        // Passing null restores the 2000 default seen by getTextId.
        this.textId = value;
    }

    /**
     * The "NextTextId" argument is used to indicate the next text identifier from a particular applications substitution text tables which can be used. There is no guarantee that the next text ID is in fact free as another application may have allocated that text id.
     * 
     */
    public long getNextTextId() {
        // A primitive field, so a missing NextTextId attribute reads as 0 rather than null, and 0
        // cannot be told apart from an explicit zero.
        return nextTextId;
    }

    /**
     * Sets the value of the nextTextId property.
     * 
     */
    public void setNextTextId(long value) {
        this.nextTextId = value;
    }

    /**
     * This entry defines what processing options template will be used for this application if the user opens the processing options form
     */
    public String getProcessingOptionTemplate() {
        return processingOptionTemplate;
    }

    /**
     * Sets the value of the processingOptionTemplate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProcessingOptionTemplate(String value) {
        this.processingOptionTemplate = value;
    }

}
