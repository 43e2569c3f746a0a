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
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}StructObjectCollection" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJBSTableColumn" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJCOMEventParam" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJConstant" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJDDefault" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJERRef" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJExpression" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJFileIO" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJFormControl" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJFormat" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJGridColumn" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJQBEGridColumn" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJGridBuffColumn" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJHyperItem" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJInputColumn" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJInteger" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJLiteral" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJMember" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJNID" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJOutputColumn" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJReportConstant" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJReportSection" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJReportVariable" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJPrevReportVariable" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJSpecialValue" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJStruct" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJSystemValue" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJSystemVariable" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJTableColumn" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJPrevBSTableColumn" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJTabPage" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJTabularCell" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJTabularRow" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJText" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJTextSub" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJTextVariable" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJUndefined" minOccurs="0"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}DSOBJVariable" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="structType" type="{http://www.w3.org/2001/XMLSchema}string" default="TXTSUBST" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"structObjectCollection", "dsobjbsTableColumn", "dsobjcomEventParam", "dsobjConstant",
        "dsobjdDefault", "dsobjerRef", "dsobjExpression", "dsobjFileIO", "dsobjFormControl", "dsobjFormat",
        "dsobjGridColumn", "dsobjqbeGridColumn", "dsobjGridBuffColumn", "dsobjHyperItem", "dsobjInputColumn",
        "dsobjInteger", "dsobjLiteral", "dsobjMember", "dsobjnid", "dsobjOutputColumn", "dsobjReportConstant",
        "dsobjReportSection", "dsobjReportVariable", "dsobjPrevReportVariable", "dsobjSpecialValue", "dsobjStruct",
        "dsobjSystemValue", "dsobjSystemVariable", "dsobjTableColumn", "dsobjPrevBSTableColumn", "dsobjTabPage",
        "dsobjTabularCell", "dsobjTabularRow", "dsobjText", "dsobjTextSub", "dsobjTextVariable", "dsobjUndefined",
        "dsobjVariable"})
@XmlRootElement(name = "DSOBJStruct")
public class DSOBJStruct {

