/*
 * Wraps a generated ERPARAM binding object so callers can read and write its item ID, EVDT type,
 * copy word and source data-structure object through IERParam. Getters turn an absent (null) type
 * or copy-word field into a default taken from a freshly built ERPARAM, and setters store null
 * when handed that default, so the default value is kept as an absent field. The source object is
 * held twice: as a DataStructObject wrapper in fromObject and as one of many typed slots on the
 * ERPARAM. The ERPARAM constructor builds the wrapper from the first filled slot via
 * getChoosenDSOBJType, and setFromObject writes a wrapper's binding back into its slot via
 * setDSOBJTypeInERParam.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CopyWord;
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
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import javax.xml.namespace.QName;

/**
 * Represents a Data Structure parameter that is used in a call-bject function.
 * <P>
 * 
 */
public class ERParamCbImpl implements IERParam, ICastorWrapper
{
    /**
     * Class-wide logger; here it is used only for the debug trace in the one-argument constructor.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger( ERParamCbImpl.class.getName() );

    /**
     * Default copy word, read from the field value a newly constructed ERPARAM reports and mapped
     * by label; getCopyWord returns it for a null field and setCopyWord clears the field when
     * given it. Class loading depends on that new ERPARAM reporting a non-null copy word, or
     * value() throws NullPointerException.
     */
    private static final COPYWORD default_copyword = COPYWORD.getEnumFromLabel( (new ERPARAM())
            .getWCopyWord().value() );

    /**
     * Default EVDT type, derived the same way from a new ERPARAM's idType; getEVDTTypeID returns
     * it for a null field and setEVDTTypeID stores null for it.
     */
    private static final JdeEVDT default_idType = JdeEVDT.getEnumFromLabel( (new ERPARAM())
            .getIdType().value() );

    /**
     * The wrapped binding; every accessor reads or writes it directly, so changes show through
     * getCastorObject. It is null only when the one-argument constructor was given null, and then
     * the accessors that touch its fields throw NullPointerException.
     */
    private ERPARAM thisERParam;


    /**
     * Wrapper for the source object, package-visible; it must stay in step with the ERPARAM slot,
     * which setFromObject keeps by writing both. It stays null after the default constructor until
     * setFromObject is called.
     */
    DataStructObject fromObject;

    /**
     * Default Constructor.
     */
    public ERParamCbImpl()
    {
        // Starts from an empty binding; unlike the other constructor, no type normalisation is
        // done and fromObject stays null.
        thisERParam = new ERPARAM();
    }

    /**
     * Constructor given a castor ERPARAM object.
     * 
     * @param castorERParam Castor ERPARAM object.
     */
    public ERParamCbImpl ( ERPARAM castorERParam )
    {
        // Checks the level first so the debug call is skipped entirely when debug logging is off.
        if ( sE1Logger.isDebug() )
        {
            sE1Logger.debug( 25, "new ERParamCbImpl(ERPARAM)", null, null, null );
        }

        thisERParam = castorERParam;

        if ( null != thisERParam )
        {
            // The round trip canonicalises the type field: a null field reads as the default and
            // is written back as null, a stored value equal to the default is cleared to null, and
            // any other value is rewritten through EVDT.fromValue.
            setEVDTTypeID( getEVDTTypeID() ); // make sure there is an EVDT
                                              // Type ID
            fromObject = DataStructObjectCbFactory
                    .wrapDataStructObjectCBImpl( getChoosenDSOBJType( thisERParam ) );
        }
    }

    /**
     * @see IERParam#setItemID
     */
    public void setItemID ( UnsignedInt itemID )
    {
        // Stored as a long through toLong; a null itemID throws NullPointerException here.
        thisERParam.setIdItem( itemID.toLong() );
    }

    /**
     * @see IERParam#getItemID
     */
    public UnsignedInt getItemID()
    {
        // A new UnsignedInt is built from the stored long on every call, so callers never share
        // one instance.
        return new UnsignedInt( thisERParam.getIdItem() );
    }

    /**
     * @see IERParam#setEVDTTypeID
     */
    public void setEVDTTypeID ( JdeEVDT data_type_id )
    {
        // Both null and the default clear the field. For example, passing default_idType stores
        // null, and getEVDTTypeID then returns default_idType again, so reads round-trip either
        // way.
        if ( !default_idType.equals( data_type_id ) && ( null != data_type_id ) )
        {
            // Converts through the label string, so JdeEVDT.toString must yield a value
            // EVDT.fromValue accepts.
            thisERParam.setIdType( EVDT.fromValue( data_type_id.toString() ) );
        }
        else
        {
            thisERParam.setIdType( null );
        }
    }

