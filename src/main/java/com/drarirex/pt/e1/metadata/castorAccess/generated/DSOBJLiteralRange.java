package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The bounds of a literal range, both held as text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DSOBJLiteralRange {

    @XmlAttribute(name = "StartValue")
    protected String startValue;

    @XmlAttribute(name = "EndValue")
    protected String endValue;

    /**
     * Gets the value of the startValue property.
     * 
     */
    public String getStartValue() {
        return startValue;
    }

    /**
     * Sets the value of the startValue property.
     * 
     */
    public void setStartValue(String value) {
        this.startValue = value;
    }

    /**
     * Gets the value of the endValue property.
     * 
     */
    public String getEndValue() {
        return endValue;
    }

    /**
     * Sets the value of the endValue property.
     * 
     */
    public void setEndValue(String value) {
        this.endValue = value;
    }

}
