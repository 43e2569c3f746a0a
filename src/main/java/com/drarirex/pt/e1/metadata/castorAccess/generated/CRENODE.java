package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;


/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "zSubject",
    "zPredicate"
})
@XmlRootElement(name = "CRE_NODE")
public class CRENODE {

    // The two element fields must keep the names listed in propOrder. Renaming one without
    // updating the list makes JAXB reject the class when the context is built. Marshalling writes
    // zSubject before zPredicate.
    @XmlElement(required = true)
    protected CRENODE.ZSubject zSubject;
    // The required flag is metadata only. The setter accepts null and nothing in this class checks
    // the value.
    @XmlElement(required = true)
    protected CRENODE.ZPredicate zPredicate;
    @XmlAttribute(name = "logicOp")
    protected String logicOp;
    // The required flag is not checked here. getIdEVDT returns null when the attribute was absent.
    @XmlAttribute(name = "idEVDT", required = true)
    protected EVDT idEVDT;
    @XmlAttribute(name = "bProtected")
    protected Boolean bProtected;
    @XmlAttribute(name = "eCompType")
    protected String eCompType;

    /**
     * Gets the value of the zSubject property.
     * 
     * @return
     *     possible object is
     *     {@link ZSubject }
     *     
     */
    public CRENODE.ZSubject getZSubject() {
        return zSubject;
    }

    /**
     * Sets the value of the zSubject property.
     * 
     * @param value
     *     allowed object is
     *     {@link ZSubject }
     *     
     */
    public void setZSubject(CRENODE.ZSubject value) {
        // No copy is made; the caller and this node share the same ZSubject instance.
        this.zSubject = value;
    }

    /**
     * Gets the value of the zPredicate property.
     * 
     * @return
     *     possible object is
     *     {@link ZPredicate }
     *     
     */
    public CRENODE.ZPredicate getZPredicate() {
        return zPredicate;
    }

    /**
     * Sets the value of the zPredicate property.
     * 
     * @param value
     *     allowed object is
     *     {@link ZPredicate }
     *     
     */
    public void setZPredicate(CRENODE.ZPredicate value) {
        // No copy is made; the caller and this node share the same ZPredicate instance.
        this.zPredicate = value;
    }

    /**
     * Gets the value of the logicOp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLogicOp() {
        // A missing logicOp attribute reads as "AND". JAXB uses field access here, so this default
        // is never written back on marshal; the attribute stays absent until a value is set.
        if (logicOp == null) {
            return "AND";
        } else {
            return logicOp;
        }
    }

    /**
     * Sets the value of the logicOp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLogicOp(String value) {
        // Passing null clears the attribute, and getLogicOp then returns "AND" again.
        this.logicOp = value;
    }

    /**
     * Gets the value of the idEVDT property.
     * 
     * @return
     *     possible object is
     *     {@link EVDT }
     *     
     */
    public EVDT getIdEVDT() {
        return idEVDT;
    }

    /**
     * Sets the value of the idEVDT property.
     * 
     * @param value
     *     allowed object is
     *     {@link EVDT }
     *     
     */
    public void setIdEVDT(EVDT value) {
        this.idEVDT = value;
    }

    /**
     * Gets the value of the bProtected property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isBProtected() {
        // A missing bProtected attribute reads as false. The field keeps null, so the attribute is
        // only written once a value has been set.
        if (bProtected == null) {
            return false;
        } else {
            return bProtected;
        }
    }

    /**
     * Sets the value of the bProtected property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBProtected(Boolean value) {
        // This takes a Boolean, not the primitive boolean the getter returns, so null can clear
        // the attribute. After that the getter returns false.
        this.bProtected = value;
    }

    /**
     * Gets the value of the eCompType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getECompType() {
        // A missing eCompType attribute reads as "EQ". Because of field access, the default stays
        // out of the XML when marshalled.
        if (eCompType == null) {
            return "EQ";
        } else {
            return eCompType;
        }
    }

    /**
     * Sets the value of the eCompType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setECompType(String value) {
        // Passing null clears the attribute, and getECompType then returns "EQ" again.
        this.eCompType = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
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
    public static class ZPredicate {

        // Each field maps to one child element by its explicit name. The same Java type can appear
        // under several names: DSOBJGridColumnType backs DSOBJGridColumn, DSOBJQBEGridColumn and
        // DSOBJGridBuffColumn. Moving a value between those fields changes the element that is
        // written. Every field is optional and stays null when its element is absent. Nothing here
        // limits how many are set; all non-null ones are marshalled in propOrder order.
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
        @XmlElement(name = "DSOBJGridColumn")
        protected DSOBJGridColumnType dsobjGridColumn;
        // This uses the same type as dsobjGridColumn; only the element name tells the two apart.
        @XmlElement(name = "DSOBJQBEGridColumn")
        protected DSOBJGridColumnType dsobjqbeGridColumn;
        // This uses the same type as dsobjGridColumn; only the element name tells the two apart.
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
        @XmlElement(name = "DSOBJReportVariable")
        protected DSOBJReportVariableType dsobjReportVariable;
        // This shares DSOBJReportVariableType with dsobjReportVariable and is told apart only by
        // its element name.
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
        // This shares DSOBJBSTableColumnType with dsobjbsTableColumn and is told apart only by its
        // element name.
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

        /**
         * Gets the value of the dsobjbsTableColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJBSTableColumnType }
         *     
         */
        public DSOBJBSTableColumnType getDSOBJBSTableColumn() {
            return dsobjbsTableColumn;
        }

