/*
 * Binds one Bob_Column XML element's six attributes to fields that JAXB fills directly;
 * BSVW.BobColumnCollection holds these objects in document order. The three boxed numbers read as
 * 0 through their getters when absent but stay null in the field.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Bob_Column")
public class BobColumn {

    @XmlAttribute(name = "idInstance")
    protected Long idInstance;
    @XmlAttribute(name = "bRequired")
    protected Integer bRequired;
    @XmlAttribute(name = "iFlags")
    protected Integer iFlags;
    /**
     * A primitive int, so it is 0 when the attribute is missing and cannot be unset, and it is
     * always written on output, unlike the boxed fields above.
     */
    @XmlAttribute(name = "nSeq", required = true)
    protected int nSeq;
    @XmlAttribute(name = "szTable", required = true)
    protected String szTable;
    @XmlAttribute(name = "szDict", required = true)
    protected String szDict;

    public long getIdInstance() {
        if (idInstance == null) {
            return  0L;        } else {
            return idInstance;
        }
    }

    public void setIdInstance(Long value) {
        this.idInstance = value;
    }

    /**
     * bRequired is an int, not a boolean: any value passes through unchanged, and only null is
     * mapped to 0.
     */
    public int getBRequired() {
        if (bRequired == null) {
            return  0;
        } else {
            return bRequired;
        }
    }

    public void setBRequired(Integer value) {
        this.bRequired = value;
    }

    public int getIFlags() {
        if (iFlags == null) {
            return  0 ;
        } else {
            return iFlags;
        }
    }

    public void setIFlags(Integer value) {
        this.iFlags = value;
    }

    public int getNSeq() {
        return nSeq;
    }

    public void setNSeq(int value) {
        this.nSeq = value;
    }

    public String getSzTable() {
        return szTable;
    }

    public void setSzTable(String value) {
        this.szTable = value;
    }

    public String getSzDict() {
        return szDict;
    }

    public void setSzDict(String value) {
        this.szDict = value;
    }

}