    // Every child element below is optional, and any one that is absent stays null, so callers
    // must null-check each getter. The field order has to stay in step with propOrder on the
    // class, because that fixes the element order in the marshalled XML.
    @XmlElement(name = "StructObjectCollection")
    protected StructObjectCollection structObjectCollection;
    @XmlElement(name = "DSOBJBSTableColumn")
    protected DSOBJBSTableColumnType dsobjbsTableColumn;
    @XmlElement(name = "DSOBJCOMEventParam")
    protected DSOBJCOMEventParam dsobjcomEventParam;
    @XmlElement(name = "DSOBJConstant")
    protected DSOBJConstant dsobjConstant;
    @XmlElement(name = "DSOBJDDefault")
    protected DSOBJDDefault dsobjdDefault;
    @XmlElement(name = "DSOBJERRef")
    protected DSOBJERRef dsobjerRef;
    @XmlElement(name = "DSOBJExpression")
    protected DSOBJExpression dsobjExpression;
    @XmlElement(name = "DSOBJFileIO")
    protected DSOBJFileIO dsobjFileIO;
    @XmlElement(name = "DSOBJFormControl")
    protected DSOBJFormControl dsobjFormControl;
    @XmlElement(name = "DSOBJFormat")
    protected DSOBJFormat dsobjFormat;
    // Three fields share DSOBJGridColumnType and differ only by element name, which is what
    // separates the plain, QBE and buffer grid column forms.
    @XmlElement(name = "DSOBJGridColumn")
    protected DSOBJGridColumnType dsobjGridColumn;
    @XmlElement(name = "DSOBJQBEGridColumn")
    protected DSOBJGridColumnType dsobjqbeGridColumn;
    @XmlElement(name = "DSOBJGridBuffColumn")
    protected DSOBJGridColumnType dsobjGridBuffColumn;
    @XmlElement(name = "DSOBJHyperItem")
    protected DSOBJHyperItem dsobjHyperItem;
    @XmlElement(name = "DSOBJInputColumn")
    protected DSOBJInputColumn dsobjInputColumn;
    @XmlElement(name = "DSOBJInteger")
    protected DSOBJInteger dsobjInteger;
    @XmlElement(name = "DSOBJLiteral")
    protected DSOBJLiteral dsobjLiteral;
    @XmlElement(name = "DSOBJMember")
    protected DSOBJMember dsobjMember;
    @XmlElement(name = "DSOBJNID")
    protected DSOBJNID dsobjnid;
    @XmlElement(name = "DSOBJOutputColumn")
    protected DSOBJOutputColumn dsobjOutputColumn;
    @XmlElement(name = "DSOBJReportConstant")
    protected DSOBJReportConstant dsobjReportConstant;
    @XmlElement(name = "DSOBJReportSection")
    protected DSOBJReportSection dsobjReportSection;
    // This field and dsobjPrevReportVariable share one type, and only the element name tells the
    // current form from the previous one.
    @XmlElement(name = "DSOBJReportVariable")
    protected DSOBJReportVariableType dsobjReportVariable;
    @XmlElement(name = "DSOBJPrevReportVariable")
    protected DSOBJReportVariableType dsobjPrevReportVariable;
    @XmlElement(name = "DSOBJSpecialValue")
    protected DSOBJSpecialValue dsobjSpecialValue;
    // This field has the type of its own class, so structs nest to any depth the XML supplies.
    @XmlElement(name = "DSOBJStruct")
    protected DSOBJStruct dsobjStruct;
    @XmlElement(name = "DSOBJSystemValue")
    protected DSOBJSystemValue dsobjSystemValue;
    @XmlElement(name = "DSOBJSystemVariable")
    protected DSOBJSystemVariable dsobjSystemVariable;
    @XmlElement(name = "DSOBJTableColumn")
    protected DSOBJTableColumn dsobjTableColumn;
    // This shares its type with dsobjbsTableColumn, and only the element name marks the previous
    // form.
    @XmlElement(name = "DSOBJPrevBSTableColumn")
    protected DSOBJBSTableColumnType dsobjPrevBSTableColumn;
    @XmlElement(name = "DSOBJTabPage")
    protected DSOBJTabPage dsobjTabPage;
    @XmlElement(name = "DSOBJTabularCell")
    protected DSOBJTabularCell dsobjTabularCell;
    @XmlElement(name = "DSOBJTabularRow")
    protected DSOBJTabularRow dsobjTabularRow;
    @XmlElement(name = "DSOBJText")
    protected DSOBJText dsobjText;
    @XmlElement(name = "DSOBJTextSub")
    protected DSOBJTextSub dsobjTextSub;
    @XmlElement(name = "DSOBJTextVariable")
    protected DSOBJTextVariable dsobjTextVariable;
    @XmlElement(name = "DSOBJUndefined")
    protected DSOBJUndefined dsobjUndefined;
    @XmlElement(name = "DSOBJVariable")
    protected DSOBJVariable dsobjVariable;
    // This holds only what was parsed, and stays null when the attribute is absent; read it
    // through getStructType to get the schema default.
    @XmlAttribute(name = "structType")
    protected String structType;

    /**
     * Gets the value of the structObjectCollection property.
     *
     * @return possible object is
     * {@link StructObjectCollection }
     */
    public StructObjectCollection getStructObjectCollection() {
        return structObjectCollection;
    }

    /**
     * Sets the value of the structObjectCollection property.
     *
     * @param value allowed object is
     *              {@link StructObjectCollection }
     */
    public void setStructObjectCollection(StructObjectCollection value) {
        this.structObjectCollection = value;
    }

    /**
     * Gets the value of the dsobjbsTableColumn property.
     *
     * @return possible object is
     * {@link DSOBJBSTableColumnType }
     */
    public DSOBJBSTableColumnType getDSOBJBSTableColumn() {
        return dsobjbsTableColumn;
    }

