package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Unlike DSTemplateDetail, the Boolean getters here return the boxed field unchanged, so callers
 * must handle null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DataItem")
public class DataItem {

    @XmlAttribute(name = "Alias", required = true)
    protected String   alias;
    @XmlAttribute(name = "LongName", required = true)
    protected String   longName;
    @XmlAttribute(name = "SystemCode")
    protected String   systemCode;
    /**
     * Although required, this is an object field, so getEVDType returns null when the attribute is
     * missing; there is no UNDEFINED fallback here as there is in DSOBJVariable.
     */
    @XmlAttribute(name = "EVDType", required = true)
    protected EVDT     evdType;
    @XmlAttribute(name = "Type", required = true)
    protected String   type;
    @XmlAttribute(name = "GlossaryClass", required = true)
    protected String   glossaryClass;
    /**
     * Length is a primitive int, so a missing attribute reads as 0.
     */
    @XmlAttribute(name = "Length", required = true)
    protected int      length;
    @XmlAttribute(name = "Decimals")
    protected Integer  decimals;
    @XmlAttribute(name = "DisplayDecimals")
    protected Integer  displayDecimals;
    @XmlAttribute(name = "SearchFormID")
    protected String   searchFormID;
    @XmlAttribute(name = "NextNumberIndex")
    protected Integer  nextNumberIndex;
    @XmlAttribute(name = "NextNumberSystemCode")
    protected String   nextNumberSystemCode;
    /**
     * The following Boolean fields are tri-state: true, false, or null when absent.
     */
    @XmlAttribute(name = "UpperCaseOnly")
    protected Boolean  upperCaseOnly;
    @XmlAttribute(name = "AllowsBlank")
    protected Boolean  allowsBlank;
    @XmlAttribute(name = "DefaultValue")
    protected String   defaultValue;
    @XmlAttribute(name = "EditRule")
    protected String   editRule;
    @XmlAttribute(name = "EditParm1")
    protected String   editParm1;
    @XmlAttribute(name = "EditParm2")
    protected String   editParm2;
    @XmlAttribute(name = "DisplayRule")
    protected String   displayRule;
    @XmlAttribute(name = "DisplayParm")
    protected String   displayParm;
    @XmlAttribute(name = "EditRuleFunction")
    protected String   editRuleFunction;
    @XmlAttribute(name = "DisplayRuleFunction")
    protected String   displayRuleFunction;
    @XmlAttribute(name = "CanHaveSecurity")
    protected Boolean  canHaveSecurity;
    @XmlAttribute(name = "AS400Class")
    protected String   as400Class;
    @XmlAttribute(name = "ErrorLevel")
    protected String   errorLevel;
    /**
     * The control type is held as a Short, so it is limited to 16-bit values.
     */
    @XmlAttribute(name = "ControlType")
    protected Short    controlType;
    @XmlAttribute(name = "IsCurrency")
    protected Boolean  isCurrency;

