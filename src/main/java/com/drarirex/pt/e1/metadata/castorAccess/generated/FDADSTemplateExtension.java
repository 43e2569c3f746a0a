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
 * The empty type name makes this an anonymous type bound only through the FDADSTemplateExtension
 * root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsItem"
})
@XmlRootElement(name = "FDADSTemplateExtension")
public class FDADSTemplateExtension {

    // Each DSItem is written as its own repeated element; an empty list writes none.
    @XmlElement(name = "DSItem")
    protected List<DSItem> dsItem;
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    @XmlAttribute(name = "ControlId")
    protected Long controlId;
    @XmlAttribute(name = "EventId")
    protected Integer eventId;
    @XmlAttribute(name = "ChildSubformProxyId")
    protected Long childSubformProxyId;

    /**
     * Gets the value of the dsItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dsItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDSItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DSItem }
     * 
     * 
     */
    public List<DSItem> getDSItem() {
        // The list is created on first access, so this getter never returns null, and reading it
        // alone attaches an empty list to the object.
        if (dsItem == null) {
            dsItem = new ArrayList<DSItem>();
        }
        return this.dsItem;
    }

    /**
     * Gets the value of the formName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormName() {
        return formName;
    }

    /**
     * Sets the value of the formName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormName(String value) {
        this.formName = value;
    }

    /**
     * Gets the value of the controlId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getControlId() {
        return controlId;
    }

    /**
     * Sets the value of the controlId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setControlId(Long value) {
        this.controlId = value;
    }

    /**
     * Gets the value of the eventId property.
     * 
     */
    public int getEventId() {
        // When EventId is absent, 272 is returned, but the field stays null, so marshalling still
        // omits the attribute.
        if (eventId == null) {
            return  272;
        } else {
            return eventId;
        }
    }

    /**
     * Sets the value of the eventId property.
     * 
     */
    public void setEventId(Integer value) {
        this.eventId = value;
    }

    /**
     * Gets the value of the childSubformProxyId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChildSubformProxyId() {
        return childSubformProxyId;
    }

    /**
     * Sets the value of the childSubformProxyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChildSubformProxyId(Long value) {
        this.childSubformProxyId = value;
    }

}
