/*
 * JAXB binding of the DDTABL element through its annotated fields: a required TableID and an
 * optional SQLTableName.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Binds the DDTABL root element: the header record of a table spec.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DDTABL")
public class DDTABL {

    @XmlAttribute(name = "TableID", required = true)
    protected String tableID;
    /**
     * Null when SQLTableName is absent; getSQLTableName returns it unchanged, with no substituted
     * default.
     */
    @XmlAttribute(name = "SQLTableName")
    protected String sqlTableName;

    public String getTableID() {
        return tableID;
    }

    public void setTableID(String value) {
        this.tableID = value;
    }

    public String getSQLTableName() {
        return sqlTableName;
    }

    public void setSQLTableName(String value) {
        this.sqlTableName = value;
    }
}
