package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Unlike the sibling classes, the root element is in a namespace while its attributes stay
 * unqualified.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DdOverrides", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
public class DdOverrides {

    /**
     * All fields here are boxed, so each one is null when absent and is omitted on output.
     */
    @XmlAttribute(name = "bAllowBlank")
    protected Boolean bAllowBlank;
    @XmlAttribute(name = "bUpperCaseOnly")
    protected Boolean bUpperCaseOnly;
    /**
     * A null value means the attribute was absent, which is distinct from 0.
     */
    @XmlAttribute(name = "nDispDecimals")
    protected Integer nDispDecimals;
    /**
     * These identifiers are boxed longs, so null marks the absent case rather than 0.
     */
    @XmlAttribute(name = "idEditBhvr")
    protected Long    idEditBhvr;
    @XmlAttribute(name = "idDispBhvr")
    protected Long    idDispBhvr;
    /**
     * A null value here means the attribute was absent from the document.
     */
    @XmlAttribute(name = "nNextNumberIndex")
    protected Integer nNextNumberIndex;
    @XmlAttribute(name = "szDfltValue")
    protected String  szDfltValue;
    @XmlAttribute(name = "szNextNumberSystem")
    protected String  szNextNumberSystem;
    @XmlAttribute(name = "szAS400EditRule")
    protected String  szAS400EditRule;
    @XmlAttribute(name = "szAS400EditParm1")
    protected String  szAS400EditParm1;
    @XmlAttribute(name = "szAS400EditParm2")
    protected String  szAS400EditParm2;
    @XmlAttribute(name = "szAS400DispRule")
    protected String  szAS400DispRule;
    @XmlAttribute(name = "szAS400DispParm")
    protected String  szAS400DispParm;
    @XmlAttribute(name = "szEditBhvrFunction")
    protected String  szEditBhvrFunction;
    @XmlAttribute(name = "szDispBhvrFunction")
    protected String  szDispBhvrFunction;
    @XmlAttribute(name = "szSearchForm")
    protected String  szSearchForm;

    /**
     * Gets the value of the bAllowBlank property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBAllowBlank() {
        return bAllowBlank;
    }

    /**
     * Sets the value of the bAllowBlank property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBAllowBlank(Boolean value) {
        this.bAllowBlank = value;
    }

    /**
     * Gets the value of the bUpperCaseOnly property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBUpperCaseOnly() {
        return bUpperCaseOnly;
    }

    /**
     * Sets the value of the bUpperCaseOnly property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBUpperCaseOnly(Boolean value) {
        this.bUpperCaseOnly = value;
    }

    /**
     * Gets the value of the nDispDecimals property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNDispDecimals() {
        return nDispDecimals;
    }

    /**
     * Sets the value of the nDispDecimals property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNDispDecimals(Integer value) {
        this.nDispDecimals = value;
    }

    /**
     * Gets the value of the idEditBhvr property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getIdEditBhvr() {
        return idEditBhvr;
    }

    /**
     * Sets the value of the idEditBhvr property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setIdEditBhvr(Long value) {
        this.idEditBhvr = value;
    }

    /**
     * Gets the value of the idDispBhvr property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getIdDispBhvr() {
        return idDispBhvr;
    }

    /**
     * Sets the value of the idDispBhvr property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setIdDispBhvr(Long value) {
        this.idDispBhvr = value;
    }

    /**
     * Gets the value of the nNextNumberIndex property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNNextNumberIndex() {
        return nNextNumberIndex;
    }

    /**
     * Sets the value of the nNextNumberIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNNextNumberIndex(Integer value) {
        this.nNextNumberIndex = value;
    }

    /**
     * Gets the value of the szDfltValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzDfltValue() {
        return szDfltValue;
    }

    /**
     * Sets the value of the szDfltValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzDfltValue(String value) {
        this.szDfltValue = value;
    }

    /**
     * Gets the value of the szNextNumberSystem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzNextNumberSystem() {
        return szNextNumberSystem;
    }

    /**
     * Sets the value of the szNextNumberSystem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzNextNumberSystem(String value) {
        this.szNextNumberSystem = value;
    }

    /**
     * Gets the value of the szAS400EditRule property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzAS400EditRule() {
        return szAS400EditRule;
    }

    /**
     * Sets the value of the szAS400EditRule property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzAS400EditRule(String value) {
        this.szAS400EditRule = value;
    }

    /**
     * Gets the value of the szAS400EditParm1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzAS400EditParm1() {
        return szAS400EditParm1;
    }

    /**
     * Sets the value of the szAS400EditParm1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzAS400EditParm1(String value) {
        this.szAS400EditParm1 = value;
    }

    /**
     * Gets the value of the szAS400EditParm2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzAS400EditParm2() {
        return szAS400EditParm2;
    }

    /**
     * Sets the value of the szAS400EditParm2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzAS400EditParm2(String value) {
        this.szAS400EditParm2 = value;
    }

    /**
     * Gets the value of the szAS400DispRule property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzAS400DispRule() {
        return szAS400DispRule;
    }

    /**
     * Sets the value of the szAS400DispRule property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzAS400DispRule(String value) {
        this.szAS400DispRule = value;
    }

    /**
     * Gets the value of the szAS400DispParm property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzAS400DispParm() {
        return szAS400DispParm;
    }

    /**
     * Sets the value of the szAS400DispParm property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzAS400DispParm(String value) {
        this.szAS400DispParm = value;
    }

    /**
     * Gets the value of the szEditBhvrFunction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzEditBhvrFunction() {
        return szEditBhvrFunction;
    }

    /**
     * Sets the value of the szEditBhvrFunction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzEditBhvrFunction(String value) {
        this.szEditBhvrFunction = value;
    }

    /**
     * Gets the value of the szDispBhvrFunction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzDispBhvrFunction() {
        return szDispBhvrFunction;
    }

    /**
     * Sets the value of the szDispBhvrFunction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzDispBhvrFunction(String value) {
        this.szDispBhvrFunction = value;
    }

    /**
     * Gets the value of the szSearchForm property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzSearchForm() {
        return szSearchForm;
    }

    /**
     * Sets the value of the szSearchForm property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzSearchForm(String value) {
        this.szSearchForm = value;
    }

}
