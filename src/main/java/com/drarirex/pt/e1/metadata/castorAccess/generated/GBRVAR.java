/*
 * Maps one GBRVAR XML element to a Java object through JAXB. The element carries a required
 * szVariableName attribute and up to thirty-seven optional child elements, each bound to its own
 * field. Unmarshalling fills the fields for the elements present and leaves the rest null.
 * Marshalling writes the non-null fields back as child elements in the fixed propOrder sequence.
 * The getters and setters here only read and replace single fields, so the members shown hold no
 * logic beyond the mapping itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields directly, so the getters and setters
 * are not on the unmarshalling or marshalling path. Code placed in them would not change what is
 * parsed or written. The propOrder list uses Java field names, not XML names, and must name every
 * element field. Adding a field without listing it, or listing a name with no field, makes JAXB
 * reject the class when its context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "dsobjbsTableColumn",
        "dsobjcomEventParam",
        "dsobjConstant",
        "dsobjdDefault",
        "dsobjerRef",
        "dsobjExpression",
        "dsobjFileIO",
        "dsobjFormControl",
        "dsobjFormat",
        "dsobjGridColumn",
        "dsobjqbeGridColumn",
        "dsobjGridBuffColumn",
        "dsobjHyperItem",
        "dsobjInputColumn",
        "dsobjInteger",
        "dsobjLiteral",
        "dsobjMember",
        "dsobjnid",
        "dsobjOutputColumn",
        "dsobjReportConstant",
        "dsobjReportSection",
        "dsobjReportVariable",
        "dsobjPrevReportVariable",
        "dsobjSpecialValue",
        "dsobjStruct",
        "dsobjSystemValue",
        "dsobjSystemVariable",
        "dsobjTableColumn",
        "dsobjPrevBSTableColumn",
        "dsobjTabPage",
        "dsobjTabularCell",
        "dsobjTabularRow",
        "dsobjText",
        "dsobjTextSub",
        "dsobjTextVariable",
        "dsobjUndefined",
        "dsobjVariable"
})
@XmlRootElement(name = "GBRVAR")
public class GBRVAR extends GBRRecordBase
{

    // None of the child elements is marked required, so any of them may be absent and its field
    // then stays null. The class itself does not limit how many are set at once.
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
    // DSOBJGridColumn, DSOBJQBEGridColumn and DSOBJGridBuffColumn all share DSOBJGridColumnType.
    // Values with equal content are told apart only by which field holds them, and each is written
    // back under that field's element name.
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
    // The field is named dsobjnid while its accessors spell it DSOBJNID. Under FIELD access JAXB
    // binds through the field name, which is the name propOrder must repeat.
    @XmlElement(name = "DSOBJNID")
    protected DSOBJNID dsobjnid;
    @XmlElement(name = "DSOBJOutputColumn")
    protected DSOBJOutputColumn dsobjOutputColumn;
    @XmlElement(name = "DSOBJReportConstant")
    protected DSOBJReportConstant dsobjReportConstant;
    @XmlElement(name = "DSOBJReportSection")
    protected DSOBJReportSection dsobjReportSection;
    // DSOBJReportVariable and DSOBJPrevReportVariable share one type. Which element a value came
    // from is recorded only by which of the two fields it lands in.
    @XmlElement(name = "DSOBJReportVariable")
    protected DSOBJReportVariableType dsobjReportVariable;
    @XmlElement(name = "DSOBJPrevReportVariable")
    protected DSOBJReportVariableType dsobjPrevReportVariable;
    @XmlElement(name = "DSOBJSpecialValue")
    protected DSOBJSpecialValue dsobjSpecialValue;
    @XmlElement(name = "DSOBJStruct")
    protected DSOBJStruct dsobjStruct;
    @XmlElement(name = "DSOBJSystemValue")
    protected DSOBJSystemValue dsobjSystemValue;
    @XmlElement(name = "DSOBJSystemVariable")
    protected DSOBJSystemVariable dsobjSystemVariable;
    @XmlElement(name = "DSOBJTableColumn")
    protected DSOBJTableColumn dsobjTableColumn;
    // This field shares DSOBJBSTableColumnType with dsobjbsTableColumn. The two are written as
    // different elements at different positions, first and twenty-ninth, as propOrder dictates.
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
    // Unlike every child element above, this attribute is required in the mapping. A null value
    // here is not replaced by any default in this class.
    @XmlAttribute(name = "szVariableName", required = true)
    protected String szVariableName;

    // Each getter returns its field as is, including null when the element was absent from the
    // input. Each setter stores the reference it is given without checking it, so caller and
    // record share the same object.
    public DSOBJBSTableColumnType getDSOBJBSTableColumn()
    {
        return dsobjbsTableColumn;
    }

    // Passing null drops the element from the next marshalled output, because null element fields
    // are skipped when the element is not nillable.
    public void setDSOBJBSTableColumn(DSOBJBSTableColumnType dsobjbsTableColumn)
    {
        this.dsobjbsTableColumn = dsobjbsTableColumn;
    }

    public DSOBJCOMEventParam getDSOBJCOMEventParam()
    {
        return dsobjcomEventParam;
    }

    // Replaces any previous value outright; the old object is not merged with the new one.
    public void setDSOBJCOMEventParam(DSOBJCOMEventParam dsobjcomEventParam)
    {
        this.dsobjcomEventParam = dsobjcomEventParam;
    }

    public DSOBJConstant getDSOBJConstant()
    {
        return dsobjConstant;
    }

    public void setDSOBJConstant(DSOBJConstant dsobjConstant)
    {
        this.dsobjConstant = dsobjConstant;
    }

    public DSOBJDDefault getDSOBJDDefault()
    {
        return dsobjdDefault;
    }

    public void setDSOBJDDefault(DSOBJDDefault dsobjdDefault)
    {
        this.dsobjdDefault = dsobjdDefault;
    }

    public DSOBJERRef getDSOBJERRef()
    {
        return dsobjerRef;
    }

    public void setDSOBJERRef(DSOBJERRef dsobjerRef)
    {
        this.dsobjerRef = dsobjerRef;
    }

    public DSOBJExpression getDSOBJExpression()
    {
        return dsobjExpression;
    }

    public void setDSOBJExpression(DSOBJExpression dsobjExpression)
    {
        this.dsobjExpression = dsobjExpression;
    }

    public DSOBJFileIO getDSOBJFileIO()
    {
        return dsobjFileIO;
    }

    public void setDSOBJFileIO(DSOBJFileIO dsobjFileIO)
    {
        this.dsobjFileIO = dsobjFileIO;
    }

    public DSOBJFormControl getDSOBJFormControl()
    {
        return dsobjFormControl;
    }

    public void setDSOBJFormControl(DSOBJFormControl dsobjFormControl)
    {
        this.dsobjFormControl = dsobjFormControl;
    }

    public DSOBJFormat getDSOBJFormat()
    {
        return dsobjFormat;
    }

    public void setDSOBJFormat(DSOBJFormat dsobjFormat)
    {
        this.dsobjFormat = dsobjFormat;
    }

    // Returns only the plain DSOBJGridColumn element. Values read from DSOBJQBEGridColumn or
    // DSOBJGridBuffColumn come back through their own getters, even though all three share a type.
    public DSOBJGridColumnType getDSOBJGridColumn()
    {
        return dsobjGridColumn;
    }

    public void setDSOBJGridColumn(DSOBJGridColumnType dsobjGridColumn)
    {
        this.dsobjGridColumn = dsobjGridColumn;
    }

    public DSOBJGridColumnType getDSOBJQBEGridColumn()
    {
        return dsobjqbeGridColumn;
    }

    public void setDSOBJQBEGridColumn(DSOBJGridColumnType dsobjqbeGridColumn)
    {
        this.dsobjqbeGridColumn = dsobjqbeGridColumn;
    }

    public DSOBJGridColumnType getDSOBJGridBuffColumn()
    {
        return dsobjGridBuffColumn;
    }

    public void setDSOBJGridBuffColumn(DSOBJGridColumnType dsobjGridBuffColumn)
    {
        this.dsobjGridBuffColumn = dsobjGridBuffColumn;
    }

    public DSOBJHyperItem getDSOBJHyperItem()
    {
        return dsobjHyperItem;
    }

    public void setDSOBJHyperItem(DSOBJHyperItem dsobjHyperItem)
    {
        this.dsobjHyperItem = dsobjHyperItem;
    }

    public DSOBJInputColumn getDSOBJInputColumn()
    {
        return dsobjInputColumn;
    }

    public void setDSOBJInputColumn(DSOBJInputColumn dsobjInputColumn)
    {
        this.dsobjInputColumn = dsobjInputColumn;
    }

    public DSOBJInteger getDSOBJInteger()
    {
        return dsobjInteger;
    }

    public void setDSOBJInteger(DSOBJInteger dsobjInteger)
    {
        this.dsobjInteger = dsobjInteger;
    }

    public DSOBJLiteral getDSOBJLiteral()
    {
        return dsobjLiteral;
    }

    public void setDSOBJLiteral(DSOBJLiteral dsobjLiteral)
    {
        this.dsobjLiteral = dsobjLiteral;
    }

    public DSOBJMember getDSOBJMember()
    {
        return dsobjMember;
    }

    public void setDSOBJMember(DSOBJMember dsobjMember)
    {
        this.dsobjMember = dsobjMember;
    }

    public DSOBJNID getDSOBJNID()
    {
        return dsobjnid;
    }

    public void setDSOBJNID(DSOBJNID dsobjnid)
    {
        this.dsobjnid = dsobjnid;
    }

    public DSOBJOutputColumn getDSOBJOutputColumn()
    {
        return dsobjOutputColumn;
    }

    public void setDSOBJOutputColumn(DSOBJOutputColumn dsobjOutputColumn)
    {
        this.dsobjOutputColumn = dsobjOutputColumn;
    }

    public DSOBJReportConstant getDSOBJReportConstant()
    {
        return dsobjReportConstant;
    }

    public void setDSOBJReportConstant(DSOBJReportConstant dsobjReportConstant)
    {
        this.dsobjReportConstant = dsobjReportConstant;
    }

    public DSOBJReportSection getDSOBJReportSection()
    {
        return dsobjReportSection;
    }

    public void setDSOBJReportSection(DSOBJReportSection dsobjReportSection)
    {
        this.dsobjReportSection = dsobjReportSection;
    }

    // Returns only the DSOBJReportVariable element; the same type read from
    // DSOBJPrevReportVariable is reached through getDSOBJPrevReportVariable.
    public DSOBJReportVariableType getDSOBJReportVariable()
    {
        return dsobjReportVariable;
    }

    public void setDSOBJReportVariable(DSOBJReportVariableType dsobjReportVariable)
    {
        this.dsobjReportVariable = dsobjReportVariable;
    }

    public DSOBJReportVariableType getDSOBJPrevReportVariable()
    {
        return dsobjPrevReportVariable;
    }

    public void setDSOBJPrevReportVariable(DSOBJReportVariableType dsobjPrevReportVariable)
    {
        this.dsobjPrevReportVariable = dsobjPrevReportVariable;
    }

    public DSOBJSpecialValue getDSOBJSpecialValue()
    {
        return dsobjSpecialValue;
    }

    public void setDSOBJSpecialValue(DSOBJSpecialValue dsobjSpecialValue)
    {
        this.dsobjSpecialValue = dsobjSpecialValue;
    }

    public DSOBJStruct getDSOBJStruct()
    {
        return dsobjStruct;
    }

    public void setDSOBJStruct(DSOBJStruct dsobjStruct)
    {
        this.dsobjStruct = dsobjStruct;
    }

    public DSOBJSystemValue getDSOBJSystemValue()
    {
        return dsobjSystemValue;
    }

    public void setDSOBJSystemValue(DSOBJSystemValue dsobjSystemValue)
    {
        this.dsobjSystemValue = dsobjSystemValue;
    }

    public DSOBJSystemVariable getDSOBJSystemVariable()
    {
        return dsobjSystemVariable;
    }

    public void setDSOBJSystemVariable(DSOBJSystemVariable dsobjSystemVariable)
    {
        this.dsobjSystemVariable = dsobjSystemVariable;
    }

    public DSOBJTableColumn getDSOBJTableColumn()
    {
        return dsobjTableColumn;
    }

    public void setDSOBJTableColumn(DSOBJTableColumn dsobjTableColumn)
    {
        this.dsobjTableColumn = dsobjTableColumn;
    }

    // Returns the DSOBJPrevBSTableColumn element, not DSOBJBSTableColumn, although both hold a
    // DSOBJBSTableColumnType.
    public DSOBJBSTableColumnType getDSOBJPrevBSTableColumn()
    {
        return dsobjPrevBSTableColumn;
    }

    public void setDSOBJPrevBSTableColumn(DSOBJBSTableColumnType dsobjPrevBSTableColumn)
    {
        this.dsobjPrevBSTableColumn = dsobjPrevBSTableColumn;
    }

    public DSOBJTabPage getDSOBJTabPage()
    {
        return dsobjTabPage;
    }

    public void setDSOBJTabPage(DSOBJTabPage dsobjTabPage)
    {
        this.dsobjTabPage = dsobjTabPage;
    }

    public DSOBJTabularCell getDSOBJTabularCell()
    {
        return dsobjTabularCell;
    }

    public void setDSOBJTabularCell(DSOBJTabularCell dsobjTabularCell)
    {
        this.dsobjTabularCell = dsobjTabularCell;
    }

    public DSOBJTabularRow getDSOBJTabularRow()
    {
        return dsobjTabularRow;
    }

    public void setDSOBJTabularRow(DSOBJTabularRow dsobjTabularRow)
    {
        this.dsobjTabularRow = dsobjTabularRow;
    }

    public DSOBJText getDSOBJText()
    {
        return dsobjText;
    }

    public void setDSOBJText(DSOBJText dsobjText)
    {
        this.dsobjText = dsobjText;
    }

    public DSOBJTextSub getDSOBJTextSub()
    {
        return dsobjTextSub;
    }

    public void setDSOBJTextSub(DSOBJTextSub dsobjTextSub)
    {
        this.dsobjTextSub = dsobjTextSub;
    }

    public DSOBJTextVariable getDSOBJTextVariable()
    {
        return dsobjTextVariable;
    }

    public void setDSOBJTextVariable(DSOBJTextVariable dsobjTextVariable)
    {
        this.dsobjTextVariable = dsobjTextVariable;
    }

    public DSOBJUndefined getDSOBJUndefined()
    {
        return dsobjUndefined;
    }

    public void setDSOBJUndefined(DSOBJUndefined dsobjUndefined)
    {
        this.dsobjUndefined = dsobjUndefined;
    }

    public DSOBJVariable getDSOBJVariable()
    {
        return dsobjVariable;
    }

    public void setDSOBJVariable(DSOBJVariable dsobjVariable)
    {
        this.dsobjVariable = dsobjVariable;
    }

    // Reads the attribute, not a child element. It is null on an object built in code until
    // setSzVariableName is called.
    public String getSzVariableName()
    {
        return szVariableName;
    }

    // Stores the value as given. An empty string is kept and marshalled as an empty attribute
    // rather than treated as absent.
    public void setSzVariableName(String szVariableName)
    {
        this.szVariableName = szVariableName;
    }

}