        /**
         * Sets the value of the dsobjbsTableColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJBSTableColumnType }
         *     
         */
        public void setDSOBJBSTableColumn(DSOBJBSTableColumnType value) {
            this.dsobjbsTableColumn = value;
        }

        /**
         * Gets the value of the dsobjcomEventParam property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJCOMEventParam }
         *     
         */
        public DSOBJCOMEventParam getDSOBJCOMEventParam() {
            return dsobjcomEventParam;
        }

        /**
         * Sets the value of the dsobjcomEventParam property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJCOMEventParam }
         *     
         */
        public void setDSOBJCOMEventParam(DSOBJCOMEventParam value) {
            this.dsobjcomEventParam = value;
        }

        /**
         * Gets the value of the dsobjConstant property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJConstant }
         *     
         */
        public DSOBJConstant getDSOBJConstant() {
            return dsobjConstant;
        }

        /**
         * Sets the value of the dsobjConstant property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJConstant }
         *     
         */
        public void setDSOBJConstant(DSOBJConstant value) {
            this.dsobjConstant = value;
        }

        /**
         * Gets the value of the dsobjdDefault property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJDDefault }
         *     
         */
        public DSOBJDDefault getDSOBJDDefault() {
            return dsobjdDefault;
        }

        /**
         * Sets the value of the dsobjdDefault property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJDDefault }
         *     
         */
        public void setDSOBJDDefault(DSOBJDDefault value) {
            this.dsobjdDefault = value;
        }

        /**
         * Gets the value of the dsobjerRef property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJERRef }
         *     
         */
        public DSOBJERRef getDSOBJERRef() {
            return dsobjerRef;
        }

        /**
         * Sets the value of the dsobjerRef property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJERRef }
         *     
         */
        public void setDSOBJERRef(DSOBJERRef value) {
            this.dsobjerRef = value;
        }

        /**
         * Gets the value of the dsobjExpression property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJExpression }
         *     
         */
        public DSOBJExpression getDSOBJExpression() {
            return dsobjExpression;
        }

        /**
         * Sets the value of the dsobjExpression property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJExpression }
         *     
         */
        public void setDSOBJExpression(DSOBJExpression value) {
            this.dsobjExpression = value;
        }

        /**
         * Gets the value of the dsobjFileIO property.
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
         * Sets the value of the dsobjFileIO property.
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
         * Gets the value of the dsobjFormControl property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJFormControl }
         *     
         */
        public DSOBJFormControl getDSOBJFormControl() {
            return dsobjFormControl;
        }

        /**
         * Sets the value of the dsobjFormControl property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJFormControl }
         *     
         */
        public void setDSOBJFormControl(DSOBJFormControl value) {
            this.dsobjFormControl = value;
        }

        /**
         * Gets the value of the dsobjFormat property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJFormat }
         *     
         */
        public DSOBJFormat getDSOBJFormat() {
            return dsobjFormat;
        }

        /**
         * Sets the value of the dsobjFormat property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJFormat }
         *     
         */
        public void setDSOBJFormat(DSOBJFormat value) {
            this.dsobjFormat = value;
        }

