/*
 * Binds the FETCHRECORDS element, whose MAXROWS and FETCHEDROWS attributes carry row counts as
 * integers.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.NONE)
public class FetchRecords {

    /**
     * Boxed Integer fields stay null when an attribute is absent, which keeps a missing count
     * apart from a count of zero.
     */
    @XmlAttribute(name = "MAXROWS")
    private Integer mMaxRows;

    @XmlAttribute(name = "FETCHEDROWS")
    private Integer mFetchedRows;

    public Integer getMaxRows() {
        return mMaxRows;
    }

    public void setMaxRows(Integer maxRows) {
        this.mMaxRows = maxRows;
    }

    public Integer getFetchedRows() {
        return mFetchedRows;
    }

    public void setFetchedRows(Integer fetchedRows) {
        this.mFetchedRows = fetchedRows;
    }
}
