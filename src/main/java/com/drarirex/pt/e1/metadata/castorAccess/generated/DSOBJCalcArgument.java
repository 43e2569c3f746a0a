/*
 * Maps a DSOBJCalcArgument element that wraps optional DSOBJ child elements, each held in its own
 * field, plus an optional idEVDT attribute. JAXB binds the fields directly and writes the non-null
 * children in propOrder order, so the accessors are plain reads and writes for Java code. Only
 * getIdEVDT adds behaviour, a STRING default. Nothing in the class checks how many children are
 * set, so a caller that expects one argument kind has to find the non-null field itself.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Every name in propOrder must match a field name exactly; renaming a field without updating this
 * list makes JAXB context creation fail. The list also fixes the order in which child elements are
 * written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"dsobjbsTableColumn", "dsobjcomEventParam", "dsobjConstant", "dsobjdDefault",
		"dsobjerRef", "dsobjExpression", "dsobjFileIO", "dsobjFormControl", "dsobjFormat", "dsobjGridColumn",
		"dsobjqbeGridColumn", "dsobjGridBuffColumn", "dsobjHyperItem", "dsobjInputColumn", "dsobjInteger",
		"dsobjLiteral", "dsobjMember", "dsobjnid", "dsobjOutputColumn", "dsobjReportConstant", "dsobjReportSection",
		"dsobjReportVariable", "dsobjPrevReportVariable", "dsobjSpecialValue", "dsobjStruct", "dsobjSystemValue",
		"dsobjSystemVariable", "dsobjTableColumn", "dsobjPrevBSTableColumn", "dsobjTabPage", "dsobjTabularCell",
		"dsobjTabularRow", "dsobjText", "dsobjTextSub", "dsobjTextVariable", "dsobjUndefined", "dsobjVariable",
		"dsobjOperationHeader"})
@XmlRootElement(name = "DSOBJCalcArgument")
public class DSOBJCalcArgument {

	// Every child element is optional, so each field is null when its element is absent from the
	// input.
	@XmlElement(name = "DSOBJBSTableColumn")
	protected DSOBJBSTableColumnType dsobjbsTableColumn;
	// DSOBJCOMEventParam is itself declared as a root element, and here the same class appears
	// nested inside an argument.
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
	// Three elements share DSOBJGridColumnType. Only the element name, and so the field, tells a
	// plain, a QBE and a buffer grid column apart, so code must read the right getter rather than
	// test the value's type.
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
	// The field name dsobjnid is the one listed in propOrder, so it must stay spelled this way
	// even though the accessors say DSOBJNID.
	@XmlElement(name = "DSOBJNID")
	protected DSOBJNID dsobjnid;
	@XmlElement(name = "DSOBJOutputColumn")
	protected DSOBJOutputColumn dsobjOutputColumn;
	@XmlElement(name = "DSOBJReportConstant")
	protected DSOBJReportConstant dsobjReportConstant;
	@XmlElement(name = "DSOBJReportSection")
	protected DSOBJReportSection dsobjReportSection;
	// The current and previous report variables share DSOBJReportVariableType and, like the grid
	// columns, differ only by element name.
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
	// Reuses DSOBJBSTableColumnType from the first field; only the DSOBJPrevBSTableColumn element
	// name separates it from DSOBJBSTableColumn.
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
	// Last entry in propOrder, so on output it is written after every other child element.
	@XmlElement(name = "DSOBJOperationHeader")
	protected DSOBJOperationHeader dsobjOperationHeader;
	// Optional attribute; when it is absent the field stays null and getIdEVDT substitutes STRING.
	@XmlAttribute(name = "idEVDT")
	protected EVDT idEVDT;

	// Accessor names follow the XML element names, not the field names; for example,
	// getDSOBJBSTableColumn reads dsobjbsTableColumn. JAXB ignores these methods because access is
	// by field.
	public DSOBJBSTableColumnType getDSOBJBSTableColumn() {
		return dsobjbsTableColumn;
	}

	// Setting one child does not clear the others, so to switch an argument to another kind the
	// previously set field must also be set to null.
	public void setDSOBJBSTableColumn(DSOBJBSTableColumnType dsobjbsTableColumn) {
		this.dsobjbsTableColumn = dsobjbsTableColumn;
	}

	public DSOBJCOMEventParam getDSOBJCOMEventParam() {
		return dsobjcomEventParam;
	}

	public void setDSOBJCOMEventParam(DSOBJCOMEventParam dsobjcomEventParam) {
		this.dsobjcomEventParam = dsobjcomEventParam;
	}

	public DSOBJConstant getDSOBJConstant() {
		return dsobjConstant;
	}

	public void setDSOBJConstant(DSOBJConstant dsobjConstant) {
		this.dsobjConstant = dsobjConstant;
	}

	public DSOBJDDefault getDSOBJDDefault() {
		return dsobjdDefault;
	}

	public void setDSOBJDDefault(DSOBJDDefault dsobjdDefault) {
		this.dsobjdDefault = dsobjdDefault;
	}

	public DSOBJERRef getDSOBJERRef() {
		return dsobjerRef;
	}

	public void setDSOBJERRef(DSOBJERRef dsobjerRef) {
		this.dsobjerRef = dsobjerRef;
	}

	public DSOBJExpression getDSOBJExpression() {
		return dsobjExpression;
	}

	public void setDSOBJExpression(DSOBJExpression dsobjExpression) {
		this.dsobjExpression = dsobjExpression;
	}

	public DSOBJFileIO getDSOBJFileIO() {
		return dsobjFileIO;
	}

	public void setDSOBJFileIO(DSOBJFileIO dsobjFileIO) {
		this.dsobjFileIO = dsobjFileIO;
	}

	public DSOBJFormControl getDSOBJFormControl() {
		return dsobjFormControl;
	}

	public void setDSOBJFormControl(DSOBJFormControl dsobjFormControl) {
		this.dsobjFormControl = dsobjFormControl;
	}

	public DSOBJFormat getDSOBJFormat() {
		return dsobjFormat;
	}

	public void setDSOBJFormat(DSOBJFormat dsobjFormat) {
		this.dsobjFormat = dsobjFormat;
	}

	public DSOBJGridColumnType getDSOBJGridColumn() {
		return dsobjGridColumn;
	}

	public void setDSOBJGridColumn(DSOBJGridColumnType dsobjGridColumn) {
		this.dsobjGridColumn = dsobjGridColumn;
	}

	// Reads the QBE grid column, a separate field from the plain grid column even though both use
	// DSOBJGridColumnType.
	public DSOBJGridColumnType getDSOBJQBEGridColumn() {
		return dsobjqbeGridColumn;
	}

	public void setDSOBJQBEGridColumn(DSOBJGridColumnType dsobjqbeGridColumn) {
		this.dsobjqbeGridColumn = dsobjqbeGridColumn;
	}

	// Reads the buffer grid column, the third field of type DSOBJGridColumnType.
	public DSOBJGridColumnType getDSOBJGridBuffColumn() {
		return dsobjGridBuffColumn;
	}

	public void setDSOBJGridBuffColumn(DSOBJGridColumnType dsobjGridBuffColumn) {
		this.dsobjGridBuffColumn = dsobjGridBuffColumn;
	}

	public DSOBJHyperItem getDSOBJHyperItem() {
		return dsobjHyperItem;
	}

	public void setDSOBJHyperItem(DSOBJHyperItem dsobjHyperItem) {
		this.dsobjHyperItem = dsobjHyperItem;
	}

	public DSOBJInputColumn getDSOBJInputColumn() {
		return dsobjInputColumn;
	}

	public void setDSOBJInputColumn(DSOBJInputColumn dsobjInputColumn) {
		this.dsobjInputColumn = dsobjInputColumn;
	}

	public DSOBJInteger getDSOBJInteger() {
		return dsobjInteger;
	}

	public void setDSOBJInteger(DSOBJInteger dsobjInteger) {
		this.dsobjInteger = dsobjInteger;
	}

	public DSOBJLiteral getDSOBJLiteral() {
		return dsobjLiteral;
	}

	public void setDSOBJLiteral(DSOBJLiteral dsobjLiteral) {
		this.dsobjLiteral = dsobjLiteral;
	}

	public DSOBJMember getDSOBJMember() {
		return dsobjMember;
	}

	public void setDSOBJMember(DSOBJMember dsobjMember) {
		this.dsobjMember = dsobjMember;
	}

	public DSOBJNID getDSOBJNID() {
		return dsobjnid;
	}

	public void setDSOBJNID(DSOBJNID dsobjnid) {
		this.dsobjnid = dsobjnid;
	}

	public DSOBJOutputColumn getDSOBJOutputColumn() {
		return dsobjOutputColumn;
	}

	public void setDSOBJOutputColumn(DSOBJOutputColumn dsobjOutputColumn) {
		this.dsobjOutputColumn = dsobjOutputColumn;
	}

	public DSOBJReportConstant getDSOBJReportConstant() {
		return dsobjReportConstant;
	}

	public void setDSOBJReportConstant(DSOBJReportConstant dsobjReportConstant) {
		this.dsobjReportConstant = dsobjReportConstant;
	}

	public DSOBJReportSection getDSOBJReportSection() {
		return dsobjReportSection;
	}

	public void setDSOBJReportSection(DSOBJReportSection dsobjReportSection) {
		this.dsobjReportSection = dsobjReportSection;
	}

	public DSOBJReportVariableType getDSOBJReportVariable() {
		return dsobjReportVariable;
	}

	public void setDSOBJReportVariable(DSOBJReportVariableType dsobjReportVariable) {
		this.dsobjReportVariable = dsobjReportVariable;
	}

	// Returns the previous report variable, which is distinct from getDSOBJReportVariable although
	// both return DSOBJReportVariableType.
	public DSOBJReportVariableType getDSOBJPrevReportVariable() {
		return dsobjPrevReportVariable;
	}

	public void setDSOBJPrevReportVariable(DSOBJReportVariableType dsobjPrevReportVariable) {
		this.dsobjPrevReportVariable = dsobjPrevReportVariable;
	}

	public DSOBJSpecialValue getDSOBJSpecialValue() {
		return dsobjSpecialValue;
	}

	public void setDSOBJSpecialValue(DSOBJSpecialValue dsobjSpecialValue) {
		this.dsobjSpecialValue = dsobjSpecialValue;
	}

	public DSOBJStruct getDSOBJStruct() {
		return dsobjStruct;
	}

	public void setDSOBJStruct(DSOBJStruct dsobjStruct) {
		this.dsobjStruct = dsobjStruct;
	}

	public DSOBJSystemValue getDSOBJSystemValue() {
		return dsobjSystemValue;
	}

	public void setDSOBJSystemValue(DSOBJSystemValue dsobjSystemValue) {
		this.dsobjSystemValue = dsobjSystemValue;
	}

	public DSOBJSystemVariable getDSOBJSystemVariable() {
		return dsobjSystemVariable;
	}

	public void setDSOBJSystemVariable(DSOBJSystemVariable dsobjSystemVariable) {
		this.dsobjSystemVariable = dsobjSystemVariable;
	}

	// Returns DSOBJTableColumn, a different type from the DSOBJBSTableColumnType returned by
	// getDSOBJBSTableColumn and getDSOBJPrevBSTableColumn.
	public DSOBJTableColumn getDSOBJTableColumn() {
		return dsobjTableColumn;
	}

	public void setDSOBJTableColumn(DSOBJTableColumn dsobjTableColumn) {
		this.dsobjTableColumn = dsobjTableColumn;
	}

	// Returns the DSOBJPrevBSTableColumn value, which is separate from getDSOBJBSTableColumn
	// although both return DSOBJBSTableColumnType.
	public DSOBJBSTableColumnType getDSOBJPrevBSTableColumn() {
		return dsobjPrevBSTableColumn;
	}

	public void setDSOBJPrevBSTableColumn(DSOBJBSTableColumnType dsobjPrevBSTableColumn) {
		this.dsobjPrevBSTableColumn = dsobjPrevBSTableColumn;
	}

	public DSOBJTabPage getDSOBJTabPage() {
		return dsobjTabPage;
	}

	public void setDSOBJTabPage(DSOBJTabPage dsobjTabPage) {
		this.dsobjTabPage = dsobjTabPage;
	}

	public DSOBJTabularCell getDSOBJTabularCell() {
		return dsobjTabularCell;
	}

	public void setDSOBJTabularCell(DSOBJTabularCell dsobjTabularCell) {
		this.dsobjTabularCell = dsobjTabularCell;
	}

	public DSOBJTabularRow getDSOBJTabularRow() {
		return dsobjTabularRow;
	}

	public void setDSOBJTabularRow(DSOBJTabularRow dsobjTabularRow) {
		this.dsobjTabularRow = dsobjTabularRow;
	}

	public DSOBJText getDSOBJText() {
		return dsobjText;
	}

	public void setDSOBJText(DSOBJText dsobjText) {
		this.dsobjText = dsobjText;
	}

	public DSOBJTextSub getDSOBJTextSub() {
		return dsobjTextSub;
	}

	public void setDSOBJTextSub(DSOBJTextSub dsobjTextSub) {
		this.dsobjTextSub = dsobjTextSub;
	}

	public DSOBJTextVariable getDSOBJTextVariable() {
		return dsobjTextVariable;
	}

	public void setDSOBJTextVariable(DSOBJTextVariable dsobjTextVariable) {
		this.dsobjTextVariable = dsobjTextVariable;
	}

	public DSOBJUndefined getDSOBJUndefined() {
		return dsobjUndefined;
	}

	public void setDSOBJUndefined(DSOBJUndefined dsobjUndefined) {
		this.dsobjUndefined = dsobjUndefined;
	}

	public DSOBJVariable getDSOBJVariable() {
		return dsobjVariable;
	}

	public void setDSOBJVariable(DSOBJVariable dsobjVariable) {
		this.dsobjVariable = dsobjVariable;
	}

	public DSOBJOperationHeader getDSOBJOperationHeader() {
		return dsobjOperationHeader;
	}

	public void setDSOBJOperationHeader(DSOBJOperationHeader dsobjOperationHeader) {
		this.dsobjOperationHeader= dsobjOperationHeader;
	}

	// An absent attribute reads as EVDT.STRING: an element with no idEVDT gives STRING, while one
	// naming another constant gives that constant. The field stays null, so marshalling still
	// omits the attribute and a read-then-write round trip does not add it.
	public EVDT getIdEVDT() {
		if (idEVDT == null) {
			return EVDT.STRING;
		} else {
			return idEVDT;
		}
	}

	// Passing null resets the value seen through getIdEVDT to STRING and writes no attribute.
	public void setIdEVDT(EVDT idEVDT) {
		this.idEVDT = idEVDT;
	}
}
