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
 *  '<B>GBRFI</B>' represents an Form Operation Generation Build Resource.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "versionObj",
    "erparam"
})
@XmlRootElement(name = "GBRFI")
public class GBRFI
    extends GBRRecordBase
{

    // This element is optional, and propOrder writes it before any ERPARAM entries.
    @XmlElement(name = "VersionObj")
    protected DSOBJType versionObj;
    // The ERPARAM elements repeat after VersionObj and keep their document order in the list.
    @XmlElement(name = "ERPARAM")
    protected List<ERPARAM> erparam;
    @XmlAttribute(name = "versionDesc")
    protected String versionDesc;
    // This is a required attribute in the schema, yet it can be null after reading input that
    // lacks it. Marshalling then omits it.
    @XmlAttribute(name = "applicationName", required = true)
    protected String applicationName;
    @XmlAttribute(name = "tmplName")
    protected String tmplName;
    // This attribute is required in the same way as applicationName and is not validated here.
    @XmlAttribute(name = "formName", required = true)
    protected String formName;
    // Boxed with no default, so getFlags returns null when the attribute is absent, unlike
    // GBRBF.getDwFlags, which falls back to 0. Unboxing the result without a null check throws.
    @XmlAttribute(name = "flags")
    protected Long flags;

    /**
     * 获取versionObj属性的值。
     *
     * @return
     *     possible object is
     *     {@link DSOBJType }
     *
     */
    public DSOBJType getVersionObj() {
        return versionObj;
    }

    /**
     * 设置versionObj属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link DSOBJType }
     *
     */
    public void setVersionObj(DSOBJType value) {
        this.versionObj = value;
    }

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
        // The list is created lazily and shared with the caller. Changes made through the returned
        // list are what get marshalled, since there is no setter.
        if (erparam == null) {
            erparam = new ArrayList<ERPARAM>();
        }
        return this.erparam;
    }

    /**
     * 获取versionDesc属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVersionDesc() {
        return versionDesc;
    }

    /**
     * 设置versionDesc属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVersionDesc(String value) {
        this.versionDesc = value;
    }

    /**
     * 获取applicationName属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * 设置applicationName属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setApplicationName(String value) {
        this.applicationName = value;
    }

    /**
     * 获取tmplName属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTmplName() {
        return tmplName;
    }

    /**
     * 设置tmplName属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTmplName(String value) {
        this.tmplName = value;
    }

    /**
     * 获取formName属性的值。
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
     * 设置formName属性的值。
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
     * 获取flags属性的值。
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getFlags() {
        return flags;
    }

    /**
     * 设置flags属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setFlags(Long value) {
        this.flags = value;
    }

}