        /**
         * Gets the value of the dsobjGridColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public DSOBJGridColumnType getDSOBJGridColumn() {
            return dsobjGridColumn;
        }

        /**
         * Sets the value of the dsobjGridColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public void setDSOBJGridColumn(DSOBJGridColumnType value) {
            this.dsobjGridColumn = value;
        }

        /**
         * Gets the value of the dsobjqbeGridColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public DSOBJGridColumnType getDSOBJQBEGridColumn() {
            return dsobjqbeGridColumn;
        }

        /**
         * Sets the value of the dsobjqbeGridColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public void setDSOBJQBEGridColumn(DSOBJGridColumnType value) {
            this.dsobjqbeGridColumn = value;
        }

        /**
         * Gets the value of the dsobjGridBuffColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public DSOBJGridColumnType getDSOBJGridBuffColumn() {
            return dsobjGridBuffColumn;
        }

        /**
         * Sets the value of the dsobjGridBuffColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public void setDSOBJGridBuffColumn(DSOBJGridColumnType value) {
            this.dsobjGridBuffColumn = value;
        }

        /**
         * Gets the value of the dsobjHyperItem property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJHyperItem }
         *     
         */
        public DSOBJHyperItem getDSOBJHyperItem() {
            return dsobjHyperItem;
        }

        /**
         * Sets the value of the dsobjHyperItem property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJHyperItem }
         *     
         */
        public void setDSOBJHyperItem(DSOBJHyperItem value) {
            this.dsobjHyperItem = value;
        }

        /**
         * Gets the value of the dsobjInputColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJInputColumn }
         *     
         */
        public DSOBJInputColumn getDSOBJInputColumn() {
            return dsobjInputColumn;
        }

        /**
         * Sets the value of the dsobjInputColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJInputColumn }
         *     
         */
        public void setDSOBJInputColumn(DSOBJInputColumn value) {
            this.dsobjInputColumn = value;
        }

        /**
         * Gets the value of the dsobjInteger property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJInteger }
         *     
         */
        public DSOBJInteger getDSOBJInteger() {
            return dsobjInteger;
        }

        /**
         * Sets the value of the dsobjInteger property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJInteger }
         *     
         */
        public void setDSOBJInteger(DSOBJInteger value) {
            this.dsobjInteger = value;
        }

        /**
         * Gets the value of the dsobjLiteral property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJLiteral }
         *     
         */
        public DSOBJLiteral getDSOBJLiteral() {
            return dsobjLiteral;
        }

        /**
         * Sets the value of the dsobjLiteral property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJLiteral }
         *     
         */
        public void setDSOBJLiteral(DSOBJLiteral value) {
            this.dsobjLiteral = value;
        }

        /**
         * Gets the value of the dsobjMember property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJMember }
         *     
         */
        public DSOBJMember getDSOBJMember() {
            return dsobjMember;
        }

        /**
         * Sets the value of the dsobjMember property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJMember }
         *     
         */
        public void setDSOBJMember(DSOBJMember value) {
            this.dsobjMember = value;
        }

        /**
         * Gets the value of the dsobjnid property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJNID }
         *     
         */
        public DSOBJNID getDSOBJNID() {
            return dsobjnid;
        }

        /**
         * Sets the value of the dsobjnid property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJNID }
         *     
         */
        public void setDSOBJNID(DSOBJNID value) {
            this.dsobjnid = value;
        }

        /**
         * Gets the value of the dsobjOutputColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJOutputColumn }
         *     
         */
        public DSOBJOutputColumn getDSOBJOutputColumn() {
            return dsobjOutputColumn;
        }

        /**
         * Sets the value of the dsobjOutputColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJOutputColumn }
         *     
         */
        public void setDSOBJOutputColumn(DSOBJOutputColumn value) {
            this.dsobjOutputColumn = value;
        }

        /**
         * Gets the value of the dsobjReportConstant property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJReportConstant }
         *     
         */
        public DSOBJReportConstant getDSOBJReportConstant() {
            return dsobjReportConstant;
        }

        /**
         * Sets the value of the dsobjReportConstant property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJReportConstant }
         *     
         */
        public void setDSOBJReportConstant(DSOBJReportConstant value) {
            this.dsobjReportConstant = value;
        }

        /**
         * Gets the value of the dsobjReportSection property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJReportSection }
         *     
         */
        public DSOBJReportSection getDSOBJReportSection() {
            return dsobjReportSection;
        }

        /**
         * Sets the value of the dsobjReportSection property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJReportSection }
         *     
         */
        public void setDSOBJReportSection(DSOBJReportSection value) {
            this.dsobjReportSection = value;
        }