    /**
     * Sets the value of the dsobjbsTableColumn property.
     *
     * @param value allowed object is
     *              {@link DSOBJBSTableColumnType }
     */
    public void setDSOBJBSTableColumn(DSOBJBSTableColumnType value) {
        this.dsobjbsTableColumn = value;
    }

    /**
     * Gets the value of the dsobjcomEventParam property.
     *
     * @return possible object is
     * {@link DSOBJCOMEventParam }
     */
    public DSOBJCOMEventParam getDSOBJCOMEventParam() {
        return dsobjcomEventParam;
    }

    /**
     * Sets the value of the dsobjcomEventParam property.
     *
     * @param value allowed object is
     *              {@link DSOBJCOMEventParam }
     */
    public void setDSOBJCOMEventParam(DSOBJCOMEventParam value) {
        this.dsobjcomEventParam = value;
    }

    /**
     * Gets the value of the dsobjConstant property.
     *
     * @return possible object is
     * {@link DSOBJConstant }
     */
    public DSOBJConstant getDSOBJConstant() {
        return dsobjConstant;
    }

    /**
     * Sets the value of the dsobjConstant property.
     *
     * @param value allowed object is
     *              {@link DSOBJConstant }
     */
    public void setDSOBJConstant(DSOBJConstant value) {
        this.dsobjConstant = value;
    }

    /**
     * Gets the value of the dsobjdDefault property.
     *
     * @return possible object is
     * {@link DSOBJDDefault }
     */
    public DSOBJDDefault getDSOBJDDefault() {
        return dsobjdDefault;
    }

    /**
     * Sets the value of the dsobjdDefault property.
     *
     * @param value allowed object is
     *              {@link DSOBJDDefault }
     */
    public void setDSOBJDDefault(DSOBJDDefault value) {
        this.dsobjdDefault = value;
    }

    /**
     * Gets the value of the dsobjerRef property.
     *
     * @return possible object is
     * {@link DSOBJERRef }
     */
    public DSOBJERRef getDSOBJERRef() {
        return dsobjerRef;
    }

    /**
     * Sets the value of the dsobjerRef property.
     *
     * @param value allowed object is
     *              {@link DSOBJERRef }
     */
    public void setDSOBJERRef(DSOBJERRef value) {
        this.dsobjerRef = value;
    }

    /**
     * Gets the value of the dsobjExpression property.
     *
     * @return possible object is
     * {@link DSOBJExpression }
     */
    public DSOBJExpression getDSOBJExpression() {
        return dsobjExpression;
    }

    /**
     * Sets the value of the dsobjExpression property.
     *
     * @param value allowed object is
     *              {@link DSOBJExpression }
     */
    public void setDSOBJExpression(DSOBJExpression value) {
        this.dsobjExpression = value;
    }

    /**
     * Gets the value of the dsobjFileIO property.
     *
     * @return possible object is
     * {@link DSOBJFileIO }
     */
    public DSOBJFileIO getDSOBJFileIO() {
        return dsobjFileIO;
    }

    /**
     * Sets the value of the dsobjFileIO property.
     *
     * @param value allowed object is
     *              {@link DSOBJFileIO }
     */
    public void setDSOBJFileIO(DSOBJFileIO value) {
        this.dsobjFileIO = value;
    }

    /**
     * Gets the value of the dsobjFormControl property.
     *
     * @return possible object is
     * {@link DSOBJFormControl }
     */
    public DSOBJFormControl getDSOBJFormControl() {
        return dsobjFormControl;
    }

    /**
     * Sets the value of the dsobjFormControl property.
     *
     * @param value allowed object is
     *              {@link DSOBJFormControl }
     */
    public void setDSOBJFormControl(DSOBJFormControl value) {
        this.dsobjFormControl = value;
    }

    /**
     * Gets the value of the dsobjFormat property.
     *
     * @return possible object is
     * {@link DSOBJFormat }
     */
    public DSOBJFormat getDSOBJFormat() {
        return dsobjFormat;
    }

