package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Every attribute here is required and primitive, so an unset instance reads as zeros and marshals
 * them rather than omitting the attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSPageTitle")
public class DSPageTitle {

    /**
     * The value is held as a short, so page numbers are limited to the range -32768 to 32767.
     */
    @XmlAttribute(name = "PageNumber", required = true)
    protected short pageNumber;
    @XmlAttribute(name = "ShortTitleTextID", required = true)
    protected long shortTitleTextID;
    @XmlAttribute(name = "PageTitleTextID", required = true)
    protected long pageTitleTextID;

    /**
     * Gets the value of the pageNumber property.
     * 
     */
    public short getPageNumber() {
        return pageNumber;
    }

    /**
     * Sets the value of the pageNumber property.
     * 
     */
    public void setPageNumber(short value) {
        this.pageNumber = value;
    }

    /**
     * Gets the value of the shortTitleTextID property.
     * 
     */
    public long getShortTitleTextID() {
        return shortTitleTextID;
    }

    /**
     * Sets the value of the shortTitleTextID property.
     * 
     */
    public void setShortTitleTextID(long value) {
        this.shortTitleTextID = value;
    }

    /**
     * Gets the value of the pageTitleTextID property.
     * 
     */
    public long getPageTitleTextID() {
        return pageTitleTextID;
    }

    /**
     * Sets the value of the pageTitleTextID property.
     * 
     */
    public void setPageTitleTextID(long value) {
        this.pageTitleTextID = value;
    }

}
