package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElementRef;
import jakarta.xml.bind.annotation.XmlElementRefs;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 *  '<B>GBRCOMEvent</B>' represents a linked structure of DSOBJ's.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dsobj"
})
@XmlRootElement(name = "GBRCOMEvent")
public class GBRCOMEvent
    extends GBRRecordBase
{

    // Each listed element name is bound to one entry in a single mixed list. Entries keep their
    // document order across the different types when read and written back.
    @XmlElementRefs({
        // Names declared with type JAXBElement arrive wrapped, and the value sits inside
        // getValue(). The other names arrive as their own class. Code that walks the list must
        // handle both shapes.
        @XmlElementRef(name = "DSOBJBSTableColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "DSOBJCOMEventParam", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJCOMEventParam.class, required = false),
        @XmlElementRef(name = "DSOBJConstant", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJConstant.class, required = false),
        @XmlElementRef(name = "DSOBJDDefault", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJDDefault.class, required = false),
        @XmlElementRef(name = "DSOBJERRef", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJERRef.class, required = false),
        @XmlElementRef(name = "DSOBJExpression", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJExpression.class, required = false),
        @XmlElementRef(name = "DSOBJFileIO", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJFileIO.class, required = false),
        @XmlElementRef(name = "DSOBJFormControl", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJFormControl.class, required = false),
        @XmlElementRef(name = "DSOBJFormat", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJFormat.class, required = false),
        @XmlElementRef(name = "DSOBJGridColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "DSOBJQBEGridColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "DSOBJGridBuffColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "DSOBJHyperItem", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJHyperItem.class, required = false),
        @XmlElementRef(name = "DSOBJInputColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJInputColumn.class, required = false),
        @XmlElementRef(name = "DSOBJInteger", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJInteger.class, required = false),
        @XmlElementRef(name = "DSOBJLiteral", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJLiteral.class, required = false),
        @XmlElementRef(name = "DSOBJMember", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJMember.class, required = false),
        @XmlElementRef(name = "DSOBJNID", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJNID.class, required = false),
        @XmlElementRef(name = "DSOBJOutputColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJOutputColumn.class, required = false),
        @XmlElementRef(name = "DSOBJReportConstant", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJReportConstant.class, required = false),
        @XmlElementRef(name = "DSOBJReportSection", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJReportSection.class, required = false),
        @XmlElementRef(name = "DSOBJReportVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "DSOBJPrevReportVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "DSOBJSpecialValue", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJSpecialValue.class, required = false),
        @XmlElementRef(name = "DSOBJStruct", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJStruct.class, required = false),
        @XmlElementRef(name = "DSOBJSystemValue", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJSystemValue.class, required = false),
        @XmlElementRef(name = "DSOBJSystemVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJSystemVariable.class, required = false),
        @XmlElementRef(name = "DSOBJTableColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTableColumn.class, required = false),
        @XmlElementRef(name = "DSOBJPrevBSTableColumn", namespace = "http://drarirex.com/e1/metadata/v1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "DSOBJTabPage", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTabPage.class, required = false),
        @XmlElementRef(name = "DSOBJTabularCell", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTabularCell.class, required = false),
        @XmlElementRef(name = "DSOBJTabularRow", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTabularRow.class, required = false),
        @XmlElementRef(name = "DSOBJText", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJText.class, required = false),
        @XmlElementRef(name = "DSOBJTextSub", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTextSub.class, required = false),
        @XmlElementRef(name = "DSOBJTextVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJTextVariable.class, required = false),
        @XmlElementRef(name = "DSOBJUndefined", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJUndefined.class, required = false),
        @XmlElementRef(name = "DSOBJVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJVariable.class, required = false)
    })
    protected List<Object> dsobj;
    // Boxed and without a default, so the getter returns null when the attribute is absent.
    @XmlAttribute(name = "variableId")
    protected Long variableId;
    // This attribute is optional, and it is null when absent. No format is checked here.
    @XmlAttribute(name = "connectionPointId")
    protected String connectionPointId;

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
     * {@link JAXBElement }{@code <}{@link DSOBJType }{@code >}
     * {@link DSOBJCOMEventParam }
     * {@link DSOBJConstant }
     * {@link DSOBJDDefault }
     * {@link DSOBJERRef }
     * {@link DSOBJExpression }
     * {@link DSOBJFileIO }
     * {@link DSOBJFormControl }
     * {@link DSOBJFormat }
     * {@link JAXBElement }{@code <}{@link DSOBJType }{@code >}
     * {@link JAXBElement }{@code <}{@link DSOBJType }{@code >}
     * {@link JAXBElement }{@code <}{@link DSOBJType }{@code >}
     * {@link DSOBJHyperItem }
     * {@link DSOBJInputColumn }
     * {@link DSOBJInteger }
     * {@link DSOBJLiteral }
     * {@link DSOBJMember }
     * {@link DSOBJNID }
     * {@link DSOBJOutputColumn }
     * {@link DSOBJReportConstant }
     * {@link DSOBJReportSection }
     * {@link JAXBElement }{@code <}{@link DSOBJType }{@code >}
     * {@link JAXBElement }{@code <}{@link DSOBJType }{@code >}
     * {@link DSOBJSpecialValue }
     * {@link DSOBJStruct }
     * {@link DSOBJSystemValue }
     * {@link DSOBJSystemVariable }
     * {@link DSOBJTableColumn }
     * {@link JAXBElement }{@code <}{@link DSOBJType }{@code >}
     * {@link DSOBJTabPage }
     * {@link DSOBJTabularCell }
     * {@link DSOBJTabularRow }
     * {@link DSOBJText }
     * {@link DSOBJTextSub }
     * {@link DSOBJTextVariable }
     * {@link DSOBJUndefined }
     * {@link DSOBJVariable }
     *
     *
     */
    public List<Object> getDSOBJ() {
        // The list is created on first access, so an instance that was never read stays empty and
        // writes no DSOBJ children. The returned list is live: anything added here is marshalled,
        // including elements of any of the bound types. Each JAXBElement entry must carry a
        // matching element name, so that it can be written back under the right tag.
        if (dsobj == null) {
            dsobj = new ArrayList<Object>();
        }
        return this.dsobj;
    }

    /**
     * 获取variableId属性的值。
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getVariableId() {
        return variableId;
    }

    /**
     * 设置variableId属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setVariableId(Long value) {
        this.variableId = value;
    }

    /**
     * 获取connectionPointId属性的值。
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getConnectionPointId() {
        return connectionPointId;
    }

    /**
     * 设置connectionPointId属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setConnectionPointId(String value) {
        this.connectionPointId = value;
    }

}
