/*
 * Binds the BSFN XML element's ten attributes to fields that JAXB fills and writes directly,
 * bypassing the accessors. Most getters return the raw field, so a missing optional attribute
 * reads as null. Only cSibflocn has a default, and that default exists in its getter alone, so
 * what a Java caller sees can differ from what is written back out.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BSFN")
public class BSFN {

    @XmlAttribute(name = "szFcnName", required = true)
    protected String szFcnName;
    @XmlAttribute(name = "szSourceFileName", required = true)
    protected String szSourceFileName;
    @XmlAttribute(name = "cSibflocn")
    protected String cSibflocn;
    @XmlAttribute(name = "szAuthor", required = true)
    protected String szAuthor;
    @XmlAttribute(name = "szFcnBriefDesc")
    protected String szFcnBriefDesc;
    @XmlAttribute(name = "SystemCode")
    protected String systemCode;
    @XmlAttribute(name = "CatObject")
    protected String catObject;
    @XmlAttribute(name = "CatEvent")
    protected String catEvent;
    @XmlAttribute(name = "szDsTmplName", required = true)
    protected String szDsTmplName;
    /**
     * Stored boxed and returned boxed by getWOrdinal, so an absent wOrdinal reaches callers as
     * null rather than 0; unboxing it into an int without a check throws a NullPointerException.
     */
    @XmlAttribute(name = "wOrdinal")
    protected Integer wOrdinal;

    public String getSzFcnName() {
        return szFcnName;
    }

    public void setSzFcnName(String value) {
        this.szFcnName = value;
    }

    public String getSzSourceFileName() {
        return szSourceFileName;
    }

    public void setSzSourceFileName(String value) {
        this.szSourceFileName = value;
    }

    /**
     * Returns "2" while the field is null, for example after reading an element with no cSibflocn
     * attribute; the field itself is left unchanged, so marshalling the same object still omits
     * the attribute.
     */
    public String getCSibflocn() {
        if (cSibflocn == null) {
            return "2";
        } else {
            return cSibflocn;
        }
    }

    /**
     * Storing null brings back the "2" fallback in the getter.
     */
    public void setCSibflocn(String value) {
        this.cSibflocn = value;
    }

    public String getSzAuthor() {
        return szAuthor;
    }

    public void setSzAuthor(String value) {
        this.szAuthor = value;
    }

    public String getSzFcnBriefDesc() {
        return szFcnBriefDesc;
    }

    public void setSzFcnBriefDesc(String value) {
        this.szFcnBriefDesc = value;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String value) {
        this.systemCode = value;
    }

    public String getCatObject() {
        return catObject;
    }

    public void setCatObject(String value) {
        this.catObject = value;
    }

    public String getCatEvent() {
        return catEvent;
    }

    public void setCatEvent(String value) {
        this.catEvent = value;
    }

    public String getSzDsTmplName() {
        return szDsTmplName;
    }

    public void setSzDsTmplName(String value) {
        this.szDsTmplName = value;
    }

    public Integer getWOrdinal() {
        return wOrdinal;
    }

    public void setWOrdinal(Integer value) {
        this.wOrdinal = value;
    }

}
