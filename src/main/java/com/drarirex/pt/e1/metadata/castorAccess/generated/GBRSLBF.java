package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://drarirex.com/e1/metadata/v1.0}GBRRecordBase">
 *       &lt;sequence>
 *         &lt;element name="DSOBJCollection">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;group ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJBase"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="eFuncType" use="required" type="{http://www.w3.org/2001/XMLSchema}short" />
 *       &lt;attribute name="summary_text" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsobjCollection"
})
@XmlRootElement(name = "GBRSLBF")
public class GBRSLBF
    extends GBRRecordBase
{

    // Although the schema makes this element required, the field holds null until it is set or
    // unmarshalled, so callers must check it before use.
    @XmlElement(name = "DSOBJCollection")
    protected GBRSLBF.DSOBJCollection dsobjCollection;
    // As a primitive short this defaults to 0 when the required attribute is absent on input, so a
    // missing value cannot be told apart from an explicit 0.
    @XmlAttribute(name = "eFuncType", required = true)
    protected short eFuncType;
    // Null means the optional attribute is absent, and it is then left out when marshalled.
    @XmlAttribute(name = "summary_text")
    protected String summaryText;

    /**
     * Gets the value of the dsobjCollection property.
     * 
     * @return
     *     possible object is
     *     {@link GBRSLBF.DSOBJCollection }
     *     
     */
    public GBRSLBF.DSOBJCollection getDSOBJCollection() {
        return dsobjCollection;
    }

    /**
     * Sets the value of the dsobjCollection property.
     * 
     * @param value
     *     allowed object is
     *     {@link GBRSLBF.DSOBJCollection }
     *     
     */
    public void setDSOBJCollection(GBRSLBF.DSOBJCollection value) {
        // Setting null drops the whole DSOBJCollection element from marshalled output.
        this.dsobjCollection = value;
    }

    /**
     * Gets the value of the eFuncType property.
     * 
     */
    public short getEFuncType() {
        return eFuncType;
    }

    /**
     * Sets the value of the eFuncType property.
     * 
     */
    public void setEFuncType(short value) {
        // Any short value is accepted; no range beyond the schema's xs:short is checked here.
        this.eFuncType = value;
    }

    /**
     * Gets the value of the summaryText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSummaryText() {
        return summaryText;
    }

    /**
     * Sets the value of the summaryText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSummaryText(String value) {
        this.summaryText = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;group ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJBase"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dsobj"
    })
    public static class DSOBJCollection {

        // Each entry maps an element name to a class; names typed as JAXBElement share one
        // declared type with other names, so the wrapper keeps the element name needed to marshal
        // them back correctly.
        @XmlElementRefs({
            // All entries are optional, so the list may hold any mix of these elements, in
            // document order, or be empty.
            @XmlElementRef(name = "DSOBJFormControl", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJFormControl.class, required = false),
            @XmlElementRef(name = "DSOBJText", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJText.class, required = false),
            @XmlElementRef(name = "DSOBJPrevBSTableColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "DSOBJDDefault", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJDDefault.class, required = false),
            @XmlElementRef(name = "DSOBJExpression", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJExpression.class, required = false),
            @XmlElementRef(name = "DSOBJInputColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJInputColumn.class, required = false),
            @XmlElementRef(name = "DSOBJUndefined", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJUndefined.class, required = false),
            @XmlElementRef(name = "DSOBJVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJVariable.class, required = false),
            @XmlElementRef(name = "DSOBJStruct", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJStruct.class, required = false),
            @XmlElementRef(name = "DSOBJTabularRow", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTabularRow.class, required = false),
            @XmlElementRef(name = "DSOBJSpecialValue", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJSpecialValue.class, required = false),
            @XmlElementRef(name = "DSOBJOutputColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJOutputColumn.class, required = false),
            @XmlElementRef(name = "DSOBJTextSub", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTextSub.class, required = false),
            @XmlElementRef(name = "DSOBJERRef", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJERRef.class, required = false),
            @XmlElementRef(name = "DSOBJTextVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTextVariable.class, required = false),
            @XmlElementRef(name = "DSOBJReportVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "DSOBJPrevReportVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "DSOBJReportConstant", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJReportConstant.class, required = false),
            @XmlElementRef(name = "DSOBJReportSection", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJReportSection.class, required = false),
            @XmlElementRef(name = "DSOBJHyperItem", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJHyperItem.class, required = false),
            @XmlElementRef(name = "DSOBJInteger", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJInteger.class, required = false),
            @XmlElementRef(name = "DSOBJGridColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "DSOBJQBEGridColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "DSOBJFileIO", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJFileIO.class, required = false),
            @XmlElementRef(name = "DSOBJCOMEventParam", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJCOMEventParam.class, required = false),
            @XmlElementRef(name = "DSOBJTableColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTableColumn.class, required = false),
            @XmlElementRef(name = "DSOBJConstant", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJConstant.class, required = false),
            @XmlElementRef(name = "DSOBJLiteral", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJLiteral.class, required = false),
            @XmlElementRef(name = "DSOBJTabularCell", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTabularCell.class, required = false),
            @XmlElementRef(name = "DSOBJTabPage", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTabPage.class, required = false),
            @XmlElementRef(name = "DSOBJMember", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJMember.class, required = false),
            @XmlElementRef(name = "DSOBJSystemValue", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJSystemValue.class, required = false),
            @XmlElementRef(name = "DSOBJSystemVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJSystemVariable.class, required = false),
            @XmlElementRef(name = "DSOBJGridBuffColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "DSOBJBSTableColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "DSOBJFormat", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJFormat.class, required = false),
            @XmlElementRef(name = "DSOBJNID", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJNID.class, required = false)
        })
        protected List<Object> dsobj;

        /**
         * Gets the value of the dsobj property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dsobj property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDSOBJ().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DSOBJFormControl }
         * {@link DSOBJText }
         * {@link JAXBElement } for DSOBJPrevBSTableColumn
         * {@link DSOBJDDefault }
         * {@link DSOBJExpression }
         * {@link DSOBJInputColumn }
         * {@link DSOBJUndefined }
         * {@link DSOBJVariable }
         * {@link DSOBJStruct }
         * {@link DSOBJTabularRow }
         * {@link DSOBJSpecialValue }
         * {@link DSOBJOutputColumn }
         * {@link DSOBJTextSub }
         * {@link DSOBJERRef }
         * {@link DSOBJTextVariable }
         * {@link JAXBElement } for DSOBJReportVariable
         * {@link JAXBElement } for DSOBJPrevReportVariable
         * {@link DSOBJReportConstant }
         * {@link DSOBJReportSection }
         * {@link DSOBJHyperItem }
         * {@link DSOBJInteger }
         * {@link JAXBElement } for DSOBJGridColumn
         * {@link JAXBElement } for DSOBJQBEGridColumn
         * {@link DSOBJFileIO }
         * {@link DSOBJCOMEventParam }
         * {@link DSOBJTableColumn }
         * {@link DSOBJConstant }
         * {@link DSOBJLiteral }
         * {@link DSOBJTabularCell }
         * {@link DSOBJTabPage }
         * {@link DSOBJMember }
         * {@link DSOBJSystemValue }
         * {@link DSOBJSystemVariable }
         * {@link JAXBElement } for DSOBJGridBuffColumn
         * {@link JAXBElement } for DSOBJBSTableColumn
         * {@link DSOBJFormat }
         * {@link DSOBJNID }
         * 
         * 
         */
        public List<Object> getDSOBJ() {
            // The list is created on first access, so an instance built in code or read without
            // any DSOBJ children never returns null from this getter.
            if (dsobj == null) {
                dsobj = new ArrayList<Object>();
            }
            // The live list is returned, so adding or removing entries changes what is marshalled;
            // entries must be one of the listed classes or a JAXBElement for the wrapped names.
            return this.dsobj;
        }

    }

}
