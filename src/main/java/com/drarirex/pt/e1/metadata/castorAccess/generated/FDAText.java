/*
 * JAXB binding of the FDAText element: its character content maps to value through @XmlValue, and
 * the other fields map to attributes. Application and TextID are required; Form, Language and
 * SystemCode are optional, and only Language is given a default when read.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

/**
 * The form design text: one text of an application form. The text itself is the element's content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "FDAText")
public class FDAText {

    // @XmlValue makes this the element's text content; a JAXB class with such a property may have
    // attributes but no child element properties.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "Application", required = true)
    protected String application;
    @XmlAttribute(name = "Form")
    protected String form;
    // Primitive long, so an absent TextID attribute reads as 0.
    @XmlAttribute(name = "TextID", required = true)
    protected long textID;
    // Null when Language is absent; getLanguage then returns a single space, while the field
    // itself stays null and is left out on marshalling.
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

    public String getApplication() {
        return application;
    }

    public void setApplication(String value) {
        this.application = value;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String value) {
        this.form = value;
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

    // Passing null returns getLanguage to its one-space default.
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