        /**
         * Gets the value of the dsobjReportVariable property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJReportVariableType }
         *     
         */
        public DSOBJReportVariableType getDSOBJReportVariable() {
            return dsobjReportVariable;
        }

        /**
         * Sets the value of the dsobjReportVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJReportVariableType }
         *     
         */
        public void setDSOBJReportVariable(DSOBJReportVariableType value) {
            this.dsobjReportVariable = value;
        }

        /**
         * Gets the value of the dsobjPrevReportVariable property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJReportVariableType }
         *     
         */
        public DSOBJReportVariableType getDSOBJPrevReportVariable() {
            return dsobjPrevReportVariable;
        }

        /**
         * Sets the value of the dsobjPrevReportVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJReportVariableType }
         *     
         */
        public void setDSOBJPrevReportVariable(DSOBJReportVariableType value) {
            this.dsobjPrevReportVariable = value;
        }

        /**
         * Gets the value of the dsobjSpecialValue property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJSpecialValue }
         *     
         */
        public DSOBJSpecialValue getDSOBJSpecialValue() {
            return dsobjSpecialValue;
        }

        /**
         * Sets the value of the dsobjSpecialValue property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJSpecialValue }
         *     
         */
        public void setDSOBJSpecialValue(DSOBJSpecialValue value) {
            this.dsobjSpecialValue = value;
        }

        /**
         * Gets the value of the dsobjStruct property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJStruct }
         *     
         */
        public DSOBJStruct getDSOBJStruct() {
            return dsobjStruct;
        }

        /**
         * Sets the value of the dsobjStruct property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJStruct }
         *     
         */
        public void setDSOBJStruct(DSOBJStruct value) {
            this.dsobjStruct = value;
        }

        /**
         * Gets the value of the dsobjSystemValue property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJSystemValue }
         *     
         */
        public DSOBJSystemValue getDSOBJSystemValue() {
            return dsobjSystemValue;
        }

        /**
         * Sets the value of the dsobjSystemValue property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJSystemValue }
         *     
         */
        public void setDSOBJSystemValue(DSOBJSystemValue value) {
            this.dsobjSystemValue = value;
        }

        /**
         * Gets the value of the dsobjSystemVariable property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJSystemVariable }
         *     
         */
        public DSOBJSystemVariable getDSOBJSystemVariable() {
            return dsobjSystemVariable;
        }

        /**
         * Sets the value of the dsobjSystemVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJSystemVariable }
         *     
         */
        public void setDSOBJSystemVariable(DSOBJSystemVariable value) {
            this.dsobjSystemVariable = value;
        }

        /**
         * Gets the value of the dsobjTableColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTableColumn }
         *     
         */
        public DSOBJTableColumn getDSOBJTableColumn() {
            return dsobjTableColumn;
        }

        /**
         * Sets the value of the dsobjTableColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTableColumn }
         *     
         */
        public void setDSOBJTableColumn(DSOBJTableColumn value) {
            this.dsobjTableColumn = value;
        }

        /**
         * Gets the value of the dsobjPrevBSTableColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJBSTableColumnType }
         *     
         */
        public DSOBJBSTableColumnType getDSOBJPrevBSTableColumn() {
            return dsobjPrevBSTableColumn;
        }

        /**
         * Sets the value of the dsobjPrevBSTableColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJBSTableColumnType }
         *     
         */
        public void setDSOBJPrevBSTableColumn(DSOBJBSTableColumnType value) {
            this.dsobjPrevBSTableColumn = value;
        }

        /**
         * Gets the value of the dsobjTabPage property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTabPage }
         *     
         */
        public DSOBJTabPage getDSOBJTabPage() {
            return dsobjTabPage;
        }

        /**
         * Sets the value of the dsobjTabPage property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTabPage }
         *     
         */
        public void setDSOBJTabPage(DSOBJTabPage value) {
            this.dsobjTabPage = value;
        }

        /**
         * Gets the value of the dsobjTabularCell property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTabularCell }
         *     
         */
        public DSOBJTabularCell getDSOBJTabularCell() {
            return dsobjTabularCell;
        }

        /**
         * Sets the value of the dsobjTabularCell property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTabularCell }
         *     
         */
        public void setDSOBJTabularCell(DSOBJTabularCell value) {
            this.dsobjTabularCell = value;
        }

        /**
         * Gets the value of the dsobjTabularRow property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTabularRow }
         *     
         */
        public DSOBJTabularRow getDSOBJTabularRow() {
            return dsobjTabularRow;
        }

