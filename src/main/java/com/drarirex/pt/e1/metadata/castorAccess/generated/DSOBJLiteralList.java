package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "literalValue"
})
@XmlRootElement(name = "DSOBJLiteralList")
public class DSOBJLiteralList {

    @XmlElement(required = true)
    protected List<String> literalValue;

    /**
     * Gets the value of the literalValue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the literalValue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLiteralValue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getLiteralValue() {
        // The list is created lazily on first access, so this getter never returns null, even when
        // the document held no literalValue elements. There is no setter; callers add to or clear
        // the returned live list, and changes are seen by the marshaller.
        if (literalValue == null) {
            literalValue = new ArrayList<String>();
        }
        return this.literalValue;
    }

}
