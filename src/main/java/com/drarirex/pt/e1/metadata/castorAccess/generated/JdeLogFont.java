/*
 * Binds a JdeLogFont XML element and its attributes; most getters substitute a fixed default when
 * an attribute was absent. The fields keep the raw wrapper values, so under FIELD access an absent
 * attribute stays absent on output while callers still see the default. charSet is a required
 * primitive. Width, escapement and orientation have no default, so those three getters may return
 * null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "JdeLogFont", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
public class JdeLogFont
{

    @XmlAttribute(name = "height")
    protected Short height;
    @XmlAttribute(name = "width")
    protected Short width;
    @XmlAttribute(name = "escapement")
    protected Short escapement;
    @XmlAttribute(name = "orientation")
    protected Short orientation;
    @XmlAttribute(name = "weight")
    protected Short weight;
    @XmlAttribute(name = "flag")
    protected Short flag;
    /**
     * Because this field is a primitive, it reads as 0 when never set, and a missing attribute
     * cannot be told from an explicit 0.
     */
    @XmlAttribute(name = "charSet", required = true)
    protected short charSet;
    @XmlAttribute(name = "outPrecision")
    protected Short outPrecision;
    @XmlAttribute(name = "clipPrecision")
    protected Short clipPrecision;
    @XmlAttribute(name = "quality")
    protected Short quality;
    @XmlAttribute(name = "pitchAndFamily")
    protected Short pitchAndFamily;
    @XmlAttribute(name = "faceName")
    protected String faceName;

    /**
     * Unboxes the stored Short or falls back to -12. Since the setter accepts null,
     * setHeight(null) restores that default for readers.
     */
    public short getHeight() {
        if (height == null) {
            return -12;
        } else {
            return height;
        }
    }

    public void setHeight(Short value) {
        this.height = value;
    }

    /**
     * No default here: returns null when the attribute is absent, unlike height.
     */
    public Short getWidth() {
        return width;
    }

    public void setWidth(Short value) {
        this.width = value;
    }

    public Short getEscapement() {
        return escapement;
    }

    public void setEscapement(Short value) {
        this.escapement = value;
    }

    public Short getOrientation() {
        return orientation;
    }

    public void setOrientation(Short value) {
        this.orientation = value;
    }

    public short getWeight() {
        if (weight == null) {
            return 400;
        } else {
            return weight;
        }
    }

    public void setWeight(Short value) {
        this.weight = value;
    }

    public short getFlag() {
        if (flag == null) {
            return 0;
        } else {
            return flag;
        }
    }

    public void setFlag(Short value) {
        this.flag = value;
    }

    public short getCharSet() {
        return charSet;
    }

    /**
     * Takes a primitive, so there is no way to clear charSet back to an unset state.
     */
    public void setCharSet(short value) {
        this.charSet = value;
    }

    /**
     * Same null-to-default pattern as height, with 3 as the fallback. Weight, flag, clipPrecision,
     * quality and pitchAndFamily follow the same pattern with their own constants.
     */
    public short getOutPrecision() {
        if (outPrecision == null) {
            return 3;
        } else {
            return outPrecision;
        }
    }

    public void setOutPrecision(Short value) {
        this.outPrecision = value;
    }

    public short getClipPrecision() {
        if (clipPrecision == null) {
            return 2;
        } else {
            return clipPrecision;
        }
    }

    public void setClipPrecision(Short value) {
        this.clipPrecision = value;
    }

    public short getQuality() {
        if (quality == null) {
            return 1;
        } else {
            return quality;
        }
    }

    public void setQuality(Short value) {
        this.quality = value;
    }

    public short getPitchAndFamily() {
        if (pitchAndFamily == null) {
            return 34;
        } else {
            return pitchAndFamily;
        }
    }

    public void setPitchAndFamily(Short value) {
        this.pitchAndFamily = value;
    }

    /**
     * Falls back to "Arial" when the attribute is absent. An empty faceName is returned as the
     * empty string, not replaced.
     */
    public String getFaceName() {
        if (faceName == null) {
            return "Arial";
        } else {
            return faceName;
        }
    }

    public void setFaceName(String value) {
        this.faceName = value;
    }

}
