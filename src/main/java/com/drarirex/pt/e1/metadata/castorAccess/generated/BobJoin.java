/*
 * Binds one Bob_Join XML element, which pairs an F side and a P side, each given by table, dict
 * and instance-id attributes, together with the short values chOperator and chType. JAXB reads and
 * writes the fields directly. The four numeric getters turn a missing attribute into 0 while the
 * field stays null, so output still omits it. BSVW.BobJoinCollection collects these objects.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Bob_Join")
public class BobJoin {

    /**
     * getIdFInstance returns 0 both for a missing attribute and for an explicit 0, so callers
     * cannot tell the two apart; the same holds for idPInstance.
     */
    @XmlAttribute(name = "idFInstance")
    protected Long idFInstance;
    @XmlAttribute(name = "idPInstance")
    protected Long idPInstance;
    /**
     * Stored as a Short, so it holds values from -32768 to 32767; getChOperator returns 0 when the
     * attribute is missing.
     */
    @XmlAttribute(name = "chOperator")
    protected Short chOperator;
    @XmlAttribute(name = "chType")
    protected Short chType;
    /**
     * All four string attributes are marked required, but they are plain references and read as
     * null if the input lacks them.
     */
    @XmlAttribute(name = "szFTable", required = true)
    protected String szFTable;
    @XmlAttribute(name = "szFDict", required = true)
    protected String szFDict;
    @XmlAttribute(name = "szPTable", required = true)
    protected String szPTable;
    @XmlAttribute(name = "szPDict", required = true)
    protected String szPDict;

    public long getIdFInstance() {
        if (idFInstance == null) {
            return  0L;
        } else {
            return idFInstance;
        }
    }

    public void setIdFInstance(Long value) {
        this.idFInstance = value;
    }

    public long getIdPInstance() {
        if (idPInstance == null) {
            return  0L;
        } else {
            return idPInstance;
        }
    }

    public void setIdPInstance(Long value) {
        this.idPInstance = value;
    }

    public short getChOperator() {
        if (chOperator == null) {
            return 0 ;
        } else {
            return chOperator;
        }
    }

    public void setChOperator(Short value) {
        this.chOperator = value;
    }

    public short getChType() {
        if (chType == null) {
            return 0 ;
        } else {
            return chType;
        }
    }

    public void setChType(Short value) {
        this.chType = value;
    }

    public String getSzFTable() {
        return szFTable;
    }

    public void setSzFTable(String value) {
        this.szFTable = value;
    }

    public String getSzFDict() {
        return szFDict;
    }

    public void setSzFDict(String value) {
        this.szFDict = value;
    }

    public String getSzPTable() {
        return szPTable;
    }

    public void setSzPTable(String value) {
        this.szPTable = value;
    }

    public String getSzPDict() {
        return szPDict;
    }

    public void setSzPDict(String value) {
        this.szPDict = value;
    }

}