    /**
     * Gets the value of the alias property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Sets the value of the alias property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlias(String value) {
        this.alias = value;
    }

    /**
     * Gets the value of the longName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLongName() {
        return longName;
    }

    /**
     * Sets the value of the longName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLongName(String value) {
        this.longName = value;
    }

    /**
     * Gets the value of the systemCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSystemCode() {
        return systemCode;
    }

    /**
     * Sets the value of the systemCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSystemCode(String value) {
        this.systemCode = value;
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
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the glossaryClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGlossaryClass() {
        return glossaryClass;
    }

    /**
     * Sets the value of the glossaryClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGlossaryClass(String value) {
        this.glossaryClass = value;
    }

    /**
     * Gets the value of the length property.
     * 
     */
    public int getLength() {
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     */
    public void setLength(int value) {
        this.length = value;
    }

    /**
     * Gets the value of the decimals property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDecimals() {
        return decimals;
    }

    /**
     * Sets the value of the decimals property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDecimals(Integer value) {
        this.decimals = value;
    }

    /**
     * Gets the value of the displayDecimals property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayDecimals() {
        return displayDecimals;
    }

    /**
     * Sets the value of the displayDecimals property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayDecimals(Integer value) {
        this.displayDecimals = value;
    }

    /**
     * Gets the value of the searchFormID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearchFormID() {
        return searchFormID;
    }

    /**
     * Sets the value of the searchFormID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearchFormID(String value) {
        this.searchFormID = value;
    }

    /**
     * Gets the value of the nextNumberIndex property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNextNumberIndex() {
        return nextNumberIndex;
    }

    /**
     * Sets the value of the nextNumberIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNextNumberIndex(Integer value) {
        this.nextNumberIndex = value;
    }

    /**
     * Gets the value of the nextNumberSystemCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNextNumberSystemCode() {
        return nextNumberSystemCode;
    }

    /**
     * Sets the value of the nextNumberSystemCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNextNumberSystemCode(String value) {
        this.nextNumberSystemCode = value;
    }

    /**
     * Gets the value of the upperCaseOnly property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpperCaseOnly() {
        return upperCaseOnly;
    }

    /**
     * Sets the value of the upperCaseOnly property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpperCaseOnly(Boolean value) {
        this.upperCaseOnly = value;
    }

    /**
     * Gets the value of the allowsBlank property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAllowsBlank() {
        return allowsBlank;
    }

    /**
     * Sets the value of the allowsBlank property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAllowsBlank(Boolean value) {
        this.allowsBlank = value;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    /**
     * Gets the value of the editRule property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEditRule() {
        return editRule;
    }

    /**
     * Sets the value of the editRule property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEditRule(String value) {
        this.editRule = value;
    }

    /**
     * Gets the value of the editParm1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEditParm1() {
        return editParm1;
    }

    /**
     * Sets the value of the editParm1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEditParm1(String value) {
        this.editParm1 = value;
    }

    /**
     * Gets the value of the editParm2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEditParm2() {
        return editParm2;
    }

    /**
     * Sets the value of the editParm2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEditParm2(String value) {
        this.editParm2 = value;
    }

    /**
     * Gets the value of the displayRule property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayRule() {
        return displayRule;
    }

    /**
     * Sets the value of the displayRule property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayRule(String value) {
        this.displayRule = value;
    }

    /**
     * Gets the value of the displayParm property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayParm() {
        return displayParm;
    }

    /**
     * Sets the value of the displayParm property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayParm(String value) {
        this.displayParm = value;
    }

    /**
     * Gets the value of the editRuleFunction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEditRuleFunction() {
        return editRuleFunction;
    }

    /**
     * Sets the value of the editRuleFunction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEditRuleFunction(String value) {
        this.editRuleFunction = value;
    }

    /**
     * Gets the value of the displayRuleFunction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayRuleFunction() {
        return displayRuleFunction;
    }

    /**
     * Sets the value of the displayRuleFunction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayRuleFunction(String value) {
        this.displayRuleFunction = value;
    }

    /**
     * Gets the value of the canHaveSecurity property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCanHaveSecurity() {
        return canHaveSecurity;
    }

    /**
     * Sets the value of the canHaveSecurity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCanHaveSecurity(Boolean value) {
        this.canHaveSecurity = value;
    }

    /**
     * Gets the value of the as400Class property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAS400Class() {
        return as400Class;
    }

    /**
     * Sets the value of the as400Class property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAS400Class(String value) {
        this.as400Class = value;
    }

    /**
     * Gets the value of the errorLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorLevel() {
        return errorLevel;
    }

    /**
     * Sets the value of the errorLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorLevel(String value) {
        this.errorLevel = value;
    }

    /**
     * Gets the value of the controlType property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getControlType() {
        return controlType;
    }

    /**
     * Sets the value of the controlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setControlType(Short value) {
        this.controlType = value;
    }

    /**
     * Gets the value of the isCurrency property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsCurrency() {
        return isCurrency;
    }

    /**
     * Sets the value of the isCurrency property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsCurrency(Boolean value) {
        this.isCurrency = value;
    }

}
