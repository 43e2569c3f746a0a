/*
 * Binds the ASVRHeader XML element's two attributes to fields that JAXB reads and writes directly;
 * the getters and setters pass values through with no defaults, so an absent
 * ProcessingOptionTemplateName comes back as null.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ASVRHeader")
public class ASVRHeader {

    /**
     * Marked required in the binding metadata, yet nothing in this class prevents a null value.
     */
    @XmlAttribute(name = "ApplicationName", required = true)
    protected String applicationName;
    @XmlAttribute(name = "ProcessingOptionTemplateName")
    protected String processingOptionTemplateName;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String value) {
        this.applicationName = value;
    }

    public String getProcessingOptionTemplateName() {
        return processingOptionTemplateName;
    }

    public void setProcessingOptionTemplateName(String value) {
        this.processingOptionTemplateName = value;
    }

}
