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
 * propOrder fixes output order of the six child lists: tables, columns, formats, input tables,
 * output tables, then properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tcTable",
    "tcColumn",
    "tcFormat",
    "tcInputTable",
    "tcOutputTable",
    "tcProperty"
})
@XmlRootElement(name = "TCHeader")
public class TCHeader {

    @XmlElement(name = "TCTable")
    protected List<TCTable> tcTable;
    @XmlElement(name = "TCColumn")
    protected List<TCColumn> tcColumn;
    @XmlElement(name = "TCFormat")
    protected List<TCFormat> tcFormat;
    @XmlElement(name = "TCInputTable")
    protected List<TCInputTable> tcInputTable;
    @XmlElement(name = "TCOutputTable")
    protected List<TCOutputTable> tcOutputTable;
    @XmlElement(name = "TCProperty")
    protected List<TCProperty> tcProperty;
    // Primitive int, so an absent NextSequenceID reads as 0 rather than null; required is only
    // checked under schema validation.
    @XmlAttribute(name = "NextSequenceID", required = true)
    protected int nextSequenceID;
    // The remaining attributes are optional strings with no defaults and are null when absent.
    @XmlAttribute(name = "POTemplate")
    protected String poTemplate;
    @XmlAttribute(name = "Title")
    protected String title;
    @XmlAttribute(name = "DSName")
    protected String dsName;
    @XmlAttribute(name = "FromEnv")
    protected String fromEnv;
    @XmlAttribute(name = "ToEnv")
    protected String toEnv;

    /**
     * Gets the value of the tcTable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tcTable property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTCTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TCTable }
     * 
     * 
     */
    public List<TCTable> getTCTable() {
        // Each list getter creates its list on first access, so none returns null and additions go
        // straight into the marshalled content.
        if (tcTable == null) {
            tcTable = new ArrayList<TCTable>();
        }
        return this.tcTable;
    }

    /**
     * Gets the value of the tcColumn property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tcColumn property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTCColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TCColumn }
     * 
     * 
     */
    public List<TCColumn> getTCColumn() {
        // Lazily created like the other lists; a header with no TCColumn elements still yields an
        // empty list here.
        if (tcColumn == null) {
            tcColumn = new ArrayList<TCColumn>();
        }
        return this.tcColumn;
    }

    /**
     * Gets the value of the tcFormat property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tcFormat property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTCFormat().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TCFormat }
     * 
     * 
     */
    public List<TCFormat> getTCFormat() {
        if (tcFormat == null) {
            tcFormat = new ArrayList<TCFormat>();
        }
        return this.tcFormat;
    }

    /**
     * Gets the value of the tcInputTable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tcInputTable property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTCInputTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TCInputTable }
     * 
     * 
     */
    public List<TCInputTable> getTCInputTable() {
        if (tcInputTable == null) {
            tcInputTable = new ArrayList<TCInputTable>();
        }
        return this.tcInputTable;
    }

    /**
     * Gets the value of the tcOutputTable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tcOutputTable property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTCOutputTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TCOutputTable }
     * 
     * 
     */
    public List<TCOutputTable> getTCOutputTable() {
        if (tcOutputTable == null) {
            tcOutputTable = new ArrayList<TCOutputTable>();
        }
        return this.tcOutputTable;
    }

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
        // Properties are marshalled last, after all table, column and format elements.
        if (tcProperty == null) {
            tcProperty = new ArrayList<TCProperty>();
        }
        return this.tcProperty;
    }

    /**
     * Gets the value of the nextSequenceID property.
     * 
     */
    public int getNextSequenceID() {
        return nextSequenceID;
    }

    /**
     * Sets the value of the nextSequenceID property.
     * 
     */
    public void setNextSequenceID(int value) {
        // Nothing in this class keeps this value in step with the sequences of added columns or
        // formats; callers must set it.
        this.nextSequenceID = value;
    }

    /**
     * Gets the value of the poTemplate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPOTemplate() {
        return poTemplate;
    }

    /**
     * Sets the value of the poTemplate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPOTemplate(String value) {
        this.poTemplate = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the dsName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDSName() {
        return dsName;
    }

    /**
     * Sets the value of the dsName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDSName(String value) {
        this.dsName = value;
    }

    /**
     * Gets the value of the fromEnv property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFromEnv() {
        return fromEnv;
    }

    /**
     * Sets the value of the fromEnv property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFromEnv(String value) {
        this.fromEnv = value;
    }

    /**
     * Gets the value of the toEnv property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToEnv() {
        return toEnv;
    }

    /**
     * Sets the value of the toEnv property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToEnv(String value) {
        this.toEnv = value;
    }

}
