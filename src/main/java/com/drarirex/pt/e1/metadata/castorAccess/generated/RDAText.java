/*
 * JAXB binding of the RDAText element: its character content is value through @XmlValue, and
 * Report, Version, TextID, Language and SystemCode are attributes. Report and TextID are required;
 * among the optional ones only Language is read with a default.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

/**
 * The Rapid DA text: one text of a report version. The text itself is the element's content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "RDAText")
public class RDAText {

    // Element content through @XmlValue; with it present JAXB allows only attributes besides it,
    // no child element properties.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "Report", required = true)
    protected String report;
    @XmlAttribute(name = "Version")
    protected String version;
    // Primitive long, so an absent TextID stays 0 rather than null.
    @XmlAttribute(name = "TextID", required = true)
    protected long textID;
    // Null when absent; getLanguage then reports a single space, and setLanguage(null) returns to
    // that default.
    @XmlAttribute(name = "Language")
    protected String language;
    @XmlAttribute(name = "SystemCode")
    protected String systemCode;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String value) {
        this.report = value;
    }

    // Null when the optional Version attribute is absent; no default is substituted.
    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public long getTextID() {
        return textID;
    }

    public void setTextID(long value) {
        this.textID = value;
    }

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     the attribute value, or the default blank language if it is not set
     */
    public String getLanguage() {
        if (language == null) {
            return " ";
        } else {
            return language;
        }
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String value) {
        this.systemCode = value;
    }

}
