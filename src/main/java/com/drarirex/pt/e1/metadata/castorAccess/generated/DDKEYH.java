/*
 * JAXB binding of the DDKEYH element, mapped through its annotated fields. TableID and ID are
 * required; Description, IsPrimary and IsUnique are optional, and the two flags are held as
 * Boolean so an absent attribute can be told apart from an explicit false.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Binds the DDKEYH root element: the header record of one index of a table spec.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DDKEYH")
public class DDKEYH {

    @XmlAttribute(name = "TableID", required = true)
    protected String tableID;
    @XmlAttribute(name = "ID", required = true)
    protected long id;
    @XmlAttribute(name = "Description")
    protected String description;
    /**
     * Boolean rather than boolean so that null marks an absent attribute; isIsPrimary turns null
     * into false, and setIsPrimary accepts null to clear it.
     */
    @XmlAttribute(name = "IsPrimary")
    protected Boolean isPrimary;
    @XmlAttribute(name = "IsUnique")
    protected Boolean isUnique;

    public String getTableID() {
        return tableID;
    }

    public void setTableID(String value) {
        this.tableID = value;
    }

    public long getID() {
        return id;
    }

    public void setID(long value) {
        this.id = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * An absent IsPrimary attribute reads as false.
     */
    public boolean isIsPrimary() {
        if (isPrimary == null) {
            return false;
        } else {
            return isPrimary;
        }
    }

    /**
     * Passing null makes JAXB leave IsPrimary out when marshalling, and isIsPrimary then reads
     * false.
     */
    public void setIsPrimary(Boolean value) {
        this.isPrimary = value;
    }

    /**
     * An absent IsUnique attribute reads as false.
     */
    public boolean isIsUnique() {
        if (isUnique == null) {
            return false;
        } else {
            return isUnique;
        }
    }

    /**
     * Same as setIsPrimary: null drops the attribute and isIsUnique then reads false.
     */
    public void setIsUnique(Boolean value) {
        this.isUnique = value;
    }
}
