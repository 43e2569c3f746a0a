/*
 * JAXB binding of the POTEXT element: the text is a required Text child element, named in
 * propOrder, while TemplateName, TextID and Language are attributes.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Binds the POTEXT root element: one text of a processing option template in one language. The
 * text is element content so that line breaks in it survive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "text"
})
@XmlRootElement(name = "POTEXT")
public class POTEXT {

    // Unlike FDAText and RDAText, whose text is element content through @XmlValue, here it is a
    // Text child element; it is the only one, so propOrder lists just it.
    @XmlElement(name = "Text", required = true)
    protected String text;
    @XmlAttribute(name = "TemplateName", required = true)
    protected String templateName;
    // Primitive long: an absent TextID reads as 0.
    @XmlAttribute(name = "TextID", required = true)
    protected long textID;
    @XmlAttribute(name = "Language")
    protected String language;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String value) {
        this.templateName = value;
    }

    public long getTextID() {
        return textID;
    }

    public void setTextID(long value) {
        this.textID = value;
    }

    // Returns the raw field, null when Language is absent; there is no blank default here, unlike
    // getLanguage of FDAText and RDAText.
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }
}
