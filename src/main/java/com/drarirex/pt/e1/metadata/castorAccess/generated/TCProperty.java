package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder writes StringValue, IntegerValue, Table, then CRE_HEADER; any of them may be null and
 * is then omitted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "stringValue",
    "integerValue",
    "table",
    "creheader"
})
@XmlRootElement(name = "TCProperty")
public class TCProperty {

    @XmlElement(name = "StringValue")
    protected String stringValue;
    // Value is wrapped in an element with a value attribute rather than held as a plain integer,
    // so a null here means the element was absent.
    @XmlElement(name = "IntegerValue")
    protected IntegerValue integerValue;
    @XmlElement(name = "Table")
    protected Table table;
    @XmlElement(name = "CRE_HEADER")
    protected CREHEADER creheader;
    @XmlAttribute(name = "Name", required = true)
    protected String name;

    /**
     * Gets the value of the stringValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStringValue() {
        return stringValue;
    }

    /**
     * Sets the value of the stringValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStringValue(String value) {
        this.stringValue = value;
    }

    /**
     * Gets the value of the integerValue property.
     * 
     * @return
     *     possible object is
     *     {@link TCProperty.IntegerValue }
     *     
     */
    public IntegerValue getIntegerValue() {
        return integerValue;
    }

    /**
     * Sets the value of the integerValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCProperty.IntegerValue }
     *     
     */
    public void setIntegerValue(IntegerValue value) {
        this.integerValue = value;
    }

    /**
     * Gets the value of the table property.
     * 
     * @return
     *     possible object is
     *     {@link Table }
     *     
     */
    public Table getTable() {
        return table;
    }

    /**
     * Sets the value of the table property.
     * 
     * @param value
     *     allowed object is
     *     {@link Table }
     *     
     */
    public void setTable(Table value) {
        this.table = value;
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
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="value" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class IntegerValue {

        /**
         * Primitive int: a missing value attribute reads as 0 unless schema validation rejects it.
         */
        @XmlAttribute(name = "value", required = true)
        protected int value;

        /**
         * Gets the value of the value property.
         * 
         */
        public int getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(int value) {
            this.value = value;
        }

    }

}
