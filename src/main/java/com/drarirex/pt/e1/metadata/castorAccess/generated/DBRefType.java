/*
 * Binds the DBRefType complex type from the erptypes namespace, with an optional szTable, an
 * optional idInstance and a szDict marked required. It has no root element annotation, so it
 * appears only as the type of other elements, such as the Dbref children in BSVW.DbrefCollection.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DBRefType", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
public class DBRefType {

    @XmlAttribute(name = "szTable")
    protected String szTable;
    @XmlAttribute(name = "idInstance")
    protected Long idInstance;
    @XmlAttribute(name = "szDict", required = true)
    protected String szDict;

    public String getSzTable() {
        return szTable;
    }

    public void setSzTable(String value) {
        this.szTable = value;
    }

    /**
     * Returns 0L when idInstance is absent and leaves the field null, so output omits the
     * attribute.
     */
    public long getIdInstance() {
        if (idInstance == null) {
            return  0L;
        } else {
            return idInstance;
        }
    }

    public void setIdInstance(Long value) {
        this.idInstance = value;
    }

    public String getSzDict() {
        return szDict;
    }

    public void setSzDict(String value) {
        this.szDict = value;
    }

}
