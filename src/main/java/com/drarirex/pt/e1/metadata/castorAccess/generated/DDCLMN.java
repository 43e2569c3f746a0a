/*
 * Binds the DDCLMN element to three required attributes with JAXB. Field access is used, so the
 * annotations on the fields drive the binding and the getters and setters only read and write
 * those fields.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Binds the DDCLMN root element: one column record of a table spec.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DDCLMN")
public class DDCLMN {

    @XmlAttribute(name = "TableID", required = true)
    protected String tableID;
    @XmlAttribute(name = "DataItem", required = true)
    protected String dataItem;
    /**
     * Sequence is a primitive short, so a record not yet filled reads 0 and only values from
     * -32768 to 32767 fit.
     */
    @XmlAttribute(name = "Sequence", required = true)
    protected short sequence;

    public String getTableID() {
        return tableID;
    }

    public void setTableID(String value) {
        this.tableID = value;
    }

    public String getDataItem() {
        return dataItem;
    }

    public void setDataItem(String value) {
        this.dataItem = value;
    }

    public short getSequence() {
        return sequence;
    }

    public void setSequence(short value) {
        this.sequence = value;
    }
}
