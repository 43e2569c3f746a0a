/*
 * Binds a FORMAT entry: NAME and VALUE attributes, a list of COLUMN children, a numeric SCORE and
 * a SUMMARY text element.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Format {

    @XmlAttribute(name = "NAME")
    private String mName;

    /**
     * Written as java.util.List by full name because this package defines its own List class,
     * which the simple name would refer to.
     */
    @XmlElement(name = "COLUMN")
    private java.util.List<Column> mColumns;

    /**
     * SCORE is parsed as a Double; the boxed type lets an absent element stay null rather than
     * 0.0.
     */
    @XmlElement(name = "SCORE")
    private Double mScore;

    @XmlAttribute(name = "VALUE")
    private String mValue;

    @XmlElement(name = "SUMMARY")
    private String mSummary;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public java.util.List getColumns() {
        return mColumns;
    }

    public void setColumns(java.util.List columns) {
        mColumns = columns;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public Double getScore() {
        return mScore;
    }

    public void setScore(Double score) {
        mScore = score;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }
}