        /**
         * Sets the value of the dsobjTabularRow property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTabularRow }
         *     
         */
        public void setDSOBJTabularRow(DSOBJTabularRow value) {
            this.dsobjTabularRow = value;
        }

        /**
         * Gets the value of the dsobjText property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJText }
         *     
         */
        public DSOBJText getDSOBJText() {
            return dsobjText;
        }

        /**
         * Sets the value of the dsobjText property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJText }
         *     
         */
        public void setDSOBJText(DSOBJText value) {
            this.dsobjText = value;
        }

        /**
         * Gets the value of the dsobjTextSub property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTextSub }
         *     
         */
        public DSOBJTextSub getDSOBJTextSub() {
            return dsobjTextSub;
        }

        /**
         * Sets the value of the dsobjTextSub property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTextSub }
         *     
         */
        public void setDSOBJTextSub(DSOBJTextSub value) {
            this.dsobjTextSub = value;
        }

        /**
         * Gets the value of the dsobjTextVariable property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTextVariable }
         *     
         */
        public DSOBJTextVariable getDSOBJTextVariable() {
            return dsobjTextVariable;
        }

        /**
         * Sets the value of the dsobjTextVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTextVariable }
         *     
         */
        public void setDSOBJTextVariable(DSOBJTextVariable value) {
            this.dsobjTextVariable = value;
        }

        /**
         * Gets the value of the dsobjUndefined property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJUndefined }
         *     
         */
        public DSOBJUndefined getDSOBJUndefined() {
            return dsobjUndefined;
        }

        /**
         * Sets the value of the dsobjUndefined property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJUndefined }
         *     
         */
        public void setDSOBJUndefined(DSOBJUndefined value) {
            this.dsobjUndefined = value;
        }

