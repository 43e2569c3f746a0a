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
 *  '<B>GBRFileIOOp</B>' represents a File I/O Generation Build Resource.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsobjFileIO",
    "gbrParam"
})
@XmlRootElement(name = "GBRFileIOOp")
public class GBRFileIOOp
    extends GBRRecordBase
{

    // A required element that propOrder writes before any GBRParam entries. A null value is
    // omitted rather than rejected.
    @XmlElement(name = "DSOBJFileIO", required = true)
    protected DSOBJFileIO dsobjFileIO;
    // The GBRParam elements repeat after DSOBJFileIO, and their list order follows the document.
    @XmlElement(name = "GBRParam")
    protected List<GBRParam> gbrParam;
    // Kept as free text. No set of allowed operation values is checked in this class.
    @XmlAttribute(name = "operation", required = true)
    protected String operation;
    // Boxed, so an absent attribute reads as null. Callers need a null check before unboxing.
    @XmlAttribute(name = "indexId")
    protected Long indexId;
    // Like indexId, this has no default, so getFlagWord returns null rather than 0 when the
    // attribute is missing.
    @XmlAttribute(name = "flagWord")
    protected Long flagWord;

    /**
     * 获取dsobjFileIO属性的值。
     *
     * @return
     *     possible object is
     *     {@link DSOBJFileIO }
     *
     */
    public DSOBJFileIO getDSOBJFileIO() {
        return dsobjFileIO;
    }

    /**
     * 设置dsobjFileIO属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link DSOBJFileIO }
     *
     */
    public void setDSOBJFileIO(DSOBJFileIO value) {
        this.dsobjFileIO = value;
    }

    /**
     * Gets the value of the gbrParam property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the gbrParam property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGBRParam().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GBRParam }
     *
     */
    public List<GBRParam> getGBRParam() {
        // The list is created lazily and returned live, so callers add parameters through it. It
        // is never null.
        if (gbrParam == null) {
            gbrParam = new ArrayList<GBRParam>();
        }
        return this.gbrParam;
    }

    /**
     * 获取operation属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOperation() {
        return operation;
    }

    /**
     * 设置operation属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOperation(String value) {
        this.operation = value;
    }

    /**
     * 获取indexId属性的值。
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getIndexId() {
        return indexId;
    }

    /**
     * 设置indexId属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setIndexId(Long value) {
        this.indexId = value;
    }

    /**
     * 获取flagWord属性的值。
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getFlagWord() {
        return flagWord;
    }

    /**
     * 设置flagWord属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setFlagWord(Long value) {
        this.flagWord = value;
    }

}
