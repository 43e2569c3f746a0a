package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Holds print settings as attributes only, with no child elements, so no propOrder is needed.
 * Every attribute is optional and uses a wrapper type, so any getter here may return null and none
 * supplies a default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="")
@XmlRootElement(name="RDAPrintInfo")
public class RDAPrintInfo {

    @XmlAttribute(name = "PageSize")
    protected Integer pageSize;

    /**
     * PageWidth and PageHeight are Long while PageSize is Integer. A PageSize value above
     * Integer.MAX_VALUE fails conversion during unmarshalling.
     */
    @XmlAttribute(name = "PageWidth")
    protected Long pageWidth;

    @XmlAttribute(name = "PageHeight")
    protected Long pageHeight;

    @XmlAttribute(name = "PageSource")
    protected Integer pageSource;

    @XmlAttribute(name = "PageOrientation")
    protected Integer pageOrientation;

    /**
     * The String attributes are kept exactly as read. An absent attribute gives null, and an empty
     * attribute gives the empty string; the getters do not normalise either case.
     */
    @XmlAttribute(name = "RDAFont")
    protected String rdaFont;

    @XmlAttribute(name = "RDACharacterSet")
    protected String rdaCharacterSet;

    @XmlAttribute(name = "RDACodePage")
    protected String rdaCodePage;

    @XmlAttribute(name = "RDAServerString1")
    protected String rdaServerString1;

    @XmlAttribute(name = "RDAServerString2")
    protected String rdaServerString2;

    /**
     * The printer type is held as a Long, so it accepts any value in the long range without
     * checking it against a set of known values.
     */
    @XmlAttribute(name = "RDAPrinterType")
    protected Long rdaPrinterType;

    @XmlAttribute(name = "RDAQueueName")
    protected String rdaQueueName;

    /**
     * Gets the value of the pageSize property.
     *
     * @return Integer
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Sets the value of the pageSize property.
     *
     * @param value Integer
     */
    public void setPageSize(Integer value) {
        this.pageSize = value;
    }

    /**
     * Gets the value of the pageWidth property.
     *
     * @return Long
     */
    public Long getPageWidth() {
        return pageWidth;
    }

    /**
     * Sets the value of the pageWidth property.
     *
     * @param value Long
     */
    public void setPageWidth(Long value) {
        this.pageWidth = value;
    }

    /**
     * Gets the value of the pageHeight property.
     *
     * @return Long
     */
    public Long getPageHeight() {
        return pageHeight;
    }

    /**
     * Sets the value of the pageHeight property.
     *
     * @param value Long
     */
    public void setPageHeight(Long value) {
        this.pageHeight = value;
    }

    /**
     * Gets the value of the pageSource property.
     *
     * @return Integer
     */
    public Integer getPageSource() {
        return pageSource;
    }

    /**
     * Sets the value of the pageSource property.
     *
     * @param value Integer
     */
    public void setPageSource(Integer value) {
        this.pageSource = value;
    }

    /**
     * Gets the value of the pageOrientation property.
     *
     * @return Integer
     */
    public Integer getPageOrientation() {
        return pageOrientation;
    }

    /**
     * Sets the value of the pageOrientation property.
     *
     * @param value Integer
     */
    public void setPageOrientation(Integer value) {
        this.pageOrientation = value;
    }

    /**
     * Gets the value of the rdaFont property.
     *
     * @return String
     */
    public String getRDAFont() {
        return rdaFont;
    }

    /**
     * Sets the value of the rdaFont property.
     *
     * @param value String
     */
    public void setRDAFont(String value) {
        this.rdaFont = value;
    }

    /**
     * Gets the value of the rdaCharacterSet property.
     *
     * @return String
     */
    public String getRDACharacterSet() {
        return rdaCharacterSet;
    }

    /**
     * Sets the value of the rdaCharacterSet property.
     *
     * @param value String
     */
    public void setRDACharacterSet(String value) {
        this.rdaCharacterSet = value;
    }

    /**
     * Gets the value of the rdaCodePage property.
     *
     * @return String
     */
    public String getRDACodePage() {
        return rdaCodePage;
    }

    /**
     * Sets the value of the rdaCodePage property.
     *
     * @param value String
     */
    public void setRDACodePage(String value) {
        this.rdaCodePage = value;
    }

    /**
     * Gets the value of the rdaServerString1 property.
     *
     * @return String
     */
    public String getRDAServerString1() {
        return rdaServerString1;
    }

    /**
     * Sets the value of the rdaServerString1 property.
     *
     * @param value String
     */
    public void setRDAServerString1(String value) {
        this.rdaServerString1 = value;
    }

    /**
     * Gets the value of the rdaServerString2 property.
     *
     * @return String
     */
    public String getRDAServerString2() {
        return rdaServerString2;
    }

    /**
     * Sets the value of the rdaServerString2 property.
     *
     * @param value String
     */
    public void setRDAServerString2(String value) {
        this.rdaServerString2 = value;
    }

    /**
     * Gets the value of the rdaPrinterType property.
     *
     * @return Long
     */
    public Long getRDAPrinterType() {
        return rdaPrinterType;
    }

    /**
     * Sets the value of the rdaPrinterType property.
     *
     * @param value Long
     */
    public void setRDAPrinterType(Long value) {
        this.rdaPrinterType = value;
    }

    /**
     * Gets the value of the rdaQueueName property.
     *
     * @return String
     */
    public String getRDAQueueName() {
        return rdaQueueName;
    }

    /**
     * Sets the value of the rdaQueueName property.
     *
     * @param value String
     */
    public void setRDAQueueName(String value) {
        this.rdaQueueName = value;
    }

}
