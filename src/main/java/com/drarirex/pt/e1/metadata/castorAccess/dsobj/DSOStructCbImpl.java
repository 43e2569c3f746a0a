/*
 * Adapts a generated DSOBJType, whose DSOBJStruct holds a struct type label, a member object
 * collection and one choice element, to the DSOStruct interface. The constructor picks one member
 * list by the type's short code, pairs it with wrappers in an AggregateCollection and wraps each
 * existing member. It then copies the set choice element into a fresh DSOBJType and wraps that as
 * the struct's own DataStructObject. setDSObject writes a new choice back by clearing every choice
 * field, then routing the castor object by runtime type or JAXBElement name. getStructType,
 * setStructType and getCastorObject work on the DSOBJStruct directly.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.ERParamCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRParamCbImpl;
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
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import jakarta.xml.bind.JAXBElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Contains wrappers for - DataStructObject - GBRParam - ERParam classes.
 * 
 */
public class DSOStructCbImpl implements DSOStruct, ICastorWrapper {

    /**
     * Default Struct Type to use in the absence of any value
     */
    private static final StructType DEFAULT_STRUCT_TYPE = StructType.getEnumFromLabel(
            new DSOBJStruct().getStructType().toString());

    /** Get a logger. */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSOStructCbImpl.class.getName());

    /**
     * The instance of the castor object
     */
    private DSOBJType mCastorObject;

    /**
     * The instance aggregated objects
     */
    private AggregateCollection mAggregatedObjects;

    /**
     * The instance containing DSObject
     */
    private DataStructObject mDsobj;

    /**
     * Create an instance with only struct type.
     * 
     * @param structType is the struct type
     */
    public DSOStructCbImpl(StructType structType) {
        // Builds a DSOBJType holding a DSOBJStruct with only its struct type label set, then runs
        // the validating constructor below, which also creates the empty object collection that
        // createNewDSOBJStruct leaves unset. A null structType fails with a NullPointerException
        // inside createNewDSOBJStruct, before any check in that constructor runs.
        this(createNewDSOBJStruct(structType));
    }

    /**
     * Create an instance with specified castor object.
     * 
     * @param castorObj is the underlying castor object
     */
    public DSOStructCbImpl(DSOBJType castorObj) {
        // Every later step dereferences the DSOBJStruct and reads its struct type, so a missing
        // DSOBJType, DSOBJStruct or type label is rejected here with IllegalArgumentException
        // before any field of this wrapper is assigned.
        if (castorObj == null || castorObj.getDSOBJStruct() == null
                || castorObj.getDSOBJStruct().getStructType() == null) {
            throw new IllegalArgumentException(
                    "DSOBJ must contain DSOBJStruct and the DSOBJStruct must have a non-null struct type.");
        }

        // The wrapper keeps the caller's object itself, so changes made later through
        // setStructType and setDSObject are written into that same DSOBJType.
        mCastorObject = castorObj;
        // A struct built by the first constructor has no object collection; an empty one is
        // created here so the list lookups in both switches below never dereference a null
        // collection.
        if (mCastorObject.getDSOBJStruct().getStructObjectCollection() == null) {
            castorObj.getDSOBJStruct().setStructObjectCollection(new DSOBJStruct.StructObjectCollection());
        }
        // The type is read once; both switches branch on its short code, and a later setStructType
        // call does not rebuild the member collection chosen here.
        StructType structType = getStructType();
        List underlyingCastorObjList;
        Class targetClass;
        // load list accordingly
        switch (structType.toShort()) {
        case 1:
        case 4:
            underlyingCastorObjList = mCastorObject.getDSOBJStruct().getStructObjectCollection().getDSOBJ();
            targetClass = DataStructObject.class;
            break;
        case 2:
            underlyingCastorObjList = mCastorObject.getDSOBJStruct().getStructObjectCollection()
                    .getGBRParam();
            // For code 2 the aggregate holds GBRParamCbImpl wrappers, one created per GBRParam in
            // the second switch.
            targetClass = GBRParamCbImpl.class;
            break;
        case 3:
            underlyingCastorObjList = mCastorObject.getDSOBJStruct().getStructObjectCollection()
                    .getERPARAM();
            // For code 3 the aggregate holds ERParamCbImpl wrappers, one created per ERPARAM in
            // the second switch.
            targetClass = ERParamCbImpl.class;
            break;
        default:
            // Any code outside 1 to 4 stops construction with an Error rather than an exception,
            // so a caller's catch of Exception does not catch it.
            throw new Error("Unsupported struct type : " + structType.toString());
        }
        // The aggregate starts with an empty wrapper list beside the chosen castor list; the
        // second switch fills it through getObjects(), which returns this same aggregate.
        mAggregatedObjects = new AggregateCollection(targetClass, new ArrayList(), underlyingCastorObjList);

        // The debug message is written only when the logger reports debug output as enabled.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "populating Struct objects collection in DSOStructCbImpl wrapper classes",
                    null, null, null);
        }
        // wrap castor objects as appropriate
        switch (structType.toShort()) {
        case 1:
        case 4:
            // The DSOBJ members are copied into a new ArrayList and the loop walks that snapshot,
            // so changes made to the live list while wrappers are added cannot disturb the
            // iteration.
            List dsObjects = new ArrayList(mCastorObject.getDSOBJStruct().getStructObjectCollection()
                    .getDSOBJ());
            Iterator doIt = dsObjects.iterator();
            DataStructObject dso;
            while (doIt.hasNext()) {
                // Each raw member from the snapshot is passed through wrapInDSOBJ and the result
                // through wrapDataStructObjectCBImpl, and the DataStructObject obtained is what
                // the aggregate receives.
                dso = DataStructObjectCbFactory
                        .wrapDataStructObjectCBImpl((DataStructObjectCbFactory.wrapInDSOBJ(doIt.next())));
                getObjects().add(dso);
            }
            break;
        case 2:
            // Each GBRParam member is cast before wrapping, so an element of any other type ends
            // construction with a ClassCastException.
            Iterator gbrParamIt = mCastorObject.getDSOBJStruct().getStructObjectCollection()
                    .getGBRParam().iterator();
            while (gbrParamIt.hasNext()) {
                getObjects().add(new GBRParamCbImpl((GBRParam) gbrParamIt.next()));
            }
            break;
        case 3:
            // As with GBRParam, each ERPARAM member is cast before wrapping, and a foreign element
            // type throws ClassCastException.
            Iterator erParamIt = mCastorObject.getDSOBJStruct().getStructObjectCollection().getERPARAM()
                    .iterator();
            while (erParamIt.hasNext()) {
                getObjects().add(new ERParamCbImpl((ERPARAM) erParamIt.next()));
            }
            break;
        default:
            // Cannot be reached for a code the first switch accepted, since both switches branch
            // on the same local structType value.
            throw new Error("Unsupported struct type : " + structType.toString());
        }

        // Copies whichever choice element the struct has set into a new DSOBJType and wraps it as
        // the struct's own DataStructObject, the value getDSObject returns until setDSObject
        // replaces it.
        if (mCastorObject.getDSOBJStruct() != null) {
            mDsobj = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(
                    getChoosenDSOBJType(mCastorObject.getDSOBJStruct()));
        }
    }

    /**
     * Creates a new DSOBJType and copies into it the choice element that has been set in the given
     * DSOBJStruct.
     * 
     * @return the newly created DSOBJType
     * @param muddleDownCastingAfferDSOBJStruct is the DSOBJStruct whose set choice element is copied.
     */
    private static DSOBJType getChoosenDSOBJType(DSOBJStruct muddleDownCastingAfferDSOBJStruct) {
        // A null struct is refused here; the constructor only calls this with a DSOBJStruct it has
        // already checked.
        if (muddleDownCastingAfferDSOBJStruct == null) {
            throw new IllegalArgumentException("castorObject cannot be null");
        }
        // The copy starts empty; if the struct has no choice element set, this empty DSOBJType is
        // returned and wrapped as it is.
        DSOBJType newDSOBJUndefined = new DSOBJType();
        // The else-if chain copies only the first set element in this fixed order, so if two were
        // set at once, say BSTableColumn and Variable, only BSTableColumn reaches the result.
        // setDSObject clears every choice field before writing, which leaves at most one set when
        // it is used.
        if (muddleDownCastingAfferDSOBJStruct.getDSOBJBSTableColumn() != null) { // element in choice has
                                                                                 // been set
            newDSOBJUndefined.setDSOBJBSTableColumn(muddleDownCastingAfferDSOBJStruct
                    .getDSOBJBSTableColumn());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJPrevBSTableColumn() != null) { // element in choice
                                                                                           // has been set
            newDSOBJUndefined.setDSOBJPrevBSTableColumn(muddleDownCastingAfferDSOBJStruct
                    .getDSOBJPrevBSTableColumn());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJCOMEventParam() != null) { // element in choice
                                                                                        // has been set
            newDSOBJUndefined.setDSOBJCOMEventParam(muddleDownCastingAfferDSOBJStruct.getDSOBJCOMEventParam());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJConstant() != null) { // element in choice has
                                                                                   // been set
            newDSOBJUndefined.setDSOBJConstant(muddleDownCastingAfferDSOBJStruct.getDSOBJConstant());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJDDefault() != null) { // element in choice has
                                                                                   // been set
            newDSOBJUndefined.setDSOBJDDefault(muddleDownCastingAfferDSOBJStruct.getDSOBJDDefault());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJERRef() != null) { // element in choice has
                                                                               // been set
            newDSOBJUndefined.setDSOBJERRef(muddleDownCastingAfferDSOBJStruct.getDSOBJERRef());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJExpression() != null) { // element in choice
                                                                                     // has been set
            newDSOBJUndefined.setDSOBJExpression(muddleDownCastingAfferDSOBJStruct.getDSOBJExpression());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJFileIO() != null) { // element in choice has
                                                                                 // been set
            newDSOBJUndefined.setDSOBJFileIO(muddleDownCastingAfferDSOBJStruct.getDSOBJFileIO());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJFormControl() != null) { // element in choice
                                                                                      // has been set
            newDSOBJUndefined.setDSOBJFormControl(muddleDownCastingAfferDSOBJStruct.getDSOBJFormControl());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJFormat() != null) { // element in choice has
                                                                                // been set
            newDSOBJUndefined.setDSOBJFormat(muddleDownCastingAfferDSOBJStruct.getDSOBJFormat());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJGridColumn() != null) { // element in choice
                                                                                     // has been set
            newDSOBJUndefined.setDSOBJGridColumn(muddleDownCastingAfferDSOBJStruct.getDSOBJGridColumn());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJQBEGridColumn() != null) { // element in choice
                                                                                        // has been set
            newDSOBJUndefined.setDSOBJQBEGridColumn(muddleDownCastingAfferDSOBJStruct.getDSOBJQBEGridColumn());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJGridBuffColumn() != null) { // element in choice
                                                                                        // has been set
            newDSOBJUndefined.setDSOBJGridBuffColumn(muddleDownCastingAfferDSOBJStruct
                    .getDSOBJGridBuffColumn());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJHyperItem() != null) { // element in choice
                                                                                   // has been set
            newDSOBJUndefined.setDSOBJHyperItem(muddleDownCastingAfferDSOBJStruct.getDSOBJHyperItem());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJInputColumn() != null) { // element in choice
                                                                                     // has been set
            newDSOBJUndefined.setDSOBJInputColumn(muddleDownCastingAfferDSOBJStruct.getDSOBJInputColumn());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJInteger() != null) { // element in choice has
                                                                                 // been set
            newDSOBJUndefined.setDSOBJInteger(muddleDownCastingAfferDSOBJStruct.getDSOBJInteger());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJLiteral() != null) { // element in choice has
                                                                                 // been set
            newDSOBJUndefined.setDSOBJLiteral(muddleDownCastingAfferDSOBJStruct.getDSOBJLiteral());
            // The literal set just above is the same object the struct holds, reached again
            // through the new DSOBJType; its nested item, list or range choice is checked in that
            // order and the first non-null one is set on it.
            if (muddleDownCastingAfferDSOBJStruct.getDSOBJLiteral().getDSOBJLiteralItem() != null) { // element
                                                                                                    // in
                                                                                                    // choice
                                                                                                    // has
                                                                                                    // been
                                                                                                    // set
                newDSOBJUndefined.getDSOBJLiteral().setDSOBJLiteralItem(
                        muddleDownCastingAfferDSOBJStruct.getDSOBJLiteral().getDSOBJLiteralItem());
            } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJLiteral().getDSOBJLiteralList() != null) { // element
                                                                                                           // in
                                                                                                           // choice
                                                                                                           // has
                                                                                                           // been
                                                                                                           // set
                newDSOBJUndefined.getDSOBJLiteral().setDSOBJLiteralList(
                        muddleDownCastingAfferDSOBJStruct.getDSOBJLiteral().getDSOBJLiteralList());
            } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJLiteral().getDSOBJLiteralRange() != null) { // element
                                                                                                             // in
                                                                                                             // choice
                                                                                                             // has
                                                                                                             // been
                                                                                                             // set
                newDSOBJUndefined.getDSOBJLiteral().setDSOBJLiteralRange(
                        muddleDownCastingAfferDSOBJStruct.getDSOBJLiteral().getDSOBJLiteralRange());
            }
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJMember() != null) { // element in choice has
                                                                                // been set
            newDSOBJUndefined.setDSOBJMember(muddleDownCastingAfferDSOBJStruct.getDSOBJMember());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJNID() != null) { // element in choice has been
                                                                             // set
            newDSOBJUndefined.setDSOBJNID(muddleDownCastingAfferDSOBJStruct.getDSOBJNID());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJOutputColumn() != null) { // element in choice
                                                                                      // has been set
            newDSOBJUndefined.setDSOBJOutputColumn(muddleDownCastingAfferDSOBJStruct.getDSOBJOutputColumn());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJReportConstant() != null) { // element in
                                                                                         // choice has been
                                                                                         // set
            newDSOBJUndefined.setDSOBJReportConstant(muddleDownCastingAfferDSOBJStruct
                    .getDSOBJReportConstant());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJReportSection() != null) { // element in choice
                                                                                        // has been set
            newDSOBJUndefined.setDSOBJReportSection(muddleDownCastingAfferDSOBJStruct.getDSOBJReportSection());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJReportVariable() != null) { // element in
                                                                                         // choice has been
                                                                                         // set
            newDSOBJUndefined.setDSOBJReportVariable(muddleDownCastingAfferDSOBJStruct
                    .getDSOBJReportVariable());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJPrevReportVariable() != null) { // element in
                                                                                             // choice has
                                                                                             // been set
            newDSOBJUndefined.setDSOBJPrevReportVariable(muddleDownCastingAfferDSOBJStruct
                    .getDSOBJPrevReportVariable());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJSpecialValue() != null) { // element in choice
                                                                                      // has been set
            newDSOBJUndefined.setDSOBJSpecialValue(muddleDownCastingAfferDSOBJStruct.getDSOBJSpecialValue());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJStruct() != null) { // element in choice has
                                                                                // been set
            newDSOBJUndefined.setDSOBJStruct(muddleDownCastingAfferDSOBJStruct.getDSOBJStruct());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJSystemValue() != null) { // element in choice
                                                                                     // has been set
            newDSOBJUndefined.setDSOBJSystemValue(muddleDownCastingAfferDSOBJStruct.getDSOBJSystemValue());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJSystemVariable() != null) { // element in choice
                                                                                        // has been set
            newDSOBJUndefined.setDSOBJSystemVariable(muddleDownCastingAfferDSOBJStruct
                    .getDSOBJSystemVariable());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJTabPage() != null) { // element in choice has
                                                                                 // been set
            newDSOBJUndefined.setDSOBJTabPage(muddleDownCastingAfferDSOBJStruct.getDSOBJTabPage());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJTableColumn() != null) { // element in choice
                                                                                     // has been set
            newDSOBJUndefined.setDSOBJTableColumn(muddleDownCastingAfferDSOBJStruct.getDSOBJTableColumn());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJTabularCell() != null) { // element in choice
                                                                                     // has been set
            newDSOBJUndefined.setDSOBJTabularCell(muddleDownCastingAfferDSOBJStruct.getDSOBJTabularCell());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJTabularRow() != null) { // element in choice has
                                                                                    // been set
            newDSOBJUndefined.setDSOBJTabularRow(muddleDownCastingAfferDSOBJStruct.getDSOBJTabularRow());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJText() != null) { // element in choice has been
                                                                              // set
            newDSOBJUndefined.setDSOBJText(muddleDownCastingAfferDSOBJStruct.getDSOBJText());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJTextSub() != null) { // element in choice has
                                                                                 // been set
            newDSOBJUndefined.setDSOBJTextSub(muddleDownCastingAfferDSOBJStruct.getDSOBJTextSub());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJTextVariable() != null) { // element in choice
                                                                                      // has been set
            newDSOBJUndefined.setDSOBJTextVariable(muddleDownCastingAfferDSOBJStruct.getDSOBJTextVariable());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJUndefined() != null) { // element in choice has
                                                                                   // been set
            newDSOBJUndefined.setDSOBJUndefined(muddleDownCastingAfferDSOBJStruct.getDSOBJUndefined());
        } else if (muddleDownCastingAfferDSOBJStruct.getDSOBJVariable() != null) { // element in choice has
                                                                                  // been set
            newDSOBJUndefined.setDSOBJVariable(muddleDownCastingAfferDSOBJStruct.getDSOBJVariable());
        }
        // At most one choice field of the result is set, because the chain stops at the first
        // match; none is set when the struct had no choice element.
        return newDSOBJUndefined;
    }

    /**
     * Creates new DSOBJStruct.
     * 
     * @param structType is the struct type.
     * @return newly created DSOBJStruct.
     */
    private static DSOBJType createNewDSOBJStruct(StructType structType) {
        DSOBJType newObj = new DSOBJType();
        newObj.setDSOBJStruct(new DSOBJStruct());
        // The type is stored as its label string, the form getStructType reads back through
        // StructType.getEnumFromLabel.
        newObj.getDSOBJStruct().setStructType(structType.toString());
        // The returned object has no object collection and no choice element; the DSOBJType
        // constructor adds the empty collection, and getChoosenDSOBJType then finds no choice set,
        // so the DSObject wraps an empty DSOBJType.
        return newObj;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct#getObjects()
     */
    public Collection getObjects() {
        // Returns the aggregate built in the constructor itself, not a copy; the constructor fills
        // its member wrappers through this same method.
        return mAggregatedObjects;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct#getStructType()
     */
    public StructType getStructType() {
        // When no label is stored the default type is reported; setStructType stores null for
        // exactly that type, so the pair round-trips. For example,
        // setStructType(DEFAULT_STRUCT_TYPE) writes null, and this method then returns
        // DEFAULT_STRUCT_TYPE again.
        StructType structType = DEFAULT_STRUCT_TYPE;
        if (mCastorObject.getDSOBJStruct().getStructType() != null) { // struct type has been set
            // The stored value is turned back into a StructType through its string form, matching
            // the label written by setStructType and createNewDSOBJStruct.
            structType = StructType.getEnumFromLabel(mCastorObject.getDSOBJStruct().getStructType()
                    .toString());
        }
        return structType;
    }

    /**
     * @param structType is the castor object's struct type
     */
    public void setStructType(StructType structType) {
        // This is an identity comparison: only the DEFAULT_STRUCT_TYPE instance itself is stored
        // as null, leaving the default out of the castor struct so it returns through
        // getStructType's fallback. Any other argument, null included, takes the first branch,
        // where a null structType fails on toString.
        if (!(DEFAULT_STRUCT_TYPE == structType)) {
            mCastorObject.getDSOBJStruct().setStructType(structType.toString());
        } else {
            mCastorObject.getDSOBJStruct().setStructType(null);
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct#getDSObject()
     */
    public DataStructObject getDSObject() {
        return mDsobj;
    }

    /**
     * Set the DataStructObject type object using castor object
     * 
     * @param value is the type of the DataStructObject type object
     */
    public void setDSObject(DataStructObject value) {
        mDsobj = value;
        // The value must implement ICastorWrapper; otherwise this cast throws ClassCastException,
        // and a null value throws NullPointerException here.
        Object castorValue = ((ICastorWrapper) value).getCastorObject();
        // All choice fields are cleared first because setDSOBJTypeInDSOBJStruct only sets and
        // never clears, while getChoosenDSOBJType reads the first set field in its order. If the
        // struct held a DSOBJConstant and the new value is a DSOBJVariable, without clearing the
        // Constant would still be found first.
        if (castorValue != null) {
            clearDSOBJChoice(mCastorObject.getDSOBJStruct());
        }
        // A null castor value skipped the clearing above and is refused inside this call, so the
        // struct's choice fields are then left as they were.
        setDSOBJTypeInDSOBJStruct(castorValue,
                mCastorObject.getDSOBJStruct());
    }

    /**
     * Clears every choice element of the given DSOBJStruct, leaving its struct type and object
     * collection as they are.
     * 
     * @param dsobjStruct is the DSOBJStruct whose choice elements are cleared
     */
    private static void clearDSOBJChoice(DSOBJStruct dsobjStruct) {
        // Nulls the same thirty-seven choice fields that getChoosenDSOBJType reads, including the
        // nested DSOBJStruct and the fields that setDSOBJTypeInDSOBJStruct reaches only through a
        // JAXBElement name, such as PrevReportVariable, so no earlier choice survives a
        // setDSObject call.
        dsobjStruct.setDSOBJBSTableColumn(null);
        dsobjStruct.setDSOBJPrevBSTableColumn(null);
        dsobjStruct.setDSOBJCOMEventParam(null);
        dsobjStruct.setDSOBJConstant(null);
        dsobjStruct.setDSOBJDDefault(null);
        dsobjStruct.setDSOBJERRef(null);
        dsobjStruct.setDSOBJExpression(null);
        dsobjStruct.setDSOBJFileIO(null);
        dsobjStruct.setDSOBJFormControl(null);
        dsobjStruct.setDSOBJFormat(null);
        dsobjStruct.setDSOBJGridColumn(null);
        dsobjStruct.setDSOBJQBEGridColumn(null);
        dsobjStruct.setDSOBJGridBuffColumn(null);
        dsobjStruct.setDSOBJHyperItem(null);
        dsobjStruct.setDSOBJInputColumn(null);
        dsobjStruct.setDSOBJInteger(null);
        dsobjStruct.setDSOBJLiteral(null);
        dsobjStruct.setDSOBJMember(null);
        dsobjStruct.setDSOBJNID(null);
        dsobjStruct.setDSOBJOutputColumn(null);
        dsobjStruct.setDSOBJReportConstant(null);
        dsobjStruct.setDSOBJReportSection(null);
        dsobjStruct.setDSOBJReportVariable(null);
        dsobjStruct.setDSOBJPrevReportVariable(null);
        dsobjStruct.setDSOBJSpecialValue(null);
        dsobjStruct.setDSOBJStruct(null);
        dsobjStruct.setDSOBJSystemValue(null);
        dsobjStruct.setDSOBJSystemVariable(null);
        dsobjStruct.setDSOBJTabPage(null);
        dsobjStruct.setDSOBJTableColumn(null);
        dsobjStruct.setDSOBJTabularCell(null);
        dsobjStruct.setDSOBJTabularRow(null);
        dsobjStruct.setDSOBJText(null);
        dsobjStruct.setDSOBJTextSub(null);
        dsobjStruct.setDSOBJTextVariable(null);
        dsobjStruct.setDSOBJUndefined(null);
        dsobjStruct.setDSOBJVariable(null);
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    public DataStructObjectRecordType getDSOType() {
        // Reports STRUCT for every instance, whatever the struct type code or the member list in
        // use.
        return DataStructObjectRecordType.STRUCT;
    }

    /**
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject() {
        // Returns the inner DSOBJStruct, not the DSOBJType given to the constructor; that is the
        // object setDSOBJTypeInDSOBJStruct files under the nested DSOBJStruct field when this
        // wrapper is set as another struct's DSObject.
        return mCastorObject.getDSOBJStruct();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOStruct", this);
    }

    /**
     * @param castorObject is the object that needs to be set
     * @param dsobjStruct is the DSOBJStruct in which needs to be set DSObject
     */
    public static void setDSOBJTypeInDSOBJStruct(Object castorObject, DSOBJStruct dsobjStruct) {
        // Sets the castor object into the one struct field that matches its runtime type. Both
        // arguments are checked for null first. An object of a type not listed here, or a
        // JAXBElement with a name not listed below, leaves the struct unchanged. Choice fields
        // that were already set are not cleared here; setDSObject clears them first.
        if (castorObject == null) {
            // Since setDSObject clears the choice only for a non-null value, a null one reaches
            // this check with the struct's fields intact and is refused before any is touched.
            throw new IllegalArgumentException("castorObject cannot be null");
        }
        if (dsobjStruct == null) {
            // A null target struct is likewise refused before any field is set.
            throw new IllegalArgumentException("ERPARAM obj cannot be null");
        }

        // Sets castorObject into the DSOBJStruct field that matches its type
        if (castorObject instanceof DSOBJBSTableColumnType) {
            dsobjStruct.setDSOBJBSTableColumn((DSOBJBSTableColumnType) castorObject);
        } else if (castorObject instanceof DSOBJCOMEventParam) {
            dsobjStruct.setDSOBJCOMEventParam((DSOBJCOMEventParam) castorObject);
        } else if (castorObject instanceof DSOBJConstant) {
            dsobjStruct.setDSOBJConstant((DSOBJConstant) castorObject);
        } else if (castorObject instanceof DSOBJDDefault) {
            dsobjStruct.setDSOBJDDefault((DSOBJDDefault) castorObject);
        } else if (castorObject instanceof DSOBJERRef) {
            dsobjStruct.setDSOBJERRef((DSOBJERRef) castorObject);
        } else if (castorObject instanceof DSOBJExpression) {
            dsobjStruct.setDSOBJExpression((DSOBJExpression) castorObject);
        } else if (castorObject instanceof DSOBJFileIO) {
            dsobjStruct.setDSOBJFileIO((DSOBJFileIO) castorObject);
        } else if (castorObject instanceof DSOBJFormControl) {
            dsobjStruct.setDSOBJFormControl((DSOBJFormControl) castorObject);
        } else if (castorObject instanceof DSOBJFormat) {
            dsobjStruct.setDSOBJFormat((DSOBJFormat) castorObject);
        } else if (castorObject instanceof DSOBJGridColumnType) {
            dsobjStruct.setDSOBJGridColumn((DSOBJGridColumnType) castorObject);
        } else if (castorObject instanceof DSOBJHyperItem) {
            dsobjStruct.setDSOBJHyperItem((DSOBJHyperItem) castorObject);
        } else if (castorObject instanceof DSOBJInputColumn) {
            dsobjStruct.setDSOBJInputColumn((DSOBJInputColumn) castorObject);
        } else if (castorObject instanceof DSOBJInteger) {
            dsobjStruct.setDSOBJInteger((DSOBJInteger) castorObject);
        } else if (castorObject instanceof DSOBJLiteral) {
            dsobjStruct.setDSOBJLiteral((DSOBJLiteral) castorObject);
        } else if (castorObject instanceof DSOBJMember) {
            dsobjStruct.setDSOBJMember((DSOBJMember) castorObject);
        } else if (castorObject instanceof DSOBJNID) {
            dsobjStruct.setDSOBJNID((DSOBJNID) castorObject);
        } else if (castorObject instanceof DSOBJOutputColumn) {
            dsobjStruct.setDSOBJOutputColumn((DSOBJOutputColumn) castorObject);
        } else if (castorObject instanceof DSOBJReportConstant) {
            dsobjStruct.setDSOBJReportConstant((DSOBJReportConstant) castorObject);
        } else if (castorObject instanceof DSOBJReportSection) {
            dsobjStruct.setDSOBJReportSection((DSOBJReportSection) castorObject);
        } else if (castorObject instanceof DSOBJReportVariableType) {
            // A bare DSOBJReportVariableType always goes to ReportVariable; PrevReportVariable
            // shares this type and is set only through its JAXBElement name.
            dsobjStruct.setDSOBJReportVariable((DSOBJReportVariableType) castorObject);
        } else if (castorObject instanceof DSOBJSpecialValue) {
            dsobjStruct.setDSOBJSpecialValue((DSOBJSpecialValue) castorObject);
        } else if (castorObject instanceof DSOBJStruct) {
            // A DSOBJStruct, such as the one another DSOStructCbImpl returns from getCastorObject,
            // is nested here as this struct's choice element.
            dsobjStruct.setDSOBJStruct((DSOBJStruct) castorObject);
        } else if (castorObject instanceof DSOBJSystemValue) {
            dsobjStruct.setDSOBJSystemValue((DSOBJSystemValue) castorObject);
        } else if (castorObject instanceof DSOBJSystemVariable) {
            dsobjStruct.setDSOBJSystemVariable((DSOBJSystemVariable) castorObject);
        } else if (castorObject instanceof DSOBJTabPage) {
            dsobjStruct.setDSOBJTabPage((DSOBJTabPage) castorObject);
        } else if (castorObject instanceof DSOBJTableColumn) {
            dsobjStruct.setDSOBJTableColumn((DSOBJTableColumn) castorObject);
        } else if (castorObject instanceof DSOBJTabularCell) {
            dsobjStruct.setDSOBJTabularCell((DSOBJTabularCell) castorObject);
        } else if (castorObject instanceof DSOBJTabularRow) {
            dsobjStruct.setDSOBJTabularRow((DSOBJTabularRow) castorObject);
        } else if (castorObject instanceof DSOBJText) {
            dsobjStruct.setDSOBJText((DSOBJText) castorObject);
        } else if (castorObject instanceof DSOBJTextSub) {
            dsobjStruct.setDSOBJTextSub((DSOBJTextSub) castorObject);
        } else if (castorObject instanceof DSOBJTextVariable) {
            dsobjStruct.setDSOBJTextVariable((DSOBJTextVariable) castorObject);
        } else if (castorObject instanceof DSOBJUndefined) {
            dsobjStruct.setDSOBJUndefined((DSOBJUndefined) castorObject);
        } else if (castorObject instanceof DSOBJVariable) {
            dsobjStruct.setDSOBJVariable((DSOBJVariable) castorObject);
        } else if (castorObject instanceof JAXBElement) {
            // This is to handle if the unmarshaled object was a JAXBElement
            // The substitutor group elements are as follows...
            if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridBuffColumn")
                    .equals(((JAXBElement) castorObject).getName())) {
                // Each name test is a separate if rather than else-if, but the local names all
                // differ, so at most one matches and a JAXBElement with any other name sets
                // nothing. The matched value is cast to the field's type, so a value of another
                // type throws ClassCastException.
                dsobjStruct.setDSOBJGridBuffColumn((DSOBJGridColumnType) ((JAXBElement) castorObject)
                        .getValue());
            }
            if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJGridColumn")
                    .equals(((JAXBElement) castorObject).getName())) {
                // GridColumn is reached both as a plain DSOBJGridColumnType through the instanceof
                // chain and under this element name when the value arrives wrapped.
                dsobjStruct.setDSOBJGridColumn((DSOBJGridColumnType) ((JAXBElement) castorObject).getValue());
            }
            if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJQBEGridColumn")
                    .equals(((JAXBElement) castorObject).getName())) {
                // QBEGridColumn shares DSOBJGridColumnType with GridColumn and GridBuffColumn; the
                // element name is the only thing that tells them apart, so a bare
                // DSOBJGridColumnType never lands in this field.
                dsobjStruct.setDSOBJQBEGridColumn((DSOBJGridColumnType) ((JAXBElement) castorObject)
                        .getValue());
            }
            if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJBSTableColumn")
                    .equals(((JAXBElement) castorObject).getName())) {
                dsobjStruct.setDSOBJBSTableColumn((DSOBJBSTableColumnType) ((JAXBElement) castorObject)
                        .getValue());
            }
            if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevBSTableColumn")
                    .equals(((JAXBElement) castorObject).getName())) {
                // PrevBSTableColumn shares DSOBJBSTableColumnType with BSTableColumn and, like
                // QBEGridColumn, is set only through its element name.
                dsobjStruct.setDSOBJPrevBSTableColumn((DSOBJBSTableColumnType) ((JAXBElement) castorObject)
                        .getValue());
            }
            if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJReportVariable")
                    .equals(((JAXBElement) castorObject).getName())) {
                dsobjStruct.setDSOBJReportVariable((DSOBJReportVariableType) ((JAXBElement) castorObject)
                        .getValue());
            }
            if (new QName("http://drarirex.com/e1/metadata/v1.0", "DSOBJPrevReportVariable")
                    .equals(((JAXBElement) castorObject).getName())) {
                // PrevReportVariable shares DSOBJReportVariableType with ReportVariable; since a
                // bare instance goes to ReportVariable, this name is its only way in.
                dsobjStruct.setDSOBJPrevReportVariable((DSOBJReportVariableType) ((JAXBElement) castorObject)
                        .getValue());
            }
        }
    }
}
