package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes dbref and sortOrder without going through
 * these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SequenceInfoType", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", propOrder = {
    "dbref"
})
public class SequenceInfoType {

    @XmlElement(name = "Dbref", required = true)
    protected DBRefType dbref;
    @XmlAttribute(name = "SortOrder")
    protected SortOrderType sortOrder;

    /**
     * Gets the value of the dbref property.
     * 
     * @return
     *     possible object is
     *     {@link DBRefType }
     *     
     */
    public DBRefType getDbref() {
        return dbref;
    }

    /**
     * Sets the value of the dbref property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBRefType }
     *     
     */
    public void setDbref(DBRefType value) {
        this.dbref = value;
    }

    /**
     * Gets the value of the sortOrder property.
     * 
     * @return
     *     possible object is
     *     {@link SortOrderType }
     *     
     */
    public SortOrderType getSortOrder() {
        // An absent SortOrder attribute reads as A, but the field stays null, so marshalling this
        // object again omits the attribute rather than writing A.
        if (sortOrder == null) {
            return SortOrderType.A;
        } else {
            return sortOrder;
        }
    }

    /**
     * Sets the value of the sortOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link SortOrderType }
     *     
     */
    public void setSortOrder(SortOrderType value) {
        this.sortOrder = value;
    }

}