    /**
     * @see IERParam#getEVDTTypeID
     */
    public JdeEVDT getEVDTTypeID()
    {

        // An absent field stands for the default type, matching what setEVDTTypeID stores for it.
        if ( null == thisERParam.getIdType() )
        {
            return default_idType;
        }
        // Maps the binding's string value back to the enum by label, the reverse of the conversion
        // in setEVDTTypeID.
        return JdeEVDT.getEnumFromLabel( thisERParam.getIdType().value() );
    }

    /**
     * @see IERParam#getCopyWord
     */
    public COPYWORD getCopyWord()
    {
        // An absent field stands for the default copy word, matching what setCopyWord stores for
        // it.
        if ( null == thisERParam.getWCopyWord() )
        {
            return default_copyword;
        }
        return COPYWORD.getEnumFromLabel( thisERParam.getWCopyWord().value() );
    }

    /**
     * @see IERParam#setCopyWord
     */
    public void setCopyWord ( COPYWORD copyWord )
    {
        // The default is stored as an absent field so getCopyWord reports it through the null
        // branch.
        if ( default_copyword.equals( copyWord ) )
        {
            thisERParam.setWCopyWord( null );
        }
        else
        {
            // Converts through the label string, so COPYWORD.toString must yield a value
            // CopyWord.fromValue accepts.
            CopyWord cw = CopyWord.fromValue( copyWord.toString() );
            thisERParam.setWCopyWord( cw );
        }
    }

    /**
     * @see IERParam#getFromObject
     */
    public DataStructObject getFromObject()
    {
        // Returns the held wrapper as is; it is null after the default constructor until
        // setFromObject runs.
        return fromObject;
    }

    /**
     * @see IERParam#setFromObject
     */
    public void setFromObject ( DataStructObject frmObj )
    {

        // check params
        if ( null == frmObj )
        {
            // Rejected up front because the cast below needs an object to read its binding from.
            throw new IllegalArgumentException( "frmObj cannot be null" );

        }
        // The argument must also implement ICastorWrapper, or the cast throws ClassCastException.
        // Only the slot matching its binding's type is written; slots filled earlier keep their
        // values, and reads pick among them by getChoosenDSOBJType's order.
        setDSOBJTypeInERParam( ( (ICastorWrapper) frmObj ).getCastorObject(), thisERParam );

        // Assigned last, so if the cast or the slot write throws, fromObject keeps its earlier
        // value.
        this.fromObject = frmObj;
    }

    /**
     * Get the hidden castor object
     * 
     * @return The hidden castor object.
     */
    public Object getCastorObject()
    {
        // Returns the live binding, not a copy, so changes made through it are seen by this
        // wrapper's getters.
        return thisERParam;
    }

    public String toString()
    {
        // Output is produced by the shared reflection helper under the label "IERParam".
        return ReflectionBasedToStringHelper.toString( "IERParam", this );
    }

    /**
     * Method returns a DSOBJType holding the first DSOBJ set in the given
     * ERParam object.
     * 
     * @param castorObject: castor ERParam object.
     */

