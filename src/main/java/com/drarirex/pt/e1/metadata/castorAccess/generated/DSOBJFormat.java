/*
 * Binds the DSOBJFormat XML element, whose single required nFormatSeqNo attribute JAXB reads and
 * writes directly through the field.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB bypasses the accessors below, so logic added to them is not applied
 * during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJFormat")
public class DSOBJFormat {

    @XmlAttribute(name = "nFormatSeqNo", required = true)
    protected int nFormatSeqNo;

    /**
     * Ruft den Wert der nFormatSeqNo-Eigenschaft ab.
     * 
     */
    public int getNFormatSeqNo() {
        return nFormatSeqNo;
    }

    /**
     * Legt den Wert der nFormatSeqNo-Eigenschaft fest.
     * 
     */
    public void setNFormatSeqNo(int value) {
        this.nFormatSeqNo = value;
    }

}
