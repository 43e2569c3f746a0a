package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Every property here is an XML attribute bound by field; only DataDictionaryAlias is marked
 * required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SmartTemplateDetail")
public class SmartTemplateDetail {

    @XmlAttribute(name = "SequenceNumber")
    protected Long sequenceNumber;
    @XmlAttribute(name = "RequiredParameterFieldFlag")
    protected Boolean requiredParameterFieldFlag;
    @XmlAttribute(name = "DataDictionaryAlias", required = true)
    protected String dataDictionaryAlias;
    @XmlAttribute(name = "ReturnValueFlag")
    protected Boolean returnValueFlag;
    @XmlAttribute(name = "SmartTemplateType")
    protected String smartTemplateType;
    @XmlAttribute(name = "Literal")
    protected String literal;
    @XmlAttribute(name = "TableName")
    protected String tableName;
    @XmlAttribute(name = "NamedMappingDDAlias")
    protected String namedMappingDDAlias;
    @XmlAttribute(name = "DataStructureDDAliasOrComment")
    protected String dataStructureDDAliasOrComment;
    @XmlAttribute(name = "SystemValue")
    protected Long systemValue;

    /**
     * Gets the value of the sequenceNumber property.
     * 
     */
    public long getSequenceNumber() {
        // A missing SequenceNumber reads as 1, yet the null field is kept, so marshalling writes
        // no attribute back.
        if (sequenceNumber == null) {
            return  1L;
        } else {
            return sequenceNumber;
        }
    }

    /**
     * Sets the value of the sequenceNumber property.
     * 
     */
    public void setSequenceNumber(Long value) {
        // Passing null clears the attribute, and the getter then falls back to 1 again.
        this.sequenceNumber = value;
    }

    /**
     * Gets the value of the requiredParameterFieldFlag property.
     * 
     */
    public boolean isRequiredParameterFieldFlag() {
        // Missing flag reads as false; the Boolean field keeps null so "absent" and "false" stay
        // distinct in output.
        if (requiredParameterFieldFlag == null) {
            return false;
        } else {
            return requiredParameterFieldFlag;
        }
    }

    /**
     * Sets the value of the requiredParameterFieldFlag property.
     * 
     */
    public void setRequiredParameterFieldFlag(Boolean value) {
        this.requiredParameterFieldFlag = value;
    }

    /**
     * Gets the value of the dataDictionaryAlias property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataDictionaryAlias() {
        return dataDictionaryAlias;
    }

    /**
     * Sets the value of the dataDictionaryAlias property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataDictionaryAlias(String value) {
        this.dataDictionaryAlias = value;
    }

    /**
     * Gets the value of the returnValueFlag property.
     * 
     */
    public boolean isReturnValueFlag() {
        // Same rule as the required-parameter flag: null reads as false and is omitted when
        // written.
        if (returnValueFlag == null) {
            return false;
        } else {
            return returnValueFlag;
        }
    }

    /**
     * Sets the value of the returnValueFlag property.
     * 
     */
    public void setReturnValueFlag(Boolean value) {
        this.returnValueFlag = value;
    }

    /**
     * Gets the value of the smartTemplateType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSmartTemplateType() {
        // When the attribute is absent the type reads as SMRT_TABLE; callers cannot tell that
        // apart from an explicit SMRT_TABLE through this getter.
        if (smartTemplateType == null) {
            return "SMRT_TABLE";
        } else {
            return smartTemplateType;
        }
    }

    /**
     * Sets the value of the smartTemplateType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSmartTemplateType(String value) {
        this.smartTemplateType = value;
    }

    /**
     * Gets the value of the literal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Sets the value of the literal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLiteral(String value) {
        this.literal = value;
    }

    /**
     * Gets the value of the tableName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Sets the value of the tableName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableName(String value) {
        this.tableName = value;
    }

    /**
     * Gets the value of the namedMappingDDAlias property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamedMappingDDAlias() {
        return namedMappingDDAlias;
    }

    /**
     * Sets the value of the namedMappingDDAlias property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamedMappingDDAlias(String value) {
        this.namedMappingDDAlias = value;
    }

    /**
     * Gets the value of the dataStructureDDAliasOrComment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataStructureDDAliasOrComment() {
        return dataStructureDDAliasOrComment;
    }

    /**
     * Sets the value of the dataStructureDDAliasOrComment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataStructureDDAliasOrComment(String value) {
        this.dataStructureDDAliasOrComment = value;
    }

    /**
     * Gets the value of the systemValue property.
     * 
     */
    public long getSystemValue() {
        // Missing SystemValue reads as 0; check the raw field path, not this getter, to learn
        // whether the attribute was present.
        if (systemValue == null) {
            return  0L;
        } else {
            return systemValue;
        }
    }

    /**
     * Sets the value of the systemValue property.
     * 
     */
    public void setSystemValue(Long value) {
        this.systemValue = value;
    }

}
