/*
 * Root element jdeResponse. It has session and type attributes, while the ACTION, errorReport and
 * returnCode children carry the result, error details and a return code. Each child is optional,
 * so a reader must test for null before using it.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Marked as a root element so a JAXBContext can unmarshal a whole response document into it.
 */
@XmlRootElement(name = "jdeResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class JdeResponse {

    @XmlAttribute(name = "session")
    private String mSession;

    @XmlAttribute(name = "type")
    private String mType;

    @XmlElement(name = "ACTION")
    private Action mAction;

    @XmlElement(name = "errorReport")
    private ErrorReport mErrorReport;

    @XmlElement(name = "returnCode")
    private ReturnCode mReturnCode;


    public Action getAction() {
        return mAction;
    }

    public void setAction(Action action) {
        mAction = action;
    }

    public ErrorReport getErrorReport() {
        return mErrorReport;
    }

    public void setReturnCode(ErrorReport errorReport) {
        mErrorReport = errorReport;
    }

    public ReturnCode getReturnCode() {
        return mReturnCode;
    }

    public void setReturnCode(ReturnCode returnCode) {
        mReturnCode = returnCode;
    }

    public String getSession() {
        return mSession;
    }

    public void setSession(String session) {
        mSession = session;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

}