        /**
         * Gets the value of the dsobjVariable property.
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
         * Sets the value of the dsobjVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJVariable }
         *     
         */
        public void setDSOBJVariable(DSOBJVariable value) {
            this.dsobjVariable = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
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
    public static class ZSubject {

        // This field list mirrors ZPredicate's exactly, in the same propOrder. A change made to
        // one class has to be made to the other, or subject and predicate will accept different
        // child elements. Every field is optional and stays null when its element is absent.
        // Several can be set at once, and each non-null one is written.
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
        @XmlElement(name = "DSOBJGridColumn")
        protected DSOBJGridColumnType dsobjGridColumn;
        // This uses the same type as dsobjGridColumn; only the element name tells the two apart.
        @XmlElement(name = "DSOBJQBEGridColumn")
        protected DSOBJGridColumnType dsobjqbeGridColumn;
        // This uses the same type as dsobjGridColumn; only the element name tells the two apart.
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
        @XmlElement(name = "DSOBJReportVariable")
        protected DSOBJReportVariableType dsobjReportVariable;
        // This shares DSOBJReportVariableType with dsobjReportVariable and is told apart only by
        // its element name.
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
        // This shares DSOBJBSTableColumnType with dsobjbsTableColumn and is told apart only by its
        // element name.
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

        /**
         * Gets the value of the dsobjbsTableColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJBSTableColumnType }
         *     
         */
        public DSOBJBSTableColumnType getDSOBJBSTableColumn() {
            return dsobjbsTableColumn;
        }

        /**
         * Sets the value of the dsobjbsTableColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJBSTableColumnType }
         *     
         */
        public void setDSOBJBSTableColumn(DSOBJBSTableColumnType value) {
            this.dsobjbsTableColumn = value;
        }

        /**
         * Gets the value of the dsobjcomEventParam property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJCOMEventParam }
         *     
         */
        public DSOBJCOMEventParam getDSOBJCOMEventParam() {
            return dsobjcomEventParam;
        }

        /**
         * Sets the value of the dsobjcomEventParam property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJCOMEventParam }
         *     
         */
        public void setDSOBJCOMEventParam(DSOBJCOMEventParam value) {
            this.dsobjcomEventParam = value;
        }

        /**
         * Gets the value of the dsobjConstant property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJConstant }
         *     
         */
        public DSOBJConstant getDSOBJConstant() {
            return dsobjConstant;
        }

        /**
         * Sets the value of the dsobjConstant property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJConstant }
         *     
         */
        public void setDSOBJConstant(DSOBJConstant value) {
            this.dsobjConstant = value;
        }

        /**
         * Gets the value of the dsobjdDefault property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJDDefault }
         *     
         */
        public DSOBJDDefault getDSOBJDDefault() {
            return dsobjdDefault;
        }

        /**
         * Sets the value of the dsobjdDefault property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJDDefault }
         *     
         */
        public void setDSOBJDDefault(DSOBJDDefault value) {
            this.dsobjdDefault = value;
        }

        /**
         * Gets the value of the dsobjerRef property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJERRef }
         *     
         */
        public DSOBJERRef getDSOBJERRef() {
            return dsobjerRef;
        }

        /**
         * Sets the value of the dsobjerRef property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJERRef }
         *     
         */
        public void setDSOBJERRef(DSOBJERRef value) {
            this.dsobjerRef = value;
        }

        /**
         * Gets the value of the dsobjExpression property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJExpression }
         *     
         */
        public DSOBJExpression getDSOBJExpression() {
            return dsobjExpression;
        }

        /**
         * Sets the value of the dsobjExpression property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJExpression }
         *     
         */
        public void setDSOBJExpression(DSOBJExpression value) {
            this.dsobjExpression = value;
        }

        /**
         * Gets the value of the dsobjFileIO property.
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
         * Sets the value of the dsobjFileIO property.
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
         * Gets the value of the dsobjFormControl property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJFormControl }
         *     
         */
        public DSOBJFormControl getDSOBJFormControl() {
            return dsobjFormControl;
        }

        /**
         * Sets the value of the dsobjFormControl property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJFormControl }
         *     
         */
        public void setDSOBJFormControl(DSOBJFormControl value) {
            this.dsobjFormControl = value;
        }

        /**
         * Gets the value of the dsobjFormat property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJFormat }
         *     
         */
        public DSOBJFormat getDSOBJFormat() {
            return dsobjFormat;
        }

        /**
         * Sets the value of the dsobjFormat property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJFormat }
         *     
         */
        public void setDSOBJFormat(DSOBJFormat value) {
            this.dsobjFormat = value;
        }

        /**
         * Gets the value of the dsobjGridColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public DSOBJGridColumnType getDSOBJGridColumn() {
            return dsobjGridColumn;
        }

        /**
         * Sets the value of the dsobjGridColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public void setDSOBJGridColumn(DSOBJGridColumnType value) {
            this.dsobjGridColumn = value;
        }

        /**
         * Gets the value of the dsobjqbeGridColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public DSOBJGridColumnType getDSOBJQBEGridColumn() {
            return dsobjqbeGridColumn;
        }

        /**
         * Sets the value of the dsobjqbeGridColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public void setDSOBJQBEGridColumn(DSOBJGridColumnType value) {
            this.dsobjqbeGridColumn = value;
        }

        /**
         * Gets the value of the dsobjGridBuffColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public DSOBJGridColumnType getDSOBJGridBuffColumn() {
            return dsobjGridBuffColumn;
        }

        /**
         * Sets the value of the dsobjGridBuffColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJGridColumnType }
         *     
         */
        public void setDSOBJGridBuffColumn(DSOBJGridColumnType value) {
            this.dsobjGridBuffColumn = value;
        }

        /**
         * Gets the value of the dsobjHyperItem property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJHyperItem }
         *     
         */
        public DSOBJHyperItem getDSOBJHyperItem() {
            return dsobjHyperItem;
        }

        /**
         * Sets the value of the dsobjHyperItem property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJHyperItem }
         *     
         */
        public void setDSOBJHyperItem(DSOBJHyperItem value) {
            this.dsobjHyperItem = value;
        }

        /**
         * Gets the value of the dsobjInputColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJInputColumn }
         *     
         */
        public DSOBJInputColumn getDSOBJInputColumn() {
            return dsobjInputColumn;
        }

        /**
         * Sets the value of the dsobjInputColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJInputColumn }
         *     
         */
        public void setDSOBJInputColumn(DSOBJInputColumn value) {
            this.dsobjInputColumn = value;
        }

        /**
         * Gets the value of the dsobjInteger property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJInteger }
         *     
         */
        public DSOBJInteger getDSOBJInteger() {
            return dsobjInteger;
        }

        /**
         * Sets the value of the dsobjInteger property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJInteger }
         *     
         */
        public void setDSOBJInteger(DSOBJInteger value) {
            this.dsobjInteger = value;
        }

        /**
         * Gets the value of the dsobjLiteral property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJLiteral }
         *     
         */
        public DSOBJLiteral getDSOBJLiteral() {
            return dsobjLiteral;
        }

        /**
         * Sets the value of the dsobjLiteral property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJLiteral }
         *     
         */
        public void setDSOBJLiteral(DSOBJLiteral value) {
            this.dsobjLiteral = value;
        }

        /**
         * Gets the value of the dsobjMember property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJMember }
         *     
         */
        public DSOBJMember getDSOBJMember() {
            return dsobjMember;
        }

        /**
         * Sets the value of the dsobjMember property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJMember }
         *     
         */
        public void setDSOBJMember(DSOBJMember value) {
            this.dsobjMember = value;
        }

        /**
         * Gets the value of the dsobjnid property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJNID }
         *     
         */
        public DSOBJNID getDSOBJNID() {
            return dsobjnid;
        }

        /**
         * Sets the value of the dsobjnid property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJNID }
         *     
         */
        public void setDSOBJNID(DSOBJNID value) {
            this.dsobjnid = value;
        }

        /**
         * Gets the value of the dsobjOutputColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJOutputColumn }
         *     
         */
        public DSOBJOutputColumn getDSOBJOutputColumn() {
            return dsobjOutputColumn;
        }

        /**
         * Sets the value of the dsobjOutputColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJOutputColumn }
         *     
         */
        public void setDSOBJOutputColumn(DSOBJOutputColumn value) {
            this.dsobjOutputColumn = value;
        }

        /**
         * Gets the value of the dsobjReportConstant property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJReportConstant }
         *     
         */
        public DSOBJReportConstant getDSOBJReportConstant() {
            return dsobjReportConstant;
        }

        /**
         * Sets the value of the dsobjReportConstant property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJReportConstant }
         *     
         */
        public void setDSOBJReportConstant(DSOBJReportConstant value) {
            this.dsobjReportConstant = value;
        }

        /**
         * Gets the value of the dsobjReportSection property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJReportSection }
         *     
         */
        public DSOBJReportSection getDSOBJReportSection() {
            return dsobjReportSection;
        }

        /**
         * Sets the value of the dsobjReportSection property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJReportSection }
         *     
         */
        public void setDSOBJReportSection(DSOBJReportSection value) {
            this.dsobjReportSection = value;
        }

        /**
         * Gets the value of the dsobjReportVariable property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJReportVariableType }
         *     
         */
        public DSOBJReportVariableType getDSOBJReportVariable() {
            return dsobjReportVariable;
        }

        /**
         * Sets the value of the dsobjReportVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJReportVariableType }
         *     
         */
        public void setDSOBJReportVariable(DSOBJReportVariableType value) {
            this.dsobjReportVariable = value;
        }

        /**
         * Gets the value of the dsobjPrevReportVariable property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJReportVariableType }
         *     
         */
        public DSOBJReportVariableType getDSOBJPrevReportVariable() {
            return dsobjPrevReportVariable;
        }

        /**
         * Sets the value of the dsobjPrevReportVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJReportVariableType }
         *     
         */
        public void setDSOBJPrevReportVariable(DSOBJReportVariableType value) {
            this.dsobjPrevReportVariable = value;
        }

        /**
         * Gets the value of the dsobjSpecialValue property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJSpecialValue }
         *     
         */
        public DSOBJSpecialValue getDSOBJSpecialValue() {
            return dsobjSpecialValue;
        }

        /**
         * Sets the value of the dsobjSpecialValue property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJSpecialValue }
         *     
         */
        public void setDSOBJSpecialValue(DSOBJSpecialValue value) {
            this.dsobjSpecialValue = value;
        }

        /**
         * Gets the value of the dsobjStruct property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJStruct }
         *     
         */
        public DSOBJStruct getDSOBJStruct() {
            return dsobjStruct;
        }

        /**
         * Sets the value of the dsobjStruct property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJStruct }
         *     
         */
        public void setDSOBJStruct(DSOBJStruct value) {
            this.dsobjStruct = value;
        }

        /**
         * Gets the value of the dsobjSystemValue property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJSystemValue }
         *     
         */
        public DSOBJSystemValue getDSOBJSystemValue() {
            return dsobjSystemValue;
        }

        /**
         * Sets the value of the dsobjSystemValue property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJSystemValue }
         *     
         */
        public void setDSOBJSystemValue(DSOBJSystemValue value) {
            this.dsobjSystemValue = value;
        }

        /**
         * Gets the value of the dsobjSystemVariable property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJSystemVariable }
         *     
         */
        public DSOBJSystemVariable getDSOBJSystemVariable() {
            return dsobjSystemVariable;
        }

        /**
         * Sets the value of the dsobjSystemVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJSystemVariable }
         *     
         */
        public void setDSOBJSystemVariable(DSOBJSystemVariable value) {
            this.dsobjSystemVariable = value;
        }

        /**
         * Gets the value of the dsobjTableColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTableColumn }
         *     
         */
        public DSOBJTableColumn getDSOBJTableColumn() {
            return dsobjTableColumn;
        }

        /**
         * Sets the value of the dsobjTableColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTableColumn }
         *     
         */
        public void setDSOBJTableColumn(DSOBJTableColumn value) {
            this.dsobjTableColumn = value;
        }

        /**
         * Gets the value of the dsobjPrevBSTableColumn property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJBSTableColumnType }
         *     
         */
        public DSOBJBSTableColumnType getDSOBJPrevBSTableColumn() {
            return dsobjPrevBSTableColumn;
        }

        /**
         * Sets the value of the dsobjPrevBSTableColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJBSTableColumnType }
         *     
         */
        public void setDSOBJPrevBSTableColumn(DSOBJBSTableColumnType value) {
            this.dsobjPrevBSTableColumn = value;
        }

        /**
         * Gets the value of the dsobjTabPage property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTabPage }
         *     
         */
        public DSOBJTabPage getDSOBJTabPage() {
            return dsobjTabPage;
        }

        /**
         * Sets the value of the dsobjTabPage property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTabPage }
         *     
         */
        public void setDSOBJTabPage(DSOBJTabPage value) {
            this.dsobjTabPage = value;
        }

        /**
         * Gets the value of the dsobjTabularCell property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTabularCell }
         *     
         */
        public DSOBJTabularCell getDSOBJTabularCell() {
            return dsobjTabularCell;
        }

        /**
         * Sets the value of the dsobjTabularCell property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTabularCell }
         *     
         */
        public void setDSOBJTabularCell(DSOBJTabularCell value) {
            this.dsobjTabularCell = value;
        }

        /**
         * Gets the value of the dsobjTabularRow property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTabularRow }
         *     
         */
        public DSOBJTabularRow getDSOBJTabularRow() {
            return dsobjTabularRow;
        }

        /**
         * Sets the value of the dsobjTabularRow property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTabularRow }
         *     
         */
        public void setDSOBJTabularRow(DSOBJTabularRow value) {
            this.dsobjTabularRow = value;
        }

        /**
         * Gets the value of the dsobjText property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJText }
         *     
         */
        public DSOBJText getDSOBJText() {
            return dsobjText;
        }

        /**
         * Sets the value of the dsobjText property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJText }
         *     
         */
        public void setDSOBJText(DSOBJText value) {
            this.dsobjText = value;
        }

        /**
         * Gets the value of the dsobjTextSub property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTextSub }
         *     
         */
        public DSOBJTextSub getDSOBJTextSub() {
            return dsobjTextSub;
        }

        /**
         * Sets the value of the dsobjTextSub property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTextSub }
         *     
         */
        public void setDSOBJTextSub(DSOBJTextSub value) {
            this.dsobjTextSub = value;
        }

        /**
         * Gets the value of the dsobjTextVariable property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJTextVariable }
         *     
         */
        public DSOBJTextVariable getDSOBJTextVariable() {
            return dsobjTextVariable;
        }

        /**
         * Sets the value of the dsobjTextVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJTextVariable }
         *     
         */
        public void setDSOBJTextVariable(DSOBJTextVariable value) {
            this.dsobjTextVariable = value;
        }

        /**
         * Gets the value of the dsobjUndefined property.
         * 
         * @return
         *     possible object is
         *     {@link DSOBJUndefined }
         *     
         */
        public DSOBJUndefined getDSOBJUndefined() {
            return dsobjUndefined;
        }

        /**
         * Sets the value of the dsobjUndefined property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJUndefined }
         *     
         */
        public void setDSOBJUndefined(DSOBJUndefined value) {
            this.dsobjUndefined = value;
        }

        /**
         * Gets the value of the dsobjVariable property.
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
         * Sets the value of the dsobjVariable property.
         * 
         * @param value
         *     allowed object is
         *     {@link DSOBJVariable }
         *     
         */
        public void setDSOBJVariable(DSOBJVariable value) {
            this.dsobjVariable = value;
        }

    }

}
