/*
 * Root element jdeRequest. Seven attributes carry the request type, user, pwd, token, session,
 * idle setting and environment, and a single ACTION child holds the operation itself. JAXB binds
 * the annotated fields directly. Every attribute is kept as a string, so the idle setting is not
 * parsed as a number.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * XmlRootElement lets a JAXBContext marshal or unmarshal this class as a whole document.
 */
@XmlRootElement(name = "jdeRequest")
@XmlAccessorType(XmlAccessType.NONE)
public class JdeRequest {

    @XmlAttribute(name = "type")
    private String mType;

    @XmlAttribute(name = "user")
    private String mUser;

    /**
     * pwd and token are written into the XML exactly as set, as plain attribute text.
     */
    @XmlAttribute(name = "pwd")
    private String mPwd;

    @XmlAttribute(name = "token")
    private String mToken;

    @XmlAttribute(name = "session")
    private String mSession;

    @XmlAttribute(name = "sessionidle")
    private String mSessionIdle;

    @XmlAttribute(name = "environment")
    private String mEnvironment;

    /**
     * A single ACTION element; the field is null when the request carries none.
     */
    @XmlElement(name = "ACTION")
    private Action mAction;

    public Action getAction() {
        return mAction;
    }

    public void setAction(Action mAction) {
        this.mAction = mAction;
    }

    public String getSession() {
        return mSession;
    }

    public void setSession(String eIoSession) {
        this.mSession = eIoSession;
    }

    public String getSessionIdle() {
        return mSessionIdle;
    }

    public void setSessionIdle(String eIoSessionIdle) {
        this.mSessionIdle = eIoSessionIdle;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String mUser) {
        this.mUser = mUser;
    }

    public String getPwd() {
        return mPwd;
    }

    public void setPwd(String mPwd) {
        this.mPwd = mPwd;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public String getEnvironment() {
        return mEnvironment;
    }

    public void setEnvironment(String mEnvironment) {
        this.mEnvironment = mEnvironment;
    }

}
