/*
 * JAXB binding of one DDKEYD element, mapped through its annotated fields because of FIELD access,
 * so the fields and not the accessors carry the XML attributes. TableID, IndexID, Sequence and
 * ColumnDataItem are required, and SortOrder is optional, held as null until read through its
 * defaulting getter.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Binds the DDKEYD root element: one column record of an index of a table spec.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DDKEYD")
public class DDKEYD {

    @XmlAttribute(name = "TableID", required = true)
    protected String tableID;
    @XmlAttribute(name = "IndexID", required = true)
    protected long indexID;
    @XmlAttribute(name = "Sequence", required = true)
    protected int sequence;
    @XmlAttribute(name = "ColumnDataItem", required = true)
    protected String columnDataItem;
    @XmlAttribute(name = "SortOrder")
    protected SortOrderType sortOrder;

    public String getTableID() {
        return tableID;
    }

    public void setTableID(String value) {
        this.tableID = value;
    }

    public long getIndexID() {
        return indexID;
    }

    public void setIndexID(long value) {
        this.indexID = value;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int value) {
        this.sequence = value;
    }

    public String getColumnDataItem() {
        return columnDataItem;
    }

    public void setColumnDataItem(String value) {
        this.columnDataItem = value;
    }

    /**
     * An absent SortOrder attribute reads as SortOrderType.A.
     */
    public SortOrderType getSortOrder() {
        if (sortOrder == null) {
            return SortOrderType.A;
        } else {
            return sortOrder;
        }
    }

    public void setSortOrder(SortOrderType value) {
        this.sortOrder = value;
    }
}
