package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Field access binds controlType directly, so the BITMAP default below is never written out when
 * the attribute is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDABitmapControl")
public class FDABitmapControl
    extends FDAControlBase
{

    /**
     * Used internally
     * 
     */
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;
    /**
     * Location of .BMP file
     * 
     */
    @XmlAttribute(name = "BitmapFileName")
    protected Long bitmapFileName;

    /**
     * Used internally
     * 
     */
    public FDAControlBaseType getControlType() {
        // A missing ControlType attribute reads as BITMAP, matching this class.
        if (controlType == null) {
            return FDAControlBaseType.BITMAP;
        } else {
            return controlType;
        }
    }

    /**
     * Sets the value of the controlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAControlBaseType }
     *     
     */
    public void setControlType(FDAControlBaseType value) {
        this.controlType = value;
    }

    /**
     * Location of .BMP file
     * 
     */
    public Long getBitmapFileName() {
        // Although named as a file name, the value is a Long and holds an identifier, not the path
        // text.
        return bitmapFileName;
    }

    /**
     * Sets the value of the bitmapFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBitmapFileName(Long value) {
        this.bitmapFileName = value;
    }

}
