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
 *  '<B>GBRBF</B>' represents an Business Function Generation Build Resource.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "erparam"
})
@XmlRootElement(name = "GBRBF")
public class GBRBF
    extends GBRRecordBase
{

    // Each repeated ERPARAM element becomes one list entry, in document order. When the element is
    // absent, the field stays null until the getter first runs.
    @XmlElement(name = "ERPARAM")
    protected List<ERPARAM> erparam;
    @XmlAttribute(name = "szFuncName", required = true)
    protected String szFuncName;
    @XmlAttribute(name = "szTmplName", required = true)
    protected String szTmplName;
    // Declared as a boxed Long so that a missing attribute can be told apart from an explicit zero
    // inside this class.
    @XmlAttribute(name = "dwFlags")
    protected Long dwFlags;

    /**
     * Gets the value of the erparam property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the erparam property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getERPARAM().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ERPARAM }
     *
     */
    public List<ERPARAM> getERPARAM() {
        // The list is created lazily, so callers never see null and can add to it directly. A new
        // instance starts with no list until this getter is called.
        if (erparam == null) {
            erparam = new ArrayList<ERPARAM>();
        }
        return this.erparam;
    }

    /**
     * 获取szFuncName属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSzFuncName() {
        return szFuncName;
    }

    /**
     * 设置szFuncName属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSzFuncName(String value) {
        this.szFuncName = value;
    }

    /**
     * 获取szTmplName属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSzTmplName() {
        return szTmplName;
    }

    /**
     * 设置szTmplName属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSzTmplName(String value) {
        this.szTmplName = value;
    }

    /**
     * 获取dwFlags属性的值。
     *
     */
    public long getDwFlags() {
        // When the attribute is absent, this returns 0, so callers cannot tell "missing" from
        // dwFlags="0". To keep the difference, check the field itself.
        if (dwFlags == null) {
            return  0L;
        } else {
            return dwFlags;
        }
    }

    /**
     * 设置dwFlags属性的值。
     *
     */
    public void setDwFlags(Long value) {
        this.dwFlags = value;
    }

}