    static public DSOBJType getChoosenDSOBJType ( ERPARAM castorObject )
    {
        if ( null == castorObject )
        {
            // A null binding is refused before any slot is read.
            throw new IllegalArgumentException( "castorObject cannot be null" );
        }
        // Holds at most one slot; if none of the ERPARAM's slots is filled, it is returned empty.
        DSOBJType dsobjt = new DSOBJType();

        // The order of these checks is the priority: the first non-null slot wins and the rest are
        // ignored. For example, an ERPARAM with both DSOBJConstant and DSOBJVariable set yields a
        // DSOBJType holding only the constant.
        if ( null != castorObject.getDSOBJBSTableColumn() )
        {
            dsobjt.setDSOBJBSTableColumn( castorObject.getDSOBJBSTableColumn() );
        }
        else if ( null != castorObject.getDSOBJPrevBSTableColumn() )
        {
            dsobjt.setDSOBJPrevBSTableColumn( castorObject.getDSOBJPrevBSTableColumn() );
        }
        else if ( null != castorObject.getDSOBJCOMEventParam() )
        {
            dsobjt.setDSOBJCOMEventParam( castorObject.getDSOBJCOMEventParam() );
        }
        else if ( null != castorObject.getDSOBJConstant() )
        {
            dsobjt.setDSOBJConstant( castorObject.getDSOBJConstant() );
        }
        else if ( null != castorObject.getDSOBJDDefault() )
        {
            dsobjt.setDSOBJDDefault( castorObject.getDSOBJDDefault() );
        }
        else if ( null != castorObject.getDSOBJERRef() )
        {
            dsobjt.setDSOBJERRef( castorObject.getDSOBJERRef() );
        }
        else if ( null != castorObject.getDSOBJExpression() )
        {
            dsobjt.setDSOBJExpression( castorObject.getDSOBJExpression() );
        }
        else if ( null != castorObject.getDSOBJFileIO() )
        {
            dsobjt.setDSOBJFileIO( castorObject.getDSOBJFileIO() );
        }
        else if ( null != castorObject.getDSOBJFormControl() )
        {
            dsobjt.setDSOBJFormControl( castorObject.getDSOBJFormControl() );
        }
        else if ( null != castorObject.getDSOBJFormat() )
        {
            dsobjt.setDSOBJFormat( castorObject.getDSOBJFormat() );
        }
        else if ( null != castorObject.getDSOBJGridColumn() )
        {
            dsobjt.setDSOBJGridColumn( castorObject.getDSOBJGridColumn() );
        }
        else if ( null != castorObject.getDSOBJQBEGridColumn() )
        {
            dsobjt.setDSOBJQBEGridColumn( castorObject.getDSOBJQBEGridColumn() );
        }
        else if ( null != castorObject.getDSOBJGridBuffColumn() )
        {
            dsobjt.setDSOBJGridBuffColumn( castorObject.getDSOBJGridBuffColumn() );
        }
        else if ( null != castorObject.getDSOBJHyperItem() )
        {
            dsobjt.setDSOBJHyperItem( castorObject.getDSOBJHyperItem() );
        }
        else if ( null != castorObject.getDSOBJInputColumn() )
        {
            dsobjt.setDSOBJInputColumn( castorObject.getDSOBJInputColumn() );
        }
        else if ( null != castorObject.getDSOBJInteger() )
        {
            dsobjt.setDSOBJInteger( castorObject.getDSOBJInteger() );
        }
        else if ( null != castorObject.getDSOBJLiteral() )
        {
            // After the literal itself is copied, its nested item, list or range (first non-null
            // in that order) is set again on the literal held by dsobjt.
            dsobjt.setDSOBJLiteral( castorObject.getDSOBJLiteral() );

            if ( null != castorObject.getDSOBJLiteral().getDSOBJLiteralItem() )
            {
                dsobjt.getDSOBJLiteral().setDSOBJLiteralItem(
                        castorObject.getDSOBJLiteral().getDSOBJLiteralItem() );
            }
            else if ( null != castorObject.getDSOBJLiteral().getDSOBJLiteralList() )
            {
                dsobjt.getDSOBJLiteral().setDSOBJLiteralList(
                        castorObject.getDSOBJLiteral().getDSOBJLiteralList() );
            }
            else if ( null != castorObject.getDSOBJLiteral().getDSOBJLiteralRange() )
            {
                dsobjt.getDSOBJLiteral().setDSOBJLiteralRange(
                        castorObject.getDSOBJLiteral().getDSOBJLiteralRange() );
            }
        }
        else if ( null != castorObject.getDSOBJMember() )
        {
            dsobjt.setDSOBJMember( castorObject.getDSOBJMember() );
        }
        else if ( null != castorObject.getDSOBJNID() )
        {
            dsobjt.setDSOBJNID( castorObject.getDSOBJNID() );
        }
        else if ( null != castorObject.getDSOBJOutputColumn() )
        {
            dsobjt.setDSOBJOutputColumn( castorObject.getDSOBJOutputColumn() );
        }
        else if ( null != castorObject.getDSOBJReportConstant() )
        {
            dsobjt.setDSOBJReportConstant( castorObject.getDSOBJReportConstant() );
        }
        else if ( null != castorObject.getDSOBJReportSection() )
        {
            dsobjt.setDSOBJReportSection( castorObject.getDSOBJReportSection() );
        }
        else if ( null != castorObject.getDSOBJReportVariable() )
        {
            dsobjt.setDSOBJReportVariable( castorObject.getDSOBJReportVariable() );
        }
        else if ( null != castorObject.getDSOBJPrevReportVariable() )
        {
            dsobjt.setDSOBJPrevReportVariable( castorObject.getDSOBJPrevReportVariable() );
        }
        else if ( null != castorObject.getDSOBJSpecialValue() )
        {
            dsobjt.setDSOBJSpecialValue( castorObject.getDSOBJSpecialValue() );
        }
        else if ( null != castorObject.getDSOBJStruct() )
        {
            dsobjt.setDSOBJStruct( castorObject.getDSOBJStruct() );
        }
        else if ( null != castorObject.getDSOBJSystemValue() )
        {
            dsobjt.setDSOBJSystemValue( castorObject.getDSOBJSystemValue() );
        }
        else if ( null != castorObject.getDSOBJSystemVariable() )
        {
            dsobjt.setDSOBJSystemVariable( castorObject.getDSOBJSystemVariable() );
        }
        else if ( null != castorObject.getDSOBJTabPage() )
        {
            dsobjt.setDSOBJTabPage( castorObject.getDSOBJTabPage() );
        }
        else if ( null != castorObject.getDSOBJTableColumn() )
        {
            dsobjt.setDSOBJTableColumn( castorObject.getDSOBJTableColumn() );
        }
        else if ( null != castorObject.getDSOBJTabularCell() )
        {
            dsobjt.setDSOBJTabularCell( castorObject.getDSOBJTabularCell() );
        }
        else if ( null != castorObject.getDSOBJTabularRow() )
        {
            dsobjt.setDSOBJTabularRow( castorObject.getDSOBJTabularRow() );
        }
        else if ( null != castorObject.getDSOBJText() )
        {
            dsobjt.setDSOBJText( castorObject.getDSOBJText() );
        }
        else if ( null != castorObject.getDSOBJTextSub() )
        {
            dsobjt.setDSOBJTextSub( castorObject.getDSOBJTextSub() );
        }
        else if ( null != castorObject.getDSOBJTextVariable() )
        {
            dsobjt.setDSOBJTextVariable( castorObject.getDSOBJTextVariable() );
        }
        else if ( null != castorObject.getDSOBJUndefined() )
        {
            dsobjt.setDSOBJUndefined( castorObject.getDSOBJUndefined() );
        }
        else if ( null != castorObject.getDSOBJVariable() )
        {
            dsobjt.setDSOBJVariable( castorObject.getDSOBJVariable() );
        }

        // The caller gets a fresh DSOBJType whose one filled slot refers to the same nested
        // binding object as the ERPARAM.
        return dsobjt;
    }

