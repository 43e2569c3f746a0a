/*
 * Wraps the COLUMN children of a column selection in one collection; JAXB fills it in document
 * order and leaves it null when no COLUMN element is present.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.Collection;

@XmlAccessorType(XmlAccessType.NONE)
public class ColumnSelection {

    @XmlElement(name = "COLUMN")
    private Collection<Column> mColumns;

    public Collection getColumns() {
        return mColumns;
    }

    public void setColumns(Collection columns) {
        this.mColumns = columns;
    }

}
