package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "TCOutputTable")
public class TCOutputTable {

    /**
     * Primitive int, so an absent RefOutputTable reads as 0.
     */
    @XmlAttribute(name = "RefOutputTable", required = true)
    protected int refOutputTable;
    @XmlAttribute(name = "ClearTable")
    protected Boolean clearTable;

    /**
     * Gets the value of the refOutputTable property.
     * 
     */
    public int getRefOutputTable() {
        return refOutputTable;
    }

    /**
     * Sets the value of the refOutputTable property.
     * 
     */
    public void setRefOutputTable(int value) {
        this.refOutputTable = value;
    }

    /**
     * Gets the value of the clearTable property.
     * 
     */
    public boolean isClearTable() {
        // Absent ClearTable reads as false; the field stays null and is omitted on output.
        if (clearTable == null) {
            return false;
        } else {
            return clearTable;
        }
    }

    /**
     * Sets the value of the clearTable property.
     * 
     */
    public void setClearTable(Boolean value) {
        this.clearTable = value;
    }

}