    /**
     * Sets the value of the dsobjFormat property.
     *
     * @param value allowed object is
     *              {@link DSOBJFormat }
     */
    public void setDSOBJFormat(DSOBJFormat value) {
        this.dsobjFormat = value;
    }

    /**
     * Gets the value of the dsobjGridColumn property.
     *
     * @return possible object is
     * {@link DSOBJGridColumnType }
     */
    public DSOBJGridColumnType getDSOBJGridColumn() {
        return dsobjGridColumn;
    }

    /**
     * Sets the value of the dsobjGridColumn property.
     *
     * @param value allowed object is
     *              {@link DSOBJGridColumnType }
     */
    public void setDSOBJGridColumn(DSOBJGridColumnType value) {
        this.dsobjGridColumn = value;
    }

    /**
     * Gets the value of the dsobjqbeGridColumn property.
     *
     * @return possible object is
     * {@link DSOBJGridColumnType }
     */
    public DSOBJGridColumnType getDSOBJQBEGridColumn() {
        return dsobjqbeGridColumn;
    }

    /**
     * Sets the value of the dsobjqbeGridColumn property.
     *
     * @param value allowed object is
     *              {@link DSOBJGridColumnType }
     */
    public void setDSOBJQBEGridColumn(DSOBJGridColumnType value) {
        this.dsobjqbeGridColumn = value;
    }

    /**
     * Gets the value of the dsobjGridBuffColumn property.
     *
     * @return possible object is
     * {@link DSOBJGridColumnType }
     */
    public DSOBJGridColumnType getDSOBJGridBuffColumn() {
        return dsobjGridBuffColumn;
    }

    /**
     * Sets the value of the dsobjGridBuffColumn property.
     *
     * @param value allowed object is
     *              {@link DSOBJGridColumnType }
     */
    public void setDSOBJGridBuffColumn(DSOBJGridColumnType value) {
        this.dsobjGridBuffColumn = value;
    }

    /**
     * Gets the value of the dsobjHyperItem property.
     *
     * @return possible object is
     * {@link DSOBJHyperItem }
     */
    public DSOBJHyperItem getDSOBJHyperItem() {
        return dsobjHyperItem;
    }

    /**
     * Sets the value of the dsobjHyperItem property.
     *
     * @param value allowed object is
     *              {@link DSOBJHyperItem }
     */
    public void setDSOBJHyperItem(DSOBJHyperItem value) {
        this.dsobjHyperItem = value;
    }

    /**
     * Gets the value of the dsobjInputColumn property.
     *
     * @return possible object is
     * {@link DSOBJInputColumn }
     */
    public DSOBJInputColumn getDSOBJInputColumn() {
        return dsobjInputColumn;
    }

    /**
     * Sets the value of the dsobjInputColumn property.
     *
     * @param value allowed object is
     *              {@link DSOBJInputColumn }
     */
    public void setDSOBJInputColumn(DSOBJInputColumn value) {
        this.dsobjInputColumn = value;
    }

    /**
     * Gets the value of the dsobjInteger property.
     *
     * @return possible object is
     * {@link DSOBJInteger }
     */
    public DSOBJInteger getDSOBJInteger() {
        return dsobjInteger;
    }

    /**
     * Sets the value of the dsobjInteger property.
     *
     * @param value allowed object is
     *              {@link DSOBJInteger }
     */
    public void setDSOBJInteger(DSOBJInteger value) {
        this.dsobjInteger = value;
    }

    /**
     * Gets the value of the dsobjLiteral property.
     *
     * @return possible object is
     * {@link DSOBJLiteral }
     */
    public DSOBJLiteral getDSOBJLiteral() {
        return dsobjLiteral;
    }

    /**
     * Sets the value of the dsobjLiteral property.
     *
     * @param value allowed object is
     *              {@link DSOBJLiteral }
     */
    public void setDSOBJLiteral(DSOBJLiteral value) {
        this.dsobjLiteral = value;
    }

