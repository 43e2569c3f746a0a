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
 * Child SmartTemplateDetail elements are written before nothing else, and attributes follow the
 * element list in the binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "smartTemplateDetail"
})
@XmlRootElement(name = "SmartTemplateHeader")
public class SmartTemplateHeader {

    @XmlElement(name = "SmartTemplateDetail")
    protected List<SmartTemplateDetail> smartTemplateDetail;
    @XmlAttribute(name = "DataStructureTemplateName", required = true)
    protected String dataStructureTemplateName;
    @XmlAttribute(name = "NamedMappingName", required = true)
    protected String namedMappingName;
    @XmlAttribute(name = "DefaultNamedMappingFlag")
    protected Boolean defaultNamedMappingFlag;

    /**
     * Gets the value of the smartTemplateDetail property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the smartTemplateDetail property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSmartTemplateDetail().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SmartTemplateDetail }
     * 
     * 
     */
    public List<SmartTemplateDetail> getSmartTemplateDetail() {
        // The list is created on first access, so this getter never returns null and the returned
        // list is the one that is marshalled.
        if (smartTemplateDetail == null) {
            smartTemplateDetail = new ArrayList<SmartTemplateDetail>();
        }
        return this.smartTemplateDetail;
    }

    /**
     * Gets the value of the dataStructureTemplateName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataStructureTemplateName() {
        return dataStructureTemplateName;
    }

    /**
     * Sets the value of the dataStructureTemplateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataStructureTemplateName(String value) {
        this.dataStructureTemplateName = value;
    }

    /**
     * Gets the value of the namedMappingName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamedMappingName() {
        return namedMappingName;
    }

    /**
     * Sets the value of the namedMappingName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamedMappingName(String value) {
        this.namedMappingName = value;
    }

    /**
     * Gets the value of the defaultNamedMappingFlag property.
     * 
     */
    public boolean isDefaultNamedMappingFlag() {
        // Unlike the other flags in these classes, an absent DefaultNamedMappingFlag reads as
        // true; the field stays null and is not written on output.
        if (defaultNamedMappingFlag == null) {
            return true;
        } else {
            return defaultNamedMappingFlag;
        }
    }

    /**
     * Sets the value of the defaultNamedMappingFlag property.
     * 
     */
    public void setDefaultNamedMappingFlag(Boolean value) {
        // Setting null restores the default, so the getter reports true again.
        this.defaultNamedMappingFlag = value;
    }

}
