/*
 * Binds the ASVRDetail XML root element to four fields that JAXB reads and writes directly,
 * bypassing the accessors; only the IsEntryPoint getter adds a default.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ASVRDetail")
public class ASVRDetail {

    @XmlAttribute(name = "ApplicationName", required = true)
    protected String applicationName;
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    @XmlAttribute(name = "IsEntryPoint")
    protected Boolean isEntryPoint;
    /**
     * Optional, so it reads as null when the element lacks the attribute; ApplicationName and
     * FormName are marked required, but nothing in this class stops them from being null either.
     */
    @XmlAttribute(name = "FormInterconnectTemplateName")
    protected String formInterconnectTemplateName;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String value) {
        this.applicationName = value;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String value) {
        this.formName = value;
    }

    /**
     * Reports false while the attribute is absent, but the field stays null, so marshalling this
     * object still omits IsEntryPoint.
     */
    public boolean isIsEntryPoint() {
        if (isEntryPoint == null) {
            return false;
        } else {
            return isEntryPoint;
        }
    }

    /**
     * Passing null drops the attribute from output, after which isIsEntryPoint reads false again.
     */
    public void setIsEntryPoint(Boolean value) {
        this.isEntryPoint = value;
    }

    public String getFormInterconnectTemplateName() {
        return formInterconnectTemplateName;
    }

    public void setFormInterconnectTemplateName(String value) {
        this.formInterconnectTemplateName = value;
    }

}
