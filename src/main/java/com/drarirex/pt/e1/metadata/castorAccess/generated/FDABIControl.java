package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Field access binds controlType directly, so the BI default below is visible to getter callers
 * only and is never written out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FDABIControl")
public class FDABIControl
    extends FDAControlBase
{

    /**
     * Used internally
     * 
     */
    @XmlAttribute(name = "ControlType")
    protected FDAControlBaseType controlType;
    /**
     * Text ID for a string indicating the path (in the data source) to the source of data.
     * 
     */
    @XmlAttribute(name = "PathText")
    protected Long pathText;
    /**
     * Text ID for title of displayed data.
     * 
     */
    @XmlAttribute(name = "DispTitleText")
    protected Long dispTitleText;

    /**
     * Used internally
     * 
     */
    public FDAControlBaseType getControlType() {
        // With no ControlType attribute the control still reports itself as BI, which is the type
        // this class stands for.
        if (controlType == null) {
            return FDAControlBaseType.BI;
        } else {
            return controlType;
        }
    }

    /**
     * Sets the value of the controlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAControlBaseType }
     *     
     */
    public void setControlType(FDAControlBaseType value) {
        // Setting null brings back the BI default; setting another type makes getControlType
        // disagree with this class.
        this.controlType = value;
    }

    /**
     * Text ID for a string indicating the path (in the data source) to the source of data.
     * 
     */
    public Long getPathText() {
        // Holds a text ID, not the path string itself; null when the attribute is absent.
        return pathText;
    }

    /**
     * Sets the value of the pathText property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPathText(Long value) {
        this.pathText = value;
    }

    /**
     * Text ID for title of displayed data.
     * 
     */
    public Long getDispTitleText() {
        return dispTitleText;
    }

    /**
     * Sets the value of the dispTitleText property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setDispTitleText(Long value) {
        this.dispTitleText = value;
    }

}
