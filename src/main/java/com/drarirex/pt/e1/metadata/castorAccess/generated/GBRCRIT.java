package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 *  '<B>GBRCRIT</B>' represents an Criteria Query Generation Build Resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "creheader"
})
@XmlRootElement(name = "GBRCRIT")
public class GBRCRIT
    extends GBRRecordBase
{

    // A required child element, written as CRE_HEADER. It is the only element in propOrder for
    // this class.
    @XmlElement(name = "CRE_HEADER", required = true)
    protected CREHEADER creheader;
    // An optional attribute that stays null when absent. The getter applies no default.
    @XmlAttribute(name = "lpszCritDesc")
    protected String lpszCritDesc;
    // Stored as null when the attribute is absent. The getter, not the field, supplies the
    // fallback.
    @XmlAttribute(name = "type")
    protected String type;

    /**
     * 获取creheader属性的值。
     *
     * @return
     *     possible object is
     *     {@link CREHEADER }
     *
     */
    public CREHEADER getCREHEADER() {
        return creheader;
    }

    /**
     * 设置creheader属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link CREHEADER }
     *
     */
    public void setCREHEADER(CREHEADER value) {
        this.creheader = value;
    }

    /**
     * 获取lpszCritDesc属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLpszCritDesc() {
        return lpszCritDesc;
    }

    /**
     * 设置lpszCritDesc属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLpszCritDesc(String value) {
        this.lpszCritDesc = value;
    }

    /**
     * 获取type属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getType() {
        // A missing type attribute reads back as "IF". After setType(null), the getter still
        // returns "IF", but marshalling omits the attribute, because the field stays null.
        if (type == null) {
            return "IF";
        } else {
            return type;
        }
    }

    /**
     * 设置type属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
    }

}