    /**
     * Gets the value of the dsobjMember property.
     *
     * @return possible object is
     * {@link DSOBJMember }
     */
    public DSOBJMember getDSOBJMember() {
        return dsobjMember;
    }

    /**
     * Sets the value of the dsobjMember property.
     *
     * @param value allowed object is
     *              {@link DSOBJMember }
     */
    public void setDSOBJMember(DSOBJMember value) {
        this.dsobjMember = value;
    }

    /**
     * Gets the value of the dsobjnid property.
     *
     * @return possible object is
     * {@link DSOBJNID }
     */
    public DSOBJNID getDSOBJNID() {
        return dsobjnid;
    }

    /**
     * Sets the value of the dsobjnid property.
     *
     * @param value allowed object is
     *              {@link DSOBJNID }
     */
    public void setDSOBJNID(DSOBJNID value) {
        this.dsobjnid = value;
    }

    /**
     * Gets the value of the dsobjOutputColumn property.
     *
     * @return possible object is
     * {@link DSOBJOutputColumn }
     */
    public DSOBJOutputColumn getDSOBJOutputColumn() {
        return dsobjOutputColumn;
    }

    /**
     * Sets the value of the dsobjOutputColumn property.
     *
     * @param value allowed object is
     *              {@link DSOBJOutputColumn }
     */
    public void setDSOBJOutputColumn(DSOBJOutputColumn value) {
        this.dsobjOutputColumn = value;
    }

    /**
     * Gets the value of the dsobjReportConstant property.
     *
     * @return possible object is
     * {@link DSOBJReportConstant }
     */
    public DSOBJReportConstant getDSOBJReportConstant() {
        return dsobjReportConstant;
    }

    /**
     * Sets the value of the dsobjReportConstant property.
     *
     * @param value allowed object is
     *              {@link DSOBJReportConstant }
     */
    public void setDSOBJReportConstant(DSOBJReportConstant value) {
        this.dsobjReportConstant = value;
    }

    /**
     * Gets the value of the dsobjReportSection property.
     *
     * @return possible object is
     * {@link DSOBJReportSection }
     */
    public DSOBJReportSection getDSOBJReportSection() {
        return dsobjReportSection;
    }

    /**
     * Sets the value of the dsobjReportSection property.
     *
     * @param value allowed object is
     *              {@link DSOBJReportSection }
     */
    public void setDSOBJReportSection(DSOBJReportSection value) {
        this.dsobjReportSection = value;
    }

    /**
     * Gets the value of the dsobjReportVariable property.
     *
     * @return possible object is
     * {@link DSOBJReportVariableType }
     */
    public DSOBJReportVariableType getDSOBJReportVariable() {
        return dsobjReportVariable;
    }

    /**
     * Sets the value of the dsobjReportVariable property.
     *
     * @param value allowed object is
     *              {@link DSOBJReportVariableType }
     */
    public void setDSOBJReportVariable(DSOBJReportVariableType value) {
        this.dsobjReportVariable = value;
    }

    /**
     * Gets the value of the dsobjPrevReportVariable property.
     *
     * @return possible object is
     * {@link DSOBJReportVariableType }
     */
    public DSOBJReportVariableType getDSOBJPrevReportVariable() {
        return dsobjPrevReportVariable;
    }

    /**
     * Sets the value of the dsobjPrevReportVariable property.
     *
     * @param value allowed object is
     *              {@link DSOBJReportVariableType }
     */
    public void setDSOBJPrevReportVariable(DSOBJReportVariableType value) {
        this.dsobjPrevReportVariable = value;
    }

    /**
     * Gets the value of the dsobjSpecialValue property.
     *
     * @return possible object is
     * {@link DSOBJSpecialValue }
     */
    public DSOBJSpecialValue getDSOBJSpecialValue() {
        return dsobjSpecialValue;
    }

    /**
     * Sets the value of the dsobjSpecialValue property.
     *
     * @param value allowed object is
     *              {@link DSOBJSpecialValue }
     */
    public void setDSOBJSpecialValue(DSOBJSpecialValue value) {
        this.dsobjSpecialValue = value;
    }

