package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Holds report-level settings and two required child elements in a fixed order. With field access,
 * the defaults in the getters for pointSize and scaleFactor apply only to readers of this object
 * and are never written to XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"rdaPrintInfo","jdeLogFont"})
@XmlRootElement(name="RDAReport")
public class RDAReport {

    // The child element is marked required, but that is only checked under schema validation.
    // Without validation an absent element leaves this field null, so callers must check it.
    @XmlElement(name="RDAPrintInfo", required=true)
    protected RDAPrintInfo rdaPrintInfo;

    @XmlElement(name="JdeLogFont", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected JdeLogFont jdeLogFont;

    // As a required primitive, this field reads 0 when the attribute is missing, because there is
    // no null state to signal absence.
    @XmlAttribute(name = "PropertyFlags", required=true)
    protected long propertyFlags;

    // ReportFlags is required but typed BigInteger, so it can be null when the attribute is
    // missing. It is also unbounded, unlike the long propertyFlags.
    @XmlAttribute(name = "ReportFlags", required=true)
    protected BigInteger reportFlags;

    @XmlAttribute(name = "POTemplate")
    protected String poTemplate;

    @XmlAttribute(name = "DSName")
    protected String dsName;

    @XmlAttribute(name = "SourceTextID")
    protected Long sourceTextID;

    @XmlAttribute(name = "TargetTextID")
    protected Long targetTextID;

    @XmlAttribute(name = "SourceStyleFlags")
    protected Short sourceStyleFlags;

    @XmlAttribute(name = "LimitRowsValue")
    protected BigInteger limitRowsValue;

    @XmlAttribute(name = "PointSize")
    protected Integer pointSize;

    @XmlAttribute(name = "RGBColorRef")
    protected Long rgbColorRef;

    @XmlAttribute(name = "ScaleFactor")
    protected BigInteger scaleFactor;

    // As a primitive, this field defaults to 0 when the attribute is absent without validation, so
    // 0 cannot be told apart from missing.
    @XmlAttribute(name = "NextTextID", required=true)
    protected long nextTextID;

    @XmlAttribute(name = "SubSysWaitTime")
    protected BigInteger subSysWaitTime;

    @XmlAttribute(name = "CoverPageFlags")
    protected Long coverPageFlags;

    @XmlAttribute(name = "PaperType")
    protected String paperType;

    /**
     * Gets the value of the rdaPrintInfo property.
     *
     * @return Object of type RDAPrintInfo
     */
    public RDAPrintInfo getRDAPrintInfo() {
        return rdaPrintInfo;
    }

    /**
     * Sets the value of the rdaPrintInfo property.
     *
     * @param value Object of type RDAPrintInfo
     */
    public void setRDAPrintInfo(RDAPrintInfo value) {
        this.rdaPrintInfo = value;
    }

    /**
     * Gets the value of the jdeLogFont property.
     *
     * @return Object of type JdeLogFont
     */
    public JdeLogFont getJdeLogFont() {
        return jdeLogFont;
    }

    /**
     * Sets the value of the jdeLogFont property.
     *
     * @param value Object of type JdeLogFont
     */
    public void setJdeLogFont(JdeLogFont value) {
        this.jdeLogFont = value;
    }

    /**
     * Gets the value of the propertyFlags property.
     *
     * @return long
     */
    public long getPropertyFlags() {
        return propertyFlags;
    }

    /**
     * Sets the value of the propertyFlags property.
     *
     * @param value long
     */
    public void setPropertyFlags(long value) {
        this.propertyFlags = value;
    }

    /**
     * Gets the value of the reportFlags property.
     *
     * @return BigInteger
     */
    public BigInteger getReportFlags() {
        return reportFlags;
    }

    /**
     * Sets the value of the reportFlags property.
     *
     * @param value BigInteger
     */
    public void setReportFlags(BigInteger value) {
        this.reportFlags = value;
    }

    /**
     * Gets the value of the poTemplate property.
     *
     * @return String
     */
    public String getPOTemplate() {
        return poTemplate;
    }

    /**
     * Sets the value of the poTemplate property.
     *
     * @param value String
     */
    public void setPOTemplate(String value) {
        this.poTemplate = value;
    }

    /**
     * Gets the value of the dsName property.
     *
     * @return String
     */
    public String getDSName() {
        return dsName;
    }

    /**
     * Sets the value of the dsName property.
     *
     * @param value String
     */
    public void setDSName(String value) {
        this.dsName = value;
    }

    /**
     * Gets the value of the sourceTextID property.
     *
     * @return Long
     */
    public Long getSourceTextID() {
        return sourceTextID;
    }

    /**
     * Sets the value of the sourceTextID property.
     *
     * @param value Long
     */
    public void setSourceTextID(Long value) {
        this.sourceTextID = value;
    }

    /**
     * Gets the value of the targetTextID property.
     *
     * @return Long
     */
    public Long getTargetTextID() {
        return targetTextID;
    }

    /**
     * Sets the value of the targetTextID property.
     *
     * @param value Long
     */
    public void setTargetTextID(Long value) {
        this.targetTextID = value;
    }

    /**
     * Gets the value of the sourceStyleFlags property.
     *
     * @return Short
     */
    public Short getSourceStyleFlags() {
        return sourceStyleFlags;
    }

    /**
     * Sets the value of the sourceStyleFlags property.
     *
     * @param value Short
     */
    public void setSourceStyleFlags(Short value) {
        this.sourceStyleFlags = value;
    }

    /**
     * Gets the value of the limitRowsValue property.
     *
     * @return BigInteger
     */
    public BigInteger getLimitRowsValue() {
        return limitRowsValue;
    }

    /**
     * Sets the value of the limitRowsValue property.
     *
     * @param value BigInteger
     */
    public void setLimitRowsValue(BigInteger value) {
        this.limitRowsValue = value;
    }

    /**
     * Gets the value of the pointSize property.
     *
     * @return int
     */
    public int getPointSize() {
    	if (this.pointSize == null)
    	{
    		return 70;
    	}
    	else
    		return pointSize;
    }

    /**
     * Sets the value of the pointSize property.
     *
     * @param value Integer
     */
    public void setPointSize(Integer value) {
        this.pointSize = value;
    }

    /**
     * Gets the value of the rgbColorRef property.
     *
     * @return Long
     */
    public Long getRGBColorRef() {
        return rgbColorRef;
    }

    /**
     * Sets the value of the rgbColorRef property.
     *
     * @param value Long
     */
    public void setRGBColorRef(Long value) {
        this.rgbColorRef = value;
    }

    /**
     * Gets the value of the scaleFactor property.
     *
     * @return BigInteger
     */
    public BigInteger getScaleFactor() {
    	if (this.scaleFactor == null)
    	{
    		return new BigInteger("1");
    	}
    	else
    		return scaleFactor;
    }

    /**
     * Sets the value of the scaleFactor property.
     *
     * @param value BigInteger
     */
    public void setScaleFactor(BigInteger value) {
        this.scaleFactor = value;
    }

    /**
     * Gets the value of the nextTextID property.
     *
     * @return long
     */
    public long getNextTextID() {
        return nextTextID;
    }

    /**
     * Sets the value of the nextTextID property.
     *
     * @param value long
     */
    public void setNextTextID(long value) {
        this.nextTextID = value;
    }

    /**
     * Gets the value of the subSysWaitTime property.
     *
     * @return BigInteger
     */
    public BigInteger getSubSysWaitTime() {
        return subSysWaitTime;
    }

    /**
     * Sets the value of the subSysWaitTime property.
     *
     * @param value BigInteger
     */
    public void setSubSysWaitTime(BigInteger value) {
        this.subSysWaitTime = value;
    }

    /**
     * Gets the value of the coverPageFlags property.
     *
     * @return Long
     */
    public Long getCoverPageFlags() {
        return coverPageFlags;
    }

    /**
     * Sets the value of the coverPageFlags property.
     *
     * @param value Long
     */
    public void setCoverPageFlags(Long value) {
        this.coverPageFlags = value;
    }

    /**
     * Gets the value of the paperType property.
     *
     * @return String
     */
    public String getPaperType() {
        return paperType;
    }

    /**
     * Sets the value of the paperType property.
     *
     * @param value String
     */
    public void setPaperType(String value) {
        this.paperType = value;
    }

}