    /**
     * Method sets the given castor DSOBJ object into the matching slot of an
     * ERParam object.
     * 
     * @param castorObject: castor object.
     * @param castorERParam: castor ERParam object.
     */
    static public void setDSOBJTypeInERParam ( Object castorObject, ERPARAM castorERParam )
    {
        if ( null == castorObject )
        {
            // Refused so that a null source cannot silently fall through every type check below.
            throw new IllegalArgumentException( "castorObject cannot be null" );
        }
        if ( null == castorERParam )
        {
            // The target binding must exist, since each branch writes into it.
            throw new IllegalArgumentException( "ERPARAM obj cannot be null" );
        }

        // Dispatch is by runtime class, and a plain value fills only its primary slot: a
        // DSOBJGridColumnType always goes to the grid-column slot and a DSOBJBSTableColumnType to
        // the business-view column slot. The QBE, buffer and previous-value slots are reached only
        // through the JAXBElement branch.
        if ( castorObject instanceof DSOBJBSTableColumnType )
        {
            castorERParam.setDSOBJBSTableColumn( (DSOBJBSTableColumnType) castorObject );
        }
        else if ( castorObject instanceof DSOBJCOMEventParam )
        {
            castorERParam.setDSOBJCOMEventParam( (DSOBJCOMEventParam) castorObject );
        }
        else if ( castorObject instanceof DSOBJConstant )
        {
            castorERParam.setDSOBJConstant( (DSOBJConstant) castorObject );
        }
        else if ( castorObject instanceof DSOBJDDefault )
        {
            castorERParam.setDSOBJDDefault( (DSOBJDDefault) castorObject );
        }
        else if ( castorObject instanceof DSOBJERRef )
        {
            castorERParam.setDSOBJERRef( (DSOBJERRef) castorObject );
        }
        else if ( castorObject instanceof DSOBJExpression )
        {
            castorERParam.setDSOBJExpression( (DSOBJExpression) castorObject );
        }
        else if ( castorObject instanceof DSOBJFileIO )
        {
            castorERParam.setDSOBJFileIO( (DSOBJFileIO) castorObject );
        }
        else if ( castorObject instanceof DSOBJFormControl )
        {
            castorERParam.setDSOBJFormControl( (DSOBJFormControl) castorObject );
        }
        else if ( castorObject instanceof DSOBJFormat )
        {
            castorERParam.setDSOBJFormat( (DSOBJFormat) castorObject );
        }
        else if ( castorObject instanceof DSOBJGridColumnType )
        {
            castorERParam.setDSOBJGridColumn( (DSOBJGridColumnType) castorObject );
        }
        else if ( castorObject instanceof DSOBJHyperItem )
        {
            castorERParam.setDSOBJHyperItem( (DSOBJHyperItem) castorObject );
        }
        else if ( castorObject instanceof DSOBJInputColumn )
        {
            castorERParam.setDSOBJInputColumn( (DSOBJInputColumn) castorObject );
        }
        else if ( castorObject instanceof DSOBJInteger )
        {
            castorERParam.setDSOBJInteger( (DSOBJInteger) castorObject );
        }
        else if ( castorObject instanceof DSOBJLiteral )
        {
            castorERParam.setDSOBJLiteral( (DSOBJLiteral) castorObject );
        }
        else if ( castorObject instanceof DSOBJMember )
        {
            castorERParam.setDSOBJMember( (DSOBJMember) castorObject );
        }
        else if ( castorObject instanceof DSOBJNID )
        {
            castorERParam.setDSOBJNID( (DSOBJNID) castorObject );
        }
        else if ( castorObject instanceof DSOBJOutputColumn )
        {
            castorERParam.setDSOBJOutputColumn( (DSOBJOutputColumn) castorObject );
        }
        else if ( castorObject instanceof DSOBJReportConstant )
        {
            castorERParam.setDSOBJReportConstant( (DSOBJReportConstant) castorObject );
        }
        else if ( castorObject instanceof DSOBJReportSection )
        {
            castorERParam.setDSOBJReportSection( (DSOBJReportSection) castorObject );
        }
        else if ( castorObject instanceof DSOBJReportVariableType )
        {
            // A plain report-variable value always lands in the current slot; the previous-value
            // slot needs a JAXBElement named for it.
            castorERParam.setDSOBJReportVariable( (DSOBJReportVariableType) castorObject );
        }
        else if ( castorObject instanceof DSOBJSpecialValue )
        {
            castorERParam.setDSOBJSpecialValue( (DSOBJSpecialValue) castorObject );
        }
        else if ( castorObject instanceof DSOBJStruct )
        {
            castorERParam.setDSOBJStruct( (DSOBJStruct) castorObject );
        }
        else if ( castorObject instanceof DSOBJSystemValue )
        {
            castorERParam.setDSOBJSystemValue( (DSOBJSystemValue) castorObject );
        }
        else if ( castorObject instanceof DSOBJSystemVariable )
        {
            castorERParam.setDSOBJSystemVariable( (DSOBJSystemVariable) castorObject );
        }
        else if ( castorObject instanceof DSOBJTabPage )
        {
            castorERParam.setDSOBJTabPage( (DSOBJTabPage) castorObject );
        }
        else if ( castorObject instanceof DSOBJTableColumn )
        {
            castorERParam.setDSOBJTableColumn( (DSOBJTableColumn) castorObject );
        }
        else if ( castorObject instanceof DSOBJTabularCell )
        {
            castorERParam.setDSOBJTabularCell( (DSOBJTabularCell) castorObject );
        }
        else if ( castorObject instanceof DSOBJTabularRow )
        {
            castorERParam.setDSOBJTabularRow( (DSOBJTabularRow) castorObject );
        }
        else if ( castorObject instanceof DSOBJText )
        {
            castorERParam.setDSOBJText( (DSOBJText) castorObject );
        }
        else if ( castorObject instanceof DSOBJTextSub )
        {
            castorERParam.setDSOBJTextSub( (DSOBJTextSub) castorObject );
        }
        else if ( castorObject instanceof DSOBJTextVariable )
        {
            castorERParam.setDSOBJTextVariable( (DSOBJTextVariable) castorObject );
        }
        else if ( castorObject instanceof DSOBJUndefined )
        {
            castorERParam.setDSOBJUndefined( (DSOBJUndefined) castorObject );
        }
        else if ( castorObject instanceof DSOBJVariable )
        {
            // An object matching none of these types and not a JAXBElement falls through, so the
            // ERPARAM is left unchanged and no exception is thrown.
            castorERParam.setDSOBJVariable( (DSOBJVariable) castorObject );
        }
        else if ( castorObject instanceof jakarta.xml.bind.JAXBElement )
        {
            // wrapped elements are matched by their element name
            if ( new QName( "http://drarirex.com/e1/metadata/v1.0", "DSOBJGridBuffColumn" )
                    .equals( ( (jakarta.xml.bind.JAXBElement) castorObject ).getName() ) )
            {
                // Several slots share one value type, so the element name is the only thing that
                // tells them apart. The value is cast to the slot's type, so a wrapped value of
                // another class throws ClassCastException. A name matching none of the seven
                // writes nothing.
                castorERParam.setDSOBJGridBuffColumn( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumnType) ( (jakarta.xml.bind.JAXBElement) castorObject )
                        .getValue() );
            }
            // These are separate ifs rather than else-ifs, but an element has one name, so at most
            // one of them fires.
            if ( new QName( "http://drarirex.com/e1/metadata/v1.0", "DSOBJGridColumn" ).equals( ( (jakarta.xml.bind.JAXBElement) castorObject ).getName() ) )
            {
                castorERParam.setDSOBJGridColumn( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumnType) ( (jakarta.xml.bind.JAXBElement) castorObject )
                        .getValue() );
            }
            // Same value type as the two grid slots above; only the element name routes it into
            // the query-by-example slot.
            if ( new QName( "http://drarirex.com/e1/metadata/v1.0", "DSOBJQBEGridColumn" )
                    .equals( ( (jakarta.xml.bind.JAXBElement) castorObject ).getName() ) )
            {
                castorERParam.setDSOBJQBEGridColumn( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJGridColumnType) ( (jakarta.xml.bind.JAXBElement) castorObject )
                        .getValue() );
            }
            if ( new QName( "http://drarirex.com/e1/metadata/v1.0", "DSOBJBSTableColumn" )
                    .equals( ( (jakarta.xml.bind.JAXBElement) castorObject ).getName() ) )
            {
                // The current and previous business-view column slots share
                // DSOBJBSTableColumnType, so a wrapped value reaches the right one only through
                // its name.
                castorERParam.setDSOBJBSTableColumn( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType) ( (jakarta.xml.bind.JAXBElement) castorObject )
                        .getValue() );
            }
            if ( new QName( "http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevBSTableColumn" )
                    .equals( ( (jakarta.xml.bind.JAXBElement) castorObject ).getName() ) )
            {
                // Writes the previous-value slot, which getChoosenDSOBJType checks right after the
                // current business-view column slot.
                castorERParam.setDSOBJPrevBSTableColumn( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJBSTableColumnType) ( (jakarta.xml.bind.JAXBElement) castorObject )
                        .getValue() );
            }
            if ( new QName( "http://drarirex.com/e1/metadata/v1.0", "DSOBJReportVariable" )
                    .equals( ( (jakarta.xml.bind.JAXBElement) castorObject ).getName() ) )
            {
                // The current and previous report-variable slots share DSOBJReportVariableType and
                // are likewise told apart by name.
                castorERParam.setDSOBJReportVariable( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType) ( (jakarta.xml.bind.JAXBElement) castorObject )
                        .getValue() );
            }
            if ( new QName( "http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevReportVariable" )
                    .equals( ( (jakarta.xml.bind.JAXBElement) castorObject ).getName() ) )
            {
                // Writes the previous-value slot, which getChoosenDSOBJType checks right after the
                // current report-variable slot.
                castorERParam.setDSOBJPrevReportVariable( (com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType) ( (jakarta.xml.bind.JAXBElement) castorObject )
                        .getValue() );
            }
        }
    }
}
