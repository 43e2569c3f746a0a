package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

/**
 * A calendar date of the erptypes namespace, held as year, month and day.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ERPDate", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
public class ERPDate {

    /**
     * The fields are primitive shorts, so an unset year, month or day reads as 0. Values above
     * 32767 cannot be held.
     */
    @XmlAttribute(name = "year", required = true)
    protected short year;

    /**
     * No check here keeps the month in 1 to 12, so setMonth(13) is stored as given.
     */
    @XmlAttribute(name = "month", required = true)
    protected short month;

    @XmlAttribute(name = "day", required = true)
    protected short day;

    /**
     * Gets the value of the year property.
     * 
     */
    public short getYear() {
        return year;
    }

    /**
     * Sets the value of the year property.
     * 
     */
    public void setYear(short value) {
        this.year = value;
    }

    /**
     * Gets the value of the month property.
     * 
     */
    public short getMonth() {
        return month;
    }

    /**
     * Sets the value of the month property.
     * 
     */
    public void setMonth(short value) {
        this.month = value;
    }

    /**
     * Gets the value of the day property.
     * 
     */
    public short getDay() {
        return day;
    }

    /**
     * Sets the value of the day property.
     * 
     */
    public void setDay(short value) {
        this.day = value;
    }

}
