package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 *  '<B>GBRINTERFACEVAR</B>' represents an Interface Variables Generation Build Resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsobjVariable"
})
@XmlRootElement(name = "GBRINTERFACEVAR")
public class GBRINTERFACEVAR
    extends GBRRecordBase
{

    // A required child element, typed to DSOBJVariable rather than the general DSOBJType.
    @XmlElement(name = "DSOBJVariable", required = true)
    protected DSOBJVariable dsobjVariable;
    @XmlAttribute(name = "szVariableName", required = true)
    protected String szVariableName;
    // A required attribute kept as an opaque string. Nothing here parses or checks its format.
    @XmlAttribute(name = "szLibID", required = true)
    protected String szLibID;
    // Also held as an unparsed string. Any format rules are up to the code that consumes it.
    @XmlAttribute(name = "szIID", required = true)
    protected String szIID;
    // A primitive long, so it is always written out. An absent attribute reads back as 0, which
    // cannot be told apart from an explicit zero.
    @XmlAttribute(name = "idObject", required = true)
    protected long idObject;
    // Boxed and, unlike GBRBF's dwFlags, returned without a fallback, so getDwFlags here can
    // return null.
    @XmlAttribute(name = "dwFlags")
    protected Long dwFlags;

    /**
     * 获取dsobjVariable属性的值。
     *
     * @return
     *     possible object is
     *     {@link DSOBJVariable }
     *
     */
    public DSOBJVariable getDSOBJVariable() {
        return dsobjVariable;
    }

    /**
     * 设置dsobjVariable属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link DSOBJVariable }
     *
     */
    public void setDSOBJVariable(DSOBJVariable value) {
        this.dsobjVariable = value;
    }

    /**
     * 获取szVariableName属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSzVariableName() {
        return szVariableName;
    }

    /**
     * 设置szVariableName属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSzVariableName(String value) {
        this.szVariableName = value;
    }

    /**
     * 获取szLibID属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSzLibID() {
        return szLibID;
    }

    /**
     * 设置szLibID属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSzLibID(String value) {
        this.szLibID = value;
    }

    /**
     * 获取szIID属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSzIID() {
        return szIID;
    }

    /**
     * 设置szIID属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSzIID(String value) {
        this.szIID = value;
    }

    /**
     * 获取idObject属性的值。
     *
     */
    public long getIdObject() {
        return idObject;
    }

    /**
     * 设置idObject属性的值。
     *
     */
    public void setIdObject(long value) {
        // Setting 0 is indistinguishable from never setting a value, because the field is
        // primitive.
        this.idObject = value;
    }

    /**
     * 获取dwFlags属性的值。
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getDwFlags() {
        return dwFlags;
    }

    /**
     * 设置dwFlags属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setDwFlags(Long value) {
        this.dwFlags = value;
    }

}
