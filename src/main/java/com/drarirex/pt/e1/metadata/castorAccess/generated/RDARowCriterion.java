/*
 * Binds the RDARowCriterion XML element as an RDACriterion subclass that adds one required RowID
 * attribute, read and written straight through the field.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RDARowCriterion")
public class RDARowCriterion
    extends RDACriterion
{

    /**
     * As a primitive long, rowID reads 0 when the attribute is absent, so a missing value looks
     * like zero.
     */
    @XmlAttribute(name = "RowID", required = true)
    protected long rowID;

    /**
     * Gets the value of the rowID property.
     * 
     */
    public long getRowID() {
        return rowID;
    }

    /**
     * Sets the value of the rowID property.
     * 
     */
    public void setRowID(long value) {
        this.rowID = value;
    }

}
