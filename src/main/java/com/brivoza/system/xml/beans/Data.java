/*
 * Binds a DATA element: a SORT attribute kept as raw text plus its COLUMN children, collected in
 * document order. The Collection accessors hand out and store the field itself, without copying.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.Collection;

@XmlAccessorType(XmlAccessType.NONE)
public class Data {

    @XmlAttribute(name = "SORT")
    private String mSort;

    @XmlElement(name = "COLUMN")
    private Collection<Column> mColumns;

    public Collection getColumns() {
        return mColumns;
    }

    public void setColumns(Collection columns) {
        mColumns = columns;
    }

    public String getSort() {
        return mSort;
    }

    public void setSort(String sort) {
        mSort = sort;
    }
}
