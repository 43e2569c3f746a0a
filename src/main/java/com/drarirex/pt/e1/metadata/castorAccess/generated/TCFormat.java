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
 * propOrder fixes output order: TCProperty elements, then CRE_HEADER, then
 * RefBufferColumnDescription entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tcProperty",
    "creheader",
    "refBufferColumnDescription"
})
@XmlRootElement(name = "TCFormat")
public class TCFormat {

    @XmlElement(name = "TCProperty")
    protected List<TCProperty> tcProperty;
    @XmlElement(name = "CRE_HEADER")
    protected CREHEADER creheader;
    @XmlElement(name = "RefBufferColumnDescription")
    protected List<RefBufferColumnDescription> refBufferColumnDescription;
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    // Primitive int: an absent Sequence reads as 0, not null.
    @XmlAttribute(name = "Sequence", required = true)
    protected int sequence;
    @XmlAttribute(name = "RefBasedDataColumn")
    protected Integer refBasedDataColumn;

    /**
     * Gets the value of the tcProperty property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tcProperty property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTCProperty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TCProperty }
     * 
     * 
     */
    public List<TCProperty> getTCProperty() {
        // Created on first access so callers can add directly; never returns null.
        if (tcProperty == null) {
            tcProperty = new ArrayList<TCProperty>();
        }
        return this.tcProperty;
    }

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
     * Gets the value of the refBufferColumnDescription property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the refBufferColumnDescription property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRefBufferColumnDescription().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TCFormat.RefBufferColumnDescription }
     * 
     * 
     */
    public List<RefBufferColumnDescription> getRefBufferColumnDescription() {
        // Same lazy creation as the property list; the returned list is the live content.
        if (refBufferColumnDescription == null) {
            refBufferColumnDescription = new ArrayList<RefBufferColumnDescription>();
        }
        return this.refBufferColumnDescription;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the sequence property.
     * 
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     * 
     */
    public void setSequence(int value) {
        this.sequence = value;
    }

    /**
     * Gets the value of the refBasedDataColumn property.
     * 
     */
    public int getRefBasedDataColumn() {
        // An absent RefBasedDataColumn reads as -1, which stays distinct from any column reference
        // of 0 or more; the field keeps null so nothing is written back.
        if (refBasedDataColumn == null) {
            return -1;
        } else {
            return refBasedDataColumn;
        }
    }

    /**
     * Sets the value of the refBasedDataColumn property.
     * 
     */
    public void setRefBasedDataColumn(Integer value) {
        this.refBasedDataColumn = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RefBufferColumnDescription {

        /**
         * Primitive int, so a missing ColumnRef defaults to 0 when validation is off.
         */
        @XmlAttribute(name = "ColumnRef", required = true)
        protected int columnRef;

        /**
         * Gets the value of the columnRef property.
         * 
         */
        public int getColumnRef() {
            return columnRef;
        }

        /**
         * Sets the value of the columnRef property.
         * 
         */
        public void setColumnRef(int value) {
            this.columnRef = value;
        }

    }

}
