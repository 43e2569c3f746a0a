/*
 * Collects the lowercase column children of a group_by element in document order; uppercase COLUMN
 * elements do not match, since XML names are case-sensitive.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.Collection;

@XmlAccessorType(XmlAccessType.NONE)
public class GroupBy {

    @XmlElement(name = "column")
    private Collection<Column> mColumns;

    public Collection getColumns() {
        return mColumns;
    }

    public void setColumns(Collection columns) {
        this.mColumns = columns;
    }

}
