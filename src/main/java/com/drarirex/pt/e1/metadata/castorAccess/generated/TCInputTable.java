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
 * propOrder writes CRE_HEADER before the ColumnSequence entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "creheader",
    "columnSequence"
})
@XmlRootElement(name = "TCInputTable")
public class TCInputTable {

    @XmlElement(name = "CRE_HEADER")
    protected CREHEADER creheader;
    @XmlElement(name = "ColumnSequence")
    protected List<SequenceInfoType> columnSequence;
    // Primitive int, so an absent RefInputTable reads as 0.
    @XmlAttribute(name = "RefInputTable", required = true)
    protected int refInputTable;

    /**
     * Gets the value of the creheader property.
     * 
     * @return
     *     possible object is
     *     {@link CREHEADER }
     *     
     */
    public CREHEADER getCREHEADER() {
        return creheader;
    }

    /**
     * Sets the value of the creheader property.
     * 
     * @param value
     *     allowed object is
     *     {@link CREHEADER }
     *     
     */
    public void setCREHEADER(CREHEADER value) {
        this.creheader = value;
    }

    /**
     * Gets the value of the columnSequence property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the columnSequence property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getColumnSequence().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SequenceInfoType }
     * 
     * 
     */
    public List<SequenceInfoType> getColumnSequence() {
        // Created on first access; column sequence entries keep their list order when marshalled.
        if (columnSequence == null) {
            columnSequence = new ArrayList<SequenceInfoType>();
        }
        return this.columnSequence;
    }

    /**
     * Gets the value of the refInputTable property.
     * 
     */
    public int getRefInputTable() {
        return refInputTable;
    }

    /**
     * Sets the value of the refInputTable property.
     * 
     */
    public void setRefInputTable(int value) {
        this.refInputTable = value;
    }

}
