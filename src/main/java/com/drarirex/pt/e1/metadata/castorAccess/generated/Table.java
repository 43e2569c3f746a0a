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
@XmlType(name = "", propOrder = { "tableColumn", "tableIndex" })
@XmlRootElement(name = "Table")
public class Table {

    // Under propOrder, every TableColumn element comes before any TableIndex element when the
    // table is written.
    @XmlElement(name = "TableColumn")
    protected List<TableColumn> tableColumn;
    @XmlElement(name = "TableIndex")
    protected List<TableIndex> tableIndex;
    // TableID is a required attribute, but setTableID accepts null without any check.
    @XmlAttribute(name = "TableID", required = true)
    protected String tableID;
    // The Java field name differs from the XML attribute name. The @XmlAttribute name is what
    // appears in the document.
    @XmlAttribute(name = "SQLTableName")
    protected String sqlTableName;

    /**
     * Gets the value of the tableColumn property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the tableColumn property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTableColumn().add(newItem);
     * </pre>
     *
     * Objects of the following type(s) are allowed in the list
     * {@link TableColumn }
     *
     * @return the tableColumn property value
     */
    public List<TableColumn> getTableColumn() {
        // The list is created on first access, so the caller never receives null. With no columns,
        // the result is an empty, modifiable list.
        if (tableColumn == null) {
            tableColumn = new ArrayList<TableColumn>();
        }
        return this.tableColumn;
    }

    /**
     * Gets the value of the tableIndex property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the tableIndex property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTableIndex().add(newItem);
     * </pre>
     *
     * Objects of the following type(s) are allowed in the list {@link TableIndex }
     *
     * @return the tableIndex property value
     */
    public List<TableIndex> getTableIndex() {
        // This behaves the same as getTableColumn. Additions to the returned list are written out
        // as TableIndex elements.
        if (tableIndex == null) {
            tableIndex = new ArrayList<TableIndex>();
        }
        return this.tableIndex;
    }

    /**
     * Gets the value of the tableID property.
     *
     * @return possible object is {@link String }
     */
    public String getTableID() {
        return tableID;
    }

    /**
     * Sets the value of the tableID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTableID(String value) {
        this.tableID = value;
    }

    /**
     * Gets the value of the sqlTableName property.
     *
     * @return possible object is {@link String }
     */
    public String getSQLTableName() {
        return sqlTableName;
    }

    /**
     * Sets the value of the sqlTableName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSQLTableName(String value) {
        this.sqlTableName = value;
    }

}
