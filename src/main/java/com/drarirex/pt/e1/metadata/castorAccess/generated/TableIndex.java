package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "indexColumn" })
@XmlRootElement(name = "TableIndex")
public class TableIndex {

    // IndexColumn elements are optional. The field stays null until the getter or the unmarshaller
    // fills it.
    @XmlElement(name = "IndexColumn")
    protected List<IndexColumn> indexColumn;
    // ID is a primitive long, so an absent attribute reads as 0.
    @XmlAttribute(name = "ID", required = true)
    protected long id;
    @XmlAttribute(name = "Description")
    protected String description;
    // This is stored as a boxed Boolean so that an absent attribute can be distinguished
    // internally. The getter still collapses null to false.
    @XmlAttribute(name = "IsPrimary")
    protected Boolean isPrimary;
    @XmlAttribute(name = "IsUnique")
    protected Boolean isUnique;

    /**
     * Gets the value of the indexColumn property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the indexColumn property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getIndexColumn().add(newItem);
     * </pre>
     *
     * Objects of the following type(s) are allowed in the list
     * {@link IndexColumn }
     *
     * @return the indexColumn property value
     */
    public List<IndexColumn> getIndexColumn() {
        // The list is created lazily, so an index without columns yields an empty list rather than
        // null.
        if (indexColumn == null) {
            indexColumn = new ArrayList<IndexColumn>();
        }
        return this.indexColumn;
    }

    /**
     * Gets the value of the id property.
     *
     */
    public long getID() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     */
    public void setID(long value) {
        this.id = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is {@link String }
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the isPrimary property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isIsPrimary() {
        // A missing IsPrimary attribute is reported as false. Callers cannot tell "absent" from
        // "false" through this getter.
        if (isPrimary == null) {
            return false;
        } else {
            return isPrimary;
        }
    }

    /**
     * Sets the value of the isPrimary property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsPrimary(Boolean value) {
        this.isPrimary = value;
    }

    /**
     * Gets the value of the isUnique property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isIsUnique() {
        // The same defaulting applies here: a null IsUnique reads as false.
        if (isUnique == null) {
            return false;
        } else {
            return isUnique;
        }
    }

    /**
     * Sets the value of the isUnique property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsUnique(Boolean value) {
        this.isUnique = value;
    }

}
