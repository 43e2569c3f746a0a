package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;


/**
 * Extends RDACriterion and adds only the selection flag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RDASelect")
public class RDASelect
    extends RDACriterion
{

    @XmlAttribute(name = "SelectionFlag")
    protected Boolean selectionFlag;

    /**
     * Gets the value of the selectionFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSelectionFlag() {
        // An absent flag reads as true. The null check also keeps the Boolean from being unboxed
        // into a NullPointerException.
        if (selectionFlag == null) {
        	return true;
        } else {
            return selectionFlag;
        }
    }

    /**
     * Sets the value of the selectionFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSelectionFlag(Boolean value) {
        this.selectionFlag = value;
    }

}
