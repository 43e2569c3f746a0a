/*
 * Builds DataStructObject implementations in two ways. The first wraps an existing DSOBJType
 * container by finding which of its typed slots is filled. The second creates a new implementation
 * from a record type through a lookup table of small factories filled in a static initializer.
 * wrapInDSOBJ is the inverse step for a bare generated object: it places the object into the
 * matching slot of a new DSOBJType, so the result can be handed to wrapDataStructObjectCBImpl. The
 * lookup table is indexed by DataStructObjectRecordType.toInt() and is only written during class
 * initialization; both createDataStructObjectCBImpl overloads read it, the one-argument overload
 * forwarding to the three-argument one with null literal and struct types.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject.DataStructObjectRecordType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCOMEventParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJDDefault;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJERRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFormat;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumnType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJHyperItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJInteger;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJNID;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOutputColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJStruct;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSystemVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabPage;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTableColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularCell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTabularRow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJText;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextSub;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJTextVariable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJUndefined;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJVariable;

import jakarta.xml.bind.JAXBElement;

import javax.xml.namespace.QName;

/**
 * This class creates an implementation of the DataStructObject interface based on
 * the DSOBJ structure specified. Note that in Castor, C++ inheritance is represented
 * using the pattern of containment.
 * 
 */
public class DataStructObjectCbFactory 
{
    /**
     * Per-record-type creation strategy taking both optional arguments. Among the registered
     * entries only the LITERAL entry reads litType and only the STRUCT entry reads structType;
     * every other entry ignores both, so callers may pass null for them.
     */
    private interface DSOCbFactory
    {
        public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType);
    }
    
    
    /**
     * Shared entry for record types that cannot be created here; the same instance is reused for
     * every such slot in the table. Because it throws java.lang.Error rather than an exception, a
     * caller catching Exception around createDataStructObjectCBImpl will not intercept it.
     */
    private final static DSOCbFactory notImplDSOCbFactory = new DSOCbFactory()
    {
        // Both arguments are ignored; every call ends in the Error below, whatever is passed.
        public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType)
        {
            throw new Error("The DSOBJ Type is not supported.");
        }
    };

    
    /**
     * Lookup table from record type to factory, sized from getNumberOfTypes() and indexed by
     * toInt(). Slots are written only in the static block below. A record type whose slot is never
     * assigned there stays null, and createDataStructObjectCBImpl would then fail with a
     * NullPointerException, so a new record type needs a registration in that block.
     */
    private final static DSOCbFactory[] dsoFactories = 
        new DSOCbFactory[DataStructObjectRecordType.getNumberOfTypes()];

    
    /**
     * Registers one factory per record type. Several record types share an implementation class
     * and pass their own record type to its constructor. GRIDCOLUMN, GRIDBUFCOLUMN and QBECOLUMN
     * all build DSOGridColumnCbImpl; BUSVIEWTABLECOLUMN and PREVBSTABLECOLUMN build
     * DSOBusViewTableColumnCbImpl; REPORTVAR and PREVREPORTVAR build DSOReportVariableCbImpl.
     */
    static
    {
        dsoFactories[DataStructObjectRecordType.UNDEFINED.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOUndefinedCbImpl(); }
        };
        // DBREF, like every other record type given notImplDSOCbFactory below, cannot be created
        // through this table; a request for it throws Error.
        dsoFactories[DataStructObjectRecordType.DBREF.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.FORMCONTROL.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOFormControlCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.GRIDCOLUMN.toInt()] = new DSOCbFactory() 
        {
            // The record type argument is the only thing separating this instance from the buffer
            // and QBE column variants registered further down, which construct the same class.
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOGridColumnCbImpl(DataStructObjectRecordType.GRIDCOLUMN); }
        };
        dsoFactories[DataStructObjectRecordType.STABLECOLUMN.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.BUSVIEWTABLECOLUMN.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOBusViewTableColumnCbImpl(DataStructObjectRecordType.BUSVIEWTABLECOLUMN); }
        };
        dsoFactories[DataStructObjectRecordType.DATASTRUCTMEMBER.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOMemberCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.SYSTEMPREFERENCE.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.USERPREFERENCE.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.PROCESSOPTION.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.FORMINTCONN.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.BHVRCOM.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.LITERAL.toInt()] = new DSOCbFactory() 
        {
            // A literal record type needs litType to choose one of three concrete classes. A null
            // litType is rejected with IllegalArgumentException, and any other unlisted
            // LiteralType value with Error. For example, LITERAL with LITERALTYPE_RANGE yields a
            // DSOLiteralRangeCbImpl, and LITERALTYPE_LIST yields a DSOLiteralListCbImpl.
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) 
            { 
                // Allocate subclass
                if ( litType == null ) throw new IllegalArgumentException("litType cannot be null");
                if ( litType == DSOLiteral.LiteralType.LITERALTYPE_ITEM )
                    return new DSOLiteralItemCbImpl();
                else if ( litType == DSOLiteral.LiteralType.LITERALTYPE_LIST )
                    return new DSOLiteralListCbImpl();
                else if ( litType == DSOLiteral.LiteralType.LITERALTYPE_RANGE )
                    return new DSOLiteralRangeCbImpl();
                else
                    throw new Error("Not handling the literal type, " + litType.toString());
            }
        };
        dsoFactories[DataStructObjectRecordType.REPORT.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.REPORTSECTION.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOReportSectionCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.REPORTCONST.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOReportConstantCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.REPORTVAR.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOReportVariableCbImpl(DataStructObjectRecordType.REPORTVAR); }
        };
        dsoFactories[DataStructObjectRecordType.NAMEDCRIT.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.EXPRESSION.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOExpressionCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.SYSTEMVARIABLE.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOSystemVariableCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.CONSTANT.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOConstantCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.SYSTEMVALUE.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOSystemValueCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.HYPERITEM.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOHyperItemCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.VARIABLE.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOVariableCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.TABULARROW.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOTabularRowCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.TABULARCELL.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOTabularCellCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.REPORTINTCONN.toInt()] = notImplDSOCbFactory;
        dsoFactories[DataStructObjectRecordType.TABLECOLUMN.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOTableColumnCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.GRIDBUFCOLUMN.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOGridColumnCbImpl(DataStructObjectRecordType.GRIDBUFCOLUMN); }
        };
        dsoFactories[DataStructObjectRecordType.QBECOLUMN.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOGridColumnCbImpl(DataStructObjectRecordType.QBECOLUMN); }
        };
        dsoFactories[DataStructObjectRecordType.FILEIO.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOFileIOCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.ERREF.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOERRefCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.STRUCT.toInt()] = new DSOCbFactory() 
        {
            // Only this entry forwards structType. The value goes straight into the
            // DSOStructCbImpl constructor, including null when the one-argument overload is used.
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOStructCbImpl(structType); }
        };
        dsoFactories[DataStructObjectRecordType.OUTPUTCOLUMN.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOOutputColumnCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.INPUTCOLUMN.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOInputColumnCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.FORMAT.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOFormatCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.DDEFAULT.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSODictionaryDefaultCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.SPCLVAL.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOSpecialValueCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.TEXTSUB.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOTextSubstitutionCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.TEXTVARIABLE.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOTextVariableCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.TABPAGE.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOTabPageCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.COMEVENTPARAM.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOCOMEventParameterCbImpl(); }
        };
        // Shares DSOBusViewTableColumnCbImpl with BUSVIEWTABLECOLUMN; the two differ only in the
        // record type handed to the constructor.
        dsoFactories[DataStructObjectRecordType.PREVBSTABLECOLUMN.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOBusViewTableColumnCbImpl(DataStructObjectRecordType.PREVBSTABLECOLUMN); }
        };
        // Shares DSOReportVariableCbImpl with REPORTVAR; only the record type argument differs.
        dsoFactories[DataStructObjectRecordType.PREVREPORTVAR.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOReportVariableCbImpl(DataStructObjectRecordType.PREVREPORTVAR);  }
        };
        dsoFactories[DataStructObjectRecordType.TEXT.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOTextCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.NID.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSONIDCbImpl(); }
        };
        dsoFactories[DataStructObjectRecordType.INTEGER.toInt()] = new DSOCbFactory() 
        {
            public DataStructObject createDataStructObjectCBImpl(DSOLiteral.LiteralType litType, DSOStruct.StructType structType) { return new DSOIntegerCbImpl(); }
        };
    
    }

   /**
     * Creates the implementation of the DataStructObject interface based on the
     * data structure object type that is set in the DSOBJ object.
     *
     * @param castorObject DSOBJ Castor object containing exactly a single DSO object.
     * @return DataStructObject interface implementation
     *
     * @throws java.lang.IllegalArgumentException if castorObject is null
     */
    public static DataStructObject wrapDataStructObjectCBImpl(DSOBJType castorObject)
    { 
        // Null input is rejected up front rather than surfacing as a NullPointerException from the
        // first getter call below.
        if ( castorObject == null ) {
            throw new IllegalArgumentException("castorObject cannot be null");
        }
        
        // Slots are tested in a fixed order and the first non-null one decides the result. A
        // container holding more than one object is therefore wrapped as whichever comes first in
        // this chain, and the business view column check runs before all others. Both the current
        // and the previous business view column slot map to the same class.
        if ( castorObject.getDSOBJBSTableColumn() != null || castorObject.getDSOBJPrevBSTableColumn() != null) {
            // All business view table column types mapped to DSOBJBSTableColumn implementor               
            return new DSOBusViewTableColumnCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJCOMEventParam() != null ) {
            // Each branch hands the whole DSOBJType to the constructor, not the value of the slot
            // that matched.
            return new DSOCOMEventParameterCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJConstant() != null ) {
            return new DSOConstantCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJDDefault() != null ) {
            return new DSODictionaryDefaultCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJERRef() != null ) {
            return new DSOERRefCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJExpression() != null ) {
            return new DSOExpressionCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJFileIO() != null ) {
            return new DSOFileIOCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJFormControl() != null ) {
            return new DSOFormControlCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJFormat() != null ) {
            return new DSOFormatCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJGridColumn() != null || castorObject.getDSOBJQBEGridColumn() != null || castorObject.getDSOBJGridBuffColumn() != null) {
            // Three slots share one class: grid, QBE grid and grid buffer columns. For example, a
            // container built by wrapInDSOBJ from a JAXBElement named DSOBJQBEGridColumn has only
            // the QBE slot set, skips every earlier test and lands here.
            return new DSOGridColumnCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJHyperItem() != null ) {
            return new DSOHyperItemCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJInputColumn() != null ) {
            return new DSOInputColumnCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJInteger() != null ) {
            return new DSOIntegerCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJLiteral() != null ) {
            // A literal container is checked for item, list and range in that order, and the first
            // present picks the subclass. With none of them set this returns null instead of
            // throwing, so callers must be ready for a null result even when the literal slot
            // itself is filled.
            if ( castorObject.getDSOBJLiteral().getDSOBJLiteralItem() != null ) {
                // Allocate subclass
                return new DSOLiteralItemCbImpl(castorObject);
            } else if ( castorObject.getDSOBJLiteral().getDSOBJLiteralList() != null ) {
                // Allocate subclass
                return new DSOLiteralListCbImpl(castorObject);
            } else if ( castorObject.getDSOBJLiteral().getDSOBJLiteralRange() != null ) {
                // Allocate subclass
                return new DSOLiteralRangeCbImpl(castorObject);
            } else {
                // Goofed, no content
                return null;
            }
        }
        else if ( castorObject.getDSOBJMember() != null ) {
            return new DSOMemberCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJNID() != null ) {
            return new DSONIDCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJOutputColumn() != null ) {
            return new DSOOutputColumnCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJReportConstant() != null ) {
            return new DSOReportConstantCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJReportSection() != null ) {
            return new DSOReportSectionCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJReportVariable() != null || castorObject.getDSOBJPrevReportVariable() != null) {
            // Current and previous report variable slots both produce DSOReportVariableCbImpl from
            // the same container.
            return new DSOReportVariableCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJSpecialValue() != null ) {
            return new DSOSpecialValueCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJStruct() != null ) {
            return new DSOStructCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJSystemValue() != null ) {
            return new DSOSystemValueCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJSystemVariable() != null ) {
            return new DSOSystemVariableCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJTabPage() != null ) {
            return new DSOTabPageCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJTableColumn() != null ) {
            return new DSOTableColumnCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJTabularCell() != null ) {
            return new DSOTabularCellCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJTabularRow() != null ) {
            return new DSOTabularRowCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJText() != null ) {
            return new DSOTextCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJTextSub() != null ) {
            return new DSOTextSubstitutionCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJTextVariable() != null ) {
            return new DSOTextVariableCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJUndefined() != null ) {
            // Undefined is tested near the end, so a container that also has any earlier slot
            // filled is wrapped as that other type instead.
            return new DSOUndefinedCbImpl(castorObject);
        }
        else if ( castorObject.getDSOBJVariable() != null ) {
            // Variable is the last slot tested. If none of the slots in this chain is set, as with
            // a freshly built empty DSOBJType, control falls past it and the method returns null
            // rather than throwing.
            return new DSOVariableCbImpl(castorObject);
        }
        
        // Goofed, no content
        return null;
    }
    
    /**
     * Wraps castor DSOBJ object in the DSOBJ container.
     * @param castorObject An instance of a castor generated DSOBJ object.
     * @return DSOBJType  Castor generated type.
     */
    public static DSOBJType wrapInDSOBJ(final Object castorObject) {
        // Null is rejected explicitly; otherwise it would match no instanceof test and silently
        // produce an empty container.
        if ( castorObject == null ) throw new IllegalArgumentException("castorObject cannot be null");
               
        // A new container is built on each call, and at most one of its slots is assigned below.
        DSOBJType wrappedDSOBJ = new DSOBJType();
        
        // A bare DSOBJBSTableColumnType always goes into the current business view column slot,
        // never the previous one. Likewise a bare DSOBJGridColumnType goes to the grid column
        // slot, and a bare DSOBJReportVariableType to the report variable slot. Reaching the
        // previous, buffer or QBE slots requires the JAXBElement form handled at the end. An
        // object of any other class sets nothing, and the empty container is returned.
        if ( castorObject instanceof DSOBJBSTableColumnType ){ wrappedDSOBJ.setDSOBJBSTableColumn( (DSOBJBSTableColumnType) castorObject );} 
        else if (castorObject instanceof DSOBJCOMEventParam ) { wrappedDSOBJ.setDSOBJCOMEventParam( (DSOBJCOMEventParam) castorObject );} 
        else if ( castorObject instanceof DSOBJConstant) {wrappedDSOBJ.setDSOBJConstant( (DSOBJConstant) castorObject);} 
        else if ( castorObject instanceof DSOBJDDefault) {wrappedDSOBJ.setDSOBJDDefault( (DSOBJDDefault) castorObject); }
        else if ( castorObject instanceof DSOBJERRef) 	{wrappedDSOBJ.setDSOBJERRef( (DSOBJERRef) castorObject);} 
        else if ( castorObject instanceof DSOBJExpression) 	{wrappedDSOBJ.setDSOBJExpression( (DSOBJExpression) castorObject);} 
        else if ( castorObject instanceof DSOBJFileIO) 	{wrappedDSOBJ.setDSOBJFileIO( (DSOBJFileIO) castorObject);} 
        else if ( castorObject instanceof DSOBJFormControl) {wrappedDSOBJ.setDSOBJFormControl( (DSOBJFormControl) castorObject);} 
        else if ( castorObject instanceof DSOBJFormat) 	{wrappedDSOBJ.setDSOBJFormat( (DSOBJFormat) castorObject);} 
        else if ( castorObject instanceof DSOBJGridColumnType) {wrappedDSOBJ.setDSOBJGridColumn( (DSOBJGridColumnType) castorObject);} 
        else if ( castorObject instanceof DSOBJHyperItem) 	{wrappedDSOBJ.setDSOBJHyperItem( (DSOBJHyperItem) castorObject);} 
        else if ( castorObject instanceof DSOBJInputColumn) {wrappedDSOBJ.setDSOBJInputColumn( (DSOBJInputColumn) castorObject);} 
        else if ( castorObject instanceof DSOBJInteger) 	{wrappedDSOBJ.setDSOBJInteger( (DSOBJInteger) castorObject);} 
        else if ( castorObject instanceof DSOBJLiteral) {wrappedDSOBJ.setDSOBJLiteral( (DSOBJLiteral) castorObject);} 
        else if ( castorObject instanceof DSOBJMember) {wrappedDSOBJ.setDSOBJMember( (DSOBJMember) castorObject);} 
        else if ( castorObject instanceof DSOBJNID) {wrappedDSOBJ.setDSOBJNID( (DSOBJNID) castorObject);} 
        else if ( castorObject instanceof DSOBJOutputColumn)   {wrappedDSOBJ.setDSOBJOutputColumn( (DSOBJOutputColumn) castorObject);} 
        else if ( castorObject instanceof DSOBJReportConstant)  {wrappedDSOBJ.setDSOBJReportConstant( (DSOBJReportConstant) castorObject);} 
        else if ( castorObject instanceof DSOBJReportSection)   {wrappedDSOBJ.setDSOBJReportSection( (DSOBJReportSection) castorObject);} 
        else if ( castorObject instanceof DSOBJReportVariableType)  {wrappedDSOBJ.setDSOBJReportVariable( (DSOBJReportVariableType) castorObject);} 
        else if ( castorObject instanceof DSOBJSpecialValue)    {wrappedDSOBJ.setDSOBJSpecialValue( (DSOBJSpecialValue) castorObject);} 
        else if ( castorObject instanceof DSOBJStruct)  {wrappedDSOBJ.setDSOBJStruct( (DSOBJStruct) castorObject);} 
        else if ( castorObject instanceof DSOBJSystemValue) {wrappedDSOBJ.setDSOBJSystemValue( (DSOBJSystemValue) castorObject);} 
        else if ( castorObject instanceof DSOBJSystemVariable)  {wrappedDSOBJ.setDSOBJSystemVariable( (DSOBJSystemVariable) castorObject);} 
        else if ( castorObject instanceof DSOBJTabPage) {wrappedDSOBJ.setDSOBJTabPage( (DSOBJTabPage) castorObject);} 
        else if ( castorObject instanceof DSOBJTableColumn) {wrappedDSOBJ.setDSOBJTableColumn( (DSOBJTableColumn) castorObject);} 
        else if ( castorObject instanceof DSOBJTabularCell) {wrappedDSOBJ.setDSOBJTabularCell( (DSOBJTabularCell) castorObject);} 
        else if ( castorObject instanceof DSOBJTabularRow)  {wrappedDSOBJ.setDSOBJTabularRow( (DSOBJTabularRow) castorObject);} 
        else if ( castorObject instanceof DSOBJText)    {wrappedDSOBJ.setDSOBJText( (DSOBJText) castorObject);} 
        else if ( castorObject instanceof DSOBJTextSub) {wrappedDSOBJ.setDSOBJTextSub( (DSOBJTextSub) castorObject);} 
        else if ( castorObject instanceof DSOBJTextVariable)    {wrappedDSOBJ.setDSOBJTextVariable( (DSOBJTextVariable) castorObject);} 
        else if ( castorObject instanceof DSOBJUndefined)   {wrappedDSOBJ.setDSOBJUndefined( (DSOBJUndefined) castorObject);} 
        else if ( castorObject instanceof DSOBJVariable) {wrappedDSOBJ.setDSOBJVariable( (DSOBJVariable) castorObject);} 
        
        // Shared column and report variable types arrive as JAXBElements; the element name selects the slot
        else if (castorObject instanceof JAXBElement){
        	
	        // The element name, compared as namespace plus local part, picks the slot, and the
	        // value is cast to the generated type that slot holds. Each name has its own if rather
	        // than an else-if, but the names all differ, so at most one slot is set. A JAXBElement
	        // whose name is not listed here leaves the container empty.
	        if(new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridBuffColumn").equals(((JAXBElement) castorObject).getName())){
	        	// For example, an element named DSOBJGridBuffColumn wrapping a DSOBJGridColumnType
	        	// ends up in the buffer slot. wrapDataStructObjectCBImpl later maps that slot to
	        	// DSOGridColumnCbImpl.
	        	wrappedDSOBJ.setDSOBJGridBuffColumn((DSOBJGridColumnType)((JAXBElement) castorObject).getValue());
	        }
	        
	        // Same value type as the buffer and QBE names, but it fills the ordinary grid column
	        // slot, matching what a bare DSOBJGridColumnType would get.
	        if(new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridColumn").equals(((JAXBElement) castorObject).getName())){
	        	wrappedDSOBJ.setDSOBJGridColumn((DSOBJGridColumnType)((JAXBElement) castorObject).getValue());
	        }
	        
	        if(new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJQBEGridColumn").equals(((JAXBElement) castorObject).getName())){
	        	wrappedDSOBJ.setDSOBJQBEGridColumn((DSOBJGridColumnType)((JAXBElement) castorObject).getValue());
	        }
	        	        
	        // This name and the next carry the same DSOBJBSTableColumnType and differ only in the
	        // slot they fill. The next name is the only route into the previous business view
	        // column slot.
	        if(new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJBSTableColumn").equals(((JAXBElement) castorObject).getName())){
	        	wrappedDSOBJ.setDSOBJBSTableColumn((DSOBJBSTableColumnType)((JAXBElement) castorObject).getValue());
	        }
	        
	        if(new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevBSTableColumn").equals(((JAXBElement) castorObject).getName())){
	        	wrappedDSOBJ.setDSOBJPrevBSTableColumn((DSOBJBSTableColumnType)((JAXBElement) castorObject).getValue());
	        }
	        
	        // Like the column pair above, this name and the next share DSOBJReportVariableType.
	        // The next one is the only way to populate the previous report variable slot.
	        if(new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJReportVariable").equals(((JAXBElement) castorObject).getName())){
	        	wrappedDSOBJ.setDSOBJReportVariable((DSOBJReportVariableType)((JAXBElement) castorObject).getValue());
	        }
	        
	        if(new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevReportVariable").equals(((JAXBElement) castorObject).getName())){
	        	wrappedDSOBJ.setDSOBJPrevReportVariable((DSOBJReportVariableType)((JAXBElement) castorObject).getValue());
	        }
        }
    
        // Returned even when no branch matched, so a non-null result does not by itself mean a
        // slot was set. Passing such an empty container to wrapDataStructObjectCBImpl yields null.
        return wrappedDSOBJ;
    }       
   
    /**
     * Not supported for literal types.  Use 
     * {@link #createDataStructObjectCBImpl(DataStructObject.DataStructObjectRecordType, DSOLiteral.LiteralType, DSOStruct.StructType)} instead.
     */
    public static DataStructObject createDataStructObjectCBImpl(DataStructObject.DataStructObjectRecordType recType) 
    {
        // LITERAL is refused because this overload has no litType to pass, and the LITERAL factory
        // would reject the resulting null anyway. Failing here points the caller at the
        // three-argument overload.
        if ( recType == DataStructObject.DataStructObjectRecordType.LITERAL )
            throw new IllegalArgumentException("recType cannot be of type DataStructObject.DataStructObjectRecordType.LITERAL.  See other overloaded version of this method.");        
        // Both extra arguments are null, so a STRUCT request builds DSOStructCbImpl with a null
        // struct type. For example, GRIDBUFCOLUMN resolves through the table to new
        // DSOGridColumnCbImpl(GRIDBUFCOLUMN).
        return createDataStructObjectCBImpl(recType, null,null);
    }
    
    /**
     * Counterpart of wrapDataStructObjectCBImpl: instead of reading an existing container, it
     * creates a new implementation through the constructors that take no DSOBJType. litType
     * matters only for LITERAL and structType only for STRUCT; for other record types both are
     * ignored and may be null. Record types mapped to notImplDSOCbFactory throw Error.
     */
    public static DataStructObject createDataStructObjectCBImpl(DataStructObject.DataStructObjectRecordType recType, 
            DSOLiteral.LiteralType litType, DSOStruct.StructType structType) 
    {
        if ( recType == null ) throw new IllegalArgumentException("recType cannot be null");
        // toInt() is used directly as the array index, so every record type's value must fall
        // within the length fixed from getNumberOfTypes() when the class was initialized.
        return dsoFactories[recType.toInt()].createDataStructObjectCBImpl(litType,structType);
    }

}
