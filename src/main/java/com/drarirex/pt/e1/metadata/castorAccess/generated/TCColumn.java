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
 * propOrder fixes output order: all TCProperty elements come before Dbref.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tcProperty",
    "dbref"
})
@XmlRootElement(name = "TCColumn")
public class TCColumn {

    @XmlElement(name = "TCProperty")
    protected List<TCProperty> tcProperty;
    // Dbref is bound in the erptypes namespace, unlike the other elements of this class.
    @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected DBRefType dbref;
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    // Primitive int, so a missing Sequence attribute leaves 0 rather than null; required is only
    // enforced when schema validation is enabled.
    @XmlAttribute(name = "Sequence", required = true)
    protected int sequence;
    @XmlAttribute(name = "EVDType")
    protected EVDT evdType;
    // These numeric attributes stay boxed with no default, so their getters return null when the
    // attribute is absent.
    @XmlAttribute(name = "DataItemLength")
    protected Long dataItemLength;
    @XmlAttribute(name = "Offset")
    protected Long offset;
    @XmlAttribute(name = "CDriverType")
    protected String cDriverType;
    @XmlAttribute(name = "CDriverTypeSize")
    protected Long cDriverTypeSize;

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
        // Lazily created; the getter never returns null and changes to the returned list are what
        // gets marshalled.
        if (tcProperty == null) {
            tcProperty = new ArrayList<TCProperty>();
        }
        return this.tcProperty;
    }

    /**
     * Gets the value of the dbref property.
     * 
     * @return
     *     possible object is
     *     {@link DBRefType }
     *     
     */
    public DBRefType getDbref() {
        return dbref;
    }

    /**
     * Sets the value of the dbref property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBRefType }
     *     
     */
    public void setDbref(DBRefType value) {
        this.dbref = value;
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
     * Gets the value of the evdType property.
     * 
     * @return
     *     possible object is
     *     {@link EVDT }
     *     
     */
    public EVDT getEVDType() {
        return evdType;
    }

    /**
     * Sets the value of the evdType property.
     * 
     * @param value
     *     allowed object is
     *     {@link EVDT }
     *     
     */
    public void setEVDType(EVDT value) {
        this.evdType = value;
    }

    /**
     * Gets the value of the dataItemLength property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getDataItemLength() {
        return dataItemLength;
    }

    /**
     * Sets the value of the dataItemLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDataItemLength(Long value) {
        this.dataItemLength = value;
    }

    /**
     * Gets the value of the offset property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setOffset(Long value) {
        this.offset = value;
    }

    /**
     * Gets the value of the cDriverType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCDriverType() {
        return cDriverType;
    }

    /**
     * Sets the value of the cDriverType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCDriverType(String value) {
        this.cDriverType = value;
    }

    /**
     * Gets the value of the cDriverTypeSize property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCDriverTypeSize() {
        return cDriverTypeSize;
    }

    /**
     * Sets the value of the cDriverTypeSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCDriverTypeSize(Long value) {
        this.cDriverTypeSize = value;
    }

}
