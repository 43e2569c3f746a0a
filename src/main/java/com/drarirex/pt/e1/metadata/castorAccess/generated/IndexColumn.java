/*
 * Binds one IndexColumn XML element with a required ColumnDataItem attribute and an optional
 * SortOrder attribute. SortOrder reads as A when the attribute is absent.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "IndexColumn")
public class IndexColumn
{

    @XmlAttribute(name = "ColumnDataItem", required = true)
    protected String columnDataItem;
    @XmlAttribute(name = "SortOrder")
    protected SortOrderType sortOrder;

    public String getColumnDataItem()
    {
        return columnDataItem;
    }

    public void setColumnDataItem(String value)
    {
        this.columnDataItem = value;
    }

    public SortOrderType getSortOrder()
    {
        // The default lives only in the getter and the field stays null. FIELD access therefore
        // marshals no SortOrder attribute, yet a caller sees A whether the input said A or said
        // nothing.
        if (sortOrder == null) {
            return SortOrderType.A;
        } else {
            return sortOrder;
        }
    }

    public void setSortOrder(SortOrderType value)
    {
        this.sortOrder = value;
    }

}
