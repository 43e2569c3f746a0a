/*
 * Wraps a generated FDA control object and exposes it through IFDAControl, translating between the
 * wrapper's typed values and the generated object's nullable fields. Getters turn an absent field
 * into a default such as 0, false, UNDEFINED or NOAUTOBEHAVIOR, and most setters store that same
 * default as null so the field stays unset. The child wrappers for the data-dictionary overrides
 * and the dbref must mirror the wrapped object, so they are rebuilt after construction and after
 * unmarshal, and they are changed together with it by the create and remove methods. A static
 * table picks a builder factory for each control type, and myFactory dispatches through that
 * table.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAControlBaseType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Optional;

/**
 * Call Back implementation of the IFDAControl class
 */
public class FDAControlCbImpl implements IFDAControl, IMarshaler, ICastorWrapper {
    /**
     * Fallback factory that returns a generic FDAControlBuilderCbImpl for any control type with no
     * specialised factory of its own.
     */
    private static final ICastorFDARecordFactory myInternalFactory = new ICastorFDARecordFactory() {

        @Override
        public FDARecordBuilder createMetadataBuilder(IFDARecord record) {

            return new FDAControlBuilderCbImpl();
        }
    };
    /**
     * Indexed by FDAControlTypes.getArrayIndex() and sized by getNumberOfControls(). Several types
     * share one factory: EDIT and UDCEDIT, GRID and PC, and both subform proxy kinds.
     */
    private static ICastorFDARecordFactory[] controlFactories =
            new ICastorFDARecordFactory[IFDAControl.FDAControlTypes.getNumberOfControls()];
    static {
        controlFactories[IFDAControl.FDAControlTypes.EDIT.getArrayIndex()] = FDAEditControlCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.UDCEDIT.getArrayIndex()] = FDAEditControlCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.CHECKBOX.getArrayIndex()] = FDACheckBoxControlCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.RADIOBUTTON.getArrayIndex()] =
                FDARadioButtonControlCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.GRID.getArrayIndex()] = FDAGridControlCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.PC.getArrayIndex()] = FDAGridControlCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.HYPERBUTTON.getArrayIndex()] = FDAHyperButtonControlCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.SUBFORMPROXYEMBEDDED.getArrayIndex()] = FDASubFormProxyCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.SUBFORMPROXYALIAS.getArrayIndex()] = FDASubFormProxyCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.BITMAP.getArrayIndex()] = FDABitmapControlCbImpl.myFactory;
        controlFactories[IFDAControl.FDAControlTypes.BI.getArrayIndex()] = FDABIControlCbImpl.myFactory;

        // Fills every remaining slot with the fallback, so the lookup in myFactory never finds a
        // null entry for any index below getNumberOfControls().
        for (int index = 0; index < IFDAControl.FDAControlTypes.getNumberOfControls(); ++index) {
            if (controlFactories[index] == null) controlFactories[index] = myInternalFactory;
        }
    }
    /**
     * Public dispatch factory. It casts the record to IFDAControl, which throws ClassCastException
     * for other record kinds, reads its control type and delegates. For example, a CHECKBOX record
     * goes to FDACheckBoxControlCbImpl.myFactory, and a type not listed in the static block gets
     * the generic builder.
     */
    public static final ICastorFDARecordFactory myFactory = new ICastorFDARecordFactory() {

        @Override
        public FDARecordBuilder createMetadataBuilder(IFDARecord record) {

            IFDAControl.FDAControlTypes controlType = ((IFDAControl)record).getControlType();
            return controlFactories[controlType.getArrayIndex()].createMetadataBuilder(record);
        }
    };
    /**
     * Every accessor reads or writes through this object. It is declared as the base type, but the
     * control-type accessors cast it to FDAControl.
     */
    private FDAControlBase theControl;
    /**
     * Null whenever the wrapped control has no overrides element. It must wrap the same element
     * the control holds.
     */
    private DdOverridesCbImpl ddOvrCbImpl;
    /**
     * Null whenever the wrapped control has no dbref element. It is kept in step by
     * recreateObjects and the create/remove dbref methods.
     */
    private DbrefCbImpl dbrefCbImpl;

    // Default values
    private static final boolean defaultIsValueRequired = false;
    /**
     * Setters compare incoming flags against these defaults and clear the field when they match,
     * so an unset field and a default value mean the same thing.
     */
    private static final boolean defaultOverrideTextFlag = false;

    // E1 Logger
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAControlCbImpl.class.getName());

    public FDAControlCbImpl() {

        // A new, empty FDAControl has no overrides or dbref, so recreateObjects leaves both child
        // wrappers null.
        this(new FDAControl());
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDAControlCbImpl called", null, null, null);
        }
    }

    /**
     * State comes entirely from the reader. A null reader makes unmarshal throw
     * IllegalArgumentException.
     */
    public FDAControlCbImpl(java.io.Reader reader) throws SerializationException {

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "FDAControlCbImpl(Reader) called", null, null, null);
        }
        unmarshal(reader);
    }

    public FDAControlCbImpl(FDAControlBase theControl) {

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new FDAControlCbImpl(FDAControl)", null, null, null);
        }

        // The given object is wrapped as is, so later changes through this wrapper are seen by any
        // other holder of the same object.
        this.theControl = theControl;
        recreateObjects();
    }

    /**
     * Besides the debug log, calling this static method forces class initialisation, which runs
     * the static block that fills the factory table.
     */
    static void loadThisClass() {

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Load FDAControlCbImpl.", null, null, null);
        }
    }

    /**
     * Only assigns a wrapper when the element is present. It does not null out a wrapper whose
     * element is absent, so it relies on being called on a fresh instance or after theControl was
     * just replaced.
     */
    private void recreateObjects() {

        if (null != theControl.getDdOverrides()) {
            ddOvrCbImpl = new DdOverridesCbImpl(theControl.getDdOverrides());
        }
        if (null != theControl.getDbref()) {
            dbrefCbImpl = new DbrefCbImpl(theControl.getDbref());
        }
    }

    @Override
    public void marshal(Writer writer) throws SerializationException {

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Begin marshal", null, null, null);
        }
        MarshallingUtility.marshalObject(theControl, writer);
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "End marshal", null, null, null);
        }
    }

    protected void unmarshal(Reader reader) throws SerializationException {

        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Begin unmarshal", null, null, null);
        }
        // Checked before unmarshalling so a null reader fails with a clear message instead of
        // inside the marshalling utility.
        if (null == reader) {
            sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
            throw new java.lang.IllegalArgumentException("Input reader should not be null");
        }
        // The target class comes from getClassToUnmarshall, so a subclass can substitute its own
        // generated type. The control must be replaced before recreateObjects, which reads the new
        // one.
        theControl = (FDAControlBase)(MarshallingUtility.unmarshalObject(reader, this.getClassToUnmarshall()));
        recreateObjects();
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "Existing unmarshal", null, null, null);
        }
    }

    @SuppressWarnings("rawtypes")
    protected Class getClassToUnmarshall() {

        return FDAControl.class;
    }

    @Override
    public Object getCastorObject() {

        return theControl;
    }

    public String toString() {

        return ReflectionBasedToStringHelper.toString("IFDAControl", this);
    }

    public JdeSpecType getSpecType() {

        return JdeSpecType.FDASPEC;
    }

    public IFDARecord.FDARecordTypes getRecordType() {

        return IFDARecord.FDARecordTypes.DR_CONTROL;
    }

    @Override
    public IFDARecordKey getKeyInfo() {

        // A new key object is built on each call. Its elements read live values, so a later
        // setFormName or setTabOrderIndex changes what an existing key returns. Only form name and
        // tab order index identify the control; elements 3 and 4 are always zero.
        return new IFDARecordKey() {

            public NID getKeyElement1() {

                return getFormName();
            }

            public UnsignedInt getKeyElement2() {

                return getTabOrderIndex();
            }

            public UnsignedShort getKeyElement3() {

                return UnsignedShort.ZERO_VALUE;
            }

            public UnsignedInt getKeyElement4() {

                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

    public NID getFormName() {

        return NID.createNIDNoThrow(theControl.getFormName());
    }

    public void setFormName(NID nid) {

        // Form name is treated as required: null is rejected rather than clearing the field.
        if (null != nid) {
            theControl.setFormName(nid.toString());
        } else {
            throw new java.lang.IllegalArgumentException("Form name should not be null");
        }
    }

    public UnsignedInt getTabOrderIndex() {

        return new UnsignedInt(theControl.getTabOrderIndex());
    }

    public void setTabOrderIndex(UnsignedInt ui) {

        // Like form name, the tab order index is required, so null throws instead of clearing.
        if (null != ui) {
            theControl.setTabOrderIndex(ui.toLong());
        } else {
            throw new java.lang.IllegalArgumentException("Tab order Index should not be null");
        }
    }

    public IFDAControl.FDAControlTypes getControlType() {

        // Fails with ClassCastException if theControl is a base-type object that is not an
        // FDAControl. A missing type reads as UNDEFINED.
        if (null != ((FDAControl)theControl).getControlType()) {
            return IFDAControl.FDAControlTypes.getEnumFromLabel(((FDAControl)theControl).getControlType().toString());
        } else {
            return IFDAControl.FDAControlTypes.UNDEFINED;
        }
    }

    public void setControlType(IFDAControl.FDAControlTypes type) {

        // Both null and UNDEFINED clear the stored type, which the getter reads back as UNDEFINED,
        // so the round trip is consistent.
        if ((null != type) && (IFDAControl.FDAControlTypes.UNDEFINED != type)) {
            ((FDAControl)theControl).setControlType(FDAControlBaseType.fromValue(type.toString()));
        } else {
            ((FDAControl)theControl).setControlType(null);
        }
    }

    public IFDAControl.AutoBehaviorTypes getPushButtonAutoBehavior() {

        // An absent value reads as NOAUTOBEHAVIOR. The setter stores NOAUTOBEHAVIOR or null as an
        // absent value.
        if (null != theControl.getPushButtonAutoBehavior()) {
            return AutoBehaviorTypes.getEnumFromLabel(theControl.getPushButtonAutoBehavior().toString());
        } else {
            return AutoBehaviorTypes.NOAUTOBEHAVIOR;
        }
    }

    public void setPushButtonAutoBehavior(IFDAControl.AutoBehaviorTypes type) {

        if ((null != type) && (IFDAControl.AutoBehaviorTypes.NOAUTOBEHAVIOR != type)) {
            theControl.setPushButtonAutoBehavior(type.toString());
        } else {
            theControl.setPushButtonAutoBehavior(null);
        }
    }

    public IDBREF getEditAndStaticControlDbref() {

        // Returns null until createEditAndStaticControlDbref is called or a dbref was present when
        // the control was wrapped.
        return dbrefCbImpl;
    }

    public void createEditAndStaticControlDbref() {

        // Does nothing when a wrapper exists, so an existing dbref and its contents are kept.
        if (null == dbrefCbImpl) {
            theControl.setDbref(new DBRefType());
            dbrefCbImpl = new DbrefCbImpl(theControl.getDbref());
        }
    }

    public void removeEditAndStaticControlDbref() {

        // Clears both the element and its wrapper so the two never disagree.
        if (null != dbrefCbImpl) {
            theControl.setDbref(null);
            dbrefCbImpl = null;
        }
    }

    public boolean getIsValueRequired() {

        return theControl.isIsValueRequired();
    }

    public void setIsValueRequired(boolean flag) {

        // Set first, then cleared when the flag equals the default. For example,
        // setIsValueRequired(false) leaves the field unset.
        theControl.setIsValueRequired(flag);
        if (flag == defaultIsValueRequired) {
            theControl.setIsValueRequired(null);
        }
    }

    public UnsignedInt getLeftCoordinate() {

        // An absent coordinate reads as 0. The matching setter stores 0 as null, so
        // setLeftCoordinate(0) followed by getLeftCoordinate() yields 0 with the field unset.
        return new UnsignedInt(Optional.ofNullable(theControl.getLeftCoordinate()).orElse((long)0));
    }

    public void setLeftCoordinate(UnsignedInt ui) {

        // The argument is dereferenced directly, so a null UnsignedInt throws
        // NullPointerException. The same holds for the other zero-clearing UnsignedInt setters
        // below.
        theControl.setLeftCoordinate(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setLeftCoordinate(null);
        }
    }

    public UnsignedInt getTopCoordinate() {

        // Same absent-means-zero convention as the left coordinate.
        return new UnsignedInt(Optional.ofNullable(theControl.getTopCoordinate()).orElse((long)0));
    }

    public void setTopCoordinate(UnsignedInt ui) {

        theControl.setTopCoordinate(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setTopCoordinate(null);
        }
    }

    public UnsignedInt getWidth() {

        // Width and height follow the same pattern: stored 0 becomes absent and reads back as 0.
        return new UnsignedInt(Optional.ofNullable(theControl.getWidth()).orElse((long)0));
    }

    public void setWidth(UnsignedInt ui) {

        theControl.setWidth(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setWidth(null);
        }
    }

    public UnsignedInt getHeight() {

        return new UnsignedInt(Optional.ofNullable(theControl.getHeight()).orElse((long)0));
    }

    public void setHeight(UnsignedInt ui) {

        theControl.setHeight(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setHeight(null);
        }
    }

    public UnsignedInt getWinStyleFlag() {

        // Flag words use the same convention: a value of 0 is stored as absent.
        return new UnsignedInt(Optional.ofNullable(theControl.getWinStyleFlag()).orElse((long)0));
    }

    public void setWinStyleFlag(UnsignedInt ui) {

        theControl.setWinStyleFlag(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setWinStyleFlag(null);
        }
    }

    public boolean getOverrideTextFlag() {

        return theControl.isOverrideTextFlag();
    }

    public void setOverrideTextFlag(boolean flag) {

        // A false flag is stored as absent, matching the default.
        theControl.setOverrideTextFlag(flag);
        if (flag == defaultOverrideTextFlag) {
            theControl.setOverrideTextFlag(null);
        }
    }

    public UnsignedInt getTextId() {

        // Text ids follow the absent-means-zero rule: setTextId(0) unsets the field.
        return new UnsignedInt(Optional.ofNullable(theControl.getTextId()).orElse((long)0));
    }

    public void setTextId(UnsignedInt ui) {

        theControl.setTextId(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setTextId(null);
        }
    }

    public UnsignedInt getToolTipTextId() {

        return new UnsignedInt(Optional.ofNullable(theControl.getToolTipTextId()).orElse((long)0));
    }

    public void setToolTipTextId(UnsignedInt ui) {

        theControl.setToolTipTextId(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setToolTipTextId(null);
        }
    }

    public UnsignedInt getObjectId() {

        // Unlike the other numeric fields, the object id is not cleared on zero, and its setter
        // rejects null.
        return new UnsignedInt(theControl.getObjectId());
    }

    public void setObjectId(UnsignedInt ui) {

        if (null != ui) {
            theControl.setObjectId(ui.toLong());
        } else {
            throw new java.lang.IllegalArgumentException("ObjectId should not be null");
        }
    }

    public UnsignedInt getWindowItemId() {

        return new UnsignedInt(Optional.ofNullable(theControl.getWindowItemId()).orElse((long)0));
    }

    public void setWindowItemId(UnsignedInt ui) {

        theControl.setWindowItemId(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setWindowItemId(null);
        }
    }

    public UnsignedInt getCgStyle() {

        // CG style, standard flags and extended style flags all store 0 as absent.
        return new UnsignedInt(Optional.ofNullable(theControl.getCGStyle()).orElse((long)0));
    }

    public void setCgStyle(UnsignedInt ui) {

        theControl.setCGStyle(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setCGStyle(null);
        }
    }

    public UnsignedInt getStandardFlags() {

        return new UnsignedInt(Optional.ofNullable(theControl.getStandardFlags()).orElse((long)0));
    }

    public void setStandardFlags(UnsignedInt ui) {

        theControl.setStandardFlags(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setStandardFlags(null);
        }
    }

    public UnsignedInt getExWindowsStyleFlag() {

        return new UnsignedInt(Optional.ofNullable(theControl.getExWindowsStyleFlag()).orElse((long)0));
    }

    public void setExWindowsStyleFlag(UnsignedInt ui) {

        theControl.setExWindowsStyleFlag(ui.toLong());
        if (ui.toLong() == 0) {
            theControl.setExWindowsStyleFlag(null);
        }
    }

    public IDdOverrides getDdOverrides() {

        return ddOvrCbImpl;
    }

    public void createDdOverrides() {

        // An existing overrides element is kept, but the wrapper is always replaced by a new one
        // around that element.
        if (null == theControl.getDdOverrides()) {
            theControl.setDdOverrides(new DdOverrides());
        }
        ddOvrCbImpl = new DdOverridesCbImpl(theControl.getDdOverrides());
    }

    /**
     * Clears the overrides in both the wrapped control and the wrapper so they stay consistent.
     */
    public void removeDdOverrides() {

        theControl.setDdOverrides(null);
        ddOvrCbImpl = null;
    }

    public short getDBGroupID() {

        // An absent group id reads as 0, and the setter stores 0 as absent. For example,
        // setDBGroupID((short)0) unsets the field.
        return Optional.ofNullable(theControl.getDBGroupID()).orElse((short)0);
    }

    public void setDBGroupID(short groupId) {

        theControl.setDBGroupID(groupId);

        if (0 == groupId) {
            theControl.setDBGroupID(null);
        }
    }

}