    /**
     * Gets the value of the dsobjStruct property.
     *
     * @return possible object is
     * {@link DSOBJStruct }
     */
    public DSOBJStruct getDSOBJStruct() {
        return dsobjStruct;
    }

    /**
     * Sets the value of the dsobjStruct property.
     *
     * @param value allowed object is
     *              {@link DSOBJStruct }
     */
    public void setDSOBJStruct(DSOBJStruct value) {
        this.dsobjStruct = value;
    }

    /**
     * Gets the value of the dsobjSystemValue property.
     *
     * @return possible object is
     * {@link DSOBJSystemValue }
     */
    public DSOBJSystemValue getDSOBJSystemValue() {
        return dsobjSystemValue;
    }

    /**
     * Sets the value of the dsobjSystemValue property.
     *
     * @param value allowed object is
     *              {@link DSOBJSystemValue }
     */
    public void setDSOBJSystemValue(DSOBJSystemValue value) {
        this.dsobjSystemValue = value;
    }

    /**
     * Gets the value of the dsobjSystemVariable property.
     *
     * @return possible object is
     * {@link DSOBJSystemVariable }
     */
    public DSOBJSystemVariable getDSOBJSystemVariable() {
        return dsobjSystemVariable;
    }

    /**
     * Sets the value of the dsobjSystemVariable property.
     *
     * @param value allowed object is
     *              {@link DSOBJSystemVariable }
     */
    public void setDSOBJSystemVariable(DSOBJSystemVariable value) {
        this.dsobjSystemVariable = value;
    }

    /**
     * Gets the value of the dsobjTableColumn property.
     *
     * @return possible object is
     * {@link DSOBJTableColumn }
     */
    public DSOBJTableColumn getDSOBJTableColumn() {
        return dsobjTableColumn;
    }

    /**
     * Sets the value of the dsobjTableColumn property.
     *
     * @param value allowed object is
     *              {@link DSOBJTableColumn }
     */
    public void setDSOBJTableColumn(DSOBJTableColumn value) {
        this.dsobjTableColumn = value;
    }

    /**
     * Gets the value of the dsobjPrevBSTableColumn property.
     *
     * @return possible object is
     * {@link DSOBJBSTableColumnType }
     */
    public DSOBJBSTableColumnType getDSOBJPrevBSTableColumn() {
        return dsobjPrevBSTableColumn;
    }

    /**
     * Sets the value of the dsobjPrevBSTableColumn property.
     *
     * @param value allowed object is
     *              {@link DSOBJBSTableColumnType }
     */
    public void setDSOBJPrevBSTableColumn(DSOBJBSTableColumnType value) {
        this.dsobjPrevBSTableColumn = value;
    }

    /**
     * Gets the value of the dsobjTabPage property.
     *
     * @return possible object is
     * {@link DSOBJTabPage }
     */
    public DSOBJTabPage getDSOBJTabPage() {
        return dsobjTabPage;
    }

    /**
     * Sets the value of the dsobjTabPage property.
     *
     * @param value allowed object is
     *              {@link DSOBJTabPage }
     */
    public void setDSOBJTabPage(DSOBJTabPage value) {
        this.dsobjTabPage = value;
    }

    /**
     * Gets the value of the dsobjTabularCell property.
     *
     * @return possible object is
     * {@link DSOBJTabularCell }
     */
    public DSOBJTabularCell getDSOBJTabularCell() {
        return dsobjTabularCell;
    }

    /**
     * Sets the value of the dsobjTabularCell property.
     *
     * @param value allowed object is
     *              {@link DSOBJTabularCell }
     */
    public void setDSOBJTabularCell(DSOBJTabularCell value) {
        this.dsobjTabularCell = value;
    }

    /**
     * Gets the value of the dsobjTabularRow property.
     *
     * @return possible object is
     * {@link DSOBJTabularRow }
     */
    public DSOBJTabularRow getDSOBJTabularRow() {
        return dsobjTabularRow;
    }

