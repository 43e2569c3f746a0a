package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;


/**
 * Dbref is optional and in the erptypes namespace. SortOrder has no default, so getSortOrder can
 * return null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dbref"
})
@XmlRootElement(name = "RDASort")
public class RDASort {

    @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
    protected DBRefType dbref;
    @XmlAttribute(name = "SectionID", required = true)
    protected long sectionID;
    @XmlAttribute(name = "ObjectID", required = true)
    protected long objectID;
    @XmlAttribute(name = "SortOrder")
    protected SortOrderType sortOrder;
    // Null when absent. No parent object ID is assumed.
    @XmlAttribute(name = "ParentObjectID")
    protected Long parentObjectID;
    @XmlAttribute(name = "PropertyFlags")
    protected Long propertyFlags;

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
     * Gets the value of the sectionID property.
     * 
     */
    public long getSectionID() {
        return sectionID;
    }

    /**
     * Sets the value of the sectionID property.
     * 
     */
    public void setSectionID(long value) {
        this.sectionID = value;
    }

    /**
     * Gets the value of the objectID property.
     * 
     */
    public long getObjectID() {
        return objectID;
    }

    /**
     * Sets the value of the objectID property.
     * 
     */
    public void setObjectID(long value) {
        this.objectID = value;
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
        return sortOrder;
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

    /**
     * Gets the value of the parentObjectID property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getParentObjectID() {
        return parentObjectID;
    }

    /**
     * Sets the value of the parentObjectID property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setParentObjectID(Long value) {
        this.parentObjectID = value;
    }

    /**
     * Gets the value of the propertyFlags property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPropertyFlags() {
        return propertyFlags;
    }

    /**
     * Sets the value of the propertyFlags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPropertyFlags(Long value) {
        this.propertyFlags = value;
    }

}
