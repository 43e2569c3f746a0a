package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Field access means the required strip id is a primitive and always present on output, even when
 * unset.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDABitmapStrip")
public class FDABitmapStrip {

    /**
     * A unique identifier indicating the relationship between an image and an image strip file
     * 
     */
    @XmlAttribute(name = "BitmapStripId", required = true)
    protected int bitmapStripId;
    /**
     * Name of the image strip .bmp file
     * 
     */
    @XmlAttribute(name = "BitmapStripFileName")
    protected String bitmapStripFileName;
    /**
     * Number of images that exist in the above listed strip
     * 
     */
    @XmlAttribute(name = "ImageCount")
    protected Short imageCount;

    /**
     * A unique identifier indicating the relationship between an image and an image strip file
     * 
     */
    public int getBitmapStripId() {
        // A primitive int, so a missing BitmapStripId reads as 0 rather than failing.
        return bitmapStripId;
    }

    /**
     * Sets the value of the bitmapStripId property.
     * 
     */
    public void setBitmapStripId(int value) {
        this.bitmapStripId = value;
    }

    /**
     * Name of the image strip .bmp file
     * 
     */
    public String getBitmapStripFileName() {
        return bitmapStripFileName;
    }

    /**
     * Sets the value of the bitmapStripFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBitmapStripFileName(String value) {
        this.bitmapStripFileName = value;
    }

    /**
     * Number of images that exist in the above listed strip
     * 
     */
    public Short getImageCount() {
        // Null when ImageCount is absent; a Short caps the count at 32767.
        return imageCount;
    }

    /**
     * Sets the value of the imageCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setImageCount(Short value) {
        this.imageCount = value;
    }

}
