package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 *  '<B>GBRASSIGN</B>' represents an assign Generation Build Resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "objTo",
    "objFrom"
})
@XmlRootElement(name = "GBRASSIGN")
public class GBRASSIGN
    extends GBRRecordBase
{

    // Written as the ObjTo child element, and propOrder puts it before ObjFrom on output. required
    // only marks the schema; a null field is simply left out when marshalling.
    @XmlElement(name = "ObjTo", required = true)
    protected DSOBJType objTo;
    // Follows ObjTo because of propOrder, so reordering the fields in the class does not change
    // the XML order.
    @XmlElement(name = "ObjFrom", required = true)
    protected DSOBJType objFrom;
    // Mapped to an XML attribute rather than an element, so it never appears in propOrder. The
    // value is read through the EVDT type's own binding.
    @XmlAttribute(name = "typeEVDT", required = true)
    protected EVDT typeEVDT;
    // This is a required attribute in the schema, but nothing here enforces it. The getter can
    // return null after reading input that leaves it out.
    @XmlAttribute(name = "textString", required = true)
    protected String textString;

    /**
     * 获取objTo属性的值。
     *
     * @return
     *     possible object is
     *     {@link DSOBJType }
     *
     */
    public DSOBJType getObjTo() {
        return objTo;
    }

    /**
     * 设置objTo属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link DSOBJType }
     *
     */
    public void setObjTo(DSOBJType value) {
        this.objTo = value;
    }

    /**
     * 获取objFrom属性的值。
     *
     * @return
     *     possible object is
     *     {@link DSOBJType }
     *
     */
    public DSOBJType getObjFrom() {
        return objFrom;
    }

    /**
     * 设置objFrom属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link DSOBJType }
     *
     */
    public void setObjFrom(DSOBJType value) {
        this.objFrom = value;
    }

    /**
     * 获取typeEVDT属性的值。
     *
     * @return
     *     possible object is
     *     {@link EVDT }
     *
     */
    public EVDT getTypeEVDT() {
        return typeEVDT;
    }

    /**
     * 设置typeEVDT属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link EVDT }
     *
     */
    public void setTypeEVDT(EVDT value) {
        this.typeEVDT = value;
    }

    /**
     * 获取textString属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTextString() {
        return textString;
    }

    /**
     * 设置textString属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTextString(String value) {
        this.textString = value;
    }

}
