/*
 * Binds one Bob_Table XML element, with a table name and two optional numeric attributes, which
 * JAXB reads and writes through the fields; BSVW.BobTableCollection holds these objects.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Bob_Table")
public class BobTable {

    @XmlAttribute(name = "idPrimaryIndex")
    protected Long idPrimaryIndex;
    @XmlAttribute(name = "nNumInstances")
    protected Integer nNumInstances;
    @XmlAttribute(name = "szTable", required = true)
    protected String szTable;

    public long getIdPrimaryIndex() {
        if (idPrimaryIndex == null) {
            return  0L;
        } else {
            return idPrimaryIndex;
        }
    }

    public void setIdPrimaryIndex(Long value) {
        this.idPrimaryIndex = value;
    }

    /**
     * Falls back to 1, not to 0 as the other numeric getters in these classes do, so a missing
     * nNumInstances reads as 1; the field stays null and output omits the attribute.
     */
    public int getNNumInstances() {
        if (nNumInstances == null) {
            return 1;
        } else {
            return nNumInstances;
        }
    }

    public void setNNumInstances(Integer value) {
        this.nNumInstances = value;
    }

    public String getSzTable() {
        return szTable;
    }

    public void setSzTable(String value) {
        this.szTable = value;
    }

}