    /**
     * Sets the value of the dsobjTabularRow property.
     *
     * @param value allowed object is
     *              {@link DSOBJTabularRow }
     */
    public void setDSOBJTabularRow(DSOBJTabularRow value) {
        this.dsobjTabularRow = value;
    }

    /**
     * Gets the value of the dsobjText property.
     *
     * @return possible object is
     * {@link DSOBJText }
     */
    public DSOBJText getDSOBJText() {
        return dsobjText;
    }

    /**
     * Sets the value of the dsobjText property.
     *
     * @param value allowed object is
     *              {@link DSOBJText }
     */
    public void setDSOBJText(DSOBJText value) {
        this.dsobjText = value;
    }

    /**
     * Gets the value of the dsobjTextSub property.
     *
     * @return possible object is
     * {@link DSOBJTextSub }
     */
    public DSOBJTextSub getDSOBJTextSub() {
        return dsobjTextSub;
    }

    /**
     * Sets the value of the dsobjTextSub property.
     *
     * @param value allowed object is
     *              {@link DSOBJTextSub }
     */
    public void setDSOBJTextSub(DSOBJTextSub value) {
        this.dsobjTextSub = value;
    }

    /**
     * Gets the value of the dsobjTextVariable property.
     *
     * @return possible object is
     * {@link DSOBJTextVariable }
     */
    public DSOBJTextVariable getDSOBJTextVariable() {
        return dsobjTextVariable;
    }

    /**
     * Sets the value of the dsobjTextVariable property.
     *
     * @param value allowed object is
     *              {@link DSOBJTextVariable }
     */
    public void setDSOBJTextVariable(DSOBJTextVariable value) {
        this.dsobjTextVariable = value;
    }

    /**
     * Gets the value of the dsobjUndefined property.
     *
     * @return possible object is
     * {@link DSOBJUndefined }
     */
    public DSOBJUndefined getDSOBJUndefined() {
        return dsobjUndefined;
    }

    /**
     * Sets the value of the dsobjUndefined property.
     *
     * @param value allowed object is
     *              {@link DSOBJUndefined }
     */
    public void setDSOBJUndefined(DSOBJUndefined value) {
        this.dsobjUndefined = value;
    }

    /**
     * Gets the value of the dsobjVariable property.
     *
     * @return possible object is
     * {@link DSOBJVariable }
     */
    public DSOBJVariable getDSOBJVariable() {
        return dsobjVariable;
    }

    /**
     * Sets the value of the dsobjVariable property.
     *
     * @param value allowed object is
     *              {@link DSOBJVariable }
     */
    public void setDSOBJVariable(DSOBJVariable value) {
        this.dsobjVariable = value;
    }

