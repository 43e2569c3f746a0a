package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataItem" })
@XmlRootElement(name = "TableColumn")
public class TableColumn {

    // DataItem is a required child element, but this reference stays null until it is set or
    // unmarshalled.
    @XmlElement(name = "DataItem", required = true)
    protected DataItem dataItem;
    @XmlAttribute(name = "SQLColumnName", required = true)
    protected String sqlColumnName;
    // The flag is a boxed Boolean, so a missing IsSpecial attribute stays null here. Unlike
    // TableIndex, this getter does not default it to false.
    @XmlAttribute(name = "IsSpecial")
    protected Boolean isSpecial;
    // HasSecurity is a boxed Boolean as well, and it reads as null when absent.
    @XmlAttribute(name = "HasSecurity")
    protected Boolean hasSecurity;

    /**
     * Gets the value of the dataItem property.
     *
     * @return possible object is {@link DataItem }
     */
    public DataItem getDataItem() {
        return dataItem;
    }

    /**
     * Sets the value of the dataItem property.
     *
     * @param value allowed object is {@link DataItem }
     */
    public void setDataItem(DataItem value) {
        this.dataItem = value;
    }

    /**
     * Gets the value of the sqlColumnName property.
     *
     * @return possible object is {@link String }
     */
    public String getSQLColumnName() {
        return sqlColumnName;
    }

    /**
     * Sets the value of the sqlColumnName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSQLColumnName(String value) {
        this.sqlColumnName = value;
    }

    /**
     * Gets the value of the isSpecial property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsSpecial() {
        // This may return null, so unboxing the result directly risks a NullPointerException.
        return isSpecial;
    }

    /**
     * Sets the value of the isSpecial property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setIsSpecial(Boolean value) {
        this.isSpecial = value;
    }

    /**
     * Gets the value of the hasSecurity property.
     *
     * @return possible object is {@link Boolean }
     */
    public Boolean isHasSecurity() {
        return hasSecurity;
    }

    /**
     * Sets the value of the hasSecurity property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setHasSecurity(Boolean value) {
        this.hasSecurity = value;
    }

}
