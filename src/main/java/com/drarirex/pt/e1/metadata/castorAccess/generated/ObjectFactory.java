package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.drarirex.pt.e1.metadata.castorAccess.generated package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _DSOBJBSTableColumn_QNAME = new QName(
            "http://drarirex.com/e1/metadata/v1.0", "DSOBJBSTableColumn");
    /**
     * This QName shares DSOBJBSTableColumnType with DSOBJBSTableColumn. The element name is the
     * only thing that tells the current column from the previous one, so the two must stay
     * distinct.
     */
    private final static QName _DSOBJPrevBSTableColumn_QNAME = new QName("http://drarirex.com/e1/metadata/v1.0",
            "DSOBJPrevBSTableColumn");
    /**
     * Three element names map to DSOBJGridColumnType: DSOBJGridColumn, DSOBJQBEGridColumn and
     * DSOBJGridBuffColumn. A bare DSOBJGridColumnType instance cannot say which one it is, so it
     * has to be wrapped by the matching factory method below.
     */
    private final static QName _DSOBJGridColumn_QNAME = new QName("http://drarirex.com/e1/metadata/v1.0",
            "DSOBJGridColumn");
    private final static QName _DSOBJQBEGridColumn_QNAME = new QName("http://drarirex.com/e1/metadata/v1.0",
            "DSOBJQBEGridColumn");
    private final static QName _DSOBJGridBuffColumn_QNAME = new QName("http://drarirex.com/e1/metadata/v1.0",
            "DSOBJGridBuffColumn");
    /**
     * This is the only QName in the erptypes sub-namespace. Moving it to the base namespace would
     * stop it from matching the Dbref declaration further down.
     */
    private final static QName _Dbref_QNAME = new QName("http://drarirex.com/e1/metadata/v1.0/erptypes", "Dbref");
    /**
     * This name shares DSOBJReportVariableType with DSOBJPrevReportVariable. The QName is what
     * tells the two apart when the XML is written.
     */
    private final static QName _DSOBJReportVariable_QNAME = new QName("http://drarirex.com/e1/metadata/v1.0",
            "DSOBJReportVariable");
    private final static QName _DSOBJPrevReportVariable_QNAME = new QName("http://drarirex.com/e1/metadata/v1.0",
            "DSOBJPrevReportVariable");
    /**
     * VersionObj wraps the general DSOBJType rather than a type of its own. The element name is
     * therefore all that marks the object as a version object.
     */
    private final static QName _VersionObj_QNAME = new QName("http://drarirex.com/e1/metadata/v1.0", "VersionObj");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.drarirex.pt.e1.metadata.castorAccess.generated
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link BSVW }
     *
     */
    public BSVW createBSVW() {
        // Every plain create method returns a new instance on each call and keeps no reference to
        // it. The caller owns the result, and two calls never share state.
        return new BSVW();
    }

    /**
     * Create an instance of {@link GBRSLBF }
     *
     */
    public GBRSLBF createGBRSLBF() {
        return new GBRSLBF();
    }

    /**
     * Create an instance of {@link DSOBJOperationHeader }
     *
     */
    public DSOBJOperationHeader createDSOBJOperationHeader() {
        return new DSOBJOperationHeader();
    }

    /**
     * Create an instance of {@link DSOBJStruct }
     *
     */
    public DSOBJStruct createDSOBJStruct() {
        return new DSOBJStruct();
    }

    /**
     * Create an instance of {@link CRENODE }
     *
     */
    public CRENODE createCRENODE() {
        return new CRENODE();
    }

    /**
     * Create an instance of {@link FDAPCKey }
     *
     */
    public FDAPCKey createFDAPCKey() {
        return new FDAPCKey();
    }

    /**
     * Create an instance of {@link DSTemplate }
     *
     */
    public DSTemplate createDSTemplate() {
        return new DSTemplate();
    }

    /**
     * Create an instance of {@link TCProperty }
     *
     */
    public TCProperty createTCProperty() {
        return new TCProperty();
    }

    /**
     * Create an instance of {@link TCTable }
     *
     */
    public TCTable createTCTable() {
        return new TCTable();
    }

    /**
     * Create an instance of {@link TCFormat }
     *
     */
    public TCFormat createTCFormat() {
        return new TCFormat();
    }

    /**
     * Create an instance of {@link RDAMap }
     *
     */
    public RDAMap createRDAMap() {
        return new RDAMap();
    }

    /**
     * Create an instance of {@link BSFN }
     *
     */
    public BSFN createBSFN() {
        return new BSFN();
    }

    /**
     * Create an instance of {@link BSVW.BobTableCollection }
     *
     */
    public BSVW.BobTableCollection createBSVWBobTableCollection() {
        // Nested collection classes are built through their outer class name. The method name
        // joins the outer and inner names, so BSVW.BobTableCollection becomes
        // createBSVWBobTableCollection.
        return new BSVW.BobTableCollection();
    }

    /**
     * Create an instance of {@link BSVW.DbrefCollection }
     *
     */
    public BSVW.DbrefCollection createBSVWDbrefCollection() {
        return new BSVW.DbrefCollection();
    }

    /**
     * Create an instance of {@link BSVW.BobColumnCollection }
     *
     */
    public BSVW.BobColumnCollection createBSVWBobColumnCollection() {
        return new BSVW.BobColumnCollection();
    }

    /**
     * Create an instance of {@link BSVW.BobJoinCollection }
     *
     */
    public BSVW.BobJoinCollection createBSVWBobJoinCollection() {
        return new BSVW.BobJoinCollection();
    }

    /**
     * Create an instance of {@link BobTable }
     *
     */
    public BobTable createBobTable() {
        return new BobTable();
    }

    /**
     * Create an instance of {@link BobColumn }
     *
     */
    public BobColumn createBobColumn() {
        return new BobColumn();
    }

    /**
     * Create an instance of {@link BobJoin }
     *
     */
    public BobJoin createBobJoin() {
        return new BobJoin();
    }

    /**
     * Create an instance of {@link DSOBJBSTableColumnType }
     *
     */
    public DSOBJBSTableColumnType createDSOBJBSTableColumnType() {
        return new DSOBJBSTableColumnType();
    }

    /**
     * Create an instance of {@link DSOBJCOMEventParam }
     *
     */
    public DSOBJCOMEventParam createDSOBJCOMEventParam() {
        return new DSOBJCOMEventParam();
    }

    /**
     * Create an instance of {@link DSOBJConstant }
     *
     */
    public DSOBJConstant createDSOBJConstant() {
        return new DSOBJConstant();
    }

    /**
     * Create an instance of {@link DSOBJDDefault }
     *
     */
    public DSOBJDDefault createDSOBJDDefault() {
        return new DSOBJDDefault();
    }

    /**
     * Create an instance of {@link DSOBJERRef }
     *
     */
    public DSOBJERRef createDSOBJERRef() {
        return new DSOBJERRef();
    }

    /**
     * Create an instance of {@link GBRSLBF.DSOBJCollection }
     *
     */
    public GBRSLBF.DSOBJCollection createGBRSLBFDSOBJCollection() {
        // The nested type here is GBRSLBF.DSOBJCollection. The method name therefore joins GBRSLBF
        // and DSOBJCollection.
        return new GBRSLBF.DSOBJCollection();
    }

    /**
     * Create an instance of {@link GBRElse }
     *
     */
    public GBRElse createGBRElse() {
        return new GBRElse();
    }

    /**
     * Create an instance of {@link GBREndIf }
     *
     */
    public GBREndIf createGBREndIf() {
        return new GBREndIf();
    }

    /**
     * Create an instance of {@link GBREndWhile }
     *
     */
    public GBREndWhile createGBREndWhile() {
        return new GBREndWhile();
    }

    /**
     * Create an instance of {@link GBREvent }
     *
     */
    public GBREvent createGBREvent() {
        return new GBREvent();
    }

    /**
     * Create an instance of {@link GBRBF }
     *
     */
    public GBRBF createGBRBF() {
        return new GBRBF();
    }

    /**
     * Create an instance of {@link ERPARAM }
     *
     */
    public ERPARAM createERPARAM() {
        return new ERPARAM();
    }

    /**
     * Create an instance of {@link DSOBJExpression }
     *
     */
    public DSOBJExpression createDSOBJExpression() {
        return new DSOBJExpression();
    }

    /**
     * Create an instance of {@link DSOBJExpressionHeader }
     *
     */
    public DSOBJExpressionHeader createDSOBJExpressionHeader() {
        return new DSOBJExpressionHeader();
    }

    /**
     * Create an instance of {@link DSOBJOperationHeader.ArgumentCollection }
     *
     */
    public DSOBJOperationHeader.ArgumentCollection createDSOBJOperationHeaderArgumentCollection() {
        // The nested type is DSOBJOperationHeader.ArgumentCollection. The method name follows the
        // same outer-plus-inner naming rule as the other nested types.
        return new DSOBJOperationHeader.ArgumentCollection();
    }

    /**
     * Create an instance of {@link DSOBJFileIO }
     *
     */
    public DSOBJFileIO createDSOBJFileIO() {
        return new DSOBJFileIO();
    }

    /**
     * Create an instance of {@link DSOBJFormControl }
     *
     */
    public DSOBJFormControl createDSOBJFormControl() {
        return new DSOBJFormControl();
    }

    /**
     * Create an instance of {@link DSOBJFormat }
     *
     */
    public DSOBJFormat createDSOBJFormat() {
        return new DSOBJFormat();
    }

    /**
     * Create an instance of {@link DSOBJGridColumnType }
     *
     */
    public DSOBJGridColumnType createDSOBJGridColumnType() {
        return new DSOBJGridColumnType();
    }

    /**
     * Create an instance of {@link DSOBJHyperItem }
     *
     */
    public DSOBJHyperItem createDSOBJHyperItem() {
        return new DSOBJHyperItem();
    }

    /**
     * Create an instance of {@link DSOBJInputColumn }
     *
     */
    public DSOBJInputColumn createDSOBJInputColumn() {
        return new DSOBJInputColumn();
    }

    /**
     * Create an instance of {@link DBRefType }
     *
     */
    public DBRefType createDBRefType() {
        return new DBRefType();
    }

    /**
     * Create an instance of {@link DSOBJInteger }
     *
     */
    public DSOBJInteger createDSOBJInteger() {
        return new DSOBJInteger();
    }

    /**
     * Create an instance of {@link DSOBJLiteral }
     *
     */
    public DSOBJLiteral createDSOBJLiteral() {
        return new DSOBJLiteral();
    }

    /**
     * Create an instance of {@link DSOBJLiteralList }
     *
     */
    public DSOBJLiteralList createDSOBJLiteralList() {
        return new DSOBJLiteralList();
    }

    /**
     * Create an instance of {@link DSOBJLiteralRange }
     *
     */
    public DSOBJLiteralRange createDSOBJLiteralRange() {
        return new DSOBJLiteralRange();
    }

    /**
     * Create an instance of {@link DSOBJLiteralItem }
     *
     */
    public DSOBJLiteralItem createDSOBJLiteralItem() {
        return new DSOBJLiteralItem();
    }

    /**
     * Create an instance of {@link ERLogFont }
     *
     */
    public ERLogFont createERLogFont() {
        return new ERLogFont();
    }

    /**
     * Create an instance of {@link JdeLogFont }
     *
     */
    public JdeLogFont createJdeLogFont() {
        return new JdeLogFont();
    }

    /**
     * Create an instance of {@link ERDDOverrides }
     *
     */
    public ERDDOverrides createERDDOverrides() {
        return new ERDDOverrides();
    }

    /**
     * Create an instance of {@link DdOverrides }
     *
     */
    public DdOverrides createDdOverrides() {
        return new DdOverrides();
    }

    /**
     * Create an instance of {@link DSOBJMember }
     *
     */
    public DSOBJMember createDSOBJMember() {
        return new DSOBJMember();
    }

    /**
     * Create an instance of {@link DSOBJNID }
     *
     */
    public DSOBJNID createDSOBJNID() {
        return new DSOBJNID();
    }

    /**
     * Create an instance of {@link DSOBJOutputColumn }
     *
     */
    public DSOBJOutputColumn createDSOBJOutputColumn() {
        return new DSOBJOutputColumn();
    }

    /**
     * Create an instance of {@link DSOBJReportConstant }
     *
     */
    public DSOBJReportConstant createDSOBJReportConstant() {
        return new DSOBJReportConstant();
    }

    /**
     * Create an instance of {@link DSOBJReportSection }
     *
     */
    public DSOBJReportSection createDSOBJReportSection() {
        return new DSOBJReportSection();
    }

    /**
     * Create an instance of {@link DSOBJReportVariableType }
     *
     */
    public DSOBJReportVariableType createDSOBJReportVariableType() {
        return new DSOBJReportVariableType();
    }

    /**
     * Create an instance of {@link DSOBJSpecialValue }
     *
     */
    public DSOBJSpecialValue createDSOBJSpecialValue() {
        return new DSOBJSpecialValue();
    }

    /**
     * Create an instance of {@link DSOBJStruct.StructObjectCollection }
     *
     */
    public DSOBJStruct.StructObjectCollection createDSOBJStructStructObjectCollection() {
        return new DSOBJStruct.StructObjectCollection();
    }

    /**
     * Create an instance of {@link DSOBJSystemValue }
     *
     */
    public DSOBJSystemValue createDSOBJSystemValue() {
        return new DSOBJSystemValue();
    }

    /**
     * Create an instance of {@link DSOBJSystemVariable }
     *
     */
    public DSOBJSystemVariable createDSOBJSystemVariable() {
        return new DSOBJSystemVariable();
    }

    /**
     * Create an instance of {@link DSOBJTableColumn }
     *
     */
    public DSOBJTableColumn createDSOBJTableColumn() {
        return new DSOBJTableColumn();
    }

    /**
     * Create an instance of {@link DSOBJTabPage }
     *
     */
    public DSOBJTabPage createDSOBJTabPage() {
        return new DSOBJTabPage();
    }

    /**
     * Create an instance of {@link DSOBJTabularCell }
     *
     */
    public DSOBJTabularCell createDSOBJTabularCell() {
        return new DSOBJTabularCell();
    }

    /**
     * Create an instance of {@link DSOBJTabularRow }
     *
     */
    public DSOBJTabularRow createDSOBJTabularRow() {
        return new DSOBJTabularRow();
    }

    /**
     * Create an instance of {@link DSOBJText }
     *
     */
    public DSOBJText createDSOBJText() {
        return new DSOBJText();
    }

    /**
     * Create an instance of {@link DSOBJTextSub }
     *
     */
    public DSOBJTextSub createDSOBJTextSub() {
        return new DSOBJTextSub();
    }

    /**
     * Create an instance of {@link DSOBJTextVariable }
     *
     */
    public DSOBJTextVariable createDSOBJTextVariable() {
        return new DSOBJTextVariable();
    }

    /**
     * Create an instance of {@link DSOBJUndefined }
     *
     */
    public DSOBJUndefined createDSOBJUndefined() {
        return new DSOBJUndefined();
    }

    /**
     * Create an instance of {@link DSOBJVariable }
     *
     */
    public DSOBJVariable createDSOBJVariable() {
        return new DSOBJVariable();
    }

    /**
     * Create an instance of {@link GBRCRIT }
     *
     */
    public GBRCRIT createGBRCRIT() {
        return new GBRCRIT();
    }

    /**
     * Create an instance of {@link CREHEADER }
     *
     */
    public CREHEADER createCREHEADER() {
        return new CREHEADER();
    }

    /**
     * Create an instance of {@link CRENODE.ZSubject }
     *
     */
    public CRENODE.ZSubject createCRENODEZSubject() {
        // CRENODE has two nested types, ZSubject and ZPredicate. Each one has its own create
        // method.
        return new CRENODE.ZSubject();
    }

    /**
     * Create an instance of {@link CRENODE.ZPredicate }
     *
     */
    public CRENODE.ZPredicate createCRENODEZPredicate() {
        return new CRENODE.ZPredicate();
    }

    /**
     * Create an instance of {@link ERPDate }
     *
     */
    public ERPDate createERPDate() {
        return new ERPDate();
    }

    /**
     * Create an instance of {@link GBRVAR }
     *
     */
    public GBRVAR createGBRVAR() {
        return new GBRVAR();
    }

    /**
     * Create an instance of {@link GBROPTIONS }
     *
     */
    public GBROPTIONS createGBROPTIONS() {
        return new GBROPTIONS();
    }

    /**
     * Create an instance of {@link GBRINTERFACEVAR }
     *
     */
    public GBRINTERFACEVAR createGBRINTERFACEVAR() {
        return new GBRINTERFACEVAR();
    }

    /**
     * Create an instance of {@link GBRINVOKE }
     *
     */
    public GBRINVOKE createGBRINVOKE() {
        return new GBRINVOKE();
    }

    /**
     * Create an instance of {@link JdeDispParam }
     *
     */
    public JdeDispParam createJdeDispParam() {
        return new JdeDispParam();
    }

    /**
     * Create an instance of {@link ERParamCOM }
     *
     */
    public ERParamCOM createERParamCOM() {
        return new ERParamCOM();
    }

    /**
     * Create an instance of {@link GBRFI }
     *
     */
    public GBRFI createGBRFI() {
        return new GBRFI();
    }

    /**
     * Create an instance of {@link DSOBJType }
     *
     */
    public DSOBJType createDSOBJType() {
        return new DSOBJType();
    }

    /**
     * Create an instance of {@link GBRRI }
     *
     */
    public GBRRI createGBRRI() {
        return new GBRRI();
    }

    /**
     * Create an instance of {@link GBRASSIGN }
     *
     */
    public GBRASSIGN createGBRASSIGN() {
        return new GBRASSIGN();
    }

    /**
     * Create an instance of {@link GBRCOMMENT }
     *
     */
    public GBRCOMMENT createGBRCOMMENT() {
        return new GBRCOMMENT();
    }

    /**
     * Create an instance of {@link GBRCOMEvent }
     *
     */
    public GBRCOMEvent createGBRCOMEvent() {
        return new GBRCOMEvent();
    }

    /**
     * Create an instance of {@link GBRFileIOOp }
     *
     */
    public GBRFileIOOp createGBRFileIOOp() {
        return new GBRFileIOOp();
    }

    /**
     * Create an instance of {@link GBRParam }
     *
     */
    public GBRParam createGBRParam() {
        return new GBRParam();
    }

    /**
     * Create an instance of {@link DSItem }
     *
     */
    public DSItem createDSItem() {
        return new DSItem();
    }

    /**
     * Create an instance of {@link DSOBJCalcArgument }
     *
     */
    public DSOBJCalcArgument createDSOBJCalcArgument() {
        return new DSOBJCalcArgument();
    }

    /**
     * Create an instance of {@link GBRSPEC }
     *
     */
    public GBRSPEC createGBRSPEC() {
        return new GBRSPEC();
    }

    /**
     * Create an instance of {@link Workflow }
     *
     */
    public Workflow createWorkflow() {
        return new Workflow();
    }

    /**
     * Create an instance of {@link FDA }
     *
     */
    public FDA createFDA() {
        return new FDA();
    }

    /**
     * Create an instance of {@link FDARecord }
     *
     */
    public FDARecord createFDARecord() {
        return new FDARecord();
    }

    /**
     * Create an instance of {@link FDAApplication }
     *
     */
    public FDAApplication createFDAApplication() {
        return new FDAApplication();
    }

    /**
     * Create an instance of {@link FDAForm }
     *
     */
    public FDAForm createFDAForm() {
        return new FDAForm();
    }

    /**
     * Create an instance of {@link FDAControl }
     *
     */
    public FDAControl createFDAControl() {
        return new FDAControl();
    }

    /**
     * Create an instance of {@link FDAControlBase }
     *
     */
    public FDAControlBase createFDAControlBase() {
        return new FDAControlBase();
    }

    /**
     * Create an instance of {@link FDABitmapControl }
     *
     */
    public FDABitmapControl createFDABitmapControl() {
        return new FDABitmapControl();
    }

    /**
     * Create an instance of {@link FDAEditControl }
     *
     */
    public FDAEditControl createFDAEditControl() {
        return new FDAEditControl();
    }

    /**
     * Create an instance of {@link FDARadioButtonControl }
     *
     */
    public FDARadioButtonControl createFDARadioButtonControl() {
        return new FDARadioButtonControl();
    }

    /**
     * Create an instance of {@link FDACheckBoxControl }
     *
     */
    public FDACheckBoxControl createFDACheckBoxControl() {
        return new FDACheckBoxControl();
    }

    /**
     * Create an instance of {@link FDAGridControl }
     *
     */
    public FDAGridControl createFDAGridControl() {
        return new FDAGridControl();
    }

    /**
     * Create an instance of {@link FDAHyperButtonControl }
     *
     */
    public FDAHyperButtonControl createFDAHyperButtonControl() {
        return new FDAHyperButtonControl();
    }

    /**
     * Create an instance of {@link FDASubFormProxy }
     *
     */
    public FDASubFormProxy createFDASubFormProxy() {
        return new FDASubFormProxy();
    }

    /**
     * Create an instance of {@link FDASubForm }
     *
     */
    public FDASubForm createFDASubForm() {
        return new FDASubForm();
    }

    /**
     * Create an instance of {@link FDAHyperItem }
     *
     */
    public FDAHyperItem createFDAHyperItem() {
        return new FDAHyperItem();
    }

    /**
     * Create an instance of {@link FDABitmapStrip }
     *
     */
    public FDABitmapStrip createFDABitmapStrip() {
        return new FDABitmapStrip();
    }

    /**
     * Create an instance of {@link FDAColumn }
     *
     */
    public FDAColumn createFDAColumn() {
        return new FDAColumn();
    }

    /**
     * Create an instance of {@link FDAPCKey.ParentDbRef }
     *
     */
    public FDAPCKey.ParentDbRef createFDAPCKeyParentDbRef() {
        // FDAPCKey has separate nested types for the parent and child DbRef. Each has its own
        // factory method, so a parent reference is never built from the child type.
        return new FDAPCKey.ParentDbRef();
    }

    /**
     * Create an instance of {@link FDAPCKey.ChildDbRef }
     *
     */
    public FDAPCKey.ChildDbRef createFDAPCKeyChildDbRef() {
        return new FDAPCKey.ChildDbRef();
    }

    /**
     * Create an instance of {@link FDATabPage }
     *
     */
    public FDATabPage createFDATabPage() {
        return new FDATabPage();
    }

    /**
     * Create an instance of {@link FDATabPageChild }
     *
     */
    public FDATabPageChild createFDATabPageChild() {
        return new FDATabPageChild();
    }

    /**
     * Create an instance of {@link FDATextSegment }
     *
     */
    public FDATextSegment createFDATextSegment() {
        return new FDATextSegment();
    }

    /**
     * Create an instance of {@link FDADSTemplateExtension }
     *
     */
    public FDADSTemplateExtension createFDADSTemplateExtension() {
        return new FDADSTemplateExtension();
    }

    /**
     * Create an instance of {@link FDAComObject }
     *
     */
    public FDAComObject createFDAComObject() {
        return new FDAComObject();
    }

    /**
     * Create an instance of {@link FDABIControl }
     *
     */
    public FDABIControl createFDABIControl() {
        return new FDABIControl();
    }

    /**
     * Create an instance of {@link FDAText }
     *
     */
    public FDAText createFDAText() {
        return new FDAText();
    }

    /**
     * Create an instance of {@link ASVRHeader }
     *
     */
    public ASVRHeader createASVRHeader() {
        return new ASVRHeader();
    }

    /**
     * Create an instance of {@link ASVRDetail }
     *
     */
    public ASVRDetail createASVRDetail() {
        return new ASVRDetail();
    }

    /**
     * Create an instance of {@link GBRLink }
     *
     */
    public GBRLink createGBRLink() {
        return new GBRLink();
    }

    /**
     * Create an instance of {@link DSTemplate.DSTemplateDetails }
     *
     */
    public DSTemplate.DSTemplateDetails createDSTemplateDSTemplateDetails() {
        // DSTemplate has three nested holders: DSTemplateDetails, DSComments and DSPageTitles.
        // Each has its own factory method, separate from the top-level DSTemplateDetail, DSComment
        // and DSPageTitle types created further down.
        return new DSTemplate.DSTemplateDetails();
    }

    /**
     * Create an instance of {@link DSTemplate.DSComments }
     *
     */
    public DSTemplate.DSComments createDSTemplateDSComments() {
        return new DSTemplate.DSComments();
    }

    /**
     * Create an instance of {@link DSTemplate.DSPageTitles }
     *
     */
    public DSTemplate.DSPageTitles createDSTemplateDSPageTitles() {
        return new DSTemplate.DSPageTitles();
    }

    /**
     * Create an instance of {@link DSTemplateDetail }
     *
     */
    public DSTemplateDetail createDSTemplateDetail() {
        return new DSTemplateDetail();
    }

    /**
     * Create an instance of {@link DSComment }
     *
     */
    public DSComment createDSComment() {
        return new DSComment();
    }

    /**
     * Create an instance of {@link DSPageTitle }
     *
     */
    public DSPageTitle createDSPageTitle() {
        return new DSPageTitle();
    }

    /**
     * Create an instance of {@link SmartTemplateHeader }
     *
     */
    public SmartTemplateHeader createSmartTemplateHeader() {
        return new SmartTemplateHeader();
    }

    /**
     * Create an instance of {@link SmartTemplateDetail }
     *
     */
    public SmartTemplateDetail createSmartTemplateDetail() {
        return new SmartTemplateDetail();
    }

    /**
     * Create an instance of {@link DataItem }
     *
     */
    public DataItem createDataItem() {
        return new DataItem();
    }

    /**
     * Create an instance of {@link Table }
     *
     */
    public Table createTable() {
        return new Table();
    }

    /**
     * Create an instance of {@link TableColumn }
     *
     */
    public TableColumn createTableColumn() {
        return new TableColumn();
    }

    /**
     * Create an instance of {@link TableIndex }
     *
     */
    public TableIndex createTableIndex() {
        return new TableIndex();
    }

    /**
     * Create an instance of {@link IndexColumn }
     *
     */
    public IndexColumn createIndexColumn() {
        return new IndexColumn();
    }

    /**
     * Create an instance of {@link TCHeader }
     *
     */
    public TCHeader createTCHeader() {
        return new TCHeader();
    }

    /**
     * Create an instance of {@link DDTABL }
     *
     */
    public DDTABL createDDTABL() {
        return new DDTABL();
    }

    /**
     * Create an instance of {@link DDCLMN }
     *
     */
    public DDCLMN createDDCLMN() {
        return new DDCLMN();
    }

    /**
     * Create an instance of {@link DDKEYH }
     *
     */
    public DDKEYH createDDKEYH() {
        return new DDKEYH();
    }

    /**
     * Create an instance of {@link DDKEYD }
     *
     */
    public DDKEYD createDDKEYD() {
        return new DDKEYD();
    }

    /**
     * Create an instance of {@link POTEXT }
     *
     */
    public POTEXT createPOTEXT() {
        return new POTEXT();
    }

    /**
     * Create an instance of {@link TCProperty.IntegerValue }
     *
     */
    public TCProperty.IntegerValue createTCPropertyIntegerValue() {
        // The nested type here is TCProperty.IntegerValue. Its method name follows the
        // outer-plus-inner naming rule.
        return new TCProperty.IntegerValue();
    }

    /**
     * Create an instance of {@link TCTable.RefTableFormat }
     *
     */
    public TCTable.RefTableFormat createTCTableRefTableFormat() {
        // The nested type here is TCTable.RefTableFormat. Its method name follows the same naming
        // rule.
        return new TCTable.RefTableFormat();
    }

    /**
     * Create an instance of {@link TCColumn }
     *
     */
    public TCColumn createTCColumn() {
        return new TCColumn();
    }

    /**
     * Create an instance of {@link TCFormat.RefBufferColumnDescription }
     *
     */
    public TCFormat.RefBufferColumnDescription createTCFormatRefBufferColumnDescription() {
        // The nested type here is TCFormat.RefBufferColumnDescription. Its method name follows the
        // same naming rule.
        return new TCFormat.RefBufferColumnDescription();
    }

    /**
     * Create an instance of {@link TCInputTable }
     *
     */
    public TCInputTable createTCInputTable() {
        return new TCInputTable();
    }

    /**
     * Create an instance of {@link SequenceInfoType }
     *
     */
    public SequenceInfoType createSequenceInfoType() {
        return new SequenceInfoType();
    }

    /**
     * Create an instance of {@link TCOutputTable }
     *
     */
    public TCOutputTable createTCOutputTable() {
        return new TCOutputTable();
    }

    /**
     * Create an instance of {@link RDASPEC }
     *
     */
    public RDASPEC createRDASPEC() {
        return new RDASPEC();
    }

    /**
     * Create an instance of {@link RDARecord }
     *
     */
    public RDARecord createRDARecord() {
        return new RDARecord();
    }

    /**
     * Create an instance of {@link RDAReport }
     *
     */
    public RDAReport createRDAReport() {
        return new RDAReport();
    }

    /**
     * Create an instance of {@link RDAPrintInfo }
     *
     */
    public RDAPrintInfo createRDAPrintInfo() {
        return new RDAPrintInfo();
    }

    /**
     * Create an instance of {@link RDASection }
     *
     */
    public RDASection createRDASection() {
        return new RDASection();
    }

    /**
     * Create an instance of {@link RDARow }
     *
     */
    public RDARow createRDARow() {
        return new RDARow();
    }

    /**
     * Create an instance of {@link RDACell }
     *
     */
    public RDACell createRDACell() {
        return new RDACell();
    }

    /**
     * Create an instance of {@link RDAObject }
     *
     */
    public RDAObject createRDAObject() {
        return new RDAObject();
    }

    /**
     * Create an instance of {@link RDASelect }
     *
     */
    public RDASelect createRDASelect() {
        return new RDASelect();
    }

    /**
     * Create an instance of {@link RDACriterion }
     *
     */
    public RDACriterion createRDACriterion() {
        return new RDACriterion();
    }

    /**
     * Create an instance of {@link RDAJoin }
     *
     */
    public RDAJoin createRDAJoin() {
        return new RDAJoin();
    }

    /**
     * Create an instance of {@link RDACalc }
     *
     */
    public RDACalc createRDACalc() {
        return new RDACalc();
    }

    /**
     * Create an instance of {@link RDADest }
     *
     */
    public RDADest createRDADest() {
        return new RDADest();
    }

    /**
     * Create an instance of {@link RDAMap.TargetFlatFile }
     *
     */
    public RDAMap.TargetFlatFile createRDAMapTargetFlatFile() {
        // The nested type here is RDAMap.TargetFlatFile. Its method name follows the same naming
        // rule.
        return new RDAMap.TargetFlatFile();
    }

    /**
     * Create an instance of {@link RDASort }
     *
     */
    public RDASort createRDASort() {
        return new RDASort();
    }

    /**
     * Create an instance of {@link RDASectionOverride }
     *
     */
    public RDASectionOverride createRDASectionOverride() {
        return new RDASectionOverride();
    }

    /**
     * Create an instance of {@link RDAEROverride }
     *
     */
    public RDAEROverride createRDAEROverride() {
        return new RDAEROverride();
    }

    /**
     * Create an instance of {@link RDAMapOverride }
     *
     */
    public RDAMapOverride createRDAMapOverride() {
        return new RDAMapOverride();
    }

    /**
     * Create an instance of {@link RDARowCriterion }
     *
     */
    public RDARowCriterion createRDARowCriterion() {
        return new RDARowCriterion();
    }

    /**
     * Create an instance of {@link RDAColumnCriterion }
     *
     */
    public RDAColumnCriterion createRDAColumnCriterion() {
        return new RDAColumnCriterion();
    }

    /**
     * Create an instance of {@link RDACellCriterion }
     *
     */
    public RDACellCriterion createRDACellCriterion() {
        return new RDACellCriterion();
    }

    /**
     * Create an instance of {@link RDAText }
     *
     */
    public RDAText createRDAText() {
        return new RDAText();
    }

    /**
     * Create an instance of {@link SpecManifest }
     *
     */
    public SpecManifest createSpecManifest() {
        return new SpecManifest();
    }

    /**
     * Create an instance of {@link PackageManifest }
     *
     */
    public PackageManifest createPackageManifest() {
        return new PackageManifest();
    }

    /**
     * Create an instance of {@link UpdatePackage }
     *
     */
    public UpdatePackage createUpdatePackage() {
        return new UpdatePackage();
    }

    /**
     * Create an instance of {@link ObjectRef }
     *
     */
    public ObjectRef createObjectRef() {
        return new ObjectRef();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DSOBJBSTableColumnType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0", name = "DSOBJBSTableColumn")
    public JAXBElement<DSOBJBSTableColumnType> createDSOBJBSTableColumn(DSOBJBSTableColumnType value) {
        // The third argument is the declared scope, and null marks this as a global element rather
        // than a local one. The value is passed in as given and is not checked; for example,
        // createDSOBJBSTableColumn(col) produces an element named DSOBJBSTableColumn that holds
        // col.
        return new JAXBElement<DSOBJBSTableColumnType>(_DSOBJBSTableColumn_QNAME, DSOBJBSTableColumnType.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DSOBJBSTableColumnType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0", name = "DSOBJPrevBSTableColumn")
    public JAXBElement<DSOBJBSTableColumnType> createDSOBJPrevBSTableColumn(DSOBJBSTableColumnType value) {
        // This method uses the same value type as the one above but a different QName. The wrapped
        // object is marshalled as DSOBJPrevBSTableColumn, so passing it to the wrong method
        // changes which element it becomes.
        return new JAXBElement<DSOBJBSTableColumnType>(_DSOBJPrevBSTableColumn_QNAME, DSOBJBSTableColumnType.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DSOBJGridColumnType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0", name = "DSOBJGridColumn")
    public JAXBElement<DSOBJGridColumnType> createDSOBJGridColumn(DSOBJGridColumnType value) {
        // This element holds a DSOBJGridColumnType. The QName, and nothing in the value, decides
        // whether it becomes DSOBJGridColumn.
        return new JAXBElement<DSOBJGridColumnType>(_DSOBJGridColumn_QNAME, DSOBJGridColumnType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DSOBJGridColumnType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0", name = "DSOBJQBEGridColumn")
    public JAXBElement<DSOBJGridColumnType> createDSOBJQBEGridColumn(DSOBJGridColumnType value) {
        // The value type is the same as for DSOBJGridColumn. Only this QName makes the element
        // DSOBJQBEGridColumn.
        return new JAXBElement<DSOBJGridColumnType>(_DSOBJQBEGridColumn_QNAME, DSOBJGridColumnType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DSOBJGridColumnType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0", name = "DSOBJGridBuffColumn")
    public JAXBElement<DSOBJGridColumnType> createDSOBJGridBuffColumn(DSOBJGridColumnType value) {
        // The value type is again DSOBJGridColumnType. This QName makes the element
        // DSOBJGridBuffColumn.
        return new JAXBElement<DSOBJGridColumnType>(_DSOBJGridBuffColumn_QNAME, DSOBJGridColumnType.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DBRefType }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", name = "Dbref")
    public JAXBElement<DBRefType> createDbref(DBRefType value) {
        // This wrapper uses the erptypes namespace QName, so it must stay paired with the
        // @XmlElementDecl namespace above it.
        return new JAXBElement<DBRefType>(_Dbref_QNAME, DBRefType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DSOBJReportVariableType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0", name = "DSOBJReportVariable")
    public JAXBElement<DSOBJReportVariableType> createDSOBJReportVariable(DSOBJReportVariableType value) {
        // This method and the next take the same DSOBJReportVariableType. Choosing between them
        // decides the element name in the output.
        return new JAXBElement<DSOBJReportVariableType>(_DSOBJReportVariable_QNAME, DSOBJReportVariableType.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link DSOBJReportVariableType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0", name = "DSOBJPrevReportVariable")
    public JAXBElement<DSOBJReportVariableType> createDSOBJPrevReportVariable(DSOBJReportVariableType value) {
        // Marshalled output is DSOBJPrevReportVariable, and the value type is the same as for
        // DSOBJReportVariable.
        return new JAXBElement<DSOBJReportVariableType>(_DSOBJPrevReportVariable_QNAME, DSOBJReportVariableType.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DSOBJType }
     * {@code >}
     *
     */
    @XmlElementDecl(namespace = "http://drarirex.com/e1/metadata/v1.0", name = "VersionObj")
    public JAXBElement<DSOBJType> createVersionObj(DSOBJType value) {
        // The declared type is DSOBJType and is passed as the declared class. The VersionObj name
        // comes only from this QName.
        return new JAXBElement<DSOBJType>(_VersionObj_QNAME, DSOBJType.class, null, value);
    }

}