    /**
     * Gets the value of the structType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStructType() {
        // The structType attribute is optional in the schema with a default of TXTSUBST, so when
        // the attribute was absent from the XML the field stays null and the getter reports the
        // schema default instead. A struct read without the attribute therefore answers TXTSUBST
        // here even though the field itself is null.
        if (structType == null) {
            // This literal must match the default declared for structType in the schema fragment
            // above; if one changes without the other, objects built in code and objects read from
            // XML will disagree about the default.
            return "TXTSUBST";
        } else {
            return structType;
        }
    }

    /**
     * Sets the value of the structType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStructType(String value) {
        // Passing null clears the field, after which getStructType reports TXTSUBST again; the
        // attribute is then omitted when marshalled, because only the raw field is written.
        this.structType = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"dsobj", "gbrParam", "erparam"})
    public static class StructObjectCollection {

        // Each child of the collection keeps its own element name in the XML, and this mapping
        // lets one list hold all of them in document order. Entries typed JAXBElement are the
        // names that share a Java type, such as the three grid column kinds on
        // DSOBJGridColumnType, the two report variable kinds on DSOBJReportVariableType and the
        // two table column kinds on DSOBJBSTableColumnType. The wrapper keeps the element name,
        // which the value alone could not tell apart.
        @XmlElementRefs({
                // Items for this element name arrive as a JAXBElement wrapping
                // DSOBJBSTableColumnType, not as the bare type. To marshal one, add such a wrapper
                // with the DSOBJBSTableColumn name rather than a plain value, or it would be
                // indistinguishable from DSOBJPrevBSTableColumn.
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
                @XmlElementRef(name = "DSOBJVariable", namespace = "http://drarirex.com/e1/metadata/v1.0", type = DSOBJVariable.class, required = false)})
        protected List<Object> dsobj;
        // This list follows the dsobj entries in propOrder, so on output all GBRParam children are
        // written after every dsobj child, whatever order they were added in.
        @XmlElement(name = "GBRParam")
        protected List<GBRParam> gbrParam;
        // ERPARAM children come last in propOrder and are written after all GBRParam children.
        @XmlElement(name = "ERPARAM")
        protected List<ERPARAM> erparam;

        /**
         * Gets the value of the dsobj property.
         * <p/>
         * <p/>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dsobj property.
         * <p/>
         * <p/>
         * For example, to add a new item, do as follows:
         * <p>
         * getDSOBJ().add(newItem);
         * </p>
         * <p/>
         * <p/>
         * <p/>
         * Objects of the following type(s) are allowed in the list
         * {@link JAXBElement }{@code <}{@link DSOBJGridColumnType }{@code >}
         * {@link JAXBElement }{@code <}{@link DSOBJGridColumnType }{@code >}
         * {@link DSOBJExpression }
         * {@link DSOBJTableColumn }
         * {@link DSOBJInputColumn }
         * {@link JAXBElement }{@code <}{@link DSOBJGridColumnType }{@code >}
         * {@link DSOBJFormat }
         * {@link DSOBJTabularRow }
         * {@link JAXBElement }{@code <}{@link DSOBJBSTableColumnType }{@code >}
         * {@link DSOBJHyperItem }
         * {@link JAXBElement }{@code <}{@link DSOBJBSTableColumnType }{@code >}
         * {@link DSOBJDDefault }
         * {@link DSOBJMember }
         * {@link JAXBElement }{@code <}{@link DSOBJReportVariableType }{@code >}
         * {@link DSOBJStruct }
         * {@link DSOBJSpecialValue }
         * {@link JAXBElement }{@code <}{@link DSOBJReportVariableType }{@code >}
         * {@link DSOBJSystemValue }
         * {@link DSOBJInteger }
         * {@link DSOBJTabularCell }
         * {@link DSOBJTabPage }
         * {@link DSOBJSystemVariable }
         * {@link DSOBJVariable }
         * {@link DSOBJLiteral }
         * {@link DSOBJOutputColumn }
         * {@link DSOBJUndefined }
         * {@link DSOBJFormControl }
         * {@link DSOBJConstant }
         * {@link DSOBJText }
         * {@link DSOBJTextSub }
         * {@link DSOBJERRef }
         * {@link DSOBJCOMEventParam }
         * {@link DSOBJTextVariable }
         * {@link DSOBJFileIO }
         * {@link DSOBJNID }
         * {@link DSOBJReportConstant }
         * {@link DSOBJReportSection }
         */
        public List<Object> getDSOBJ() {
            // The list is created lazily, so an element with no children never allocates one, and
            // callers always receive a non-null list they can add to directly.
            if (dsobj == null) {
                dsobj = new ArrayList<Object>();
            }
            // The live list is returned rather than a copy, which is why there is no setter: every
            // add or remove made by a caller changes what this object marshals.
            return this.dsobj;
        }

        // This list is lazily created and returned live, as with getDSOBJ.
        public List<GBRParam> getGBRParam() {
            if (gbrParam == null) {
                gbrParam = new ArrayList<GBRParam>();
            }
            return this.gbrParam;
        }

        // This list is lazily created and returned live, as with getDSOBJ.
        public List<ERPARAM> getERPARAM() {
            if (erparam == null) {
                erparam = new ArrayList<ERPARAM>();
            }
            return this.erparam;
        }

    }

}
